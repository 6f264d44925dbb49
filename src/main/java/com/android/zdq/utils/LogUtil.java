/*
 * Logging entry point whose e method discards everything passed to it.
 */
package com.android.zdq.utils;

public class LogUtil {

    // 日志输出已关闭
    public static void e(String... msg) {
    }


}
