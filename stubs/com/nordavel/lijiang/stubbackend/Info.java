// Part of the stub backend (see StubBackend): news tabs, articles, topics, comments and reviews, likes, ads and activities.
package com.nordavel.lijiang.stubbackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

final class Info {
    /** The keys a comment or review is filed under: an article, a merchant, a package, a product or 攻略. */
    private static final String[] TARGETS = {"pictureId", "companyId", "shipId", "productId"};
    private static final String[] ROW = {"id", "type", "titleText", "sourceText", "dateText", "imageUrl", "readCount", "approveCount"};
    private static JSONArray tabs;
    private static final List<JSONObject> articles = new ArrayList<>(), topics = new ArrayList<>(), adverts = new ArrayList<>();
    private static final List<JSONObject> comments = new CopyOnWriteArrayList<>();
    /** Users who liked each article. */
    private static final Map<Integer, Set<Integer>> hits = new HashMap<>();

    static void register(Map<String, StubBackend.Handler> routes) {
        JSONObject seed = StubBackend.seed("info");
        tabs = seed.getJSONArray("tabs");
        fill(articles, seed.getJSONArray("articles"));
        fill(topics, seed.getJSONArray("topics"));
        fill(comments, seed.getJSONArray("comments"));
        fill(adverts, seed.getJSONArray("adverts"));
        routes.put("/app/article/search", req -> tabs);
        routes.put("/app/article/list", req -> {
            int classId = needInt(req, "currencyClassId", "缺少资讯分类");
            String title = req.get("title", "");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject a : articles) {
                if (a.getJSONArray("classIds").contains(classId) && a.getString("titleText").contains(title)) found.add(pick(a, ROW));
            }
            return page(req, found);
        });
        routes.put("/app/article/themeList", req -> {
            String name = req.get("themeName", "");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject t : topics) {
                if (t.getString("titleText").contains(name)) found.add(pick(t, "id", "titleText", "imgUrl", "summary"));
            }
            return page(req, found);
        });
        routes.put("/app/article/themeNews", req -> {
            int themeId = needInt(req, "level", "缺少专题");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject a : articles) {
                if (a.getIntValue("themeId") == themeId) found.add(pick(a, ROW));
            }
            return page(req, found);
        });
        routes.put("/app/article/detail", req -> {
            JSONObject a = article(req);
            Integer user = Accounts.userOf(req.get("token"));
            synchronized (hits) {
                a.put("readCount", a.getIntValue("readCount") + 1);
                JSONObject d = pick(a, "id", "titleText", "sourceText", "dateText", "imageUrl", "contentText", "mediaUrl");
                d.put("hasHit", likers(a).contains(user));
                return d;
            }
        });
        routes.put("/app/article/comments", req -> {
            String key = target(req);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject c : commentsOf(key, req.getInt(key, 0))) {
                found.add(pick(c, "id", "headPortrait", "nickName", "createTime", "content"));
            }
            return page(req, found);
        });
        routes.put("/app/article/operate", req -> {
            int userId = req.userId();
            String type = req.get("type", "");
            if ("1".equals(type)) {
                JSONObject a = article(req);
                synchronized (hits) {
                    Set<Integer> users = likers(a);
                    if (req.getInt("hits", 1) > 0 ? users.add(userId) : users.remove(userId)) {
                        a.put("approveCount", a.getIntValue("approveCount") + req.getInt("hits", 1));
                    }
                }
                return null;
            }
            if (!"2".equals(type)) throw new StubBackend.ApiError(StubBackend.ERROR, "未知的操作类型");
            String key = target(req);
            if (key.equals("pictureId")) article(req);
            else if (req.getInt(key, 0) <= 0) throw new StubBackend.ApiError(StubBackend.ERROR, "缺少评价对象");
            JSONObject user = Accounts.users.get(userId);
            JSONObject c = new JSONObject();
            c.put(key, req.getInt(key, 0));
            c.put("userId", userId);
            c.put("nickName", user.get("wxNickname"));
            c.put("headPortrait", user.get("headPortrait"));
            c.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            c.put("content", req.get("content"));
            if (req.get("score") != null) c.put("score", req.getInt("score", 0));
            synchronized (comments) {
                c.put("id", comments.size() + 1);
                comments.add(0, c);
            }
            return null;
        });
        routes.put("/app/advert/advertList", Info::adverts);
        routes.put("/app/advert/activityList", req -> page(req, adverts(req)));
    }

    /** Comments and reviews filed under key (pictureId, companyId, shipId or productId) = id, newest first. */
    static List<JSONObject> commentsOf(String key, int id) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject c : comments) {
            if (Integer.valueOf(id).equals(c.getInteger(key))) found.add(c);
        }
        return found;
    }

    private static int needInt(StubBackend.Req req, String key, String message) throws StubBackend.ApiError {
        int v = req.getInt(key, -1);
        if (v < 0) throw new StubBackend.ApiError(StubBackend.ERROR, message);
        return v;
    }

    private static String target(StubBackend.Req req) throws StubBackend.ApiError {
        for (String key : TARGETS) {
            if (req.get(key) != null) return key;
        }
        throw new StubBackend.ApiError(StubBackend.ERROR, "缺少评论对象");
    }

    private static JSONObject article(StubBackend.Req req) throws StubBackend.ApiError {
        int id = req.getInt(req.get("pictureId") != null ? "pictureId" : "id", 0);
        for (JSONObject a : articles) {
            if (a.getIntValue("id") == id) return a;
        }
        throw new StubBackend.ApiError(StubBackend.ERROR, "资讯不存在");
    }

    private static Set<Integer> likers(JSONObject article) {
        return hits.computeIfAbsent(article.getInteger("id"), k -> new HashSet<>());
    }

    /** Ads of the asked type and activityFlag, and code when one is asked. */
    private static List<JSONObject> adverts(StubBackend.Req req) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject ad : adverts) {
            if (ad.getString("type").equals(req.get("type")) && ad.getString("activityFlag").equals(req.get("activityFlag"))
                    && (req.get("code") == null || ad.getString("code").equals(req.get("code")))) {
                found.add(pick(ad, "id", "imageUrl", "addressUrl", "content", "companyId"));
            }
        }
        return found;
    }

    /** One page of a list by pageNo and pageSize: {list, hasNextPage, nextPage}; past the end the list is empty. */
    static JSONObject page(StubBackend.Req req, List<JSONObject> all) {
        int no = Math.max(1, req.getInt("pageNo", 1)), size = Math.max(1, req.getInt("pageSize", 10));
        int from = Math.min(all.size(), (no - 1) * size), to = Math.min(all.size(), from + size);
        JSONObject p = new JSONObject();
        p.put("list", new ArrayList<>(all.subList(from, to)));
        p.put("hasNextPage", to < all.size());
        p.put("nextPage", to < all.size() ? no + 1 : 0);
        return p;
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            if (from.containsKey(k)) o.put(k, from.get(k));
        }
        return o;
    }

    private static void fill(List<JSONObject> into, JSONArray seed) {
        for (int i = 0; i < seed.size(); i++) into.add(seed.getJSONObject(i));
    }
}
