package com.android.zdq.mvp.model.bean;

/**
 * 修改密码应答的 data（调用方不读其中的字段）
 */
public class ChangePwdBean {
}
