/*
 * Drives the main screen. start asks the view to build itself. checkUpdate fetches version info
 * off the main thread, and when the reply has code 200 and non-null data, it passes the bean to
 * showUpdateDialog with a flag comparing it to the installed version code.
 */
package com.android.zdq.mvp.presenter;

import com.android.zdq.base.BasePresenter;
import com.android.zdq.mvp.contract.MainContract;
import com.android.zdq.mvp.model.bean.VersionUpdateBean;
import com.android.zdq.mvp.model.dto.VersionUpdateDto;
import com.android.zdq.utils.AppUtils;
import com.android.zdq.utils.network.NetResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {


    public MainPresenter(MainContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        getView().initView();
    }

    @Override
    public void checkUpdate() {
        VersionUpdateDto.getVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetResponseObserver<VersionUpdateDto>(this) {

                    @Override
                    public void onNext(VersionUpdateDto value) {
                        super.onNext(value);
                        if (isViewAttached() && value.getCode() == 200 && value.getData() != null) {
                            VersionUpdateBean bean = value.getData();
                            // The installed version code is read for this app's own package name
                            // through AppUtils on each check.
                            int installed = AppUtils.getAppVersionCode(getContext(), getContext().getPackageName());
                            // The flag is true when the server versionCode is not greater than the
                            // installed one. For example, server 12 against installed 12 gives
                            // true, and server 13 gives false.
                            getView().showUpdateDialog(bean, !(bean.getVersionCode() > installed));
                        }
                    }
                });
    }
}
