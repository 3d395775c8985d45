// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api): opens no chat, records the last request.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {
    public static Context lastContext;
    public static String lastTitle;
    public static ConsultSource lastSource;

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        lastContext = context;
        lastTitle = title;
        lastSource = source;
    }
}
