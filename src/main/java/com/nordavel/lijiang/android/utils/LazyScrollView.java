/*
 * A ScrollView that forwards every scroll position change to at most one listener. Setting a new
 * listener replaces the old one, and setting null stops the callbacks.
 */
package com.nordavel.lijiang.android.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change to its listener.
 */
public class LazyScrollView extends ScrollView {
    private ScrollViewListener scrollViewListener;

    public LazyScrollView(Context context) {
        super(context);
    }

    public LazyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The super call runs first, so the ScrollView's own handling finishes before the listener
        // receives the new and old positions.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(LazyScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
