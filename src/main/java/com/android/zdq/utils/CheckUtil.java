/*
 * Checks a set of strings for a null or empty one and, when one is found, optionally shows a short
 * toast before reporting it.
 */
package com.android.zdq.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.zdq.base.BaseApplication;

public class CheckUtil {
        /**
         * 判断字符串是否空(直接在toast提示) 只检测直接含有空字符串的,不检测的子对象或其他地方含有空字符串
         *
         * @param toast
         * @param string
         * @return 有空的返回true
         */
        public static boolean checkIsStringNull(String toast, String... string) {
            // Scanning stops at the first null or empty string; with no strings passed the loop
            // never runs and false is returned.
            boolean flag = false;
            for (String str : string) {
                if (str == null || str.equals("")) {
                    if (!TextUtils.isEmpty(toast)) {
                        Toast.makeText(BaseApplication.getInstance(), toast, Toast.LENGTH_SHORT).show();
                    }
                    flag = true;
                    break;
                }
            }
            return flag;
        }
}
