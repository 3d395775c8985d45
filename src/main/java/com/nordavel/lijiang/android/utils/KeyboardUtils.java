/*
 * Flips the soft keyboard through InputMethodManager, showing it if hidden and hiding it if shown.
 * HIDE_NOT_ALWAYS leaves a keyboard opened with SHOW_FORCED in place.
 */
package com.nordavel.lijiang.android.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    /**
     * 自动隐藏和显示软键盘（如果有打开就隐藏掉，如果没有打开就显示）
     */
    public static void toggleSoftKeyboard(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
