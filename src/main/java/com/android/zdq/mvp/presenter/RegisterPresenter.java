/*
 * Binds a RegisterContract view to the base presenter. Both start and Register have empty bodies,
 * so calling them has no effect.
 */
package com.android.zdq.mvp.presenter;

import com.android.zdq.base.BasePresenter;
import com.android.zdq.mvp.contract.RegisterContract;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    public RegisterPresenter(RegisterContract.View registerView) {
        super(registerView);
    }

    @Override
    public void start() {
    }

    @Override
    public void Register(String username, String password) {
    }
}
