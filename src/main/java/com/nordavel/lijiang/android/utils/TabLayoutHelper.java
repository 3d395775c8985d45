/*
 * Single static helper that stops a TabLayout's indicator from spanning the full tab width.
 */
package com.nordavel.lijiang.android.utils;

import android.support.design.widget.TabLayout;

public class TabLayoutHelper {

    /**
     * 指示线宽度与文字宽度一致
     */
    public static void adjustTabLine(TabLayout tabLayout) {
        tabLayout.setTabIndicatorFullWidth(false);
    }
}
