// Stand-in for the JPush SDK (cn.jpush.android.api): records what it is given; no push service.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static Context initContext;
    public static BasicPushNotificationBuilder defaultBuilder;

    public static void init(Context context) {
        initContext = context;
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }
}
