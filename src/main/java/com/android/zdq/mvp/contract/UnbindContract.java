/*
 * The presenter's Unbind takes a user code and a type; the view adds no methods.
 */
package com.android.zdq.mvp.contract;

import com.android.zdq.base.BaseIPresenter;
import com.android.zdq.base.BaseIView;

public interface UnbindContract {
    interface View extends BaseIView<Presenter> {

    }
    interface Presenter extends BaseIPresenter {
        void Unbind(String userCode,String Type);
    }
}
