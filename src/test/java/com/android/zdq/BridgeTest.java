package com.android.zdq;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.android.zdq.mvp.view.LoginActivity;
import com.android.zdq.mvp.view.Webview2Activity;
import com.android.zdq.utils.AndroidJs;
import com.android.zdq.utils.SpUtil;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.stream.Collectors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.AppServer;

import static com.android.zdq.LoginServerTest.find;
import static com.android.zdq.LoginServerTest.hasText;
import static com.android.zdq.LoginServerTest.toast;
import static com.android.zdq.LoginServerTest.waitFor;
import static com.android.zdq.WebPageTest.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 12-17: the android bridge (AndroidJs) as a page calls it, with the server replacement running. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer();
        server.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.tlsProxyPort()));
    }

    @After
    public void stopServer() {
        PayTask.setResultStatusForTest(null);
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    private static Activity page() {
        return WebPageTest.open(Webview2Activity.class, "helpCenter", "帮助中心", 1);
    }

    private static AndroidJs js(Activity a) {
        return (AndroidJs) shadowOf(WebPageTest.web(a)).getJavascriptInterface("android");
    }

    /** The page the activity opened last: "srcurl|Title|maybe", or null. */
    private static String opened(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getStringExtra("srcurl") + "|" + i.getStringExtra("Title") + "|" + i.getIntExtra("maybe", -1);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String post(String path, String... kv) throws Exception {
        FormBody.Builder b = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            b.add(kv[i], kv[i + 1]);
        }
        Request r = new Request.Builder().url("http://www.app.example/" + path).post(b.build()).build();
        return new OkHttpClient().newCall(r).execute().body().string();
    }

    @Test
    public void showOpensEveryRoute() {
        String[] routes = {"dktz,dktzList,挑战列表,1", "userMess,userMess,,1", "tuiguang,tuiguang,,1",
                "nlq_search,nlq_search,搜索,1", "smrz,usCen_smrz,实名认证,1", "nlSwop,nlSwopList,能量交换订单,0",
                "xingdongzhi,xingdongzhi,行动值,0", "myOrderList,myOrderList,商品订单,0", "addressList,addressList,收货地址,0",
                "addressList2,addressList,收货地址,0", "helpCenter,helpCenter,帮助中心,1", "kefuCenter,kefuCenter,客服中心,0",
                "myTeam,myTeam,我的团队,1", "xiangqing-pro,xiangqing-pro,商品详情,0", "gwc,gwc,购物车,1", "setting,setting,设置,0",
                "gpassword,usCen_changeLoginPassword,修改登录密码,0", "xqnlswop,xiangqing-nlSwop,能量交换详情,0",
                "orderXq,orderXq, ,1", "noticeList,noticeList,公告,0", "noticexq,xiangqing-notice, ,0",
                "helpxq,xiangqing-help,问题帮助,1", "wtfk,questionFk,问题反馈,1", "wjpaypass,usCen_forgetPayPassword,支付密码找回,0",
                "orderConfirm,orderConfirm,确认订单,0", "chushou,chushou, ,1", "confirmPassw,confirmPassw, ,0",
                "fabu_buy,fabu_buy, ,1", "fabu_sell,fabu_sell, ,1", "goumai,goumai, ,1", "forgetPassword,login-forgetPassword,,0",
                "jiebang,login-jiebang,,0", "login,login,,0", "success-chushou,success-chushou,,1",
                "success-tixian,success-tixian,提交成功,0", "tixianDetail,tixianDetail,,1", "CityPartner,CityPartner,城市合伙人,1",
                "fabu_Buy,fabu_Buy,,1", "paySuccess,paySuccess,,0"};
        Activity a = page();
        AndroidJs js = js(a);
        SpUtil.putString("types", "9");
        SpUtil.putString("click", "true");
        for (String route : routes) {
            String[] r = route.split(",", -1);
            js.Show(r[0]);
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(r[0], r[1] + "|" + r[2] + "|" + r[3], i.getStringExtra("srcurl") + "|" + i.getStringExtra("Title") + "|" + i.getIntExtra("maybe", -1));
            assertEquals(r[0], (r[0].equals("login") ? LoginActivity.class : Webview2Activity.class).getName(), i.getComponent().getClassName());
            assertEquals(r[0], r[0].equals("paySuccess"), a.isFinishing());
        }
        assertEquals("", SpUtil.getString("types", ""));
        assertEquals("false", SpUtil.getString("click", ""));
        js.Show("nope");
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void otherNavigationCallsStorePrefsAndOpenPages() {
        Activity a = page();
        AndroidJs js = js(a);
        js.Show("myOrderList", 5);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("myOrderList|订单列表|5|5", i.getStringExtra("srcurl") + "|" + i.getStringExtra("Title") + "|" + i.getIntExtra("typ", -1) + "|" + SpUtil.getString("id", ""));
        js.Show("nlSwop", 2);
        assertEquals("nlSwopList|能量交换订单|0 2", opened(a) + " " + SpUtil.getString("types", ""));
        js.Showlist("nlSwop", "4");
        assertEquals("nlSwopList|能量交换订单|0 4", opened(a) + " " + SpUtil.getString("types", ""));

        String[] infos = {"xiangqing-help,12,xiangqing-help|问题帮助|1", "xiangqing-notice,13,xiangqing-notice||1",
                "xiangqing-nlSwop,14,xiangqing-nlSwop|能量交换详情|0", "chushou,15,chushou| |1", "goumai,16,goumai| |1",
                "myOrderList,17,myOrderList|交换列表详情|0", "xingdongzhi,1,xingdongzhi|总行动值|0",
                "xingdongzhi,2,xingdongzhi|总能量  |0", "xingdongzhi,3,xingdongzhi|打卡能量|0"};
        for (String info : infos) {
            String[] r = info.split(",", -1);
            js.InfoShow(r[1], r[0]);
            assertEquals(info, r[2] + " " + r[1], opened(a) + " " + SpUtil.getString("id", ""));
        }
        js.ShowGood("77");
        assertEquals("xiangqing-pro|商品详情|0 77", opened(a) + " " + SpUtil.getString("id", ""));
        js.Address("7");
        assertEquals("address-edit||1 7", opened(a) + " " + SpUtil.getInt("addressId", 0));
        js.kefu();
        assertEquals("kefuCenter|客服中心|0", opened(a));
        js.Buy(2, "c9", 3);
        i = shadowOf(a).getNextStartedActivity();
        assertEquals("orderConfirm|1|2|3|c9", i.getStringExtra("srcurl") + "|" + i.getIntExtra("maybe", -1) + "|" + i.getIntExtra("type", -1) + "|" + i.getIntExtra("num", -1) + "|" + i.getStringExtra("id"));
        assertEquals("2 3 c9", SpUtil.getInt("type", 0) + " " + SpUtil.getInt("num", 0) + " " + SpUtil.getString("id", ""));
        js.Buy(4, "c8");
        i = shadowOf(a).getNextStartedActivity();
        assertEquals("orderConfirm|4|-1|c8", i.getStringExtra("srcurl") + "|" + i.getIntExtra("type", -1) + "|" + i.getIntExtra("num", -1) + "|" + i.getStringExtra("id"));
        assertEquals("4 -1 c8", SpUtil.getInt("type", 0) + " " + SpUtil.getInt("num", -1) + " " + SpUtil.getString("id", ""));
        assertFalse(a.isFinishing());

        // calls that close the page
        Activity p = page();
        js(p).InfoShow("18", "orderXq");
        assertEquals("orderXq|订单详情|0 18 true", opened(p) + " " + SpUtil.getString("id", "") + " " + p.isFinishing());
        p = page();
        js(p).Success("s1", 2);
        assertEquals("success-chushou||1 s1 2 true", opened(p) + " " + SpUtil.getString("id", "") + " " + SpUtil.getInt("ddtype", 0) + " " + p.isFinishing());
        p = page();
        js(p).Successorderid("s2", 5);
        assertEquals("success-chushou||1 s2 5 true", opened(p) + " " + SpUtil.getString("id", "") + " " + SpUtil.getInt("ddtype", 0) + " " + p.isFinishing());
        p = page();
        js(p).Success(6, 7);
        assertEquals("success-chushou||1 6 7 true", opened(p) + " " + SpUtil.getInt("index", 0) + " " + SpUtil.getInt("ddtype", 0) + " " + p.isFinishing());
        p = page();
        js(p).AddressTwo("8");
        assertEquals("null 8 true", opened(p) + " " + SpUtil.getInt("addressId", 0) + " " + p.isFinishing());
        p = page();
        js(p).search("138", "9", "1", "5", "2");
        assertEquals("138 9 1 5 2 true", SpUtil.getString("phone", "") + " " + SpUtil.getString("max_price", "") + " " + SpUtil.getString("min_price", "")
                + " " + SpUtil.getString("max_number", "") + " " + SpUtil.getString("min_number", "") + " " + p.isFinishing());
        p = page();
        js(p).close();
        assertTrue(p.isFinishing());
        p = page();
        js(p).closet();
        assertTrue(p.isFinishing());
    }

    @Test
    public void deviceAndStorageCalls() throws Exception {
        Activity a = page();
        AndroidJs js = js(a);
        js.Call("10086");
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:10086", dial.getAction() + " " + dial.getData());
        js.copy("6222 0000");
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("6222 0000", cm.getPrimaryClip().getItemAt(0).getText().toString());

        assertEquals("false", js.getString("click"));
        assertEquals("", js.getString("k"));
        js.setString("k", "v");
        js.setString("click", "true");
        js.setInt("n", 5);
        assertEquals("v true 5 0", js.getString("k") + " " + js.getString("click") + " " + js.getInt("n") + " " + js.getInt("m"));
        js.ScrollEnabled("1", "0");
        assertEquals("1", SpUtil.getString("closekk", ""));

        File cached = new File(a.getCacheDir(), "web/page.tmp");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        js.cleancache();
        assertFalse(cached.exists() || cached.getParentFile().exists());
        assertTrue(a.getCacheDir().exists());

        js.loading();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        js.dismissloading();
        assertFalse(progress.isShowing());
        js.loading();
        assertTrue(progress.isShowing());

        js.showSucceed("已复制");
        assertEquals("已复制", toast());
    }

    @Test
    public void dialogCalls() throws Exception {
        Activity a = page();
        AndroidJs js = js(a);
        js.showmsg("余额不足");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing() && hasText(d.getWindow().getDecorView(), "余额不足"));
        find(d.getWindow().getDecorView(), "确定").performClick();
        assertFalse(d.isShowing());

        js.tishi("");
        View v = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(hasText(v, "提示") && hasText(v, "您有已匹配订单未处理"));
        find(v, "立即查看").performClick();
        assertEquals("nlSwopList|能量交换订单|0 3", opened(a) + " " + SpUtil.getString("types", ""));

        js.delorder("a'b\"<c>");
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消").performClick();
        assertEquals("file:///android_asset/helpCenter.html", last(a));
        js.delorder("a'b\"<c>");
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("javascript:del('a\\u0027b\\u0022\\u003cc\\u003e')", last(a));

        SpUtil.putString("token", "old");
        js.titlesuser("账号已在别处登录");
        v = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(hasText(v, "账号已在别处登录"));
        find(v, "确定").performClick();
        assertTrue(a.isFinishing());
        waitFor(() -> SpUtil.getString("token", "").isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("file:///android_asset/index.html", last(a));
    }

    @Test
    public void logoutDropsTokenHereAndOnServer() throws Exception {
        String token = JsonParser.parseString(post("", "userName", "13800000001", "password", "123456"))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        SpUtil.putString("token", token);
        Activity a = page();
        System.clearProperty("http.proxyHost"); // the server is reached over HTTPS alone
        js(a).logout();
        waitFor(() -> SpUtil.getString("token", "").isEmpty());
        assertTrue(a.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("file:///android_asset/index.html", last(a));
        System.setProperty("http.proxyHost", "127.0.0.1");
        assertTrue(post("api/getTcdl", "token", token).contains("\"code\":-2"));
    }

    @Test
    public void alipayOpensOrderListUnpaidAndSuccessPagePaid() throws Exception {
        System.clearProperty("http.proxyHost"); // the server is reached over HTTPS alone
        Activity a = page();
        js(a).Pay("9999");
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        js(a).Pay("1001");
        waitFor(() -> "1".equals(SpUtil.getString("id", "")));
        settle();
        assertEquals("myOrderList|订单列表|0", opened(a));
        assertNull(opened(a));
        assertFalse(a.isFinishing());

        PayTask.setResultStatusForTest("9000");
        Activity b = page();
        js(b).Pay("1002");
        waitFor(b::isFinishing);
        assertEquals("success-chushou||0 3 1002", opened(b) + " " + SpUtil.getInt("ddtype", 0) + " " + SpUtil.getString("id", ""));
    }

    @Test
    public void wechatPaySendsThePayRequest() throws Exception {
        Activity a = page();
        js(a).WxPay("9999");
        js(a).WxPay("1001");
        waitFor(() -> sendReqLogs() == 1);
        settle();
        assertEquals(1, sendReqLogs());
        assertEquals("1001", SpUtil.getString("id", ""));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** WeChat is not installed here: the SDK's sendReq logs that it could not hand the PayReq over. */
    private static long sendReqLogs() {
        return ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .filter(l -> l.msg.startsWith("sendReq")).collect(Collectors.counting());
    }
}
