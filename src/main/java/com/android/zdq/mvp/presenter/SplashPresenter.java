/*
 * Binds a splash view to the base presenter. start has an empty body, so it adds nothing beyond
 * the base class.
 */
package com.android.zdq.mvp.presenter;

import com.android.zdq.base.BasePresenter;
import com.android.zdq.mvp.contract.SplashContract;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {


    public SplashPresenter(SplashContract.View view) {
        super(view);
    }

    @Override
    public void start() {
    }
}
