/*
 * Computes cart and single-item totals, and the amount left to pay after a coupon and loyalty
 * points. Every total sums product count times present price, then Discout subtracts the coupon's
 * offset amount plus points divided by Point2Money. The Payment methods format the result as a
 * yuan string via CommonUtil.PriceDouble, while the PayMent overloads return the raw double; both
 * raise a zero result to 0.01.
 */
package com.nordavel.lijiang.android.utils;

import com.nordavel.lijiang.android.DataBase.ShoppingCar;
import com.nordavel.lijiang.android.Enity.Coupon;

import java.util.List;

public class PriceHelper {
    /**
     * Points per money unit, so 300 points take 30.00 off.
     */
    private static final double Point2Money = 10.00;
    public static double price(List<ShoppingCar> data) {
        double totalP=0;
        // An empty list gives a total of 0.
        for (ShoppingCar carData:data) {
            totalP=totalP+Integer.valueOf(carData.getProductCount())*Double.valueOf(carData.getPresentPrice());
        }
        return totalP;
    }

    public static String Payment(List<ShoppingCar> data,Coupon appCoupon,double points) {
        double totalP=0;
        for (ShoppingCar carData:data) {
            totalP=totalP+Integer.valueOf(carData.getProductCount())*Double.valueOf(carData.getPresentPrice());
        }
        // Example: total 50, coupon offset 20 and 300 points give 50 - (20 + 30) = 0, which is
        // shown as PriceDouble(0.01).
        double v = totalP - Discout(appCoupon, points);
        if ((appCoupon == null) &&  points != 0) {

           return v > 0.00 ? "¥" + CommonUtil.PriceDouble(v) : v == 0.00 ? "¥"+CommonUtil.PriceDouble(0.01) : "¥0";
        }
        if ((points == 0) && appCoupon != null) {
            // With only a coupon, any amount that is not positive, including a negative one,
            // becomes 0.01.
            return v > 0.00 ? "¥" + CommonUtil.PriceDouble(v) : "¥"+CommonUtil.PriceDouble(0.01);
        }
        // Reached with both a coupon and points, or with neither; a negative amount gives "¥0".
        return v > 0.00 ? "¥" + CommonUtil.PriceDouble(v) : v == 0.00 ? "¥"+CommonUtil.PriceDouble(0.01) : "¥0";

    }

    public static double PayMent(List<ShoppingCar> data,Coupon appCoupon,double points) {
        double totalP=0;
        for (ShoppingCar carData:data) {
            totalP=totalP+Integer.valueOf(carData.getProductCount())*Double.valueOf(carData.getPresentPrice());
        }
        double v = totalP - Discout(appCoupon, points);
        if ((appCoupon == null) &&  points != 0) {

            // Unlike the string form, a negative amount is returned unchanged rather than as zero.
            return v > 0.00 ? v : v == 0.00 ? 0.01 : v;
        }
        if ((points == 0) && appCoupon != null) {
            return v > 0.00 ? v : 0.01;
        }
        return v > 0.00 ? v  : v == 0.00 ? 0.01 : v;

    }

    public static double PayMent(double price,int count,Coupon appCoupon,double points) {

        // Same rules as the list overload, with count times price as the total.
        double v = count*price - Discout(appCoupon, points);
        if ((appCoupon == null) &&  points != 0) {

            return v > 0.00 ? v : v == 0.00 ? 0.01 : v;
        }
        if ((points == 0) && appCoupon != null) {
            return v > 0.00 ? v : 0.01;
        }
        return v > 0.00 ? v  : v == 0.00 ? 0.01 : v;

    }

    public static String Payment(double price,int count,Coupon appCoupon,double points) {

        double v = count*price - Discout(appCoupon, points);


        if ((appCoupon == null) &&  points != 0) {

            return v > 0.00 ? "¥" + CommonUtil.PriceDouble(v) : v == 0.00 ? "¥"+CommonUtil.PriceDouble(0.01) : "¥0";
        }
        if ((points == 0) && appCoupon != null) {
            return v > 0.00 ? "¥" + CommonUtil.PriceDouble(v) : "¥"+CommonUtil.PriceDouble(0.01);
        }
        return v > 0.00 ? "¥" + CommonUtil.PriceDouble(v) : v == 0.00 ? "¥"+CommonUtil.PriceDouble(0.01) : "¥0";

    }

    public static double Discout(Coupon coup,double points) {

        double v=0;
        if (coup != null) {
            v = Double.valueOf(coup.getOffsetAmount());
        }
        // A null coupon adds 0, so the discount is points alone; with neither a coupon nor points,
        // the discount is 0.
        return v + points / Point2Money;
    }
}
