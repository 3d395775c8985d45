/*
 * Shows a text message with the given Toast duration constant in one call.
 */
package com.nordavel.lijiang.android.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
