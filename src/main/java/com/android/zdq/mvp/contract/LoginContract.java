/*
 * The presenter takes an account and password; the view is told of success or given a failure
 * message.
 */
package com.android.zdq.mvp.contract;

import com.android.zdq.base.BaseIPresenter;
import com.android.zdq.base.BaseIView;

public interface LoginContract {
    interface View extends BaseIView<Presenter> {
        void LoginSuccess();
        void loginFail(String message);
        void requestLogin();
    }
    interface Presenter extends BaseIPresenter {
        void Login(String Account,String password);
    }
}
