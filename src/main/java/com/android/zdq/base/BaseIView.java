/*
 * Callbacks a presenter drives on its view: receiving the presenter, reporting errors and
 * controlling a progress dialog.
 */
package com.android.zdq.base;

public interface BaseIView<T extends BaseIPresenter> {
	void setPresenter(T presenter);

	void showError(String errorMsg);

	void loadDataFailed();
	
	void showProgressDialog(boolean cancelble);
	
	void closeProgressDialog();
	
	void setProgressDialogMsg(String msg);
}
