// Stand-in for the JPush SDK (cn.jpush.android.api): records what it is given; no push service.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;

    public BasicPushNotificationBuilder(Context context) {
    }
}
