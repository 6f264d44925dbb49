/*
 * Binds the mine layout to this activity and sets up the base views with a blank title. initView
 * has an empty body, so nothing more is filled in here.
 */
package com.android.zdq.mvp.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.android.zdq.R;
import com.android.zdq.base.BaseActivity;
import com.android.zdq.databinding.ActivityMineBinding;
import com.android.zdq.mvp.contract.MineContract;

public class MineActivity extends BaseActivity<MineContract.Presenter> implements MineContract.View {

    private ActivityMineBinding mBinding;

    @Override
    protected void initContentView(@Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mine);
        mBinding.setMineActivity(this);
        initBaseView();
        // An empty title string is passed with the same three flags the energy screen uses.
        setTitleName("", false, true, true);
    }

    @Override
    public void initView() {

    }
}
