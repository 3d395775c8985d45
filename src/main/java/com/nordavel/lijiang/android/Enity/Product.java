/*
 * Holds one package as parsed from a reply, with public fields for the parser and getters for the
 * screens. Prices are doubles and counts are ints, and both stay 0 when a key is missing.
 */
package com.nordavel.lijiang.android.Enity;

/**
 * 套餐.
 */
public class Product {
    public int id;
    public String name;
    public String pictureUrl;
    public String description;
    public String notice;
    public String gift;
    /**
     * The original and present prices are stored separately, so both can be shown, and neither is
     * computed from discount here.
     */
    public double originalPrice;
    public double presentPrice;
    public int discount;      // 会员折扣, 100 不打折
    public int integration;   // 积分
    public int count;         // 已售
    /**
     * invalidTime is the text as sent, and nothing here compares it with the current time.
     */
    public String invalidTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getNotice() {
        return notice;
    }

    public String getGift() {
        return gift;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getPresentPrice() {
        return presentPrice;
    }

    public int getDiscount() {
        return discount;
    }

    public int getIntegration() {
        return integration;
    }

    public int getcount() {
        return count;
    }

    public String getInvalidTime() {
        return invalidTime;
    }
}
