/*
 * Shows one bundled HTML page from the app assets in a WebView. The srcurl extra picks the page,
 * Title sets the title, and a maybe extra equal to 1 sets the last title flag. JavaScript, DOM
 * storage and file access are enabled, and an AndroidJs object is exposed to pages under the name
 * "android". For the confirmPassword page, the stored id is pushed into the page after each load
 * finishes.
 */
package com.android.zdq.mvp.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.zdq.R;
import com.android.zdq.base.BaseActivity;
import com.android.zdq.databinding.ActivityWebviewBinding;
import com.android.zdq.mvp.contract.WebViewContract;
import com.android.zdq.mvp.presenter.WebViewPresenter;
import com.android.zdq.utils.AndroidJs;
import com.android.zdq.utils.SpUtil;

/**
 * 钱包、支付方式页面（srcurl、maybe、Title）
 */
public class WebViewActivity extends BaseActivity<WebViewContract.Presenter> implements WebViewContract.View {

    private ActivityWebviewBinding mBinding;

    @Override
    protected void initContentView(@Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        mBinding.setImplView(this);
        initBaseView();
        setBackClickFlag(true);
        new WebViewPresenter(this);
    }

    @Override
    public void initView() {
        final String srcurl = getIntent().getStringExtra("srcurl");
        // A missing maybe extra reads as 0, so the last flag is false.
        setTitleName(getIntent().getStringExtra("Title"), false, true, getIntent().getIntExtra("maybe", 0) == 1);
        WebView webView = mBinding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        // Pages reach this object as window.android, and it also receives the activity and the
        // WebView.
        webView.addJavascriptInterface(new AndroidJs(this, this, webView), "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself, so only URLs that
                // isAssetUrl accepts navigate inside this view.
                return !Webview2Activity.isAssetUrl(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page finishes, but acts only when the activity was opened for
                // confirmPassword; that page must define a global show function.
                if ("confirmPassword".equals(srcurl)) {
                    // The "id" preference defaults to "", so show('') is called when no id was
                    // ever saved.
                    view.loadUrl("javascript:show('" + SpUtil.getString("id", "") + "')");
                }
            }
        });
        webView.loadUrl("file:///android_asset/" + srcurl + ".html");
    }

    @Override
    public void onBackClicked() {
        super.onBackClicked();
        // finish runs after the base class has handled the back click.
        finish();
    }
}
