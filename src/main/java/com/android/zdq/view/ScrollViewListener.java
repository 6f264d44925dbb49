/*
 * Callback that receives an ObservableScrollView with its new and previous x and y scroll
 * positions.
 */
package com.android.zdq.view;

public interface ScrollViewListener {

	void onScrollChanged(ObservableScrollView scrollView, int x, int y,
			int oldx, int oldy);
}
