package com.android.zdq.mvp.model.dto;

/**
 * 支付接口应答的公共部分（由 JsonHelper 直接解析，不经过 NetResponseObserver）；调用方读 data，无 data 时读 msg
 */
public class BaseDtoTwo {
    /**
     * Package-private field with no setter; read only through getMsg.
     */
    String msg;

    public String getMsg() {
        return msg;
    }
}
