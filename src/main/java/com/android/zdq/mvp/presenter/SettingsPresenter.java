/*
 * Binds a settings view to the base presenter. When started, it only asks the view to set itself
 * up through initView.
 */
package com.android.zdq.mvp.presenter;

import com.android.zdq.base.BasePresenter;
import com.android.zdq.mvp.contract.SettingsContract;

public class SettingsPresenter extends BasePresenter<SettingsContract.View> implements SettingsContract.Presenter {


    public SettingsPresenter(SettingsContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        getView().initView();
    }
}
