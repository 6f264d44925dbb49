/*
 * Web view contract: the view adds initView and the presenter adds nothing.
 */
package com.android.zdq.mvp.contract;

import com.android.zdq.base.BaseIPresenter;
import com.android.zdq.base.BaseIView;

public interface WebViewContract {
    interface View extends BaseIView<Presenter> {
        void initView();
    }
    interface Presenter extends BaseIPresenter {

    }
}
