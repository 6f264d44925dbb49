/*
 * Registration contract: the presenter takes an account and phone, and the view adds nothing to
 * BaseIView.
 */
package com.android.zdq.mvp.contract;

import com.android.zdq.base.BaseIPresenter;
import com.android.zdq.base.BaseIView;

public interface RegisterContract {
    interface View extends BaseIView<Presenter> {
    }
    interface Presenter extends BaseIPresenter {
        void Register(String Account, String Phone);
    }
}
