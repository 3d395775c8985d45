/*
 * A view that decodes a GIF from a raw resource into a Movie and animates it by redrawing itself
 * continuously. setMovieResource swaps the movie and resets the clock. onMeasure sizes the view to
 * the movie's pixel size within the parent's limits, and onDraw picks the frame from the elapsed
 * time.
 */
package com.nordavel.lijiang.android.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plays a GIF from a raw resource in a loop, stretched to the view's size.
 */
public class GifView extends View {
    private Movie movie;
    /**
     * Holds the uptimeMillis of the first frame drawn; 0 means not yet started, so the next onDraw
     * starts the clock.
     */
    private long movieStart;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Movie 只能画在软件层上
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setMovieResource(int resId) {
        movie = Movie.decodeStream(getResources().openRawResource(resId));
        movieStart = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec),
                resolveSize(movie.height(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        int duration = movie.duration();
        // The elapsed time wraps modulo the duration so the animation loops: 2500 ms into a 1000
        // ms GIF shows the frame at 500 ms. A zero duration always shows time 0, which avoids a
        // modulo by zero.
        movie.setTime(duration == 0 ? 0 : (int) ((now - movieStart) % duration));
        canvas.save();
        canvas.scale((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        movie.draw(canvas, 0, 0);
        canvas.restore();
        // Requesting another draw immediately keeps the animation running for as long as the view
        // keeps being drawn.
        invalidate();
    }
}
