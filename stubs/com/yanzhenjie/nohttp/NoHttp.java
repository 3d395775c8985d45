// Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): keeps the application context that NetUtils reads.
package com.yanzhenjie.nohttp;

import android.content.Context;

public class NoHttp {
    private static Context sContext;

    /**
     * Only keeps the context; no other setup.
     */
    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
