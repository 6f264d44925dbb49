/*
 * Sends a WeChat payment to the WeChat client. pay creates an API object for the given app id and
 * registers it. It then fills a PayReq from the server-issued order fields and sends it.
 */
package com.android.zdq.utils;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：把服务端下单得到的参数交给微信客户端
 */
public class WX_Pay {

    private Activity activity;

    public WX_Pay(Activity activity) {
        this.activity = activity;
    }

    public void pay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        // The package value is a fixed literal; callers cannot set it.
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        api.sendReq(req);
    }
}
