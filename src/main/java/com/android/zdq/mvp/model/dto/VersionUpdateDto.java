/*
 * Models the version-check reply as a BaseDto with a VersionUpdateBean payload. getVersion returns
 * an Observable for the GET request.
 */
package com.android.zdq.mvp.model.dto;

import com.android.zdq.mvp.model.bean.VersionUpdateBean;
import com.android.zdq.utils.network.RetrofitUtil;

import io.reactivex.Observable;

import retrofit2.http.GET;

public class VersionUpdateDto extends BaseDto {
    VersionUpdateBean data;

    public VersionUpdateBean getData() {
        return data;
    }

    public void setData(VersionUpdateBean data) {
        this.data = data;
    }

    public static Observable<VersionUpdateDto> getVersion() {
        Requester requester = RetrofitUtil.getInstance()
                .getRetrofit()
                .create(Requester.class);
        return requester.getVersion();
    }

    public interface Requester {
        /**
         * A parameterless GET on the api/getVersion path, resolved against the Retrofit base URL
         * of RetrofitUtil.
         */
        @GET("api/getVersion")
        Observable<VersionUpdateDto> getVersion();
    }
}
