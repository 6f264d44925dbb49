/*
 * Converts between objects and JSON text with Gson, building a fresh Gson on every call; toJson
 * and the class-based fromJson use the configuration from create, while the Type-based fromJson
 * uses its own.
 */
package com.android.zdq.utils.json;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/**
 * 封装的JSON转换类
 */
public class JsonHelper {
    private static final String TAG = JsonHelper.class.getSimpleName();

    /**
     * 将对象转成json字符串
     *
     * @param obj
     * @return String
     */
    public static String toJson(Object obj) {
        Gson gson = JsonHelper.create();
        return gson.toJson(obj);
    }

    /**
     * Registers the Date serializer and deserializer along with the long date style.
     */
    public static Gson create() {
        GsonBuilder gb = new GsonBuilder();
        gb.registerTypeAdapter(Date.class, new DateSerializer()).setDateFormat(DateFormat.LONG);
        gb.registerTypeAdapter(Date.class, new DateDeserializer()).setDateFormat(DateFormat.LONG);
        return gb.create();
    }

    /**
     * 将JSON字符串转为对象
     *
     * @param jsonData
     * @param cls
     * @return
     */
    public static <T> T fromJson(String jsonData, Class<T> cls) {
        T t;
        // Only malformed JSON is caught: it is logged and yields null, so callers must check for
        // null; other Gson exceptions still propagate.
        try {
            Gson gson = JsonHelper.create();
            t = gson.fromJson(jsonData, cls);
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "", e);
            t = null;
        }
        return t;

    }

    /**
     * 将字符串转成List<T>集合
     *
     * @param jsonData
     * @param type　Type t = new TypeToken<List<T>>(){}.getType()
     * @return
     */
    public static <T> List<T> fromJson(String jsonData, Type type) {
        // Bypasses create, so the Date adapters do not apply; dates must match this pattern, and
        // syntax errors reach the caller.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return gson.fromJson(jsonData, type);
    }

    public static boolean isGoodJson(String json) {
        // Null or empty text fails early; otherwise the parse tree is discarded and only whether
        // JsonParseException is thrown decides the result.
        if (!TextUtils.isEmpty(json)) {
            try {
                new JsonParser().parse(json);
                return true;
            } catch (JsonParseException e) {
            }
        }
        return false;
    }

}
