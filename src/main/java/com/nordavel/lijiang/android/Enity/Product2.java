/*
 * A plain data holder for one product, with public fields and getters, that is handed between
 * screens whole. Because it is Serializable, writing an instance into an Intent extra only
 * succeeds if the ImageList, Attribute and PingLun objects in its lists are serializable as well.
 */
package com.nordavel.lijiang.android.Enity;

import java.io.Serializable;
import java.util.List;

/**
 * 商品 (food, hotel, car, ticket, shop goods, 攻略). Passed to the order screens as the
 * Serializable "data" extra. Type: 1 美食, 2 酒店, 3 租车, 4 景点, 6 娱乐.
 */
public class Product2 implements Serializable {
    public int id;
    public int type;
    public int companyId;
    public String name;
    public String code;
    public String imagePath;
    public String titleDescription;
    public String description;
    public String content;
    public double price;          // 原价
    public double presentPrice;   // 现价
    public int discount;          // 会员折扣, 100 不打折
    public int integration;       // 积分
    public int soldCount;
    public int num;               // 套餐内的晚数 / 天数
    public String invalidTime;
    public String discountStartTime;
    public String discountEndTime;
    /**
     * discountPrice and noDisPresentPrice are strings, unlike the double price and presentPrice,
     * so any arithmetic on them needs parsing first.
     */
    public String discountPrice;
    public String noDisPresentPrice;
    public String timeString;
    /**
     * The three lists have no initial value, so they stay null unless they are assigned; check
     * them before iterating.
     */
    public List<ImageList> imageList;
    public List<Attribute> attributeList;
    public List<PingLun> articleList;  // 攻略的评论

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getTitleDescription() {
        return titleDescription;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public double getPrice() {
        return price;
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

    public int getSoldCount() {
        return soldCount;
    }

    public int getNum() {
        return num;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public String getDiscountStartTime() {
        return discountStartTime;
    }

    public String getDiscountEndTime() {
        return discountEndTime;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getNoDisPresentPrice() {
        return noDisPresentPrice;
    }

    public String getTimeString() {
        return timeString;
    }

    /**
     * timeString is the only field with a setter, but every field is public, so any code can also
     * write the others directly.
     */
    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public List<ImageList> getImageList() {
        return imageList;
    }

    public List<Attribute> getAttributeList() {
        return attributeList;
    }

    public List<PingLun> getArticleList() {
        return articleList;
    }
}
