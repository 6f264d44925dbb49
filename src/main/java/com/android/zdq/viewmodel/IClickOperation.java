package com.android.zdq.viewmodel;

import android.view.View;

/**
 * Action listening interface.
 */
public interface IClickOperation {

    /**
     * Action event listening method
     * @param view
     * @param element Item object, you can also pass the current selected action item index
     */
    void doSomething(View view, Object element);

}
