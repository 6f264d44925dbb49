/*
 * Lazily created shared holder of one Retrofit, built on a single OkHttpClient with Gson
 * conversion and RxJava 2 call adapters. Each getRetrofit call rereads the saved service address
 * and normalizes it. It rebuilds only when the resulting base URL differs from the last one, so a
 * server change applies from the next call on.
 */
package com.android.zdq.utils.network;

import android.text.TextUtils;

import com.android.zdq.global.SpKey;
import com.android.zdq.utils.SpUtil;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例：服务地址取自设置项 SpKey.IP_SERVICE，未设置时用 URIs 中的服务主机；地址变化时重建
 */
public class RetrofitUtil {
    private static final String DEFAULT_HOST = HttpUrl.get(URIs.IP_SERVICE).resolve("/").toString();
    private static RetrofitUtil instance;

    private final OkHttpClient client = new OkHttpClient();
    private Retrofit retrofit;
    private String baseUrl;

    private RetrofitUtil() {
    }

    public static synchronized RetrofitUtil getInstance() {
        if (instance == null) {
            instance = new RetrofitUtil();
        }
        return instance;
    }

    public synchronized Retrofit getRetrofit() {
        String url = SpUtil.getString(SpKey.IP_SERVICE, "");
        if (!TextUtils.isEmpty(url) && !url.endsWith("/")) {
            url = url + "/";
        }
        // 未设置或无法解析时用默认服务主机
        if (TextUtils.isEmpty(url) || HttpUrl.parse(url) == null) {
            url = DEFAULT_HOST;
        }
        // Comparing with the stored baseUrl means an unchanged address reuses the same Retrofit.
        if (retrofit == null || !url.equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            baseUrl = url;
        }
        return retrofit;
    }
}
