// Part of the stub backend (see StubBackend): members, SMS codes, sign-in tokens, third-party ids and the profile.
package com.nordavel.lijiang.stubbackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Accounts {
    /** Third-party id fields by the app's login type: 1 QQ, 2 WeChat, 3 Weibo. */
    private static final String[] THIRD = {null, "qqId", "openId", "weiboId"};
    static final Map<Integer, JSONObject> users = new ConcurrentHashMap<>();
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private static final Random random = new Random();

    static void register(Map<String, StubBackend.Handler> routes) {
        JSONArray seed = StubBackend.seed("accounts").getJSONArray("users");
        for (int i = 0; i < seed.size(); i++) {
            JSONObject u = seed.getJSONObject(i);
            users.put(u.getInteger("id"), u);
        }
        routes.put("/common/appLogin/validate.ajax", req -> {
            if (byMobile(mobile(req)) == null) throw new StubBackend.ApiError(StubBackend.ERROR, "该手机号未注册");
            throw new StubBackend.ApiError(106, "该手机号已注册");
        });
        routes.put("/common/sms/sendCaptcha.ajax", req -> {
            codes.put(mobile(req), String.format("%06d", random.nextInt(1000000)));
            return null;
        });
        routes.put("/common/appLogin/smsLogin.ajax", req -> {
            String mobile = checkCode(req);
            JSONObject user = byMobile(mobile);
            if (user == null) throw new StubBackend.ApiError(105, "该手机号未注册");
            return signIn(user);
        });
        routes.put("/common/appLogin/register.ajax", req -> {
            String mobile = checkCode(req);
            if (byMobile(mobile) != null) throw new StubBackend.ApiError(StubBackend.ERROR, "该手机号已注册");
            JSONObject user = new JSONObject();
            int id = users.keySet().stream().max(Integer::compare).orElse(0) + 1;
            user.put("id", id);
            user.put("memberCode", "M" + (10000 + id));
            user.put("mobile", mobile);
            user.put("name", "用户" + mobile.substring(7));
            user.put("wxNickname", "用户" + mobile.substring(7));
            user.put("integral", 0);
            bindThird(user, req.get("type"), req.get("uid"));
            users.put(id, user);
            return signIn(user);
        });
        routes.put("/common/appLogin/quickAuth.ajax", req -> {
            String field = thirdField(req.get("type")), uid = req.need("uid", "缺少第三方账号");
            for (JSONObject u : users.values()) {
                if (uid.equals(u.getString(field))) return signIn(u);
            }
            throw new StubBackend.ApiError(StubBackend.ERROR, "该账号未绑定手机号");
        });
        routes.put("/app/setting/updateThirdId", req -> {
            JSONObject user = users.get(req.userId());
            bindThird(user, req.get("type"), "1".equals(req.get("is_relieve")) ? "" : req.need("uid", "缺少第三方账号"));
            return null;
        });
        routes.put("/app/setting/getInfo", req -> {
            JSONObject user = (JSONObject) users.get(req.userId()).clone();
            user.put("couponSize", Mine.couponCount(user.getInteger("id")));
            return user;
        });
    }

    /** The user id that a token stands for, or null. */
    static Integer userOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** The last SMS code sent to a number: what the user would read on the phone. */
    public static String lastCode(String mobile) {
        return codes.get(mobile);
    }

    private static String mobile(StubBackend.Req req) throws StubBackend.ApiError {
        String mobile = req.get("mobile", "").trim();
        if (!mobile.matches("1\\d{10}")) throw new StubBackend.ApiError(StubBackend.ERROR, "请输入正确的手机号");
        return mobile;
    }

    private static String checkCode(StubBackend.Req req) throws StubBackend.ApiError {
        String mobile = mobile(req);
        String code = codes.get(mobile);
        if (code == null || !code.equals(req.get("captcha", "").trim())) {
            throw new StubBackend.ApiError(StubBackend.ERROR, "验证码错误");
        }
        codes.remove(mobile);
        return mobile;
    }

    private static JSONObject byMobile(String mobile) {
        for (JSONObject u : users.values()) {
            if (mobile.equals(u.getString("mobile"))) return u;
        }
        return null;
    }

    private static String thirdField(String type) throws StubBackend.ApiError {
        try {
            return THIRD[Integer.parseInt(type.trim())];
        } catch (RuntimeException e) {
            throw new StubBackend.ApiError(StubBackend.ERROR, "未知的登录方式");
        }
    }

    private static void bindThird(JSONObject user, String type, String uid) throws StubBackend.ApiError {
        if (type != null && uid != null) user.put(thirdField(type), uid);
    }

    private static JSONObject signIn(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getInteger("id"));
        JSONObject member = new JSONObject();
        for (String k : new String[]{"id", "memberCode", "mobile", "name"}) member.put(k, user.get(k));
        member.put("username", user.get("mobile"));
        member.put("type", 1);
        JSONObject result = new JSONObject();
        result.put("memberVo", member);
        result.put("token", token);
        return result;
    }
}
