/*
 * Base class for the app's fragments that pairs each one with a presenter and handles common view
 * chores. Subclasses supply inflateView and initData. onCreateView inflates and binds views with
 * ButterKnife, and onActivityCreated then runs getDependData and initData, in that order. The
 * presenter arrives through setPresenter, which starts it at once, and onDestroy stops it, closes
 * the progress dialog and unregisters the fragment from EventBus. A single progress Dialog is
 * created lazily and reused by the show, close and message methods.
 */
package com.android.zdq.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.zdq.R;
import com.android.zdq.utils.AndroidJs;
import com.android.zdq.utils.LogUtil;
import com.android.zdq.utils.SnackbarUtil;
import com.android.zdq.view.CustomDialog;

import org.greenrobot.eventbus.EventBus;

/*
 *	BaseFragment with Presenter
 */
@SuppressWarnings("unused")
public abstract class BaseFragment<T extends BaseIPresenter> extends Fragment implements  BaseIView<T> {
	public T mPresenter;
	protected Context mContext;
	/**
	 * Static, so all fragment instances share it; onActivityCreated sets it to the current
	 * subclass's simple name.
	 */
	public static String TAG;
	public View mRootView;
	protected Dialog dialogProgress;
	protected boolean mHasLoadedOnce;//防止切换时重复加载	
	
	protected boolean isInit = false;
	private boolean isOffline = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mContext = getActivity();
		LogUtil.e(TAG, "onCreate");
	}

	// 初始化视图
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mRootView = inflateView(inflater);
		// Binding has to follow inflation, because ButterKnife looks up the annotated views inside
		// mRootView.
		ButterKnife.bind(this,mRootView);
		return mRootView;
	}

	protected abstract View inflateView(LayoutInflater inflater);

	/**
	 * 加载assets中的页面，并注册JS交互对象android
	 */
	protected void loadPage(WebView webView, String page) {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.addJavascriptInterface(new AndroidJs(getActivity(), getActivity(), webView), "android");
		webView.loadUrl("file:///android_asset/" + page + ".html");
	}
	// 初始化数据
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		TAG = this.getClass().getSimpleName();
		LogUtil.e(TAG, "onActivityCreated");
		getDependData();
		// 初始化数据
		initData();
	}

	/**
	 * 从其他模块获取所需数据
	 */
	
	public void getDependData() {
		
	}

	/**
	 * 初始化Fragment实例 （运行在onActivityCreated()和setUserVisibleHint()之后）
	 */
	protected abstract void initData();


	/**
	 * Called from setUserVisibleHint on every visibility change. It runs initData only when isInit
	 * is true, the fragment is visible to the user and mHasLoadedOnce is false.
	 */
	private void isCanLoadData() {
		if (isInit && getUserVisibleHint()) {
			if (!mHasLoadedOnce) {
				// 初始化数据
				initData();
			}
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onDestroy() {
		LogUtil.e(TAG, "onDestroy");
		closeProgressDialog();
		if (mPresenter != null) {
			mPresenter.stop();
		}
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * Fragment切换是调用
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		this.isCanLoadData();
	}

	/**
	 * 清除数据重新加载比如检索时 子类可以自己实现
	 */
	public void clearDataAndResearch(String keyWords) {
		
	}

	/**
	 * 设置presenter
	 */
	@Override
	public void setPresenter(T presenter) {
		this.mPresenter = presenter;
		// start() runs immediately. BasePresenter's constructor calls this method, so start
		// executes before the presenter subclass's own constructor body has run.
		mPresenter.start();
	}

	/**
	 * 加载数据失败是调用
	 */
	@Override
	public void loadDataFailed() {
		
	}

	@Override
	public void showError(String errorMsg) {
		SnackbarUtil.show(getActivity().getWindow().getDecorView(), errorMsg);
	}

	public View getRootView() {
		return mRootView;
	}
	
	@Override
	public void showProgressDialog(boolean cancelble) {
		if (!isDetached()) {
			// Closing first and then reusing dialogProgress keeps at most one progress dialog per
			// fragment: the existing instance is shown again, or CustomDialog creates one on first
			// use.
			this.closeProgressDialog();
			LogUtil.e("dialogProgress", "dialogProgress = " + dialogProgress);
			if (dialogProgress != null) {
				dialogProgress.show();
			}else{
				dialogProgress = CustomDialog.showProgressDialog(getContext());
			}
			// Cancelability is applied again on every call, so the latest argument wins.
			dialogProgress.setCancelable(cancelble);
		}

	}

	@Override
	public void closeProgressDialog() {
		if (!isDetached() && dialogProgress != null && dialogProgress.isShowing() && getActivity() != null) {
			dialogProgress.dismiss();
		}
	}

	@Override
	public void setProgressDialogMsg(String msg) {
		if (!isDetached()) {
			// Showing first ensures dialogProgress is non-null before findViewById is called on
			// it.
			this.showProgressDialog(true);
			TextView txtMsg = (TextView) dialogProgress
					.findViewById(R.id.txtMsg);
			txtMsg.setText(msg);
			txtMsg.setVisibility(View.VISIBLE);
		}
	}
}
