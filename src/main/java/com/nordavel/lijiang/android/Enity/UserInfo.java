/*
 * A Serializable profile snapshot. Name, avatar, phone, points and coupon count are read-only,
 * while the three third-party account ids have setters so that the object can be updated in place
 * after binding or unbinding.
 */
package com.nordavel.lijiang.android.Enity;

import java.io.Serializable;

/**
 * 个人信息. qqId / openId (微信) / weiboId are empty when that account is not bound.
 */
public class UserInfo implements Serializable {
    public String wxNickname;
    public String headPortrait;
    public String mobile;
    public int integral;    // 积分
    public int couponSize;  // 优惠券张数
    public String qqId;
    public String openId;
    public String weiboId;

    public String getWxNickname() {
        return wxNickname;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getMobile() {
        return mobile;
    }

    public int getIntegral() {
        return integral;
    }

    public int getCouponSize() {
        return couponSize;
    }

    public String getQqId() {
        return qqId;
    }

    /**
     * Setting an id changes only this object; nothing here sends the change anywhere or stores it.
     */
    public void setQqId(String qqId) {
        this.qqId = qqId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getWeiboId() {
        return weiboId;
    }

    public void setWeiboId(String weiboId) {
        this.weiboId = weiboId;
    }
}
