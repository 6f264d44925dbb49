/*
 * Converts dp to pixels by display density, rounding to nearest: 10 dp at density 1.5 gives 15.
 */
package com.zhouwei.rvadapterlib;

import android.content.Context;

public class Utils {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
