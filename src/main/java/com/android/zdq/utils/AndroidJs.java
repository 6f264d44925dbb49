/*
 * Bridges a WebView's JavaScript to native Android behaviour: pages call the annotated public
 * methods to open screens, show dialogs, store key/value pairs, start payments and log in or out.
 * Most calls follow one path: write a few values through SpUtil under shared keys such as "id",
 * "types", "ddtype", "token" and "addressId", then start Webview2Activity with "srcurl", "maybe"
 * and "Title" extras. The next page can read those keys back through getString and getInt.
 * Payments go through an HTTP request first, then the WeChat or Alipay SDK, and the Alipay result
 * returns through mHandler. mContext starts activities and reaches system services, while activity
 * hosts dialogs and is finished before some transitions.
 */
package com.android.zdq.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.android.zdq.R;
import com.android.zdq.mvp.model.bean.PayBean;
import com.android.zdq.mvp.model.bean.WxpayBean;
import com.android.zdq.mvp.model.dto.PayDto;
import com.android.zdq.mvp.view.LoginActivity;
import com.android.zdq.mvp.view.MainActivity;
import com.android.zdq.mvp.view.WebViewActivity;
import com.android.zdq.mvp.view.Webview2Activity;
import com.android.zdq.utils.json.JsonHelper;
import com.android.zdq.view.CustomDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.Objects;

import okhttp3.Call;

import zhangphil.iosdialog.widget.AlertDialog;

/**
 * Description: 实现JS 交互方法类
 */
public class AndroidJs {

    /**
     * Used for startActivity, system services, toasts and the progress dialog.
     */
    private Context mContext;
    /**
     * Hosts the dialogs and is the screen that close, search, login-success and payment-success
     * paths finish.
     */
    private Activity activity;

    /**
     * Created lazily by the first showProgressDialog call and then reused, so only one progress
     * dialog exists per bridge.
     */
    private Dialog dialogProgress;
    /**
     * The page this bridge serves; delorder runs script in it, and the logout paths reload it with
     * the bundled index page.
     */
    private WebView mWebView;

    /**
     * All three references are kept for the bridge's lifetime; activity must be non-null, since
     * many methods call finish or build dialogs on it.
     */
    public AndroidJs(Context context, Activity activity, WebView webview ) {
        mContext = context;
        this.activity = activity;
        this.mWebView = webview;
    }


