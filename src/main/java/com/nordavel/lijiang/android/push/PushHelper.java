/*
 * Turns a push payload into navigation. handlePushNotification parses the JSON text into PushData
 * with Gson, matches type against the PushConstant codes, and starts the matching detail activity
 * with id as an extra. isMainPageAlive separately reports whether MainActivity is the top activity
 * of the most recent task. The two methods share no state.
 */
package com.nordavel.lijiang.android.push;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.nordavel.lijiang.android.activity.Chi.EatXxActivity;
import com.nordavel.lijiang.android.activity.Gongl.GonglActivity;
import com.nordavel.lijiang.android.activity.Gou.DianPuActivity;
import com.nordavel.lijiang.android.activity.MainActivity;
import com.nordavel.lijiang.android.activity.TaoCan.TcActivity;
import com.nordavel.lijiang.android.activity.Xing.XingXxActivity;
import com.nordavel.lijiang.android.activity.You.YouXxActivity;
import com.nordavel.lijiang.android.activity.Yu.YuXxActivity;
import com.nordavel.lijiang.android.activity.Zhu.ZhuXxActivity;
import com.nordavel.lijiang.android.activity.info.NewsActivity;

import java.util.List;

public class PushHelper {
    /**
     * Asks ActivityManager for only the most recent running task and compares its top activity's
     * class name with MainActivity's. Returns false when the service is unavailable or no task is
     * reported.
     */
    public static boolean isMainPageAlive(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = null;
        if (am != null) {
            list = am.getRunningTasks(1);
        }

        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            return MainActivity.class.getName().equals(cpn.getClassName());
        }
        return false;
    }


    /**
     * 消息跳转分发
     *
     * @param context
     * @param result
     */

    public static void handlePushNotification(final Context context, String result) {
        // result must be a JSON object with numeric type and id. For example, {"type":1,"id":42}
        // opens EatXxActivity with extra id=42. A missing field stays 0, and type 0 matches no
        // case.
        PushData pushData = new Gson().fromJson(result, PushData.class);

        // Types with no case, such as TYPE_SYSTEM and TYPE_ADVERT, start nothing. No intent here
        // sets FLAG_ACTIVITY_NEW_TASK, so context must be one that can start activities without
        // it, such as an Activity.
        switch (pushData.type) {
            case PushConstant.TYPE_EAT:
                //吃
                Intent eatIntent=new Intent(context,EatXxActivity.class);
                eatIntent.putExtra("id",pushData.id);
                context.startActivity(eatIntent);
                break;
            case PushConstant.TYPE_LIVE:
                //住
                Intent liveIntent=new Intent(context,ZhuXxActivity.class);
                liveIntent.putExtra("id",pushData.id);
                context.startActivity(liveIntent);
                break;
            case PushConstant.TYPE_WALK:
                //行
                Intent walkIntent=new Intent(context,XingXxActivity.class);
                walkIntent.putExtra("id",pushData.id);
                context.startActivity(walkIntent);
                break;
            case PushConstant.TYPE_TOUR:
                //游
                Intent tourIntent=new Intent(context,YouXxActivity.class);
                tourIntent.putExtra("id",pushData.id);
                context.startActivity(tourIntent);
                break;
            case PushConstant.TYPE_SHOPPING:
                //购
                Intent shopIntent=new Intent(context,DianPuActivity.class);
                shopIntent.putExtra("id",pushData.id);
                context.startActivity(shopIntent);
                break;
            case PushConstant.TYPE_ENTERTAINMENT:
                //娱
                Intent enterIntent=new Intent(context,YuXxActivity.class);
                enterIntent.putExtra("id",pushData.id);
                context.startActivity(enterIntent);
                break;
            case PushConstant.TYPE_STRATEGY:
                //攻略
                Intent strategyIntent=new Intent(context,GonglActivity.class);
                // This case sends the id under "productId" and the package case sends it under
                // "shipId", not under "id". The receiving screen must read that same key.
                strategyIntent.putExtra("productId",pushData.id);
                context.startActivity(strategyIntent);
                break;
            case PushConstant.TYPE_PACKAGE:
                //套餐
                Intent packageIntent=new Intent(context,TcActivity.class);
                packageIntent.putExtra("shipId",pushData.id);
                context.startActivity(packageIntent);
                break;
            case PushConstant.TYPE_NEWS:
                Intent newsIntent=new Intent(context,NewsActivity.class);
                newsIntent.putExtra("id",pushData.id);
                context.startActivity(newsIntent);
                break;
        }

    }
}
