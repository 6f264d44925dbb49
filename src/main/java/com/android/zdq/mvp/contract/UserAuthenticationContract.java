/*
 * Declares an empty view and presenter pair, each only extending its base interface.
 */
package com.android.zdq.mvp.contract;

import com.android.zdq.base.BaseIPresenter;
import com.android.zdq.base.BaseIView;

/**
 * 客户认证
 */
public interface UserAuthenticationContract{
    interface View extends BaseIView<Presenter> {

    }
    interface Presenter extends BaseIPresenter {

    }
}
