// Part of the stub backend (see StubBackend): the addresses of the Mine area.
package com.nordavel.lijiang.stubbackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

final class Mine {
    /** Records of each user by user id: coupons (useState 1 unused, 0 used), addresses, travellers, points ledger (newest first). */
    static final Map<Integer, List<JSONObject>> coupons = new ConcurrentHashMap<>(), addresses = new ConcurrentHashMap<>(),
            customers = new ConcurrentHashMap<>(), points = new ConcurrentHashMap<>();
    /** Exchange codes and the coupon each one gives (once). */
    private static final Map<String, JSONObject> codes = new ConcurrentHashMap<>();
    private static final List<JSONObject> messages = new CopyOnWriteArrayList<>(), questions = new CopyOnWriteArrayList<>();
    /** Uploaded pictures by file name, served at {base}/img/<name>. */
    static final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private static final AtomicInteger ids = new AtomicInteger(100);

    static void register(Map<String, StubBackend.Handler> routes) {
        JSONObject seed = StubBackend.seed("mine");
        for (String key : new String[]{"coupons", "addresses", "customers", "points"}) {
            Map<Integer, List<JSONObject>> into = key.equals("coupons") ? coupons : key.equals("addresses") ? addresses
                    : key.equals("customers") ? customers : points;
            JSONObject byUser = seed.getJSONObject(key);
            for (String uid : byUser.keySet()) {
                for (Object o : byUser.getJSONArray(uid)) of(into, Integer.parseInt(uid)).add(dated((JSONObject) o));
            }
        }
        JSONObject c = seed.getJSONObject("codes");
        for (String code : c.keySet()) codes.put(code, c.getJSONObject(code));
        for (Object o : seed.getJSONArray("messages")) messages.add((JSONObject) o);

        routes.put("/app/question/create", req -> {
            JSONObject q = new JSONObject();
            q.put("userId", req.userId());
            q.put("content", req.need("content", "请输入内容"));
            q.put("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            questions.add(q);
            return null;
        });
        routes.put("/app/account/listAccountSeq", req -> list(of(points, req.userId()), req));
        routes.put("/app/account/couponList", req -> list(coupons(req.userId(), true), req));
        routes.put("/app/account/couponHistoryList", req -> list(coupons(req.userId(), false), req));
        routes.put("/app/account/exchange", req -> {
            int uid = req.userId();
            JSONObject t = codes.remove(req.need("couponCode", "请输入兑换码"));
            if (t == null) throw new StubBackend.ApiError(StubBackend.ERROR, "兑换码无效或已使用");
            JSONObject coupon = dated((JSONObject) t.clone());
            coupon.put("id", ids.incrementAndGet());
            coupon.put("useState", 1);
            of(coupons, uid).add(0, coupon);
            return null;
        });

        routes.put("/app/setting/addAddress", req -> {
            List<JSONObject> list = of(addresses, req.userId());
            JSONObject a = req.get("id") == null ? new JSONObject() : find(list, req, "收货地址不存在");
            String name = req.need("name", "请输入姓名"), mobile = req.need("mobile", "请输入手机号");
            String province = req.need("province_name", "请选择收货地址"), address = req.need("address", "请输入详细地址");
            a.put("name", name);
            a.put("mobile", mobile);
            a.put("provinceName", province);
            a.put("cityName", req.get("city_name", ""));
            a.put("areaName", req.get("area_name", ""));
            a.put("address", address);
            if (!a.containsKey("id")) {
                a.put("id", ids.incrementAndGet());
                a.put("isDefault", 0);
                list.add(a);
            }
            if (req.getInt("is_default", 0) == 1 || list.size() == 1) setDefault(list, a);
            return null;
        });
        routes.put("/app/setting/list", req -> page(of(addresses, req.userId()), req));
        routes.put("/app/setting/deleteAddress", req -> {
            List<JSONObject> list = of(addresses, req.userId());
            JSONObject a = find(list, req, "收货地址不存在");
            list.remove(a);
            if (a.getIntValue("isDefault") == 1 && !list.isEmpty()) setDefault(list, list.get(0));
            return null;
        });
        routes.put("/app/setting/setDefault", req -> {
            List<JSONObject> list = of(addresses, req.userId());
            setDefault(list, find(list, req, "收货地址不存在"));
            return null;
        });

        routes.put("/app/customer/create", req -> {
            JSONObject p = new JSONObject();
            p.put("name", req.need("name", "请输入姓名"));
            p.put("type", req.getInt("type", 1));
            p.put("cardType", req.getInt("cardType", 1));
            for (String k : new String[]{"idCard", "mobile", "email"}) p.put(k, req.get(k, ""));
            p.put("id", ids.incrementAndGet());
            of(customers, req.userId()).add(p);
            return null;
        });
        routes.put("/app/customer/list", req -> list(of(customers, req.userId()), req));
        routes.put("/app/customer/update", req -> {
            JSONObject p = find(of(customers, req.userId()), req, "游客不存在");
            p.put("name", req.need("name", "请输入姓名"));
            for (String k : new String[]{"mobile", "email"}) if (req.get(k) != null) p.put(k, req.get(k));
            return null;
        });
        routes.put("/app/customer/delete", req -> {
            List<JSONObject> list = of(customers, req.userId());
            list.remove(find(list, req, "游客不存在"));
            return null;
        });

        routes.put("/app/setting/updateNickname", req -> {
            Accounts.users.get(req.userId()).put("wxNickname", req.need("nickname", "请输入昵称"));
            return null;
        });
        routes.put("/app/upload/image", req -> {
            req.userId();
            byte[] file = req.files.get("file");
            if (file == null || file.length == 0) throw new StubBackend.ApiError(StubBackend.ERROR, "请选择图片");
            String name = "upload-" + ids.incrementAndGet() + ".png";
            uploads.put(name, file);
            JSONObject r = new JSONObject();
            r.put("fullPath", StubBackend.base() + "/img/" + name);
            return r;
        });
        routes.put("/app/setting/updateHeadPortrait", req -> {
            Accounts.users.get(req.userId()).put("headPortrait", req.need("headPortraitUrl", "缺少头像地址"));
            return null;
        });

        routes.put("/app/msgpush/list", req -> {
            req.userId();
            String type = req.get("type");
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject m : messages) if (type == null || type.equals(m.getString("type"))) all.add(m);
            return list(all, req);
        });
        routes.put("/app/msgpush/count", req -> {
            // Nothing in the app marks a message read, so each message of a type counts as unread.
            req.userId();
            Map<Integer, Integer> unread = new TreeMap<>();
            for (JSONObject m : messages) unread.merge(m.getInteger("type"), 1, Integer::sum);
            JSONArray r = new JSONArray();
            for (Map.Entry<Integer, Integer> e : unread.entrySet()) {
                JSONObject o = new JSONObject();
                o.put("type", e.getKey());
                o.put("num", e.getValue());
                r.add(o);
            }
            return r;
        });
    }

