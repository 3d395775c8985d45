/*
 * Builds a 200 ms entrance animation that slides a view up from an offset given in dp while fading
 * it in.
 */
package com.nordavel.lijiang.android.utils;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {

    /**
     * 弹窗进入动画：从 fromYDelta(dp) 处滑到原位并淡入
     */
    public static Animation createInAnimation(Context context, int fromYDelta) {
        AnimationSet set = new AnimationSet(context, null);
        // For example, fromYDelta 50 on a density-2 screen starts 100 px below the view's
        // position, since positive Y points down.
        set.addAnimation(new TranslateAnimation(0, 0, DensityUtil.dip2px(context, fromYDelta), 0));
        set.addAnimation(new AlphaAnimation(0, 1));
        set.setDuration(200);
        return set;
    }
}
