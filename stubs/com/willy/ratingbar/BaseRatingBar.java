// Stand-in for SimpleRatingBar (com.willy.ratingbar): five stars drawn in code, a touch sets the rating in half-star steps.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BaseRatingBar extends View {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    private static final int NUM_STARS = 5;
    private static final float STEP_SIZE = 0.5f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private float mRating;
    private OnRatingChangeListener mListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    /**
     * Passes attrs only to View, so star count, step size, rating and drawables set in XML are
     * ignored, while the library reads them.
     */
    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    public float getRating() {
        return mRating;
    }

    public void setRating(float rating) {
        rating = Math.max(0, Math.min(NUM_STARS, rating));
        if (rating == mRating) return;
        mRating = rating;
        invalidate();
        if (mListener != null) mListener.onRatingChange(this, rating);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * NUM_STARS, widthMeasureSpec), resolveSize(star, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch always changes the rating here, rounding up to the next half star (a touch 2.6
        // stars across gives 3.0); the library can be set to ignore touches.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE
                || event.getActionMasked() == MotionEvent.ACTION_UP) {
            float starWidth = (float) getWidth() / NUM_STARS;
            setRating((float) Math.ceil(event.getX() / starWidth / STEP_SIZE) * STEP_SIZE);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float starWidth = (float) getWidth() / NUM_STARS;
        float r = Math.min(starWidth, getHeight()) / 2 * 0.9f;
        mStar.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : r * 0.4f;
            float x = (float) (radius * Math.cos(angle)), y = (float) (radius * Math.sin(angle));
            if (i == 0) mStar.moveTo(x, y); else mStar.lineTo(x, y);
        }
        mStar.close();
        for (int i = 0; i < NUM_STARS; i++) {
            float cx = starWidth * i + starWidth / 2;
            canvas.save();
            canvas.translate(cx, getHeight() / 2f);
            mPaint.setColor(0xffdddddd);
            canvas.drawPath(mStar, mPaint);
            float fill = Math.max(0, Math.min(1, mRating - i));
            if (fill > 0) {
                canvas.clipRect(-starWidth / 2, -getHeight() / 2f, -starWidth / 2 + starWidth * fill, getHeight() / 2f);
                mPaint.setColor(0xffffb400);
                canvas.drawPath(mStar, mPaint);
            }
            canvas.restore();
        }
    }
}
