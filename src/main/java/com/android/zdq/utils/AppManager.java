/*
 * A lazily created singleton for app-wide actions. It currently offers one action, which drops the
 * saved token and restarts the UI at LoginActivity.
 */
package com.android.zdq.utils;

import android.content.Context;
import android.content.Intent;

import com.android.zdq.mvp.view.LoginActivity;

/**
 * 应用级操作（单例）
 */
public class AppManager {

    private static AppManager instance;

    private AppManager() {
    }

    /**
     * synchronized makes concurrent first calls share one instance.
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 登录失效：清掉保存的 token，清空任务栈后打开登录页
     */
    public void TokenInvalidate() {
        SpUtil.remove("token");
        Context context = UIUtil.getContext();
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets a context that is not an Activity start the screen; CLEAR_TASK finishes
        // every activity already in the task, so Back cannot return to pages opened with the old
        // token.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
