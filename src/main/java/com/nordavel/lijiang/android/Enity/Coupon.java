/*
 * Holds one coupon as parsed from the server, with public fields for the parser and getters for
 * the screens. compareTo orders coupons by uncashAmount alone, so Collections.sort puts coupons
 * with 0, 50 and 200 in that order. Collections.sort is stable, so ties keep their relative order.
 */
package com.nordavel.lijiang.android.Enity;

import java.io.Serializable;

/**
 * 优惠券. Passed back to the order screens as the Serializable "tickt" extra.
 * An empty couponType, companyId, packageId or productId means no restriction.
 * Sorted by uncashAmount, smallest first, so the coupons usable for an order come first.
 */
public class Coupon implements Serializable, Comparable<Coupon> {
    public int id;
    public String summary;
    public double cashAmount;    // 满多少可用
    public double uncashAmount;
    /**
     * The amount is kept as text, not a number, so it needs a parse before any arithmetic.
     */
    public String offsetAmount;  // 抵扣金额
    public String expireTime;
    public int useState;         // 0 已使用
    public String couponType;
    public String companyId;
    public String packageId;
    public String productId;

    public int getId() {
        return id;
    }

    public String getSummary() {
        return summary;
    }

    public double getCashAmount() {
        return cashAmount;
    }

    public double getUncashAmount() {
        return uncashAmount;
    }

    public String getOffsetAmount() {
        return offsetAmount;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public int getUseState() {
        return useState;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public int compareTo(Coupon o) {
        // Double.compare avoids subtracting and casting to int, which would turn a difference of
        // 0.5 into 0. It also gives NaN a fixed place in the order.
        return Double.compare(uncashAmount, o.uncashAmount);
    }
}
