/*
 * Settings contract whose view only adds initView and whose presenter adds no methods.
 */
package com.android.zdq.mvp.contract;

import com.android.zdq.base.BaseIPresenter;
import com.android.zdq.base.BaseIView;

public interface SettingsContract{
    interface View extends BaseIView<Presenter> {
        void initView();
    }
    interface Presenter extends BaseIPresenter {

    }
}
