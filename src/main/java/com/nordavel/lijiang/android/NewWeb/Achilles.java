/*
 * Starts a request chain by returning a fresh Arrow bound to the given context.
 */
package com.nordavel.lijiang.android.NewWeb;

import android.content.Context;

public class Achilles {

    public static Arrow newHttp(Context context) {
        return new Arrow(context);
    }
}