    /**
     * ACTION_DIAL only opens the dialer with "tel:" plus the given number filled in; the user
     * still has to place the call.
     */
    @JavascriptInterface
    public void Call(String phone) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        mContext.startActivity(intent);
    }


    /**
     * Opens the same customer-service page as Show("kefuCenter"), with the same extras.
     */
    @JavascriptInterface
    public void kefu(   ) {
        mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","kefuCenter").putExtra("maybe",0).putExtra("Title","客服中心"));
    }

    /**
     * 点击复制操作
     */
    @JavascriptInterface
    public void copy(String zhifubao) {
        //获取剪贴板管理:
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        //创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(null, zhifubao);
        //将ClipData内容放到系统剪贴板里。
        clipboard.setPrimaryClip(mClipData);

    }

    //请求支付宝支付，拿到回调信息并处理它
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Values for Message.what that tell mHandler whether msg.obj holds a pay result map or an auth
     * result map.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs AndroidJs, so
     * handleMessage runs there and not on the worker thread that Pay starts.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the Map returned by the Alipay SDK; PayResult and AuthResult wrap it to
            // read the status fields.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success path: "ddtype" is set to 3, the current page is finished, and
                        // the sale-success page opens in its place.
                        SpUtil.remove("ddtype");
                        SpUtil.putInt("ddtype",3);
                        activity.finish();
                        mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","success-chushou").putExtra("maybe",0).putExtra("Title",""));
                    } else {
                        // Any other status, including a user cancel, stores "1" under "id" and
                        // opens the order list so the order can be retried from there.
                        SpUtil.remove("id");
                        SpUtil.putString("id","1");
                        mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","myOrderList").putExtra("maybe",0).putExtra("Title","订单列表"));
                    }
                    break;
                }
                // Both outcomes only show a plain native alert; no stored keys change and no
                // screen opens.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 获取alipay_open_id，调支付时作为参数extern_token 的value
                        // 传入，则支付账户为该授权账户
                        showAlert(activity, getString("Payment success:")
                                + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        showAlert(activity, getString("Payment failed:")
                                + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * The dialog is made non-cancelable after show, so back presses and outside taps do not
     * dismiss it.
     */
    @JavascriptInterface
    public void showmsg(String _msg) {
        //处理相关的逻辑代码
        AlertDialog alertDialog = new AlertDialog(activity).builder().setMsg(_msg);
        alertDialog.show();
        alertDialog.setCancelable(false);

    }



    /**
     * Asks whether to view matched orders; confirming stores "3" under "types" before opening the
     * energy-exchange order list, while cancelling does nothing.
     */
    @JavascriptInterface
    public void tishi(String _msg) {
        //处理相关的逻辑代码
        new AlertDialog(activity).builder().setTitle("提示").setMsg("您有已匹配订单未处理")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("立即查看", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show("nlSwop") removes this key instead, so the list page sees "3" only when it
                // is reached through this dialog.
                SpUtil.putString("types","3");
                mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","nlSwopList").putExtra("maybe",0).putExtra("Title","能量交换订单"));
            }
        }).show();
    }

    /**
     * Shows a message whose only button logs the user out. Nothing is cleared until the server
     * request succeeds.
     */
    @JavascriptInterface
    public void titlesuser(String _msg) {
        //处理相关的逻辑代码
        AlertDialog alertDialog = new AlertDialog(activity).builder().setTitle("提示").setMsg(_msg).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hosting page is finished right away, before the logout request is sent.
                activity.finish();

                // Sends the stored token, or an empty string if none is stored, to the logout
                // endpoint; onError is empty, so a failed request leaves the token in place.
                OkHttpUtils.post().url("https://www.app.example/api/getTcdl").addParams("token", SpUtil.getString("token","")).build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // Only after a successful response is the WebView reset to the
                                // bundled index page, the token removed and the login screen
                                // opened.
                                mWebView.loadUrl("file:///android_asset/index.html");
                                SpUtil.remove("token");
                                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            }
                        });


            }
        });
        alertDialog.show();
        alertDialog.setCancelable(false);
    }



    /**
     * After the user confirms, calls the page's own del function with the order id.
     */
    @JavascriptInterface
    public void delorder(String id) {
        //处理相关的逻辑代码
        new AlertDialog(activity).builder().setTitle("提示").setMsg("是否确定删除当前订单")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Queues the script on the WebView's thread through post, because loadUrl must run
                // on the thread that owns the WebView.
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The id is escaped into a quoted literal, so "12" becomes
                        // "javascript:del('12')" and no character in the id can end the string.
                        String bb = "javascript:del(" + toJsStringLiteral(id) + ")";
                        mWebView.loadUrl(bb);
                    }
                });

            }
        }).show();
    }






    /**
     * Shows a short success toast through ToastUtil.
     */
    @JavascriptInterface
    public void showSucceed(String _msg) {
        //处理相关的逻辑代码
        ToastUtil.showShortTrue(_msg);
    }





    /**
     * 登录
     */
    @JavascriptInterface
    public void login(String login) {
        // Every stored value is cleared before the new token is written, so no key from a previous
        // account survives a login.
        SpUtil.removeAll();
        SpUtil.putString("token", login);
        mContext.startActivity(new Intent(mContext, MainActivity.class));
    }


    //清除缓存
    @JavascriptInterface
    public void cleancache() throws Exception {
        // The cache size is only logged; the clearing itself is done by
        // ClearData.clearInternalCache.
        String s = ClearData.getCacheSize(mContext.getCacheDir());
        LogUtil.e(s);

        ClearData.clearInternalCache();

    }

    //微信支付
    @JavascriptInterface
    public void WxPay(String id) {
        // The order id is stored before the request, so pages opened after payment can read it
        // from "id".
        SpUtil.putString("id", id);

        // Asks the server for WeChat prepay parameters for this order.
        OkHttpUtils.post().url("https://www.app.example/wxPay/appPay").addParams("orderId", id).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a long toast; no SDK call is made.
                        showToast(mContext, "网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The server response supplies the merchant id, prepay id, nonce,
                        // timestamp and signature, which are passed to WX_Pay in the order its pay
                        // method takes them.
                        WxpayBean wxpayBean = JsonHelper.fromJson(response, WxpayBean.class);
                        String appid = "YOUR_WX_APP_ID";
                        String timeStamp = wxpayBean.getTimestamp();
                        String nonceStr = wxpayBean.getNonce_str();
                        String prepayId = wxpayBean.getPrepay_id();
                        String partnerId = wxpayBean.getMch_id();
                        String Sign = wxpayBean.getSign();

                        WX_Pay wx_pay = new WX_Pay(activity);
                        wx_pay.pay(appid, partnerId, prepayId, nonceStr, timeStamp, Sign);

                    }
                });

    }

    //支付宝支付
    @JavascriptInterface
    public void Pay(String id) {
        // Stores the order id under "id", requests a signed order string from the server, then
        // runs the Alipay SDK; the result reaches mHandler as a SDK_PAY_FLAG message.
        SpUtil.putString("id", id);

        OkHttpUtils.post().url("https://www.app.example/alipay/pay").addParams("orderId", id).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(mContext, "网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        PayDto payDto = JsonHelper.fromJson(response, PayDto.class);
                        PayBean payBean = payDto.getData();
                        // A response without a data object means the server refused the order; its
                        // message is shown and the SDK is not started.
                        if (payBean == null) {
                            showToast(mContext, payDto.getMsg());
                            return;
                        }
                        final String authInfo = payBean.getOrderString();

                        // payV2 runs on its own Thread and only returns once the payment flow
                        // finishes; the true argument asks the SDK to show its loading UI.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(activity);
                                Map<String, String> result = alipay.payV2(authInfo, true);
                                Log.i("msp", result.toString());

                                // The result map goes to mHandler instead of being handled here,
                                // so the dialogs and activity changes run on the handler's thread.
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        // A new thread starts for each payment; nothing stops two payments from
                        // running at once.
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();

                    }
                });

    }


    /**
     * Maps a page key to a screen through a chain of case-sensitive Objects.equals checks, so a
     * null or unknown key opens nothing. Most branches open Webview2Activity with a page name that
     * can differ from the key (for example "smrz" opens "usCen_smrz"). Only the first matching
     * branch runs.
     */
    @JavascriptInterface
    public void Show(String mtype) {

        /**
         * 挑战中心
         */
        if (Objects.equals(mtype, "dktz")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","dktzList").putExtra("maybe",1).putExtra("Title","挑战列表"));
        }
        /**
         * 用户信息
         */
        else if (Objects.equals(mtype, "userMess")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","userMess").putExtra("maybe",1).putExtra("Title", ""));
        }
        /**
         * 推广
         */
        else if (Objects.equals(mtype, "tuiguang")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","tuiguang").putExtra("maybe",1).putExtra("Title",""));
        }

        /**
         *搜索
         */
        else if (Objects.equals(mtype, "nlq_search")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","nlq_search").putExtra("maybe",1).putExtra("Title",  "搜索" ));
        }

        /**
         * 实名认证
         */
        else if (Objects.equals(mtype, "smrz")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","usCen_smrz").putExtra("maybe",1).putExtra("Title","实名认证"));
        }
        /**
         * 能量交换订单
         */
        else if (Objects.equals(mtype, "nlSwop")) {
            // The "types" filter is cleared so the list opens without the value that tishi,
            // Show(String,int) or Showlist may have stored.
            SpUtil.remove("types");
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","nlSwopList").putExtra("maybe",0).putExtra("Title","能量交换订单"));
        }

        /**
         * 行动值
         */
        else if (Objects.equals(mtype, "xingdongzhi")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","xingdongzhi").putExtra("maybe",0).putExtra("Title", "行动值" ));
        }

        /**
         * 商品订单
         */
        else if (Objects.equals(mtype, "myOrderList")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","myOrderList").putExtra("maybe",0).putExtra("Title","商品订单"));
        }
        /**
         *  收货地址
         */
        else if (Objects.equals(mtype, "addressList")) {
            // Marks "click" as "false" before opening the address list; "addressList2" opens the
            // same page but keeps whatever "click" already holds.
            SpUtil.putString("click", "false");
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","addressList").putExtra("maybe",0).putExtra("Title","收货地址"));
        }
        /**
         * 收货地址2
         */
        else if (Objects.equals(mtype, "addressList2")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","addressList").putExtra("maybe",0).putExtra("Title",  "收货地址" ));
        }

        /**
         * 帮助中心
         */
        else if (Objects.equals(mtype, "helpCenter")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","helpCenter").putExtra("maybe",1).putExtra("Title","帮助中心"));
        }

        /**
         * 客服中心
         */
        else if (Objects.equals(mtype, "kefuCenter")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","kefuCenter").putExtra("maybe",0).putExtra("Title","客服中心"));
        }
        /**
         * 我的团队
         */
        else if (Objects.equals(mtype, "myTeam")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","myTeam").putExtra("maybe",1).putExtra("Title","我的团队"));
        }
        /**
         * 商品详情
         */
        else if (Objects.equals(mtype, "xiangqing-pro")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","xiangqing-pro").putExtra("maybe",0).putExtra("Title", "商品详情" ));
        }
        /**
         * 购物车
         */
        else if (Objects.equals(mtype, "gwc")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","gwc").putExtra("maybe",1).putExtra("Title", "购物车" ));
        }
        /**
         * 设置
         */
        else if (Objects.equals(mtype, "setting")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","setting").putExtra("maybe",0).putExtra("Title", "设置" ));
        }
        /**
         * 修改密码
         */
        else if (Objects.equals(mtype, "gpassword")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","usCen_changeLoginPassword").putExtra("maybe",0).putExtra("Title", "修改登录密码" ));
        }
        /**
         * 能量交换详情
         */
        else if (Objects.equals(mtype, "xqnlswop")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","xiangqing-nlSwop").putExtra("maybe",0).putExtra("Title", "能量交换详情" ));
        }

        /**
         * 交换订单详情
         */
        else if (Objects.equals(mtype, "orderXq")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","orderXq").putExtra("maybe",1).putExtra("Title", " " ));
        }
        /**
         * 公告
         */
        else if (Objects.equals(mtype, "noticeList")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","noticeList").putExtra("maybe",0).putExtra("Title", "公告" ));
        }
        /**
         * 公告详情
         */
        else if (Objects.equals(mtype, "noticexq")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","xiangqing-notice").putExtra("maybe",0).putExtra("Title", " " ));
        }
        /**
         * 帮助详情
         */
        else if (Objects.equals(mtype, "helpxq")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","xiangqing-help").putExtra("maybe",1).putExtra("Title", "问题帮助" ));
        }
        /**
         * 问题反馈
         */
        else if (Objects.equals(mtype, "wtfk")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","questionFk").putExtra("maybe",1).putExtra("Title", "问题反馈" ));
        }
        /**
         * 支付密码找回
         */
        else if (Objects.equals(mtype, "wjpaypass")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","usCen_forgetPayPassword").putExtra("maybe",0).putExtra("Title", "支付密码找回" ));
        }
        /**
         * 确认订单
         */
        else if (Objects.equals(mtype, "orderConfirm")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","orderConfirm").putExtra("maybe",0).putExtra("Title", "确认订单" ));
        }
        /**
         * 出售
         */
        else if (Objects.equals(mtype, "chushou")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","chushou").putExtra("maybe",1).putExtra("Title", " " ));
        }
        /**
         * 确认密码
         */
        else if (Objects.equals(mtype, "confirmPassw")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","confirmPassw").putExtra("maybe",0).putExtra("Title", " " ));
        }
        /**
         * 发布购买
         */
        else if (Objects.equals(mtype, "fabu_buy")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","fabu_buy").putExtra("maybe",1).putExtra("Title", " " ));
        }
        /**
         * 发布出售
         */
        else if (Objects.equals(mtype, "fabu_sell")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","fabu_sell").putExtra("maybe",1).putExtra("Title", " " ));
        }
        /**
         * 购买
         */
        else if (Objects.equals(mtype, "goumai")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","goumai").putExtra("maybe",1).putExtra("Title", " " ));
        }
        /**
         * 忘记密码
         */
        else if (Objects.equals(mtype, "forgetPassword")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","login-forgetPassword").putExtra("maybe",0).putExtra("Title", "" ));
        }
        /**
         *解绑
         */
        else if (Objects.equals(mtype, "jiebang")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","login-jiebang").putExtra("maybe",0).putExtra("Title", "" ));
        }
        /**
         * 登录
         */
        else if (Objects.equals(mtype, "login")) {
            // The login key opens LoginActivity instead of Webview2Activity, with the same extras.
            mContext.startActivity(new Intent(mContext, LoginActivity.class).putExtra("srcurl","login").putExtra("maybe",0).putExtra("Title", "" ));
        }
        /**
         * 我的钱包
         */
        else if (Objects.equals(mtype, "myWallet")) {
            // The wallet opens in WebViewActivity, which also gets a "contenturl" extra.
            mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("srcurl","myWallet").putExtra("maybe",0).putExtra("Title", "余额提现" ).putExtra("contenturl", "dsgsd"));
        }
        /**
         * 支付成功返回
         */
        else if (Objects.equals(mtype, "paySuccess")) {
            // The current page is finished before the payment-success page opens, so back does not
            // return to the payment page.
            activity.finish();
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","paySuccess").putExtra("maybe",0).putExtra("Title", "" ));
        }
        /**
         * 出售成功
         */
        else if (Objects.equals(mtype, "success-chushou")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","success-chushou").putExtra("maybe",1).putExtra("Title", "" ));
        }
        /**
         * 提现成功
         */
        else if (Objects.equals(mtype, "success-tixian")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","success-tixian").putExtra("maybe",0).putExtra("Title", "提交成功" ));
        }
        /**
         * 提现详情
         */
        else if (Objects.equals(mtype, "tixianDetail")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","tixianDetail").putExtra("maybe",1).putExtra("Title", "" ));
        }
        /**
         * 添加支付方式
         */
        else if (Objects.equals(mtype, "addPay")  ) {
            // Both "addPay" and "editPay" open the same password-confirmation page; only the value
            // stored under "id" ("1" here, "0" for edit) tells them apart.
            SpUtil.remove("id");
            SpUtil.putString("id", "1");
            mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("srcurl","confirmPassword").putExtra("maybe",1).putExtra("Title", "" ).putExtra("contenturl", "dsgsd"));
        }
        /**
         * 修改支付方式
         */
        else if (Objects.equals(mtype, "editPay")) {
            SpUtil.remove("id");
            SpUtil.putString("id", "0");
            mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("srcurl","confirmPassword").putExtra("maybe",1).putExtra("Title", "" ).putExtra("contenturl", "dsgsd"));
        }

        /**
         * 城市合伙人
         */
        else if (Objects.equals(mtype, "CityPartner")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","CityPartner").putExtra("maybe",1).putExtra("Title", "城市合伙人" ));
        }
        /**
         * 发布购买
         */
        else if (Objects.equals(mtype, "fabu_Buy")) {
            // "fabu_Buy" differs from "fabu_buy" only in case and sends its own srcurl value, so
            // both spellings have their own branch.
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","fabu_Buy").putExtra("maybe",1).putExtra("Title", "" ));
        }
        /**
         * 发布出售
         */
        else if (Objects.equals(mtype, "fabu_sell")) {
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","fabu_sell").putExtra("maybe",1).putExtra("Title", "" ));
        }

    }

    /**
     * 关闭页面
     */
    @JavascriptInterface
    public void close() {
        // Finishes the host activity; closet below does exactly the same.
        activity.finish();
    }
    /**
     * 关闭页面
     */
    @JavascriptInterface
    public void closet() {
        activity.finish();
    }


    /**
     * Removes the key and then writes the value, the remove-then-put order used for every key this
     * bridge stores.
     */
    @JavascriptInterface
    public void setString(String key, String value) {
        SpUtil.remove(key);
        SpUtil.putString(key, value);
    }

    /**
     * A missing key reads as an empty string, except "click", which defaults to "false"; key must
     * not be null, because key.equals is called on it.
     */
    @JavascriptInterface
    public String getString(String key) {
        String s = SpUtil.getString(key, "");
        if(key.equals("click")){
            s= SpUtil.getString(key, "false");
        }
        return s;
    }

    /**
     * Same remove-then-put pattern as setString, for int values.
     */
    @JavascriptInterface
    public void setInt(String key, int value) {
        SpUtil.remove(key);
        SpUtil.putInt(key, value);
    }

    /**
     * Missing keys read as 0, so a stored 0 and an absent key look the same to the page.
     */
    @JavascriptInterface
    public int getInt(String key) {
        return SpUtil.getInt(key,0);
    }
