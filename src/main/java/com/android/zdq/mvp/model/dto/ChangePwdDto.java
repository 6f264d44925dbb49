/*
 * Models the change-password reply as a BaseDto carrying a ChangePwdBean payload, and sends the
 * request. changePwd builds a Retrofit proxy from the shared RetrofitUtil instance and returns an
 * Observable that posts the given map as form-encoded fields.
 */
package com.android.zdq.mvp.model.dto;

import com.android.zdq.mvp.model.bean.ChangePwdBean;
import com.android.zdq.utils.network.RetrofitUtil;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ChangePwdDto extends BaseDto {
    private ChangePwdBean data;

    public ChangePwdBean getData() {
        return data;
    }

    public void setData(ChangePwdBean data) {
        this.data = data;
    }

    /**
     * A new proxy is created on every call. Nothing goes over the network until the returned
     * Observable is subscribed.
     */
    public static Observable<ChangePwdDto> changePwd(Map<String, String> param) {
        Requester requester = RetrofitUtil.getInstance()
                .getRetrofit()
                .create(Requester.class);
        return requester.changePwd(param);
    }

    public interface Requester {
        @FormUrlEncoded
        @POST(" ")
        Observable<ChangePwdDto> changePwd(@FieldMap Map<String, String> param);
    }
}
