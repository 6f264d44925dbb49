/*
 * Gives activities a shared base: a presenter that is started when it is handed over and stopped
 * in onDestroy, an optional left-edge swipe that acts as back, a header bar wired up by
 * initBaseView, and one reusable progress dialog. onCreate builds the swipe detector first and
 * then calls the subclass's initContentView, where the layout is expected to be set. initBaseView
 * has to run after that, so that its lookups can find the header views. The header setters check
 * each field for null, so they do nothing for views that were never found.
 */
package com.android.zdq.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.zdq.R;
import com.android.zdq.utils.LogUtil;
import com.android.zdq.utils.SnackbarUtil;
import com.android.zdq.utils.ViewFindUtil;
import com.android.zdq.view.CustomDialog;

import org.greenrobot.eventbus.EventBus;

/*
 *	BaseActivity with Presenter
 */
@SuppressWarnings("unused")
public abstract class BaseActivity<T extends BaseIPresenter> extends AppCompatActivity implements BaseIView<T> {
	/**
	 * Assigned only through setPresenter; onDestroy stops it when it is non-null.
	 */
	public T mPresenter;
	protected Dialog dialogProgress;
	protected TextView mTitle, tv_msgCount, tv_right;
	protected LinearLayout linearLayout;
	protected ImageView iv_nav_back, iv_updata;
	/**
	 * Read at click time rather than when the listener is attached, so setBackClickFlag works
	 * before or after initBaseView.
	 */
	private boolean backClickFlag = false;
	/**
	 * Stays null when isOpenSideSlip returns false, and dispatchTouchEvent then skips swipe
	 * detection entirely.
	 */
	private GestureDetector sideSlipDetector;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// isOpenSideSlip is asked before initContentView runs, so an override cannot rely on
		// anything set up there.
		if (isOpenSideSlip()) {
			// 从屏幕左边缘向右滑动关闭页面
			sideSlipDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
				@Override
				public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
					// e1 can be null, which is checked first. With a 1080-pixel-wide decor view,
					// the fling must start left of x=108 and move right by more than 360; velocity
					// is not checked.
					if (e1 != null && e1.getX() < getWindow().getDecorView().getWidth() / 10f
							&& e2.getX() - e1.getX() > getWindow().getDecorView().getWidth() / 3f) {
						onBackPressed();
						return true;
					}
					return false;
				}
			});
		}
		initContentView(savedInstanceState);
	}

	/**
	 * 设置布局及初始化
	 */
	protected abstract void initContentView(@Nullable Bundle savedInstanceState);

	/**
	 * 是否开启侧滑关闭
	 */
	protected boolean isOpenSideSlip() {
		return true;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every event is fed to the detector. Only the event that completes a qualifying fling is
		// consumed here and withheld from the views below.
		if (sideSlipDetector != null && sideSlipDetector.onTouchEvent(ev)) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 顶部导航条（view_header）
	 */
	public void initBaseView() {
		// The lookups start at the decor view, so the content view holding view_header must
		// already be set. The setters below null-check each of these fields.
		mTitle = (TextView) ViewFindUtil.find(getWindow().getDecorView(), R.id.tv_title);
		linearLayout = (LinearLayout) ViewFindUtil.find(getWindow().getDecorView(), R.id.ll_view_header);
		tv_msgCount = (TextView) ViewFindUtil.find(getWindow().getDecorView(), R.id.tv_msgCount);
		iv_nav_back = (ImageView) ViewFindUtil.find(getWindow().getDecorView(), R.id.iv_nav_back);
		tv_right = (TextView) ViewFindUtil.find(getWindow().getDecorView(), R.id.tv_right);
		iv_updata = (ImageView) ViewFindUtil.find(getWindow().getDecorView(), R.id.iv_updata);
		if (iv_nav_back != null) {
			// With the flag false the back arrow simply finishes the activity; with it true the
			// subclass's onBackClicked decides instead.
			iv_nav_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (backClickFlag) {
						onBackClicked();
					} else {
						finish();
					}
				}
			});
		}
	}

	/**
	 * 顶级导航条配置
	 *
	 * @param title        标题
	 * @param showMsgCount 显示消息数目的按钮
	 * @param showBackNav  显示左上角返回按钮
	 * @param showtobar    是否需要颜色区分
	 */
	public void setTitleName(String title, boolean showMsgCount, boolean showBackNav, boolean showtobar) {
		// The colored background is only ever applied, never removed, so passing false later
		// leaves an earlier background in place.
		if (showtobar && linearLayout != null) {
			linearLayout.setBackgroundResource(R.drawable.shape_btn_enable_common);
		}
		// Passing false does not hide the arrow; it only leaves the current visibility unchanged.
		// The message count below, by contrast, is toggled both ways.
		if (iv_nav_back != null && showBackNav) {
			iv_nav_back.setVisibility(View.VISIBLE);
		}
		if (tv_msgCount != null) {
			tv_msgCount.setVisibility(showMsgCount ? View.VISIBLE : View.GONE);
		}
		if (mTitle != null) {
			mTitle.setText(title);
		}
	}

	/**
	 * 为true时左上角返回按钮交给onBackClicked处理
	 */
	public void setBackClickFlag(boolean backClickFlag) {
		this.backClickFlag = backClickFlag;
	}

	/**
	 * 左上角返回按钮点击，子类实现
	 */
	public void onBackClicked() {
	}

	@Override
	protected void onDestroy() {
		LogUtil.e(getClass().getSimpleName(), "onDestroy");
		// The dialog is dismissed and the presenter stopped before super.onDestroy. Registration
		// is checked first, so activities that never registered with EventBus are skipped.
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
	 * 设置presenter
	 */
	@Override
	public void setPresenter(T presenter) {
		this.mPresenter = presenter;
		// The presenter starts as soon as it is handed over, so it must be non-null and ready at
		// that point.
		mPresenter.start();
	}

	@Override
	public void loadDataFailed() {

	}

	@Override
	public void showError(String errorMsg) {
		SnackbarUtil.show(getWindow().getDecorView(), errorMsg);
	}

	@Override
	public void showProgressDialog(boolean cancelble) {
		// Skipped while finishing. Closing first makes a repeat call re-show the same dialog;
		// CustomDialog creates it only once, and the instance is then reused.
		if (!isFinishing()) {
			this.closeProgressDialog();
			if (dialogProgress != null) {
				dialogProgress.show();
			} else {
				dialogProgress = CustomDialog.showProgressDialog(this);
			}
			// Applied on every call, so the value from the most recent caller wins.
			dialogProgress.setCancelable(cancelble);
		}
	}

	@Override
	public void closeProgressDialog() {
		// Dismisses but keeps the instance, so the next showProgressDialog reuses it.
		if (dialogProgress != null && dialogProgress.isShowing()) {
			dialogProgress.dismiss();
		}
	}

	@Override
	public void setProgressDialogMsg(String msg) {
		if (!isFinishing()) {
			// Always shows the dialog as cancelable. The lookup relies on the dialog layout
			// containing a txtMsg view.
			this.showProgressDialog(true);
			TextView txtMsg = (TextView) dialogProgress.findViewById(R.id.txtMsg);
			txtMsg.setText(msg);
			txtMsg.setVisibility(View.VISIBLE);
		}
	}
}
