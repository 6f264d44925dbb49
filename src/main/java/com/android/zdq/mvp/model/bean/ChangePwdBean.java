package com.android.zdq.mvp.model.bean;

/**
 * 修改密码应答的 data：被修改密码的用户名
 */
public class ChangePwdBean {
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
