/*
 * Thin static wrapper over a single private SharedPreferences file named config, with getters and
 * setters for booleans and strings. Writes use apply, so memory is updated at once and the disk
 * write happens asynchronously.
 */
package com.nordavel.lijiang.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags and JSON strings kept in the "config" preferences file.
 */
public class CacheUtils {
    private static final String NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean readBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void storageBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Returns defValue when the key is absent.
     */
    public static String readJsonStr(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void storageJsonStr(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }
}
