/*
 * Hosts a WebView that shows a local HTML page from the app's asset folder, chosen by the "srcurl"
 * intent extra, and links that page to native code through a JavaScript object named "android".
 * onCreate binds the header views and then calls initWebView, which configures the WebView,
 * installs key, page and chrome clients, loads the page and sets up header buttons that depend on
 * srcurl. Each time a page finishes loading, onPageFinished reads values from SpUtil and calls a
 * page-specific JavaScript show(...) function; onResume and onRestart call entry points again for
 * some pages. File-input requests from the page go through an action sheet to TakePictureManager,
 * and its result is handed back to the stored ValueCallback. The back key and onDestroy both clear
 * cookies and cache and destroy the WebView, which leaves mWebView null.
 */
package com.android.zdq.mvp.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.zdq.R;
import com.android.zdq.utils.AndroidJs;
import com.android.zdq.utils.SpUtil;
import com.android.zdq.utils.TakePictureManager;
import com.android.zdq.utils.ViewFindUtil;
import com.android.zdq.view.CustomDialog;

import java.io.File;
import java.util.List;

import zhangphil.iosdialog.widget.ActionSheetDialog;

public class Webview2Activity extends AppCompatActivity {
    protected TextView txtTitle, txtSubTitle;
    private WebView mWebView;
    /**
     * Single-Uri upload callback stored by the openFileChooser hooks; cancelCallback and a new
     * onShowFileChooser request give it null, and onActivityResultAboveL never delivers to it.
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Array upload callback stored by onShowFileChooser; onActivityResultAboveL passes it one Uri
     * and then nulls it, so that path delivers to it at most once.
     */
    public ValueCallback<Uri[]> mUploadCallbackAboveL;
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Last Uri returned by TakePictureManager; it stays null until a capture or pick succeeds, and
     * updatePhotos uses it as the data of the media-scan broadcast.
     */
    private Uri imageUri;
    protected LinearLayout linearLayout;
    /**
     * Read from the "isbarshow" extra in initWebView; false hides the whole header layout.
     */
    private boolean isbarshow = true;//默认必须显示
    /**
     * type, num and addid are refreshed from SpUtil on every onPageFinished; type and num are then
     * used in the orderConfirm show call.
     */
    private int type;
    private int num;
    private int addid;
    protected TextView mTitle, tv_msgCount, tv_right;
    protected LinearLayout webViewPlaceholder;
    protected ImageView iv_nav_back, iv_updata;
    /**
     * Created on the first showProgressDialog call and reused after that, so onPageStarted does
     * not stack new dialogs.
     */
    private Dialog dialogProgress;
    private boolean del = false;
    /**
     * Built with this activity at field initialisation; onRequestPermissionsResult and
     * onActivityResult forward their results to it.
     */
    private TakePictureManager takePictureManager = new TakePictureManager(this);

