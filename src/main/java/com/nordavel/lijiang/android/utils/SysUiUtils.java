/*
 * Switches an activity's window between a transparent or colored status bar drawn over full-screen
 * content. It also sizes a placeholder view to the system status bar height and tests whether a
 * view is visible.
 */
package com.nordavel.lijiang.android.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class SysUiUtils {


    public static void noColorStatusBar(Activity activity){
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // LAYOUT_STABLE keeps the insets the same as system bars show or hide.
        int ui = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        ui |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;      //布局会扩展到statusBar所在位置，但是statusBar依然会显示
        ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;       //这个可以将statusBar中字体和图片改为深色
        decor.setSystemUiVisibility(ui);
        window.setStatusBarColor(Color.TRANSPARENT);
    }


    public static void NoColorStatusBar(Activity activity){
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // Starting from 0 replaces any earlier flags, so dark status-bar icons set by
        // noColorStatusBar are cleared.
        int ui = 0;
        ui |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;      //布局会扩展到statusBar所在位置，但是statusBar依然会显示
        decor.setSystemUiVisibility(ui);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void ColorStatusBar(Activity activity){
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int ui = 0;
        ui |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;      //布局会扩展到statusBar所在位置，但是statusBar依然会显示
        decor.setSystemUiVisibility(ui);
        // Same layout as NoColorStatusBar, but with an opaque blue bar.
        window.setStatusBarColor(Color.parseColor("#3071da"));
    }


    public static void setStatusBar(Activity activity,View statusBar){
        // Looks up the platform status_bar_height dimension; an id of 0 means it is absent, and
        // the view is left unchanged.
        int statusBarHeightId = activity.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if(statusBarHeightId>0){
            int statusBarHeight = activity.getResources().
                    getDimensionPixelSize(statusBarHeightId);
            // The view must already have layout params, or this throws NullPointerException; the
            // height is changed on that object in place.
            ViewGroup.LayoutParams params = statusBar.getLayoutParams();
            params.height = statusBarHeight;
        }
    }

    public static boolean ViewIsInWindow(View view ){
        int[] location =new int[2];
        view .getLocationInWindow(location); //获取在整个窗口内的绝对坐标

        Rect src=new Rect(view .getLeft(),view .getTop(), view .getRight(), view .getBottom());

        // True when any part of the view is visible; the call fills src with the visible area in
        // the view's own coordinates.
        return  view.getLocalVisibleRect(src);
    }
}
