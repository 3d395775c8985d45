// Part of the stub backend (see StubBackend): the latest release of the app for each platform type and its install file.
package com.nordavel.lijiang.stubbackend;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Versions {
    /** The latest release by platform type (the app asks with type 2). */
    private static final Map<String, JSONObject> releases = new ConcurrentHashMap<>();

    static void register(Map<String, StubBackend.Handler> routes) {
        JSONObject seed = StubBackend.seed("versions");
        for (String type : seed.keySet()) {
            JSONObject r = seed.getJSONObject(type);
            publish(Integer.parseInt(type), r.getString("appVersion"), r.getString("updateInfo"), r.getIntValue("forceFlag"),
                    r.getIntValue("size"));
        }
        routes.put("/common/appVersion/check", req -> {
            JSONObject r = releases.get(req.need("type", "缺少类型"));
            if (r == null) throw new StubBackend.ApiError(StubBackend.ERROR, "暂无版本");
            return r;
        });
    }

    /** Publishes a release: the check answers it, and its file lijiang-VERSION.apk (size bytes) is served under /download/. */
    public static void publish(int type, String appVersion, String updateInfo, int forceFlag, int size) {
        JSONObject r = new JSONObject(true);
        r.put("appVersion", appVersion);
        r.put("updateInfo", updateInfo);
        r.put("downloadUrl", StubBackend.base() + "/download/lijiang-" + appVersion + ".apk");
        r.put("forceFlag", forceFlag);
        r.put("size", size);
        releases.put(String.valueOf(type), r);
    }

    /** The bytes of a published release's file for a /download/ path, or null. */
    static byte[] file(String path) {
        for (JSONObject r : releases.values()) {
            if (r.getString("downloadUrl").endsWith(path)) {
                byte[] out = new byte[r.getIntValue("size")];
                for (int i = 0; i < out.length; i++) out[i] = (byte) i;
                return out;
            }
        }
        return null;
    }
}
