/*
 * Static helpers shared across screens. They read and clear login data in the default
 * SharedPreferences, query the clipboard and screen, open a shop detail screen by PushConstant
 * type, compute a latitude/longitude box around a point, and format prices. The methods keep no
 * state between calls apart from the public static fields, which any caller can reassign.
 */
package com.nordavel.lijiang.android.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.nordavel.lijiang.android.activity.Chi.EatXxActivity;
import com.nordavel.lijiang.android.activity.Gou.DianPuActivity;
import com.nordavel.lijiang.android.activity.Xing.XingXxActivity;
import com.nordavel.lijiang.android.activity.You.YouXxActivity;
import com.nordavel.lijiang.android.activity.Yu.YuXxActivity;
import com.nordavel.lijiang.android.activity.Zhu.ZhuXxActivity;
import com.nordavel.lijiang.android.push.PushConstant;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class CommonUtil {
    /**
     * These are public mutable statics: any class can reassign them, and every other reader sees
     * the new value.
     */
    public static int pageSize = 20;
    public static int verCodeNumber = 0;//获取验证码次数
    public static double Point = 0.7;
    public static String SearchRound = "2000";

    /**
     * 设置剪切板
     * @param context
     * @param str
     */
    public static void setClipBoard(Context context,String str){
        ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(str);//将内容放入粘贴管理器
    }
    /**
     * 获取屏幕的高度
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Login data lives under "login_token", "user_id" and "mobile" in the default preferences.
     * exitLogin below resets these same keys.
     */
    public static String getToken(Context context){
        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("login_token","");
    }
    /**
     * The id is stored as an int and returned as text: "0" before any value is saved, and "-1"
     * after exitLogin.
     */
    public static String getUserid(Context context){
        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt("user_id",0)+"";
    }
    public static String getMobile(Context context){
        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("mobile","");
    }
    /**
     * 添加token到请求路径中
     * @param context
     * @param url
     * @return
     */
    public static String getAppendTokenWithUrl(Context context,String url){
        // '?' is always added, so url must not already carry a query. With no saved token, the
        // result ends in "?token=".
        return url+"?token="+getToken(context);
    }

    public static void exitLogin(Context context){
        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Putting a null string removes the key, so getToken returns "" afterwards.
        editor.putString("login_token", null);
        editor.putInt("user_id", -1);
        editor.putString("mobile","");
        // apply changes the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
    }
    /**
     * 判断设备是否存在SD卡
     * @return
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        // Only a read-write mount counts. A read-only card reports MEDIA_MOUNTED_READ_ONLY and
        // yields false.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 跳到额对应项目下的店铺界面
     * @param context
     * @param type
     * @param id
     */
    public static void jumpToShopPage(Context context, int type, int id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        // type must be one of the six shop codes, 1 to 6. Any other value leaves the intent with
        // no target class when startActivity runs.
        switch (type) {
            // 吃
            case PushConstant.TYPE_EAT:
                intent.setClass(context, EatXxActivity.class);
                break;
            // 住
            case PushConstant.TYPE_LIVE:
                intent.setClass(context, ZhuXxActivity.class);
                break;
            // 行
            case PushConstant.TYPE_WALK:
                intent.setClass(context, XingXxActivity.class);
                break;
            // 游
            case PushConstant.TYPE_TOUR:
                intent.setClass(context, YouXxActivity.class);
                break;

            case PushConstant.TYPE_SHOPPING:
                intent.setClass(context, DianPuActivity.class);
                break;
            case PushConstant.TYPE_ENTERTAINMENT:
                intent.setClass(context, YuXxActivity.class);
                break;
        }
        context.startActivity(intent);
    }
    /***
     * 获取范围内最小、最大的lat、lng
     *
     * @param lat
     * @param lng
     * @param radius
     * @return
     */
    public static Map getAround(double lat, double lng, String radius) {
        Map map = new HashMap();
        Double latitude = lat;
        Double longitude = lng;

        // degree = 40065709 / 360.0 ≈ 111293.6, the meters treated as one degree of latitude. Its
        // inverse turns radiusMeters into degrees, so 2000 m becomes about 0.0180 degrees of
        // latitude.
        Double degree = (24901 * 1609) / 360.0;
        // radius must parse as a number. null or non-numeric text throws.
        double radiusMeters = Double.parseDouble(radius);

        // The longitude scale shrinks with cos(latitude), and the minus sign is stripped from its
        // text to keep it positive. At latitude 60 it is about 55646.8, so 2000 m spans about
        // 0.0359 degrees of longitude, against about 0.0180 at the equator.
        Double mpdLng = Double.parseDouble((degree * Math.cos(latitude * (Math.PI / 180))+"").replace("-", ""));
        Double dpmLng = 1 / mpdLng;
        Double radiusLng = dpmLng * radiusMeters;
        // The map keys do not match their contents. minLat and maxLat hold longitude minus and
        // plus radiusLng, while minLng and maxLng hold latitude minus and plus radiusLat.
        Double minLat = longitude - radiusLng;
        // 获取最大经度
        Double maxLat = longitude + radiusLng;

        Double dpmLat = 1 / degree;
        Double radiusLat = dpmLat * radiusMeters;
        Double minLng = latitude - radiusLat;
        // 获取最大纬度
        Double maxLng = latitude + radiusLat;
        //经度（最小），纬度（最小），经度（最大），纬度（最大）

        map.put("minLat",minLat+"");
        map.put("maxLat",maxLat+"");
        map.put("minLng",minLng+"");
        map.put("maxLng",maxLng+"");
        return map;
    }
    public static String
    PriceDouble(double price) {

        String text="";
        // The whole-number test runs on the raw value before rounding. So 12.0 gives "12", 12.5
        // gives "12.50" and 12.999 gives "13.00".
        if(price%1==0){
            DecimalFormat df1 = new DecimalFormat("0");
            text  =  df1.format(price );
        }else{
            DecimalFormat df1 = new DecimalFormat("0.00");
            text  =  df1.format(price );
        }
        return text;

    }

}
