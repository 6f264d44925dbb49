/*
 * Binds a web-view screen to the base presenter. When started, it only tells the view to run
 * initView.
 */
package com.android.zdq.mvp.presenter;

import com.android.zdq.base.BasePresenter;
import com.android.zdq.mvp.contract.WebViewContract;

public class WebViewPresenter extends BasePresenter<WebViewContract.View> implements WebViewContract.Presenter {
    public WebViewPresenter(WebViewContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        getView().initView();
    }
}
