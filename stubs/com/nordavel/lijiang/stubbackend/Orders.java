// Part of the stub backend (see StubBackend): prices, orders of the signed-in user (made with coupon and points),
// the payment body of an unpaid order, the order list by state, state changes and refunds.
// 订单状态: 1 待付款 2 已付款(未使用/待发货) 3 已完成 4 已关闭 5 已发货 6 待评价 9 退款中 10 退款完成; 订单行 3 = 该行退款中.
package com.nordavel.lijiang.stubbackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicInteger;

final class Orders {
    private static final String[] TIMES = {"ticketTime", "hotelStartTime", "hotelEndTime", "carStartTime", "carEndTime"};
    /** The state each change may start from: cancel (4) an unpaid order, confirm (6) a shipped one, evaluated (3) after receipt. */
    private static final Map<Integer, Integer> FROM = new HashMap<>();
    /** Orders by id, newest first. */
    static final Map<Integer, JSONObject> orders = new ConcurrentSkipListMap<>(Collections.reverseOrder());
    /** Points each order used, given back when it is cancelled. */
    private static final Map<Integer, Integer> usedPoints = new ConcurrentHashMap<>();
    private static final AtomicInteger ids = new AtomicInteger(1000), lineIds = new AtomicInteger(5000);
    private static final Random random = new Random();

    static void register(Map<String, StubBackend.Handler> routes) {
        FROM.put(4, 1);
        FROM.put(6, 5);
        FROM.put(3, 6);
        routes.put("/app/order/calculatePrice", req -> {
            JSONObject r = new JSONObject();
            JSONObject p = Merchants.find(Merchants.products, req.getInt("productId", 0), "商品不存在");
            r.put("sum", Merchants.sum(p, new JSONObject(new HashMap<String, Object>(req.params))));
            return r;
        });
        routes.put("/app/order/shop", req -> create(req.userId(), req.json));
        routes.put("/app/account/count", req -> Accounts.users.get(req.userId()).getIntValue("integral"));
        routes.put("/web/order/pay", Orders::pay);
        routes.put("/app/order/orderList", req -> {
            int userId = req.userId(), state = req.getInt("state", 0), type = req.getInt("orderType", 0);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject o : orders.values()) {
                int t = o.getIntValue("orderType");
                // orderType -1: 购物以外的订单
                if (o.getIntValue("memberId") == userId && (state == 0 || o.getIntValue("state") == state)
                        && (type == 0 || (type == -1 ? t != 1 : t == type))) found.add(o);
            }
            return Merchants.page(req, found);
        });
        routes.put("/app/order/orderInfo", req -> mine(req));
        routes.put("/app/order/updateState", req -> {
            JSONObject o = mine(req);
            int state = req.getInt("state", 0);
            if (!Integer.valueOf(o.getIntValue("state")).equals(FROM.get(state))) {
                throw new StubBackend.ApiError(StubBackend.ERROR, "订单当前状态不能进行此操作");
            }
            setState(o, state);
            Integer points = usedPoints.remove(o.getInteger("id"));
            if (state == 4 && points != null) Mine.changePoints(o.getIntValue("memberId"), points, "取消订单退还积分");
            return null;
        });
        routes.put("/app/order/refund", req -> {
            JSONObject o = mine(req);
            if (o.getIntValue("state") != 2 && o.getIntValue("state") != 6) {
                throw new StubBackend.ApiError(StubBackend.ERROR, "该订单无法申请退款");
            }
            setState(o, 9);
            o.put("refundAmount", o.get("payment"));
            for (Object line : o.getJSONArray("list")) refund((JSONObject) line);
            return null;
        });
        // 购物订单中单个商品退款
        routes.put("/app/order/refundDetail", req -> {
            int userId = req.userId(), lineId = req.getInt("orderDetailId", 0);
            for (JSONObject o : orders.values()) {
                for (Object l : o.getJSONArray("list")) {
                    JSONObject line = (JSONObject) l;
                    if (o.getIntValue("memberId") != userId || line.getIntValue("id") != lineId) continue;
                    int state = o.getIntValue("state");
                    if (state != 2 && state != 5 && state != 6) throw new StubBackend.ApiError(StubBackend.ERROR, "该订单无法申请退款");
                    if (line.getIntValue("state") == 3) throw new StubBackend.ApiError(StubBackend.ERROR, "该商品已申请退款");
                    line.put("state", 3);
                    refund(line);
                    return null;
                }
            }
            throw new StubBackend.ApiError(StubBackend.ERROR, "订单不存在");
        });

