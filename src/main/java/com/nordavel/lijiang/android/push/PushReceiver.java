/*
 * Handles a tapped push notification in two steps. It first starts MainActivity if PushHelper
 * reports it is not alive, then passes the notification's JPush extras string to
 * PushHelper.handlePushNotification.
 */
package com.nordavel.lijiang.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.nordavel.lijiang.android.activity.MainActivity;

/**
 * 点开通知：主页不在前台时先打开主页，再按通知类型打开对应页面
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!PushHelper.isMainPageAlive(context)) {
            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mainIntent);
        }
        // 广播里的 context 不是 Activity，打开页面需要 NEW_TASK
        PushHelper.handlePushNotification(new ContextWrapper(context) {
            @Override
            public void startActivity(Intent intent) {
                // Every start from the handler goes through this override, so NEW_TASK is added to
                // whatever flags each intent already has.
                super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }, intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
    }
}
