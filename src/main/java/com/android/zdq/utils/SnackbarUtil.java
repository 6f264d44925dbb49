/*
 * Shows a Snackbar anchored on the given view, long through show and short through showShort.
 */
package com.android.zdq.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarUtil {
    public static void show(View root,String message){
        Snackbar.make(root,message,Snackbar.LENGTH_LONG).show();
    }

    public static void showShort(View root, String message) {
        Snackbar.make(root,message, Snackbar.LENGTH_SHORT).show();
    }
}