        try {
            for (Object o : StubBackend.seed("orders").getJSONArray("orders")) seed((JSONObject) o);
        } catch (StubBackend.ApiError e) {
            throw new IllegalStateException(e);
        }
    }

    /** A seed order: made like the app's, then given its later state. */
    private static void seed(JSONObject s) throws StubBackend.ApiError {
        JSONObject order = create(s.getIntValue("userId"), s.getJSONObject("order"));
        JSONObject set = s.getJSONObject("set");
        setState(order, set.getIntValue("state"));
        order.putAll(set);
        order.put("orderNo", "LJ" + order.getString("createtime").replaceAll("\\D", "") + order.get("id"));
        for (Object line : order.getJSONArray("list")) {
            if (s.containsKey("lineSet")) ((JSONObject) line).putAll(s.getJSONObject("lineSet"));
        }
    }

    /** Makes an order from the app's order body: its lines priced from the products, less the coupon and points (10 points = 1 元). */
    private static JSONObject create(int userId, JSONObject body) throws StubBackend.ApiError {
        int type = body.getIntValue("orderType");
        JSONArray items = body.getJSONArray("list");
        if (type < 1 || type > 3) throw new StubBackend.ApiError(StubBackend.ERROR, "订单类型不正确");
        if (items == null || items.isEmpty()) throw new StubBackend.ApiError(StubBackend.ERROR, "请选择商品");
        int id = ids.incrementAndGet(), quantity = 0;
        double amount = 0;
        JSONArray lines = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i), line = new JSONObject(true);
            int number = item.getIntValue("number");
            if (number < 1) throw new StubBackend.ApiError(StubBackend.ERROR, "购买数量不正确");
            JSONArray parts = new JSONArray();
            double price;
            line.put("id", lineIds.incrementAndGet());
            line.put("orderId", id);
            if (type == 3) {
                JSONObject k = Merchants.find(Merchants.packages, item.getIntValue("packageId"), "套餐不存在");
                line.put("packageId", k.get("id"));
                line.put("packageName", k.get("name"));
                line.put("productName", k.get("name"));
                line.put("headImageUrl", k.get("pictureUrl"));
                price = k.getDoubleValue("presentPrice");
                for (JSONObject p : Merchants.productsOf(k)) parts.add(part(p, p.getIntValue("num")));
            } else {
                JSONObject p = Merchants.find(Merchants.products, item.getIntValue("productId"), "商品不存在");
                line.put("productId", p.get("id"));
                line.put("productName", p.get("name"));
                line.put("productModel", item.getString("productModel"));
                line.put("headImageUrl", p.get("imagePath"));
                price = Merchants.sum(p, item);
                parts.add(part(p, number));
            }
            for (String k : TIMES) {
                String t = item.getString(k);
                if (t != null && !t.isEmpty()) line.put(k, t.length() == 10 ? t + " 00:00:00" : t);
            }
            line.put("price", price);
            line.put("number", number);
            line.put("actualQuantity", number);
            line.put("state", 1);
            line.put("productList", parts);
            lines.add(line);
            amount += price * number;
            quantity += number;
        }
        amount = Math.round(amount * 100) / 100.0;
        JSONObject coupon = body.get("couponId") == null ? null : Mine.usableCoupon(userId, body.getIntValue("couponId"));
        int points = (int) body.getDoubleValue("integral");
        double payment = Math.round((amount - (coupon == null ? 0 : coupon.getDoubleValue("offsetAmount")) - points / 10.0) * 100) / 100.0;
        if (payment < 0 || points < 0) throw new StubBackend.ApiError(StubBackend.ERROR, "优惠金额超出总价,请调整");
        JSONObject user = Accounts.users.get(userId), address = null, order = new JSONObject(true);
        if (type == 1 && body.getIntValue("sailingType") == 1) {
            address = Mine.address(userId, body.getIntValue("memberAddressId"));
            if (address == null) throw new StubBackend.ApiError(StubBackend.ERROR, "请选择收货地址");
            order.put("orderAddress", address);
        }
        if (points > 0) {
            Mine.changePoints(userId, -points, "订单积分抵扣");
            usedPoints.put(id, points);
        }
        if (coupon != null) coupon.put("useState", 0);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        order.put("id", id);
        order.put("orderNo", "LJ" + now.replaceAll("\\D", "") + id);
        order.put("createtime", now);
        order.put("memberId", userId);
        order.put("orderType", type);
        order.put("orderName", body.getString("orderName"));
        order.put("amount", amount);
        order.put("payment", payment == 0 ? 0.01 : payment);
        order.put("state", 1);
        if (type == 1) order.put("sailingType", body.getIntValue("sailingType"));
        order.put("buyName", body.getString("buyName") != null ? body.getString("buyName") : address != null ? address.get("name") : user.get("name"));
        order.put("buyMobile", body.getString("buyMobile") != null ? body.getString("buyMobile") : address != null ? address.get("mobile") : user.get("mobile"));
        order.put("actualQuantity", quantity);
        order.put("expressNo", String.valueOf(10000000 + random.nextInt(90000000)));
        order.put("refundAmount", 0);
        order.put("list", lines);
        if (body.get("customerList") != null) order.put("customerList", body.get("customerList"));
        orders.put(id, order);
        return order;
    }

    /** Alipay: {body: the order string}; WeChat: the pay request's fields. Only for an unpaid order. */
    private static Object pay(StubBackend.Req req) throws StubBackend.ApiError {
        JSONObject o = Merchants.find(orders, req.getInt("orderId", 0), "订单不存在"), r = new JSONObject(true);
        if (o.getIntValue("state") != 1) throw new StubBackend.ApiError(StubBackend.ERROR, "订单已支付或已关闭");
        String amount = String.format("%.2f", o.getDoubleValue("payment"));
        if (req.getInt("payModel", 0) == 1) {
            JSONObject biz = new JSONObject(true);
            biz.put("out_trade_no", o.get("orderNo"));
            biz.put("total_amount", amount);
            biz.put("subject", o.getString("orderName") != null ? o.get("orderName") : o.getJSONArray("list").getJSONObject(0).get("productName"));
            try {
                r.put("body", "method=alipay.trade.app.pay&charset=utf-8&version=1.0&timestamp="
                        + URLEncoder.encode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "UTF-8")
                        + "&biz_content=" + URLEncoder.encode(biz.toJSONString(), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        } else if (req.getInt("payModel", 0) == 2) {
            // The appId, partnerId and prepayId values are fixed or made up locally, unlike a real
            // WeChat Pay request, whose prepayId comes from WeChat's unified order. The signature
            // is an MD5 of the field values and the amount. WeChat Pay instead signs the sorted
            // key=value pairs with the merchant key, so the WeChat client would reject these
            // fields.
            r.put("appId", "wxlijiang");
            r.put("partnerId", "lijiang");
            r.put("prepayId", "wx" + o.get("orderNo"));
            r.put("packageStr", "Sign=WXPay");
            r.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            r.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            r.put("signature", md5(r.values().toString() + amount));
        } else {
            throw new StubBackend.ApiError(StubBackend.ERROR, "请选择支付方式");
        }
        return r;
    }

    /** The signed-in user's order named by orderId. */
    private static JSONObject mine(StubBackend.Req req) throws StubBackend.ApiError {
        JSONObject o = orders.get(req.getInt("orderId", 0));
        if (o == null || o.getIntValue("memberId") != req.userId()) throw new StubBackend.ApiError(StubBackend.ERROR, "订单不存在");
        return o;
    }

    /** The lines follow the order's state, except a line in refund (3), which keeps its own. */
    private static void setState(JSONObject o, int state) {
        o.put("state", state);
        for (Object l : o.getJSONArray("list")) {
            JSONObject line = (JSONObject) l;
            if (state != 3 && line.getIntValue("state") != 3) line.put("state", state);
        }
    }

    private static void refund(JSONObject line) {
        line.put("refundAmount", Math.round(line.getDoubleValue("price") * line.getIntValue("number") * 100) / 100.0);
        line.put("refundStartTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    /** A product as an order line lists it, num being its count (nights, days, pieces). */
    private static JSONObject part(JSONObject p, int num) {
        JSONObject a = Merchants.pick(p, "companyId", "type", "name", "imagePath", "titleDescription", "presentPrice", "attributeList");
        a.put("num", num);
        a.put("productHadUse", false);
        return a;
    }

    private static String md5(String text) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
