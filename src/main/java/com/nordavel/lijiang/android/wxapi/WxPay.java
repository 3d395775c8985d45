/*
 * Plain mutable holder for the parameters of one WeChat payment request. It is filled by setters
 * and read by getters, with no validation or conversion, and every field stays null until it is
 * set.
 */
package com.nordavel.lijiang.android.wxapi;

/**
 * 微信支付参数，由支付接口返回的 result 解析
 */
public class WxPay {
    private String appId;
    private String partnerId;
    private String prepayId;
    /**
     * package is a reserved word in Java and can't name a field.
     */
    private String packageStr;
    private String nonceStr;
    /**
     * Kept as text like the other fields; nothing here converts it to a number.
     */
    private String timestamp;
    private String signature;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public void setPackageStr(String packageStr) {
        this.packageStr = packageStr;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
