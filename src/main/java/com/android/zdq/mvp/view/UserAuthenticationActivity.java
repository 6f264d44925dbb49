/*
 * Inflates the real-name authentication layout, binds this activity into it, then sets up the
 * shared title bar with its title. The view-contract callbacks for the presenter, progress dialog,
 * errors and load failure are all empty, so calls to them change nothing on screen.
 */
package com.android.zdq.mvp.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.android.zdq.R;
import com.android.zdq.base.BaseActivity;
import com.android.zdq.databinding.ActivityAuthenticationUserBinding;
import com.android.zdq.mvp.contract.UserAuthenticationContract;

/**
 * 实名认证
 */
public class UserAuthenticationActivity extends BaseActivity<UserAuthenticationContract.Presenter> implements UserAuthenticationContract.View {

	private ActivityAuthenticationUserBinding mBinding;

	@Override
	protected void initContentView(@Nullable Bundle savedInstanceState) {
		mBinding =
				DataBindingUtil.setContentView(this, R.layout.activity_authentication_user);
		mBinding.setUserauthenticationactivity(this);// 把一个标记传入布局文件
		initBaseView();
		setTitleName("实名认证", false, true, true);
	}

	/**
	 * The presenter passed in is not kept by this override.
	 */
	@Override
	public void setPresenter(UserAuthenticationContract.Presenter presenter) {

	}

	@Override
	public void showProgressDialog(boolean cancelble) {

	}

	@Override
	public void closeProgressDialog() {

	}

	@Override
	public void setProgressDialogMsg(String msg) {

	}

	@Override
	public void showError(String errorMsg) {

	}

	@Override
	public void loadDataFailed() {

	}
}
