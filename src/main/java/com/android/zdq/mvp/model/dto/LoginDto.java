/*
 * Models the login reply as a BaseDto carrying a LoginBean payload. login turns the parameter map
 * into form-encoded POST fields through a Retrofit proxy made from the shared RetrofitUtil
 * instance.
 */
package com.android.zdq.mvp.model.dto;

import com.android.zdq.mvp.model.bean.LoginBean;
import com.android.zdq.utils.network.RetrofitUtil;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class LoginDto extends BaseDto {
    private LoginBean data;

    public LoginBean getData() {
        return data;
    }

    public void setData(LoginBean data) {
        this.data = data;
    }

    /**
     * The proxy is rebuilt on each call. The request runs only once the returned Observable is
     * subscribed, on whatever scheduler the caller picks.
     */
    public static Observable<LoginDto> login(Map<String, String> param) {
        Requester requester = RetrofitUtil.getInstance()
                .getRetrofit()
                .create(Requester.class);
        return requester.login(param);
    }

    public interface Requester {
        @FormUrlEncoded
        @POST("  ")
        Observable<LoginDto> login(@FieldMap Map<String, String> param);
    }
}
