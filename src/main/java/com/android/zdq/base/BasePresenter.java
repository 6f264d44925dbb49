/*
 * Base presenter that holds its view through a WeakReference, so the presenter on its own does not
 * keep a fragment or activity alive. Its constructor hands the presenter to the view via
 * setPresenter. RxJava subscriptions added with addDisposable are cleared in stop, which also
 * drops the view reference. Each method that forwards to the view checks the reference first and
 * does nothing once the view is gone.
 */
package com.android.zdq.base;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<T extends BaseIView> implements BaseIPresenter {
	public String TAG="BasePresenter";
	private Reference<T> implView;
	CompositeDisposable disposableCollection = new CompositeDisposable();

	private boolean isOffline = false;

	public BasePresenter(T implView) {
		TAG=this.getClass().getSimpleName();
		
		this.implView = new WeakReference<>(implView);
		implView.setPresenter(this);
	}

	/**
	 * detachView
	 * @param view
	 */
	private void detachView(T view) {
		if (implView != null && implView.get() != null) {
			implView.clear();
			implView = null;
		}
	}

	protected T getView() {
		return implView == null ? null : implView.get();
	}

	protected boolean isViewAttached() {
		return implView != null && implView.get() != null;
	}

	public void addDisposable(Disposable disposable) {
		disposableCollection.add(disposable);
	}

	@Override
	public void stop() {
		if (isViewAttached()) {
			disposableCollection.clear();
			detachView(implView.get());
		}
	}

	public Context getContext() {
		// Example: an attached BaseActivity is returned as the Context itself, and an attached
		// BaseFragment yields its getContext(). Any other view type, or no view at all, falls back
		// to the application instance.
		return isViewAttached()?(implView.get() instanceof BaseActivity ? (BaseActivity) implView.get():implView.get() instanceof BaseFragment ? ((BaseFragment) implView.get()).getContext():BaseApplication.getInstance()):BaseApplication.getInstance();
	}

	public void showProgress() {
		if (implView != null && implView.get() != null) {
			implView.get().showProgressDialog(true);
		}
	}

	public void cancelProgress() {
		if (implView != null && implView.get() != null) {
			implView.get().closeProgressDialog();
		}
	}

	public void showError(String errorMsg) {
			if (implView != null && implView.get() != null) {
				implView.get().showError(errorMsg);
			}
	}

	public void loadDataFailed() {
		if (implView != null && implView.get() != null) {
			implView.get().loadDataFailed();
		}
	}
}
