/*
 * The shared part of every server response: an int status code and a message, both settable.
 */
package com.android.zdq.mvp.model.dto;

/**
 * 服务端应答的公共部分：code 为 200 表示成功，-2 表示登录失效
 */
public class BaseDto {
    /**
     * Stays 0 when a response carries no code.
     */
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
