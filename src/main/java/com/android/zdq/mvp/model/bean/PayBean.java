package com.android.zdq.mvp.model.bean;

/**
 * 支付宝下单应答的 data：交给 PayTask.payV2 的订单串
 */
public class PayBean {
    /**
     * Only field; with no setter it is filled only by parsing.
     */
    private String orderString;

    public String getOrderString() {
        return orderString;
    }
}
