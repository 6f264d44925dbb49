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
        void ChangePwdFail(String message);
    }
    interface Presenter extends BaseIPresenter {
        /**
         * Sends the user name, the current password and the new password to the server.
         */
        void ChangePwd(String user_name,String origin_Pwd,String new_pwd);
    }
}
