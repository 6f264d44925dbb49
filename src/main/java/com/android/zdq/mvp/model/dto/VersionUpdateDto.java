package com.android.zdq.mvp.model.dto;

import com.android.zdq.mvp.model.bean.VersionUpdateBean;

public class VersionUpdateDto extends BaseDto {
    VersionUpdateBean data;

    public VersionUpdateBean getData() {
        return data;
    }

    public void setData(VersionUpdateBean data) {
        this.data = data;
    }
}
