/*
 * Model of one order in a list, where JSONField annotations read server keys into differently
 * named fields, such as createtime into date, amount into price, payment into realPrice, buyName
 * into userName and orderName into name.
 */
package com.nordavel.lijiang.android.Enity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class Order {

    public int actualQuantity; // 套餐票付、景点票付实际使用数量
    public int id;
    public String orderNo;
    @JSONField(name = "createtime")
    public String date;
    public String memberCode;
    public String memberName;
    public String shippingAddress;
    @JSONField(name = "lijiangOrderDetail")
    public String expressNo;
    @JSONField(name = "orderType")
    public int type;
    @JSONField(name = "amount")
    public float price;
    @JSONField(name = "payment")
    public float realPrice;
    public int refundAmount;
    public int state;
    public int sailingType;
    @JSONField(name = "memberId")
    public int userId;
    @JSONField(name = "buyName")
    public String userName;
    @JSONField(name = "buyMobile")
    public String userPhone;
    public int number;
    public int returnNumber;
    @JSONField(name = "orderName")
    public String name;
    @JSONField(name = "list")
    public List<OrderDetail> detailList= new ArrayList<>();
}
