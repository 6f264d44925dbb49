package com.android.zdq.mvp.model.dto;

/**
 * 支付接口应答的公共部分（由 JsonHelper 直接解析，不经过 NetResponseObserver）
 */
public class BaseDtoTwo {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
