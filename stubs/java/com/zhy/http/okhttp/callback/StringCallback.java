// A small stand-in for the okhttputils library (com.zhy.http.okhttp), written from this app's
// callers (AndroidJs): the callback of a request whose answer is read as text.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    /**
     * 网络失败或非 2xx 应答，在主线程调用
     */
    public abstract void onError(Call call, Exception e, int id);

    /**
     * 2xx 应答的正文，在主线程调用
     */
    public abstract void onResponse(String response, int id);
}
