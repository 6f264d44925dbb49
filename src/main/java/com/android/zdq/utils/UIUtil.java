/*
 * Static helpers that reach the application-wide Context and main-thread Handler held by
 * BaseApplication, resolve colors through that Context, and run work on the main thread.
 */
package com.android.zdq.utils;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;

import com.android.zdq.base.BaseApplication;

/**
 * 取 BaseApplication 中保存的全局对象，以及在主线程执行任务。
 */
public class UIUtil {

    public static Context getContext() {
        return BaseApplication.getContext();
    }

    public static Handler getHandler() {
        return BaseApplication.getHandler();
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    /**
     * 已在主线程时直接执行，否则投递到主线程的 Handler
     */
    public static void runOnUIThread(Runnable runnable) {
        // Compares the calling thread's id with the main thread id that BaseApplication recorded.
        // A match runs the task at once; otherwise the task is queued and runs later.
        if (android.os.Process.myTid() == BaseApplication.getMainThreadId()) {
            runnable.run();
        } else {
            getHandler().post(runnable);
        }
    }
}
