/*
 * Model of one line within an order, where memberId fills userId, createtime fills date,
 * headImageUrl fills imageUrl and actualQuantity fills quantity. It carries product, package,
 * price and refund data plus hotel, ticket, car and refund time strings, and productList holds the
 * ProductArr attribute entries of a package or attraction ticket.
 */
package com.nordavel.lijiang.android.Enity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class OrderDetail {

    public int id;
    public int orderId;
    public String orderNo;
    public int type;
    public int packageId;
    public int productId;
    public float price;  // 售价
    public String expressNo;
    public String description;  // 商品描述
    public String source;
    @JSONField(name = "memberId")
    public int userId;
    public int state;
    @JSONField(name = "createtime")
    public String date;
    public String productModel;  //商品型号（去掉）
    public String productName;  // 套餐票付、景点票付属性名称
    public String packageName;
    @JSONField(name = "headImageUrl")
    public String imageUrl;  // 套餐、景点图片路径
    @JSONField(name = "actualQuantity")
    public int quantity;   // 套餐票付、景点票付实际数量
    public int number;
    public int orderType;
    public int returnNumber;
    public String hotelStartTime; // 酒店入住时间
    public String hotelEndTime; // 酒店结束时间
    public float refundAmount;   // 退款金额
    public String ticketTime; // 使用时间
    public String carStartTime; // 车次开始使用时间
    public String carEndTime;   // 车次结束使用时间
    public String refundStartTime; // 退款开始时间
    public String refundFinishTime;  // 退款完成时间
    public List<ProductArr> productList;  // 套餐票付属性，景点票付属性
}
