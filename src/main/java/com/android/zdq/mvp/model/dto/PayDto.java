/*
 * Holds a PayBean payload on top of the fields inherited from BaseDtoTwo, and declares no request
 * of its own.
 */
package com.android.zdq.mvp.model.dto;

import com.android.zdq.mvp.model.bean.PayBean;

public class PayDto extends BaseDtoTwo {
    PayBean data;

    public PayBean getData() {
        return data;
    }

    public void setData(PayBean data) {
        this.data = data;
    }
}
