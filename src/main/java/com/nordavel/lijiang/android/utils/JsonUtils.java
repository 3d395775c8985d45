/*
 * Thin fastjson wrappers for server replies that carry their payload under a "result" key. They
 * serialize a map, or pull result out as text, as one typed object, or as a typed list from an
 * array inside it. Each parsing method turns the extracted piece back into JSON text and parses
 * that into the target class.
 */
package com.nordavel.lijiang.android.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

public class JsonUtils {

    public static String fromMap(Map<String, Object> map) {
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }

    /**
     * 从后台返回的数据中获取result中的json数据；
     *
     * @param json
     * @return
     */
    public static String getResultJson(String json) {
        // json must hold an object under "result"; each of the chained calls assumes it is there.
        JSONObject jsonObject = JSONObject.parseObject(json).getJSONObject("result");
        return jsonObject.toJSONString();
    }

    private static <T> List<T> FirstList(String json, Class<T> clazz, String root) {
        JSONObject jsonObject = JSONObject.parseObject(json).getJSONObject("result");

        // root names an array inside result; getList passes "list".
        JSONArray array = jsonObject.getJSONArray(root);

        String jsonArray = array.toJSONString();
        return JSONArray.parseArray(jsonArray, clazz);
    }

    /**
     * 获取json中result中的list里的多个json对象；
     *
     * @param json
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> List<T> getList(String json, Class<T> clazz) {
        return FirstList(json, clazz, "list");
    }

    /**
     * 获取json中result中的json对象
     *
     * @param json
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> T getOnlyOne(String json, Class<T> clazz) {
        JSONObject jsonObject = JSONObject.parseObject(json).getJSONObject("result");
        return JSONObject.parseObject(jsonObject.toJSONString(), clazz);
    }
}
