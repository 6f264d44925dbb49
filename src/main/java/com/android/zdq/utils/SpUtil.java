/*
 * Static wrappers over one private SharedPreferences file named by SP_NAME; each call looks the
 * file up again through UIUtil's context.
 */
package com.android.zdq.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好设置存取，所有键值都保存在同一个 SharedPreferences 文件中。
 */
public class SpUtil {

    private static final String SP_NAME = "zdq_config";

    private static SharedPreferences getSp() {
        return UIUtil.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following read
        // sees the value even before it is saved.
        getSp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    /**
     * A key saved as a String makes this throw ClassCastException rather than return defValue.
     */
    public static int getInt(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public static void remove(String key) {
        getSp().edit().remove(key).apply();
    }

    /**
     * 清空文件中的全部键值
     */
    public static void removeAll() {
        getSp().edit().clear().apply();
    }
}
