/*
 * The presenter takes a user code and an ID card value; the view adds nothing to BaseIView.
 */
package com.android.zdq.mvp.contract;

import com.android.zdq.base.BaseIPresenter;
import com.android.zdq.base.BaseIView;

public interface RetrievepwdContract {
    interface View extends BaseIView<Presenter> {
    }
    interface Presenter extends BaseIPresenter {
        void Retrieve(String userCode,String idCard);
    }
}
