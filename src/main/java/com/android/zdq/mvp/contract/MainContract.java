/*
 * Main screen contract: the presenter checks for updates. The view handles tab selection, shows an
 * update dialog built from a VersionUpdateBean and starts the update service with that bean and
 * dialog.
 */
package com.android.zdq.mvp.contract;

import android.app.Dialog;

import com.android.zdq.base.BaseIPresenter;
import com.android.zdq.base.BaseIView;
import com.android.zdq.mvp.model.bean.VersionUpdateBean;

public interface MainContract {
    interface View extends BaseIView<Presenter> {
        void onTabSelected(int position);

        void initView();

        void showUpdateDialog(VersionUpdateBean bean, boolean isNoUpdate);

        //点击下载跟新
        void startUpdateService(VersionUpdateBean bean, Dialog updateDialog);

    }

    interface Presenter extends BaseIPresenter {
        void checkUpdate();
    }

}
