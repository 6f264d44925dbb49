/*
 * Pairs a view with tab selection and setup with a presenter adding nothing to BaseIPresenter.
 */
package com.android.zdq.mvp.contract;

import com.android.zdq.base.BaseIPresenter;
import com.android.zdq.base.BaseIView;

public interface EnergyContract{
    interface View extends BaseIView<Presenter> {
        void onTabSelected(int position);
        void initView();
    }
    interface Presenter extends BaseIPresenter {

    }
}