/**
 * 推荐商品
 */
    @JavascriptInterface
    public void ShowGood(String id){
        // The product id goes both to the "id" key and to an "id" extra for the product-detail
        // page.
        SpUtil.remove("id");
        SpUtil.putString("id",id);
        mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","xiangqing-pro").putExtra("id",id).putExtra("maybe",0).putExtra("Title","商品详情"));

    }


    @JavascriptInterface
    public void Address(String id){
        SpUtil.remove("addressId");
        // Integer.parseInt throws NumberFormatException on input such as "" or "12a", so id must
        // be a decimal int string such as "7".
        SpUtil.putInt("addressId",Integer.parseInt(id));
        mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","address-edit").putExtra("maybe",1).putExtra("Title","").putExtra("addressId",id));
    }

    @JavascriptInterface
    public  void AddressTwo(String id){
        SpUtil.remove("addressId");
        SpUtil.putInt("addressId",Integer.parseInt(id));
        // Stores the chosen address id and finishes the current page; no new screen opens.
        activity.finish();
    }



    /**
     * Three-argument form: stores purchase type, quantity and catalog id, then opens order
     * confirmation with the same values as extras.
     */
    @JavascriptInterface
    public void Buy(int type,String catid,int num){
        SpUtil.remove("type");
        SpUtil.putInt("type",type);
        SpUtil.remove("num");
        SpUtil.putInt("num",num);
        SpUtil.remove("id");
        SpUtil.putString("id",catid);
        mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","orderConfirm").putExtra("maybe",1).putExtra("Title"," ").putExtra("type",type).putExtra("num",num).putExtra("id",catid));
    }

    /**
     * Two-argument form of Buy for calls with no quantity.
     */
    @JavascriptInterface

    public void Buy(int type,String catid){
        SpUtil.remove("type");
        SpUtil.putInt("type",type);
        // "num" is removed and not rewritten, so a quantity left by an earlier three-argument call
        // does not reach the confirmation page.
        SpUtil.remove("num");
        SpUtil.remove("id");
        SpUtil.putString("id",catid);
        mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","orderConfirm").putExtra("maybe",1).putExtra("Title"," ").putExtra("type",type).putExtra("id",catid));
    }


    /**
     * Same server logout as titlesuser, but the host activity is finished only after a successful
     * response; on error nothing changes.
     */
    @JavascriptInterface
    public void logout() {
        String token = SpUtil.getString("token", "");
        OkHttpUtils.post().url("https://www.app.example/api/getTcdl").addParams("token", token).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Resets the WebView to the bundled index page, finishes the host, drops
                        // the token and opens the login screen.
                        mWebView.loadUrl("file:///android_asset/index.html");
                        activity.finish();
                        SpUtil.remove("token");
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                });
    }



    /**
     * Shows the shared progress dialog as cancelable.
     */
    @JavascriptInterface
    public void loading() {
        showProgressDialog(true);
    }



    /**
     * Stores the order id under "id" and the order type under "ddtype", finishes the current page
     * and opens the sale-success page.
     */
    @JavascriptInterface

    public void Success(String id,int type){
        SpUtil.remove("id");
        SpUtil.putString("id",id);
        SpUtil.remove("ddtype");
        SpUtil.putInt("ddtype",type);
        activity.finish();

        mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","success-chushou").putExtra("maybe",1).putExtra("Title",""));
    }

    /**
     * Performs the same steps, in the same order, as Success(String,int).
     */
    @JavascriptInterface
    public void Successorderid(String id,int type) {
        SpUtil.remove("id");
        SpUtil.putString("id", id);
        SpUtil.remove("ddtype");
        SpUtil.putInt("ddtype", type);

        activity.finish();
        mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl", "success-chushou").putExtra("maybe", 1).putExtra("Title", ""));

    }

    /**
     * Integer form: the first value goes to "index" instead of "id", so a previously stored "id"
     * is kept.
     */
    @JavascriptInterface
    public void Success(int id,int type) {
        SpUtil.putInt("index", id);
        SpUtil.remove("ddtype");
        SpUtil.putInt("ddtype", type);

        activity.finish();
        mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl", "success-chushou").putExtra("maybe", 1).putExtra("Title", ""));
    }


    /**
     * Opens a detail or list page picked by type, after storing id under "id". The checks are
     * separate ifs, but the type values differ, so at most one opens a page. A type that matches
     * nothing stores nothing; type must be non-null.
     */
    @JavascriptInterface
    public void InfoShow(String id,String type) {

        // "" + id turns a null id into the text "null" instead of failing.
        if (type.equals("xiangqing-help")) {
            SpUtil.remove("id");
            SpUtil.putString("id", "" + id);
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl", "xiangqing-help").putExtra("id", id).putExtra("maybe", 1).putExtra("Title", "问题帮助"));
        }
        if (type.equals("xiangqing-notice")) {
            SpUtil.remove("id");
            SpUtil.putString("id", "" + id);
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl", "xiangqing-notice").putExtra("id", id).putExtra("maybe", 1).putExtra("Title", ""));

        }
        if (type.equals("xiangqing-nlSwop")) {
            SpUtil.remove("id");
            SpUtil.putString("id", "" + id);
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl", "xiangqing-nlSwop").putExtra("id", id).putExtra("maybe", 0).putExtra("Title", "能量交换详情"));
        }
        if (type.equals("chushou")) {
            SpUtil.remove("id");
            SpUtil.putString("id", "" + id);
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl", "chushou").putExtra("maybe", 1).putExtra("Title", " "));
        }
        if (type.equals("goumai")) {
            SpUtil.remove("id");
            SpUtil.putString("id", "" + id);
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl", "goumai").putExtra("maybe", 1).putExtra("Title", " "));
        }
        if (type.equals("myOrderList")) {
            SpUtil.remove("id");
            SpUtil.putString("id", "" + id);
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl", "myOrderList").putExtra("id", id).putExtra("maybe", 0).putExtra("Title", "交换列表详情"));
        }

        /**
         * 行动值
         */
        if (type.equals("xingdongzhi")) {
            SpUtil.remove("id");
            SpUtil.putString("id", "" + id);
            // Only ids "1", "2" and "3" choose a title; any other id is stored but opens no page.
            if(id.equals("1")) {
                mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl", "xingdongzhi").putExtra("maybe", 0).putExtra("Title", "总行动值").putExtra("typ", id));
            }
            else if(id.equals("2")) {
                mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl", "xingdongzhi").putExtra("maybe", 0).putExtra("Title", "总能量  ").putExtra("typ", id));

            }
            else if(id.equals("3")){
                mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl", "xingdongzhi").putExtra("maybe", 0).putExtra("Title", "打卡能量").putExtra("typ", id));
            }
        }
        if (type.equals("orderXq")) {
            SpUtil.remove("id");
            SpUtil.putString("id", "" + id);
            // The current page is finished before the order detail opens, so back skips it.
            activity.finish();
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl", "orderXq").putExtra("id", ""+id).putExtra("maybe", 0).putExtra("Title", "订单详情"));

        }


    }

        /**
         * Int overload of Show: for "myOrderList" the number is stored as text under "id" (typ 2
         * becomes "2") and also passed as the "typ" extra; for "nlSwop" it becomes the "types"
         * filter.
         */
        @JavascriptInterface
    public void Show(String type,int typ) {

        if (type.equals("myOrderList")) {
            SpUtil.remove("id");
            SpUtil.putString("id", "" + typ);
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl", "myOrderList").putExtra("maybe", 0).putExtra("Title","订单列表").putExtra("typ", typ));
        }
        if (type.equals("nlSwop")) {
            SpUtil.remove("types");
            SpUtil.putString("types", "" + typ);
            mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","nlSwopList").putExtra("maybe",0).putExtra("Title","能量交换订单"));
        }
    }

        /**
         * Like the "nlSwop" case of Show(String,int), but the filter arrives as a String and is
         * stored unchanged.
         */
        @JavascriptInterface
        public void Showlist(String type,String typ) {

            if (type.equals("nlSwop")) {
                SpUtil.remove("types");
                SpUtil.putString("types",  typ);
                mContext.startActivity(new Intent(mContext, Webview2Activity.class).putExtra("srcurl","nlSwopList").putExtra("maybe",0).putExtra("Title","能量交换订单"));
            }
        }




    /**
     * Hides the progress dialog started by loading, if it is showing.
     */
    @JavascriptInterface
    public void dismissloading() {
        closeProgressDialog();

    }

    /**
     * Stores the first argument under "closekk".
     */
    @JavascriptInterface
    public void ScrollEnabled(String s ,String b) {
        SpUtil.putString("closekk",s);

    }

    /**
     * Stores five search filters as strings under keys with the same names, then finishes the page
     * so the user returns to the screen below.
     */
    @JavascriptInterface
    public void search(String phone, String max_price, String min_price ,String max_number, String min_number ) {
        SpUtil.remove("phone");
        SpUtil.putString("phone",phone);
        SpUtil.remove("max_price");
        SpUtil.putString("max_price",max_price);
        SpUtil.remove("min_price");
        SpUtil.putString("min_price",min_price);
        SpUtil.remove("max_number");
        SpUtil.putString("max_number",max_number);
        SpUtil.remove("min_number");
        SpUtil.putString("min_number",min_number);
        activity.finish();

    }

    /**
     * Does nothing while the activity is finishing, which avoids showing a dialog in a window that
     * is going away.
     */
    public void showProgressDialog(boolean cancelble) {
        if (!activity.isFinishing()) {
            // A reused dialog is shown again with its message view hidden, so only the progress
            // indicator is visible.
            if (dialogProgress != null) {
                if (!dialogProgress.isShowing()) {
                    dialogProgress.show();
                    ((TextView) dialogProgress.findViewById(R.id.txtMsg)).setVisibility(View.GONE);
                }
            } else {
                // The first call builds the dialog through CustomDialog.showProgressDialog, which
                // also shows it.
                dialogProgress = CustomDialog.showProgressDialog(mContext);
            }
            // Cancelability is reapplied on every call, so the latest argument wins.
            dialogProgress.setCancelable(cancelble);
        }
    }

    /**
     * Dismisses without clearing dialogProgress, so the next showProgressDialog reuses the same
     * instance.
     */
    public void closeProgressDialog() {
        if (!activity.isFinishing()) {
            if (dialogProgress != null && dialogProgress.isShowing()) {
                if (!activity.isFinishing()) {
                    dialogProgress.dismiss();
                }
            }
        }
    }

    /**
     * Shows a native alert with one OK button and no dismiss listener.
     */
    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new android.app.AlertDialog.Builder(ctx).setMessage(info).setPositiveButton("OK", null).setOnDismissListener(onDismiss).show();
    }

    /**
     * Uses Toast.LENGTH_LONG, so the message stays on screen longer than ToastUtil's short toasts.
     */
    private static void showToast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
    }

    private static String toJsStringLiteral(String value) {
        // String.valueOf turns null into "null", so a null id yields 'null' instead of throwing.
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Only these 62 characters are copied unchanged, so quotes, backslashes and line
            // breaks can never close the literal.
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.append('\'').toString();
    }

}