    /** How many unused coupons the user holds (getInfo's couponSize). */
    static int couponCount(int userId) {
        return coupons(userId, true).size();
    }

    /** For Orders: the user's usable coupon with this id (the order marks it used). */
    static JSONObject usableCoupon(int userId, int couponId) throws StubBackend.ApiError {
        for (JSONObject c : coupons(userId, true)) if (c.getIntValue("id") == couponId) return c;
        throw new StubBackend.ApiError(StubBackend.ERROR, "优惠券不可用");
    }

    /** For Orders: the user's address with this id, or null. */
    static JSONObject address(int userId, int addressId) {
        for (JSONObject a : of(addresses, userId)) if (a.getIntValue("id") == addressId) return a;
        return null;
    }

    /** For Orders: adds delta (negative: spends) to the user's points and writes it in the ledger. */
    static void changePoints(int userId, int delta, String remark) throws StubBackend.ApiError {
        JSONObject user = Accounts.users.get(userId), seq = new JSONObject();
        if (user.getIntValue("integral") + delta < 0) throw new StubBackend.ApiError(StubBackend.ERROR, "积分不足");
        user.put("integral", user.getIntValue("integral") + delta);
        seq.put("remark", remark);
        seq.put("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        seq.put("integral", delta);
        of(points, userId).add(0, seq);
    }

    /** The user's usable coupons (unused, not expired), or the others (used or expired). */
    private static List<JSONObject> coupons(int userId, boolean usable) {
        List<JSONObject> r = new ArrayList<>();
        String today = LocalDate.now().toString();
        for (JSONObject c : of(coupons, userId)) {
            if ((c.getIntValue("useState") == 1 && c.getString("expireTime").compareTo(today) >= 0) == usable) r.add(c);
        }
        return r;
    }

    static List<JSONObject> of(Map<Integer, List<JSONObject>> map, int userId) {
        return map.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>());
    }

    /** A seed coupon's "days" (from today) becomes its expireTime. */
    private static JSONObject dated(JSONObject o) {
        Object days = o.remove("days");
        if (days != null) o.put("expireTime", LocalDate.now().plusDays(((Number) days).longValue()).toString());
        return o;
    }

    private static JSONObject find(List<JSONObject> list, StubBackend.Req req, String missing) throws StubBackend.ApiError {
        int id = req.getInt("id", -1);
        for (JSONObject o : list) if (o.getIntValue("id") == id) return o;
        throw new StubBackend.ApiError(StubBackend.ERROR, missing);
    }

    private static void setDefault(List<JSONObject> list, JSONObject a) {
        for (JSONObject o : list) o.put("isDefault", o == a ? 1 : 0);
    }

    /** The page the request asks for (pageNo from 1, pageSize). */
    private static JSONArray page(List<JSONObject> all, StubBackend.Req req) {
        int size = Math.max(1, req.getInt("pageSize", 20)), from = (Math.max(1, req.getInt("pageNo", 1)) - 1) * size;
        JSONArray r = new JSONArray();
        for (int i = from; i < all.size() && i < from + size; i++) r.add(all.get(i));
        return r;
    }

    private static JSONObject list(List<JSONObject> all, StubBackend.Req req) {
        JSONObject r = new JSONObject();
        r.put("list", page(all, req));
        return r;
    }
}
