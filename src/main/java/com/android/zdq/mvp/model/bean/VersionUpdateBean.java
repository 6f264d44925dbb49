/*
 * Carries the server's latest version code, name, release notes and download URL. It implements
 * Serializable so it can be passed as an Intent extra. Its fields are one int and three Strings,
 * so all of them serialize.
 */
package com.android.zdq.mvp.model.bean;

import java.io.Serializable;

/**
 * 服务端最新版本信息（随 Intent 的 "updateapp" 传给 UpdateAppService）
 */
public class VersionUpdateBean implements Serializable {
    /**
     * Defaults to 0 when it is never set, and it is compared as a plain number.
     */
    private int versionCode;
    private String versionName;
    /**
     * 更新说明
     */
    private String content;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
