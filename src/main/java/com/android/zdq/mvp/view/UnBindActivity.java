/*
 * Inflates the account-cancellation layout through data binding and hands this activity to the
 * binding as its view, so the layout can call into it; the rest of the behaviour is inherited from
 * BaseActivity.
 */
package com.android.zdq.mvp.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.android.zdq.R;
import com.android.zdq.base.BaseActivity;
import com.android.zdq.databinding.ActivityUnbindBinding;
import com.android.zdq.mvp.contract.UnbindContract;

/**

 * 注销账户

 */
public class UnBindActivity extends BaseActivity<UnbindContract.Presenter> implements UnbindContract.View {

    private ActivityUnbindBinding mBinding;

    @Override
    protected void initContentView(@Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_unbind);
        mBinding.setImplView(this);


    }


}