    /**
     * initBaseView must run before initWebView, because initWebView uses linearLayout, iv_nav_back
     * and tv_right, which initBaseView assigns; in the other order those fields would still be
     * null.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview2);
        initBaseView();
        mWebView = (WebView) ViewFindUtil.find(getWindow().getDecorView(), R.id.webView_two);
        // The WebView's parent, from which onDestroy detaches the WebView before destroying it.
        webViewPlaceholder = (LinearLayout) ViewFindUtil.find(getWindow().getDecorView(), R.id.activity_webview2);

        initWebView();
    }

    /**
     * Needs a non-null "srcurl" extra, since equals is called on it directly here and in onResume,
     * onRestart and take. The local id is read once and captured by the page client, so
     * onPageFinished keeps using that value even after SpUtil's "id" changes.
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        isbarshow = getIntent().getBooleanExtra("isbarshow", true);
        String url, id;
        id = SpUtil.getString("id", "");
        url = getIntent().getStringExtra("srcurl");

        /**
         * 这里可以配置WebView的外观样式
         */
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);    //不加载cache中内容
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setNeedInitialFocus(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        mWebView.getSettings().setAllowFileAccess(true);//可以读取文件缓存(manifest生效)
        mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        // For "xingdongzhi" the activity itself is the bridge object, which makes its
        // @JavascriptInterface method editTitle callable from the page; every other page gets an
        // AndroidJs instance under the same name.
        if (getIntent().getStringExtra("srcurl").equals("xingdongzhi")) {
            mWebView.addJavascriptInterface(this, "android");
        } else {
            mWebView.addJavascriptInterface(new AndroidJs(this, Webview2Activity.this, mWebView), "android");
        }
        mWebView.requestFocusFromTouch();
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //清除当前webview访问的历史记录
        mWebView.clearHistory();

        mWebView.setOnKeyListener(new View.OnKeyListener() {
            // On back-key down it finishes the activity, removes all cookies and tears down and
            // nulls the WebView. It returns true for the back key on both down and up, so the
            // WebView never handles back navigation itself; later null checks in onDestroy then
            // skip the WebView teardown.
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        onBackClicked();
                        CookieSyncManager.createInstance(Webview2Activity.this);
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.removeAllCookie();
                        // Below API 21 the removal is persisted through the legacy
                        // CookieSyncManager; from 21 on, CookieManager.flush does it.
                        if (Build.VERSION.SDK_INT < 21) {
                            CookieSyncManager.getInstance().sync();
                        } else {
                            cookieManager.flush();
                        }
                        //清理浏览缓存
                        if (mWebView != null) {
                            mWebView.setWebChromeClient(null);
                            mWebView.setWebViewClient(null);
                            mWebView.getSettings().setJavaScriptEnabled(false);
                            mWebView.clearCache(true);
                        }
                        if (mWebView != null) {
                            mWebView.removeAllViews();
                            // destroy is wrapped so that a failure during teardown is ignored and
                            // the field is still set to null.
                            try {
                                mWebView.destroy();
                            } catch (Throwable ex) {

                            }
                            mWebView = null;
                        }
                    }
                }
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        //使点击链接由自己处理并跳转，而非系统浏览器
        mWebView.setWebViewClient(new WebViewClient() {
            // Any URL that fails isAssetUrl is swallowed by returning true, so nothing loads.
            // Asset URLs are loaded explicitly, and the return value is true before Android O but
            // false from O on, which there also lets the WebView go ahead with the navigation.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!isAssetUrl(url)) {
                    return true;
                }
                mWebView.loadUrl(url);
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
            }

            // Reduces the finished URL to a bare page name and picks the JavaScript call for that
            // page. Every branch, including no match, ends by closing the progress dialog opened
            // in onPageStarted.
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String srcurl = url.substring(url.lastIndexOf("/") + 1);
                srcurl = srcurl.contains(".") ? srcurl.substring(0, srcurl.lastIndexOf(".")) : srcurl;//截取/后面 .前面的字符串
                String ss;
                SpUtil.getInt("typ", 0);
                int ddtype = SpUtil.getInt("ddtype", 0);
                type = SpUtil.getInt("type", 0);
                num = SpUtil.getInt("num", 0);
                int address = SpUtil.getInt("addressId", 0);
                addid = address;
                if (srcurl.equals("orderConfirm")) {
                    // Numbers go in bare and the id goes in quoted; with type 1, id "5", num 2 and
                    // address 7 the call is javascript:show(1,'5',2,7).
                    ss = "javascript:show(" + type + ",'" + id + "'," + num + "," + address + ")";
                    mWebView.loadUrl(ss);
                } else if (srcurl.equals("address-edit")) {
                    ss = "javascript:show( " + address + ")";
                    mWebView.loadUrl(ss);
                } else if (srcurl.equals("addressList")) {
                    // Passes the stored "click" string, defaulting to the text "false", as a
                    // quoted argument.
                    ss = "javascript:show( '" + SpUtil.getString("click", "false") + "')";
                    mWebView.loadUrl(ss);
                } else if (srcurl.equals("success-chushou")) {
                    // A non-zero stored "index" takes the place of id as the second argument;
                    // "index" is removed in both branches, so it is used for one page load at
                    // most.
                    int ck = SpUtil.getInt("index", 0);
                    if (ck != 0) {
                        ss = "javascript:show( " + ddtype + ",'" + SpUtil.getInt("index", 0) + "')";
                        SpUtil.remove("index");
                        mWebView.loadUrl(ss);
                    } else {
                        ss = "javascript:show( " + ddtype + ",'" + id + "')";
                        SpUtil.remove("index");
                        mWebView.loadUrl(ss);
                    }
                } else if (srcurl.equals("PaySuccess")) {
                    // Overwrites the stored id with "3" before handing "3" and "myOrderList" to
                    // AndroidJs.InfoShow.
                    SpUtil.remove("id");
                    SpUtil.putString("id", "3");
                    new AndroidJs(Webview2Activity.this, Webview2Activity.this, mWebView).InfoShow("3", "myOrderList");
                } else if (srcurl.equals("list_userCenter")) {
                    ss = "javascript:show()";
                    mWebView.loadUrl(ss);
                } else if (srcurl.equals("nlSwopList")) {
                    ss = "javascript:show('" + SpUtil.getString("types", "") + "')";
                    mWebView.loadUrl(ss);
                } else if (srcurl.equals("goumai")
                        || srcurl.equals("xiangqing-help")
                        || srcurl.equals("chushou")
                        || srcurl.equals("xiangqing-notice")
                        || srcurl.equals("xiangqing-pro")
                        || srcurl.equals("xiangqing-nlSwop")
                        || srcurl.equals("confirmPassword")
                        || srcurl.equals("orderXq")
                        || srcurl.equals("xingdongzhi")
                        || srcurl.equals("myOrderList")) {
                    // Every page in this group gets only the id captured at init, quoted.
                    String bb = "javascript:show('" + id + "')";
                    mWebView.loadUrl(bb);
                }
                closeProgressDialog();
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shows a cancelable progress dialog at each page start; onPageFinished closes it.
                showProgressDialog(true);
            }

            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
            }

            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
        });
        //加载需要显示的网页
        String pageUrl = "file:///android_asset/" + url + ".html";
        if (isAssetUrl(pageUrl)) {
            mWebView.loadUrl(pageUrl);
        }
        // With the header shown, the title comes from the "Title" extra with the back arrow
        // visible; when "maybe" is 1, a second call also applies the highlighted header
        // background.
        if (isbarshow) {
            setTitleName(getIntent().getStringExtra("Title"), false, true, false);
            if (getIntent().getIntExtra("maybe", 0) == 1) {
                setTitleName(getIntent().getStringExtra("Title"), false, true, true);
            }
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        // Both branches run onBackClicked, which finishes the activity without the cookie and
        // WebView teardown done by the key listener; onDestroy does that teardown instead.
        iv_nav_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getIntent().getStringExtra("srcurl").equals("addressList")) {
                    onBackClicked();
                } else {
                    onBackClicked();
                }

            }
        });
        //地址
        if (getIntent().getStringExtra("srcurl").equals("addressList")) {
            // On the address list the right button shows "✚" and hands "0" to AndroidJs.Address,
            // then removes the stored addressId.
            setshouhuo("✚");
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AndroidJs(Webview2Activity.this, Webview2Activity.this, mWebView).Address("0");
                    SpUtil.remove("addressId");
                }
            });
        }
        //收货
        if (getIntent().getStringExtra("srcurl").equals("address-edit")) {
            setshouhuo("删除");
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the page's del() with the stored address id (0 if none) and then
                    // removes that id, so a second tap sends 0.
                    mWebView.loadUrl("javascript:del( " + SpUtil.getInt("addressId", 0) + ")");
                    SpUtil.remove("addressId");
                }
            });
        }
        //提现
        if (getIntent().getStringExtra("srcurl").equals("tixianDetail")) {
            setshouhuo("提现");
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On tixianDetail the right button only calls the page's tx() function.
                    mWebView.loadUrl("javascript:tx()");
                }
            });
        }

        // Set webview chrome client.
        mWebView.setWebChromeClient(new WebChromeClient() {

            //重写web界面的alert
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Replaces the page's alert with a non-cancelable native dialog; returning true
                // tells the WebView it is handled, and the page's script stays blocked until
                // result.confirm() runs on OK.
                AlertDialog.Builder b = new AlertDialog.Builder(Webview2Activity.this);
                b.setTitle("Alert");
                b.setMessage(message);
                b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                b.setCancelable(false);
                b.create().show();
                return true;
            }

            // API 21+ file-input path: any pending single-Uri callback is first given null, the
            // new callback is stored and the action sheet is shown. Returning true commits this
            // activity to calling filePathCallback later.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // file path callback above android 5.0
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadCallbackAboveL = filePathCallback;
                take();
                return true;
            }

            // These three overloads are not part of the public WebChromeClient API; they are the
            // hidden file-chooser hooks that pre-Lollipop WebViews invoke, and each one stores the
            // single-Uri callback and opens the same sheet.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                take();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                take();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                take();
            }
        });

    }

    static boolean isAssetUrl(String url) {
        Uri uri = Uri.parse(url);
        List<String> segments = uri.getPathSegments();
        return "file".equalsIgnoreCase(uri.getScheme())
                && segments.size() > 1
                && "android_asset".equals(segments.get(0))
                && !segments.contains("..");
    }

    /**
     * Looks up the header views in the decor view, so it must run after setContentView has
     * inflated the layout.
     */
    public void initBaseView() {
        mTitle = (TextView) ViewFindUtil.find(getWindow().getDecorView(), R.id.tv_title);
        linearLayout = (LinearLayout) ViewFindUtil.find(getWindow().getDecorView(), R.id.ll_view_header);
        tv_msgCount = (TextView) ViewFindUtil.find(getWindow().getDecorView(), R.id.tv_msgCount);
        iv_nav_back = (ImageView) ViewFindUtil.find(getWindow().getDecorView(), R.id.iv_nav_back);
        tv_right = (TextView) ViewFindUtil.find(getWindow().getDecorView(), R.id.tv_right);
        iv_updata = (ImageView) ViewFindUtil.find(getWindow().getDecorView(), R.id.iv_updata);
    }

    /**
     * Only sets the text and makes the button visible; each caller attaches its own click listener
     * afterwards.
     */
    public void setshouhuo(String s) {
        tv_right.setText(s);
        tv_right.setVisibility(View.VISIBLE);
    }

    /**
     * 顶级导航条配置
     *
     * @param title        标题
     * @param showMsgCount 显示消息数目的按钮
     * @param showBackNav  显示左上角返回按钮
     * @param showtobar    是否需要颜色区分
     */
    public void setTitleName(String title, boolean showMsgCount, boolean showBackNav, boolean showtobar) {

        // showBackNav can only make the back arrow visible, never hide it, and showtobar only ever
        // adds the background. linearLayout is used without a null check, unlike the other views.
        if (showtobar) {
            linearLayout.setBackgroundResource(R.drawable.shape_btn_enable_common);
        }
        if (iv_nav_back != null && showBackNav) {
            iv_nav_back.setVisibility(View.VISIBLE);
        }
        if (tv_msgCount != null) {
            if (showMsgCount) {
                tv_msgCount.setVisibility(View.VISIBLE);
            } else {
                tv_msgCount.setVisibility(View.GONE);
            }
        }
        if (mTitle != null) {
            mTitle.setText(title);
        }


    }


    /**
     * Goes straight to the platform back handling, which finishes this activity because the
     * WebView's history is never consulted.
     */
    public void onBackClicked() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Forwards permission results so that TakePictureManager can continue a capture or pick that
     * was waiting on a permission.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        takePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Forwards camera and album results to TakePictureManager, which then calls the listener
     * registered in take.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        takePictureManager.attachToActivityForResult(requestCode, resultCode, data);
    }

    /**
     * Shows a sheet with a camera item and an album item. On the userMess page each item first
     * calls setTailor with 1, 1, 250, 250, then starts the capture and registers a listener that
     * reports back through the upload callbacks.
     */
    private void take() {
        new ActionSheetDialog(this, mWebView, mUploadCallbackAboveL, mUploadMessage).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍摄", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                if (getIntent().getStringExtra("srcurl").equals("userMess")) {
                                    takePictureManager.setTailor(1, 1, 250, 250);
                                }
                                takePictureManager.startTakeWayByCarema();

                                takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
                                    @Override
                                    public void successful(boolean isTailor, File outFile, Uri filePath) {
                                        onActivityResultAboveL(filePath);
                                        updatePhotos();
                                    }

                                    @Override
                                    public void failed(int errorCode, List<String> deniedPermissions) {
                                        Log.e("==w", deniedPermissions.toString());
                                        updatePhotos();
                                        cancelCallback();
                                    }
                                });
                            }
                        }).addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {

                        if (getIntent().getStringExtra("srcurl").equals("userMess")) {
                            takePictureManager.setTailor(1, 1, 250, 250);
                        }
                        takePictureManager.startTakeWayByAlbum();

                        takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
                            @Override
                            public void successful(boolean isTailor, File outFile, Uri filePath) {
                                onActivityResultAboveL(filePath);
                                updatePhotos();
                            }

                            @Override
                            public void failed(int errorCode, List<String> deniedPermissions) {
                                updatePhotos();
                                cancelCallback();
                            }
                        });

                    }
                }).show();
    }

    File file;

    /**
     * The dialog is dismissed first so it does not outlive its window, and cookies are cleared as
     * on the back key. The WebView steps run only if the back-key handler has not already
     * destroyed and nulled it. super.onDestroy comes last.
     */
    @Override
    protected void onDestroy() {
        closeProgressDialog();
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().sync();
        } else {
            cookieManager.flush();
        }

        if (mWebView != null) {
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearCache(true);
        }

        if (mWebView != null) {
            // Loads an empty page and clears history before detaching the WebView from its parent
            // and destroying it.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            webViewPlaceholder.removeView(mWebView);
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable ex) {

            }
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * Wraps the Uri in a one-element array for the Lollipop-style callback and nulls that callback
     * after delivering, so a second result is not sent to it.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(Uri uri) {
        imageUri = uri;
        Uri[] results = new Uri[]{imageUri};
        if (results != null && mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        }
    }

    /**
     * For every page except xiangqing-nlSwop, a return to this activity re-runs the page's show();
     * post queues the call on the WebView's UI thread.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!getIntent().getStringExtra("srcurl").equals("xiangqing-nlSwop")) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:show()");
                }
            });
        }
    }

    /**
     * Runs after onCreate as well, so for the pages that reload, the first resume reloads the page
     * straight after the first load. xiangqing-pro reads the id from SpUtil again here, unlike
     * onPageFinished, and orderConfirm passes the stored address id to begin().
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (getIntent().getStringExtra("srcurl").equals("xiangqing-pro")) {
            mWebView.onResume();
            mWebView.reload();
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:show('" + SpUtil.getString("id", "") + "')");
                }
            });
        }
        if (getIntent().getStringExtra("srcurl").equals("orderConfirm")) {
            mWebView.onResume();
            mWebView.reload();
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:begin( " + SpUtil.getInt("addressId", 0) + ")");
                }
            });
        }
        // These pages are not reloaded; they only get show() run again.
        if (getIntent().getStringExtra("srcurl").equals("dktzList") || getIntent().getStringExtra("srcurl").equals("tixianDetail") || getIntent().getStringExtra("srcurl").equals("gwc")) {
            mWebView.onResume();
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:show()");
                }
            });
        }

        if (getIntent().getStringExtra("srcurl").equals("orderXq") || getIntent().getStringExtra("srcurl").equals("nlSwopList") || getIntent().getStringExtra("srcurl").equals("myOrderList") || getIntent().getStringExtra("srcurl").equals("addressList")) {
            mWebView.onResume();
            mWebView.reload();
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:begin()");
                }
            });
        }
    }

    /**
     * Requests both storage permissions with request code 1 when read access is not granted; the
     * outcome comes back through onRequestPermissionsResult.
     */
    private void checkAppPermission() {
        int permission = ActivityCompat.checkSelfPermission(this,
                "android.permission.READ_EXTERNAL_STORAGE");
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"};
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS_STORAGE,
                    1
            );
        }
    }

    /**
     * Broadcasts a media-scanner request for imageUri, which is still null if no capture or pick
     * has succeeded yet.
     */
    private void updatePhotos() {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        sendBroadcast(intent);
    }

    //show a progress
    public void showProgressDialog(boolean cancelble) {
        // Does nothing once the activity is finishing. The first call creates the dialog through
        // CustomDialog; later calls reshow it with the message text hidden, and the cancelable
        // flag is applied every time.
        if (!isFinishing()) {
            if (dialogProgress != null) {
                if (!dialogProgress.isShowing()) {
                    dialogProgress.show();
                    ((TextView) dialogProgress.findViewById(R.id.txtMsg)).setVisibility(View.GONE);
                }
            } else {
                dialogProgress = CustomDialog.showProgressDialog(this);
            }
            dialogProgress.setCancelable(cancelble);
        }
    }

    @JavascriptInterface
    public void editTitle(final String id) {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                setTitleName(id, false, true, true);
            }
        });
    }

    //close the progress
    public void closeProgressDialog() {
        // Safe to call repeatedly: it does nothing when the dialog was never created or is already
        // dismissed.
        if (dialogProgress == null) {
            return;
        }
        if (dialogProgress.isShowing()) {
            dialogProgress.dismiss();
        }
    }

    /**
     * Gives null to whichever upload callbacks are set so the page sees a cancelled choice; the
     * fields themselves keep their values.
     */
    public void cancelCallback() {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
        }

        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
        }
    }

}
