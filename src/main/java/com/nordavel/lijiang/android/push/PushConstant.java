/*
 * Integer codes for message and content categories: 1000 marks system messages and 1 to 10 the
 * base content types. PushHelper and CommonUtil switch on some of these values to pick a target
 * screen.
 */
package com.nordavel.lijiang.android.push;

public class PushConstant {
    //一级分类===

    public static final int TYPE_SYSTEM = 1000; //系统消息

    //=====================   BASE TYPE  ==================================
    public static final int TYPE_EAT = 1;
    public static final int TYPE_LIVE = 2;
    public static final int TYPE_WALK = 3;
    public static final int TYPE_TOUR = 4;
    public static final int TYPE_SHOPPING = 5;
    public static final int TYPE_ENTERTAINMENT = 6;
    public static final int TYPE_STRATEGY = 7;
    public static final int TYPE_PACKAGE = 8;
    public static final int TYPE_NEWS = 9;
    public static final int TYPE_ADVERT = 10;

}
