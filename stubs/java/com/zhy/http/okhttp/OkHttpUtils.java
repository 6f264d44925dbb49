// A small stand-in for the okhttputils library (com.zhy.http.okhttp), written from this app's
// callers (AndroidJs): post().url(..).addParams(..).build().execute(StringCallback) sends a real
// form POST with okhttp3 and hands the answer to the callback on the Android main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    private static OkHttpClient client;

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static class PostFormBuilder {
        private String url;
        private final Map<String, String> params = new LinkedHashMap<>();

        public PostFormBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostFormBuilder addParams(String key, String value) {
            params.put(key, value);
            return this;
        }

        public RequestCall build() {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            return new RequestCall(new Request.Builder().url(url).post(body.build()).build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(final StringCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            client().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e, 0);
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    final int code = response.code();
                    String text = null;
                    IOException error = null;
                    try {
                        text = response.body().string();
                    } catch (IOException e) {
                        error = e;
                    } finally {
                        response.close();
                    }
                    final String body = text;
                    final Exception failure = error != null ? error
                            : (code < 200 || code > 299) ? new IOException("HTTP " + code) : null;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (failure != null) {
                                callback.onError(call, failure, 0);
                            } else {
                                callback.onResponse(body, 0);
                            }
                        }
                    });
                }
            });
        }
    }
}
