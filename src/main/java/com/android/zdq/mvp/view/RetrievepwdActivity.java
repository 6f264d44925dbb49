/*
 * Inflates the retrieve-password layout through data binding and passes this activity to the
 * binding as its view, so layout expressions can call back into the activity; everything else
 * comes from BaseActivity.
 */
package com.android.zdq.mvp.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.android.zdq.R;
import com.android.zdq.base.BaseActivity;
import com.android.zdq.databinding.ActivityRetrievepwdBinding;
import com.android.zdq.mvp.contract.RetrievepwdContract;

/**
 * 找回密码
 */
public class RetrievepwdActivity extends BaseActivity<RetrievepwdContract.Presenter> implements RetrievepwdContract.View {


    private ActivityRetrievepwdBinding mBinding;

    @Override
    protected void initContentView(@Nullable Bundle savedInstanceState) {
        // setContentView both inflates the layout and makes it the window content, so the returned
        // binding is the only handle to the views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_retrievepwd);
        mBinding.setImplView(this);


    }


}
