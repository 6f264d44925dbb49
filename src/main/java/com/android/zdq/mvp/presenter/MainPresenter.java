package com.android.zdq.mvp.presenter;

import com.android.zdq.base.BasePresenter;
import com.android.zdq.mvp.contract.MainContract;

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
    }
}
