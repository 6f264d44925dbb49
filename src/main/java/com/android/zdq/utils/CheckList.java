/*
 * Null-and-empty guards: ListIsEmpty treats null like an empty list, and CheckIntentHaveExtra is
 * true whenever extras are non-null, even for an empty Bundle.
 */
package com.android.zdq.utils;

import android.content.Intent;

import java.util.List;

public class CheckList {
    public static boolean ListIsEmpty(List list) {
        if (list == null || list.isEmpty()) {
            return true;
        }
        return false;
    }
    public static boolean CheckIntentHaveExtra(Intent mIntent) {
        if (mIntent == null || mIntent.getExtras() == null) {
            return false;
        } else {
            return true;
        }
    }
}
