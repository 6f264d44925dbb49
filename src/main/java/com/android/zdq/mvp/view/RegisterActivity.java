/*
 * Inflates the register layout through data binding and hands this activity to it as the
 * implementing view. It calls no base view setup and creates no presenter of its own.
 */
package com.android.zdq.mvp.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.android.zdq.R;
import com.android.zdq.base.BaseActivity;
import com.android.zdq.databinding.ActivityRegisterBinding;
import com.android.zdq.mvp.contract.RegisterContract;

public class RegisterActivity extends BaseActivity<RegisterContract.Presenter> implements RegisterContract.View {

    private ActivityRegisterBinding mBinding;

    @Override
    protected void initContentView(@Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        mBinding.setImplView(this);
    }
}
