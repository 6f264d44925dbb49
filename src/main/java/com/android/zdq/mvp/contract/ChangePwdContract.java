package com.android.zdq.mvp.contract;

import com.android.zdq.base.BaseIPresenter;
import com.android.zdq.base.BaseIView;

/**
 * Links the change-password screen and its presenter.
 */
public interface ChangePwdContract {
    interface View extends BaseIView<Presenter> {
        void requestChangePwd();
        void ChangePwdSuccess();
        void lChangePwdFail(String message);
    }
    interface Presenter extends BaseIPresenter {
        /**
         * Takes the user code and token from the stored login with the new password.
         */
        void ChangePwd(String usercode,String token,String NewPwd);
    }
}
