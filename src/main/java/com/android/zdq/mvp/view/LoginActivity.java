/*
 * Shows a login screen drawn by a bundled HTML page in a WebView, with an AndroidJs bridge exposed
 * to the page as android, and acts as the LoginContract view. initContentView clears the stored
 * token, colours the status bar, creates a LoginPresenter for this activity and configures the
 * WebView before loading login.html. The presenter reports back through LoginSuccess, which opens
 * MainActivity and finishes, or through loginFail and showError, which reset isRequestingLogin.
 * Back needs a second press within two seconds to send the task to the background.
 */
package com.android.zdq.mvp.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.zdq.R;
import com.android.zdq.base.BaseActivity;
import com.android.zdq.databinding.ActivityLoginBinding;
import com.android.zdq.global.ConstantTag;
import com.android.zdq.mvp.contract.LoginContract;
import com.android.zdq.mvp.presenter.LoginPresenter;
import com.android.zdq.utils.AndroidJs;
import com.android.zdq.utils.BarUtils;
import com.android.zdq.utils.SpUtil;
import com.android.zdq.utils.ToastUtil;
import com.android.zdq.view.GuideView;

public class LoginActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.View {

    ActivityLoginBinding mBinding;
    private GuideView guideView;
    private WebView webView;

    private boolean isRequestingLogin = false;
    long exitTime = 0;
    boolean showPassword = false;

    @Override
    protected void initContentView(@Nullable Bundle savedInstanceState) {
        // The token is removed on entry, so any session saved earlier by LoginPresenter is gone
        // once this screen opens.
        SpUtil.remove("token");
        BarUtils.setColor(this, ConstantTag.STATUS_BAR_COLOR);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // The presenter instance is not stored in a field here. Only the BasePresenter constructor
        // receives this view.
        new LoginPresenter(this);
        mBinding.setImplView(this);
        webView = mBinding.webView;
        WebSettings webSettings = mBinding.webView.getSettings();
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels navigation for any URL that Webview2Activity.isAssetUrl
                // rejects. Accepted URLs are loaded explicitly in the same view.
                if (!Webview2Activity.isAssetUrl(url)) {
                    return true;
                }
                view.loadUrl(url);
                return false;
            }
        });
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setJavaScriptEnabled(true);

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // These calls change the same settings object as webSettings, so LOAD_DEFAULT here
        // replaces the LOAD_CACHE_ELSE_NETWORK mode set above.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        // The database and the app cache share one webcache directory under the app's internal
        // files dir.
        String cacheDirPath = getFilesDir().getAbsolutePath() + "/webcache";
        Log.i("LSG","cacheDirPath="+cacheDirPath);
        webView.getSettings().setDatabasePath(cacheDirPath);
        webView.getSettings().setAppCachePath(cacheDirPath);
        webView.getSettings().setAppCacheEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.clearHistory();
        // History and cached resources are cleared before the page loads, so nothing from an
        // earlier visit is reused.
        webView.clearCache(true);
        // The bridge is added before loadUrl, so scripts in login.html can reach it as
        // window.android from their first run.
        webView.addJavascriptInterface(new AndroidJs(this, this, webView), "android");
        webView.loadUrl("file:///android_asset/login.html");
    }

    @Override
    protected boolean isOpenSideSlip() {
        return false;
    }

    @Override
    public void requestLogin() {
        // The flag only moves from false to true here. loginFail and showError set it back to
        // false.
        if (!isRequestingLogin) {
            isRequestingLogin = true;
        }
    }

    @Override
    public void LoginSuccess() {
        // MainActivity is started before finish, so the login screen drops out of the back stack.
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void loginFail(String msg) {
        isRequestingLogin = false;
        ToastUtil.showShort(msg, ConstantTag.TOAST_TYPE_FALSE);
    }

    @Override
    public void onBackPressed() {
        // The first press, or one more than 2000 ms after the last hint, shows the hint and
        // records the time. A second press within 2000 ms moves the task to the background instead
        // of finishing the activity.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.showShort("再按一次退出程序", ConstantTag.TOAST_TYPE_TRUE);
            exitTime = System.currentTimeMillis();
        } else {
            moveTaskToBack(true);
        }
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        isRequestingLogin = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
