/*
 * A read-only holder for the WeChat Pay order fields: timestamp, nonce, prepay id, merchant id and
 * signature, all kept as Strings.
 */
package com.android.zdq.mvp.model.bean;

/**
 * 微信统一下单应答：调起微信支付所需的参数
 */
public class WxpayBean {
    private String timestamp;
    private String nonce_str;
    private String prepay_id;
    private String mch_id;
    /**
     * Passed on as received; nothing here computes it.
     */
    private String sign;

    public String getTimestamp() {
        return timestamp;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getSign() {
        return sign;
    }
}
