/*
 * Pairs a view that only sets itself up with a presenter that checks for updates.
 */
package com.android.zdq.mvp.contract;

import com.android.zdq.base.BaseIPresenter;
import com.android.zdq.base.BaseIView;

public interface MineContract {
    interface View extends BaseIView<Presenter> {
        void initView();
    }
    interface Presenter extends BaseIPresenter {
        //检测更新
        void checkUpdate();
    }
}
