/*
 * Empty view and presenter pair; both only inherit from the base interfaces.
 */
package com.android.zdq.mvp.contract;

import com.android.zdq.base.BaseIPresenter;
import com.android.zdq.base.BaseIView;

public interface SplashContract {
    interface View extends BaseIView<Presenter> {
    }

    interface Presenter extends BaseIPresenter {
    }
}
