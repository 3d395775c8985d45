/*
 * Eight integer type codes, numbered 1 to 8 in order; the case comment in WebService lists the
 * first six.
 */
package com.nordavel.lijiang.android.Web;

public class Type {
    public static final int Chi = 1;
    public static final int Zhu = 2;
    public static final int Xing = 3;
    public static final int You = 4;
    public static final int Gou = 5;
    public static final int Yu = 6;
    public static final int Yzsgl = 7;
    public static final int TaoCan = 8;
}
