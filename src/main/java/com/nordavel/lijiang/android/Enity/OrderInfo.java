/*
 * Detail model for a single order: totals, buyer, express and address data, with createtime read
 * into date and the list key into detailList of OrderDetail lines.
 */
package com.nordavel.lijiang.android.Enity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class OrderInfo {
    public String expressName;
    public int orderType;
    public float amount;  // 订单总额
    public String expressNo;
    public float payment;
    public int id;
    /**
     * Held as a double, while amount and payment are floats.
     */
    public double refundAmount;
    public int orderMode;  //订单分类，是否是退款、退货商品
    public int state;
    public int sailingType; // 船期
    public String buyName;
    public String buyMobile;
    public String orderNo;
    @JSONField(name = "createtime")
    public String date;
    public Address orderAddress;  // 订单详情地址
    @JSONField(name = "list")
    public List<OrderDetail> detailList;  // 套餐详情，景点详情，商品详情

    public String externalName;

}
