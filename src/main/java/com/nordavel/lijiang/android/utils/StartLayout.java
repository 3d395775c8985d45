/*
 * Horizontal LinearLayout that shows a rating as a row of identical star icons, rebuilt each time
 * the count is set.
 */
package com.nordavel.lijiang.android.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of stars, one per point of the score.
 */
public class StartLayout extends LinearLayout {

    public StartLayout(Context context) {
        this(context, null);
    }

    public StartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStarCount(int count) {
        // Clearing first keeps repeated calls from stacking stars. A count of 0 or less leaves the
        // row empty.
        removeAllViews();
        int size = DensityUtil.dip2px(getContext(), 14);
        for (int i = 0; i < count; i++) {
            ImageView star = new ImageView(getContext());
            star.setImageResource(android.R.drawable.star_on);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(star, new LayoutParams(size, size));
        }
    }
}
