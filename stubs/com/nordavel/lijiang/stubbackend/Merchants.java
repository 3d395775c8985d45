// Part of the stub backend (see StubBackend): merchants by type (1 美食 2 住宿 3 行程 4 游玩 5 购物 6 娱乐), their products
// (type 7: one-stop travel strategies), packages made of products, and the welfare notices.
package com.nordavel.lijiang.stubbackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Merchants {
    private static final String[] STORE = {"id", "type", "name", "smallLogo", "productDirection", "averageMoney", "agentSize", "lat", "lng"};
    private static final String[] PACKAGE = {"id", "name", "pictureUrl", "presentPrice", "originalPrice", "count", "notice", "gift",
            "description", "integration", "discount", "invalidTime"};
    static final Map<Integer, JSONObject> companies = new LinkedHashMap<>(), products = new LinkedHashMap<>(), packages = new LinkedHashMap<>();
    private static final List<JSONObject> welfare = new ArrayList<>();
    /** The tags of each merchant type, and of packages under "8". */
    private static final JSONObject tags = new JSONObject(true);

    static void register(Map<String, StubBackend.Handler> routes) {
        JSONObject seed = StubBackend.seed("merchants");
        String img = StubBackend.base() + "/img/", invalid = LocalDate.now().plusYears(1) + " 23:59:59";
        for (Object o : seed.getJSONArray("companies")) {
            JSONObject c = (JSONObject) o;
            JSONArray images = new JSONArray();
            for (int i = 1; i <= 5; i++) images.add(one("imagePath", img + "company" + c.get("id") + "-" + i + ".png"));
            c.put("smallLogo", img + "company" + c.get("id") + ".png");
            c.put("imageList", images);
            companies.put(c.getInteger("id"), c);
            tag(c.getString("type"), c.getString("brandName"));
        }
        for (Object o : seed.getJSONArray("products")) {
            JSONObject p = (JSONObject) o;
            JSONArray images = new JSONArray(), attributes = new JSONArray();
            for (int i = 1; i <= 3; i++) images.add(one("image", img + "product" + p.get("id") + "-" + i + ".png"));
            JSONArray attrs = (JSONArray) p.remove("attrs");
            for (int i = 0; attrs != null && i < attrs.size(); i++) {
                JSONObject a = one("productModel", attrs.getJSONArray(i).get(0));
                a.put("productColor", attrs.getJSONArray(i).get(1));
                attributes.add(a);
            }
            p.put("imagePath", img + "product" + p.get("id") + ".png");
            p.put("imageList", images);
            p.put("attributeList", attributes);
            p.put("description", seed.getJSONObject("notes").get(p.getString("type")));
            if (!p.containsKey("content")) p.put("content", "<p>" + p.get("titleDescription") + "</p>");
            p.put("discount", 100);
            if (!p.containsKey("invalidTime")) p.put("invalidTime", invalid);
            p.put("noDisPresentPrice", p.getString("presentPrice"));
            // 特价日期: "sale" [从今天起第几天, 到第几天, 特价]
            JSONArray sale = (JSONArray) p.remove("sale");
            if (sale != null) {
                p.put("discountStartTime", LocalDate.now().plusDays(sale.getIntValue(0)).toString());
                p.put("discountEndTime", LocalDate.now().plusDays(sale.getIntValue(1)).toString());
                p.put("discountPrice", sale.getString(2));
            }
            products.put(p.getInteger("id"), p);
        }
        for (Object o : seed.getJSONArray("packages")) {
            JSONObject k = (JSONObject) o;
            k.put("pictureUrl", img + "package" + k.get("id") + ".png");
            k.put("discount", 100);
            k.put("invalidTime", invalid);
            packages.put(k.getInteger("id"), k);
            tag("8", k.getString("tag"));
        }
        for (Object o : seed.getJSONArray("welfare")) welfare.add((JSONObject) o);

        routes.put("/app/company/companyAttrList", req -> tags);
        routes.put("/app/company/getPage", req -> {
            int type = req.getInt("type", 0);
            String brand = req.get("brandName", null), name = req.get("name", null), lat = req.get("Lat", null), lng = req.get("Lng", null);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject c : companies.values()) {
                if ((type <= 0 || c.getIntValue("type") == type) && (brand == null || brand.equals(c.getString("brandName")))
                        && (name == null || c.getString("name").contains(name) || c.getString("productDirection").contains(name))) {
                    JSONObject s = pick(c, STORE);
                    s.put("distance", lat == null || lng == null ? 0 : distance(req.getDouble("Lat", 0), req.getDouble("Lng", 0), c));
                    found.add(s);
                }
            }
            if (lat != null && lng != null) sort(found, "distance", 2);
            sort(found, "agentSize", req.getInt("rateSort", 0));
            sort(found, "averageMoney", req.getInt("priceSort", 0));
            return page(req, found);
        });
        routes.put("/app/company/detail", req -> find(companies, req.getInt("id", 0), "商户不存在"));
        routes.put("/app/company/productList", req -> {
            // 不带商户 id 时（购物页）列出全部购物商品
            int id = req.get("id") == null ? 0 : find(companies, req.getInt("id", 0), "商户不存在").getIntValue("id");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject p : products.values()) {
                if (p.getIntValue("type") != 7 && (id == 0 ? p.getIntValue("type") == 5 : p.getIntValue("companyId") == id)) found.add(p);
            }
            sort(found, "soldCount", req.getInt("saleSort", 0));
            sort(found, "presentPrice", req.getInt("priceSort", 0));
            return page(req, found);
        });
        routes.put("/app/company/packageList", req -> {
            int id = find(companies, req.getInt("id", 0), "商户不存在").getIntValue("id");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject k : packages.values()) {
                for (JSONObject p : productsOf(k)) {
                    if (p.getIntValue("companyId") == id) {
                        found.add(pick(k, PACKAGE));
                        break;
                    }
                }
            }
            return page(req, found);
        });
        routes.put("/app/package/getPackageList", req -> {
            boolean hot = "true".equals(req.get("isHot"));
            String tag = req.get("type", null), name = req.get("name", null);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject k : packages.values()) {
                if ((!hot || k.getBooleanValue("hot")) && (tag == null || tag.equals(k.getString("tag")))
                        && (name == null || k.getString("name").contains(name))) found.add(pick(k, PACKAGE));
            }
            sort(found, "count", req.getInt("saleSort", 0));
            sort(found, "presentPrice", req.getInt("priceSort", 0));
            return page(req, found);
        });
        routes.put("/app/package/getPackageInfo", req -> {
            JSONObject k = find(packages, req.getInt("packageId", 0), "套餐不存在"), r = new JSONObject(true);
            List<JSONObject> stores = new ArrayList<>();
            for (JSONObject p : productsOf(k)) {
                JSONObject s = pick(companies.get(p.getInteger("companyId")), STORE);
                if (!stores.contains(s)) stores.add(s);
            }
            r.put("packageInfo", pick(k, PACKAGE));
            r.put("productList", productsOf(k));
            r.put("companyList", stores);
            return r;
        });
        routes.put("/app/product/raidersPage", req -> {
            int type = req.getInt("type", 7), days = req.getInt("productModel", 0);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject p : products.values()) {
                if (p.getIntValue("type") == type && (days == 0 || p.getIntValue("productModel") == days)) found.add(p);
            }
            return page(req, found);
        });
        routes.put("/app/product/raidersInfo", req -> {
            JSONObject p = (JSONObject) find(products, req.getInt("productId", 0), "攻略不存在").clone();
            JSONArray comments = new JSONArray();
            for (JSONObject c : Info.commentsOf("productId", p.getIntValue("id"))) {
                comments.add(pick(c, "headPortrait", "nickName", "createTime", "content"));
            }
            p.put("articleList", comments);
            return p;
        });
        routes.put("/app/product/productInfo", req -> find(products, req.getInt("productId", 0), "商品不存在"));
        routes.put("/app/product/shoppingInfo", req -> {
            JSONArray ids = req.json.getJSONArray("productIdList");
            if (ids == null || ids.isEmpty()) throw new StubBackend.ApiError(StubBackend.ERROR, "购物车是空的");
            Map<Integer, JSONObject> stores = new LinkedHashMap<>();
            for (int i = 0; i < ids.size(); i++) {
                JSONObject p = find(products, ids.getIntValue(i), "商品不存在"), s = stores.get(p.getInteger("companyId"));
                if (s == null) {
                    s = one("companyId", p.get("companyId"));
                    s.put("companyName", companies.get(p.getInteger("companyId")).get("name"));
                    s.put("productList", new JSONArray());
                    stores.put(p.getInteger("companyId"), s);
                }
                JSONObject item = pick(p, "imagePath", "name", "companyId", "attributeList");
                item.put("somethingId", p.get("id"));
                item.put("presentPrice", p.getString("presentPrice"));
                item.put("price", p.getString("price"));
                item.put("isDiscount", p.get("discount"));
                if (!s.getJSONArray("productList").contains(item)) s.getJSONArray("productList").add(item);
            }
            return new ArrayList<>(stores.values());
        });
        routes.put("/app/welfare/list", req -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject w : welfare) {
                if (req.get("type") == null || w.getString("type").equals(req.get("type"))) found.add(pick(w, "title", "createTime", "content"));
            }
            return page(req, found);
        });
    }

    /** The products of a package, each with its count in the package (nights, days or pieces) as num. */
    static List<JSONObject> productsOf(JSONObject k) {
        List<JSONObject> r = new ArrayList<>();
        for (Object o : k.getJSONArray("products")) {
            JSONObject p = (JSONObject) products.get(((JSONArray) o).getInteger(0)).clone();
            p.put("num", ((JSONArray) o).get(1));
            r.add(p);
        }
        return r;
    }

    /** One unit's price for an order line: each night of its hotel or car range, or its ticket day, at that day's price. */
    static double sum(JSONObject p, JSONObject line) throws StubBackend.ApiError {
        String kind = line.getString("hotelStartTime") != null ? "hotel" : line.getString("carStartTime") != null ? "car" : null;
        LocalDate from, to;
        if (kind != null) {
            from = day(line.getString(kind + "StartTime"));
            to = day(line.getString(kind + "EndTime"));
        } else if (line.getString("ticketTime") != null) {
            from = day(line.getString("ticketTime"));
            to = from.plusDays(1);
        } else {
            return p.getDoubleValue("presentPrice");
        }
        if (!to.isAfter(from)) throw new StubBackend.ApiError(StubBackend.ERROR, "请选择正确的日期");
        double sum = 0;
        for (LocalDate d = from; d.isBefore(to); d = d.plusDays(1)) {
            String s = d.toString(), start = p.getString("discountStartTime"), end = p.getString("discountEndTime");
            boolean sale = start != null && s.compareTo(start) >= 0 && s.compareTo(end) <= 0;
            sum += sale ? p.getDoubleValue("discountPrice") * p.getIntValue("discount") / 100 : p.getDoubleValue("presentPrice");
        }
        return Math.round(sum * 100) / 100.0;
    }

    private static LocalDate day(String text) throws StubBackend.ApiError {
        try {
            return LocalDate.parse(text.trim().substring(0, 10));
        } catch (RuntimeException e) {
            throw new StubBackend.ApiError(StubBackend.ERROR, "请选择日期");
        }
    }

    static JSONObject find(Map<Integer, JSONObject> map, int id, String missing) throws StubBackend.ApiError {
        JSONObject o = map.get(id);
        if (o == null) throw new StubBackend.ApiError(StubBackend.ERROR, missing);
        return o;
    }

    /** One page by pageNo (from 1; 0 reads as 1) and pageSize: {pageNum, pages, total, list}. */
    static JSONObject page(StubBackend.Req req, List<JSONObject> all) {
        int no = Math.max(1, req.getInt("pageNo", 1)), size = Math.max(1, req.getInt("pageSize", 20));
        int from = Math.min(all.size(), (no - 1) * size), to = Math.min(all.size(), from + size);
        JSONObject p = new JSONObject(true);
        p.put("pageNum", no);
        p.put("pages", (all.size() + size - 1) / size);
        p.put("total", all.size());
        p.put("list", new ArrayList<>(all.subList(from, to)));
        return p;
    }

    /** Sorts by key: 1 from high to low, 2 from low to high, anything else leaves the order. */
    private static void sort(List<JSONObject> list, String key, int dir) {
        if (dir == 1 || dir == 2) list.sort((a, b) -> (dir == 1 ? -1 : 1) * Double.compare(a.getDoubleValue(key), b.getDoubleValue(key)));
    }

    /** Metres from the given position to a merchant. */
    private static int distance(double lat, double lng, JSONObject c) {
        double dLat = Math.toRadians(c.getDoubleValue("lat") - lat), dLng = Math.toRadians(c.getDoubleValue("lng") - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(c.getDoubleValue("lat"))) * Math.pow(Math.sin(dLng / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    private static void tag(String type, String tag) {
        JSONArray list = tags.getJSONArray(type);
        if (list == null) tags.put(type, list = new JSONArray());
        if (!list.contains(tag)) list.add(tag);
    }

    static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            if (from.containsKey(k)) o.put(k, from.get(k));
        }
        return o;
    }

    private static JSONObject one(String key, Object value) {
        JSONObject o = new JSONObject(true);
        o.put(key, value);
        return o;
    }
}
