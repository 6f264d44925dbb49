/*
 * Shows the splash layout, then after three seconds on the shared UI handler checks whether the
 * installed version code differs from the one stored under "isAgain". If it does, it clears the
 * databases and stores the new code. It then opens the login screen when no token is saved, or the
 * main screen otherwise, and finishes itself. Side-slip is turned off and the back key is
 * consumed, so the splash cannot be dismissed before the redirect.
 */
package com.android.zdq.mvp.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.android.zdq.R;
import com.android.zdq.base.BaseActivity;
import com.android.zdq.mvp.contract.SplashContract;
import com.android.zdq.utils.AppUtils;
import com.android.zdq.utils.ClearData;
import com.android.zdq.utils.SpUtil;
import com.android.zdq.utils.UIUtil;

/**
 * 闪屏界面
 */

public class SplashActivity extends BaseActivity<SplashContract.Presenter> implements SplashContract.View {
    /**
     * Created with this activity when the instance is built, so it is ready by the time the
     * delayed task runs.
     */
    ClearData clearData = new ClearData(this);

    @Override
    protected void initContentView(@Nullable Bundle savedInstanceState) {
        DataBindingUtil.setContentView(this, R.layout.activity_splash);

        UIUtil.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // On a first install the stored value defaults to 0. If the installed version code
                // is 7, 0 != 7, so the databases are cleared and 7 is stored. The next launch
                // finds 7 == 7 and skips the clear.
                if (SpUtil.getInt("isAgain", 0) != AppUtils.getAppVersionCode(UIUtil.getContext(), UIUtil.getContext().getPackageName())) {
                    clearData.clearDatabases();
                    SpUtil.putInt("isAgain", AppUtils.getAppVersionCode(UIUtil.getContext(), UIUtil.getContext().getPackageName()));
                }
                Intent intent;
                if (TextUtils.isEmpty(SpUtil.getString("token", ""))) {
                    intent = new Intent(SplashActivity.this, LoginActivity.class);
                } else {
                    intent = new Intent(SplashActivity.this, MainActivity.class);
                }

                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not return here.
                finish();
            }
        }, 3000);
    }

    @Override
    protected boolean isOpenSideSlip() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the back key marks it as handled; every other key falls through to
        // the default handling.
        return keyCode == event.KEYCODE_BACK ? true : super.onKeyDown(keyCode, event);//true代表不响应事件
    }
}
