/*
 * Lifecycle contract for presenters: start when attached, stop on teardown, and supply a Context.
 */
package com.android.zdq.base;

import android.content.Context;

public interface BaseIPresenter {
	void start();

	Context getContext();

	void stop();
}
