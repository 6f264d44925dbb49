/*
 * A read-only holder for the token, user code and role name from the login response; it has
 * getters and no setters.
 */
package com.android.zdq.mvp.model.bean;

/**
 * 登录应答的 data
 */
public class LoginBean {
    private String token;
    private String userCode;
    private String role_name;

    public String getToken() {
        return token;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getRole_name() {
        return role_name;
    }
}
