/*
 * Exercises the two web-page screens: how Webview2Activity picks its asset page, header and right
 * button from intent extras, injects stored preferences into the page once it finishes loading,
 * limits navigation to the asset folder, and handles file choosing, JS alerts, resume reloads and
 * the back key. It also checks how the JS bridge opens WebViewActivity with the wallet pages. The
 * helpers open, web and last build a screen, find its WebView and read the last URL that was
 * loaded. last idles the main looper first, so that loads still queued there are counted.
 */
package com.android.zdq;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.android.zdq.mvp.view.WebViewActivity;
import com.android.zdq.mvp.view.Webview2Activity;
import com.android.zdq.utils.AndroidJs;
import com.android.zdq.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10 and 11: the web page screen (Webview2Activity) and the wallet screen (WebViewActivity). */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /**
     * Builds a screen with the three extras the web screens read: srcurl is the asset page name,
     * Title is the header text, and maybe is an int flag passed through unchanged.
     */
    static Activity open(Class<? extends Activity> type, String srcurl, String title, int maybe) {
        Intent i = new Intent().putExtra("srcurl", srcurl).putExtra("Title", title).putExtra("maybe", maybe);
        return Robolectric.buildActivity(type, i).setup().get();
    }

    static WebView web(Activity a) {
        // The two screens use different WebView ids, so the id is chosen by screen type.
        return a.findViewById(a instanceof Webview2Activity ? R.id.webView_two : R.id.webView);
    }

    static String last(Activity a) {
        // Idling first runs work still queued on the main looper, so javascript: calls issued
        // through loadUrl are recorded before the URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(web(a)).getLastLoadedUrl();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void webPageScreenLoadsTitlesAndInjectsPrefs() {
        // These preferences feed the show(...) calls that onPageFinished builds for each page in
        // the table below.
        SpUtil.putString("id", "55");
        SpUtil.putInt("type", 2);
        SpUtil.putInt("num", 3);
        SpUtil.putInt("addressId", 7);
        SpUtil.putString("click", "true");
        SpUtil.putString("types", "4");
        SpUtil.putInt("ddtype", 3);
        // srcurl helpCenter is loaded as helpCenter.html from the asset folder, and the Title
        // extra becomes the header text.
        Activity a = open(Webview2Activity.class, "helpCenter", "帮助中心", 1);
        WebView w = web(a);
        assertEquals("file:///android_asset/helpCenter.html", last(a));
        assertTrue(shadowOf(w).getJavascriptInterface("android") instanceof AndroidJs);
        assertEquals("帮助中心", text(a, R.id.tv_title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_nav_back).getVisibility());
        // helpCenter has no right button; rightButtonPerPage covers the pages that show one.
        assertEquals(View.GONE, a.findViewById(R.id.tv_right).getVisibility());

        WebViewClient c = shadowOf(w).getWebViewClient();
        // Each row pairs a page name with the javascript call expected once it finishes.
        // orderConfirm uses type 2, id 55, num 3 and addressId 7. addressList uses click,
        // nlSwopList uses types and myOrderList uses id. The two success-chushou rows both start
        // with ddtype 3. The first finish takes its second argument from index 9 and the next one
        // from id 55.
        String[][] shows = {
                {"orderConfirm", "javascript:show(2,'55',3,7)"},
                {"addressList", "javascript:show( 'true')"},
                {"nlSwopList", "javascript:show('4')"},
                {"myOrderList", "javascript:show('55')"},
                {"success-chushou", "javascript:show( 3,'9')"},
                {"success-chushou", "javascript:show( 3,'55')"}};
        // index is written only after setup and just before the loop, so it is present when the
        // first success-chushou finish reads it.
        SpUtil.putInt("index", 9);
        for (String[] s : shows) {
            c.onPageFinished(w, "file:///android_asset/" + s[0] + ".html");
            assertEquals(s[0], s[1], last(a));
        }
        // A page outside the table and a non-asset URL inject nothing, so the last URL is still
        // the final success-chushou call.
        c.onPageFinished(w, "file:///android_asset/page");
        c.onPageFinished(w, "about:blank");
        assertEquals("javascript:show( 3,'55')", last(a));

        // With isbarshow false the whole header bar is hidden, not only its title.
        Activity hidden = Robolectric.buildActivity(Webview2Activity.class,
                new Intent().putExtra("srcurl", "userMess").putExtra("isbarshow", false)).setup().get();
        assertEquals(View.GONE, hidden.findViewById(R.id.ll_view_header).getVisibility());
    }

    @Test
    public void onlyAssetPagesLoad() {
        // A srcurl with parent-directory steps that would lead out of the asset folder to the
        // app's preference file loads nothing at all.
        Activity bad = open(Webview2Activity.class, "../../shared_prefs/zdq_config", "", 0);
        assertNull(last(bad));
        Activity a = open(Webview2Activity.class, "helpCenter", "", 0);
        WebView w = web(a);
        WebViewClient c = shadowOf(w).getWebViewClient();
        // Any URL outside the asset folder is blocked by returning true, and the page stays as it
        // was. This covers app data files, a parent-directory escape from the asset folder and web
        // pages.
        assertTrue(c.shouldOverrideUrlLoading(w, "file:///data/data/com.android.zdq/x.html"));
        assertTrue(c.shouldOverrideUrlLoading(w, "file:///android_asset/../x.html"));
        assertTrue(c.shouldOverrideUrlLoading(w, "https://www.example.com/x.html"));
        assertEquals("file:///android_asset/helpCenter.html", last(a));
        // Another asset page returns false, and the next check shows that the client loads it
        // itself.
        assertFalse(c.shouldOverrideUrlLoading(w, "file:///android_asset/kefuCenter.html"));
        assertEquals("file:///android_asset/kefuCenter.html", last(a));
    }

    @Test
    public void rightButtonPerPage() {
        SpUtil.putInt("addressId", 7);
        // addressList shows a plus sign as its right button.
        Activity list = open(Webview2Activity.class, "addressList", "收货地址", 0);
        assertEquals("✚", text(list, R.id.tv_right));
        // Tapping it opens address-edit for a new entry: it passes addressId as the string "0" and
        // resets the stored addressId to -1.
        list.findViewById(R.id.tv_right).performClick();
        Intent i = shadowOf(list).getNextStartedActivity();
        assertEquals("address-edit", i.getStringExtra("srcurl"));
        assertEquals("0", i.getStringExtra("addressId"));
        assertEquals(-1, SpUtil.getInt("addressId", -1));

        SpUtil.putInt("addressId", 7);
        // address-edit shows a delete label that calls del with the stored addressId, here 7.
        Activity edit = open(Webview2Activity.class, "address-edit", "", 1);
        assertEquals("删除", text(edit, R.id.tv_right));
        edit.findViewById(R.id.tv_right).performClick();
        assertEquals("javascript:del( 7)", last(edit));

        // tixianDetail's right button calls tx() in the page.
        Activity tx = open(Webview2Activity.class, "tixianDetail", "", 1);
        assertEquals("提现", text(tx, R.id.tv_right));
        tx.findViewById(R.id.tv_right).performClick();
        assertEquals("javascript:tx()", last(tx));
    }

    @Test
    public void fileChooserSheetAndJsAlert() {
        Activity a = open(Webview2Activity.class, "userMess", "", 1);
        WebView w = web(a);
        WebChromeClient chrome = shadowOf(w).getWebChromeClient();
        // got starts as the marker "none", so a null delivered to the callback can be told apart
        // from no delivery at all.
        Object[] got = {"none"};
        // Returning true keeps the callback with the screen, which then shows a bottom sheet
        // offering the camera or the photo album.
        assertTrue(chrome.onShowFileChooser(w, v -> got[0] = v, null));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        View root = sheet.getWindow().getDecorView();
        assertTrue(LoginServerTest.hasText(root, "拍摄") && LoginServerTest.hasText(root, "从手机相册选择"));
        // Cancel dismisses the sheet and hands null to the callback, so the WebView's pending
        // chooser request is answered.
        LoginServerTest.find(root, "取消").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertNull(got[0]);

        boolean[] done = {false};
        // The receiver records whether the result was confirmed.
        JsResult r = new JsResult(result -> done[0] = result.getResult());
        // Returning true means the screen shows its own AlertDialog with the message instead of
        // the WebView's default alert.
        assertTrue(chrome.onJsAlert(w, "file:///android_asset/userMess.html", "已保存", r));
        android.support.v7.app.AlertDialog d = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(LoginServerTest.hasText(d.getWindow().getDecorView(), "已保存"));
        // The positive button confirms the JsResult, which the receiver records as true.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done[0]);
    }

    @Test
    public void fileChooserHandsThePictureFromAlbumOrCameraOrNullWhenDenied() throws Exception {
        Activity a = open(Webview2Activity.class, "questionFk", "", 1);
        WebChromeClient chrome = shadowOf(web(a)).getWebChromeClient();
        Object[] got = {"none"};
        chrome.onShowFileChooser(web(a), v -> got[0] = v, null);
        // Choosing the album first asks for storage permission. While none is granted, the
        // callback receives nothing and got keeps its marker.
        LoginServerTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择").performClick();
        assertEquals("none", got[0]);
        // Granting the permissions and then delivering request code 2 resumes the album choice,
        // which starts an ACTION_PICK intent.
        shadowOf(a).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        ((Webview2Activity) a).onRequestPermissionsResult(2, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{0});
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        android.net.Uri picked = android.net.Uri.parse("content://media/external/images/media/7");
        // The picked content URI comes back to the page as a one-element array.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, ((android.net.Uri[]) got[0])[0]);

        chrome.onShowFileChooser(web(a), v -> got[0] = v, null);
        LoginServerTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍摄").performClick();
        // The camera choice starts a capture intent carrying an EXTRA_OUTPUT file URI. The test
        // writes bytes to that file, as a camera app would.
        Intent capture = shadowOf(a).getNextStartedActivity();
        android.net.Uri out = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.nio.file.Files.write(new java.io.File(out.getPath()).toPath(), new byte[]{1, 2, 3});
        // RESULT_OK with no data still delivers a URI, because the screen hands back its own
        // EXTRA_OUTPUT URI.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(out, ((android.net.Uri[]) got[0])[0]);

        chrome.onShowFileChooser(web(a), v -> got[0] = v, null);
        LoginServerTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍摄").performClick();
        // A cancelled capture hands null, again answering the chooser.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(got[0]);
    }

    @Test
    public void resumeReloadsItsPagesAndBackKeyClears() {
        // addressList reloads once during setup and then calls begin(); dktzList calls show();
        // helpCenter does neither.
        Activity list = open(Webview2Activity.class, "addressList", "", 0);
        assertEquals(1, shadowOf(web(list)).getReloadInvocations());
        assertEquals("javascript:begin()", last(list));
        assertEquals("javascript:show()", last(open(Webview2Activity.class, "dktzList", "", 0)));
        Activity help = open(Webview2Activity.class, "helpCenter", "", 0);
        assertEquals(0, shadowOf(web(help)).getReloadInvocations());

        WebView w = web(help);
        ShadowWebView sw = shadowOf(w);
        // A cookie is planted so that its removal on back can be checked.
        CookieManager.getInstance().setCookie("http://www.app.example", "k=v");
        shadowOf(help).setIsTaskRoot(false); // opened from another page
        // the shadow WebView does not hand keys to its OnKeyListener as Chromium does: call it as View would
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(w, "mListenerInfo"), "mOnKeyListener");
        // For a screen that is not the task root, back through the WebView's key listener finishes
        // the screen, removes all cookies, clears the WebView cache and destroys the WebView.
        keys.onKey(w, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(help.isFinishing());
        assertNull(CookieManager.getInstance().getCookie("http://www.app.example"));
        assertTrue(sw.wasClearCacheCalled() && sw.wasDestroyCalled());
    }

    @Test
    public void walletScreenFromBridge() {
        Activity from = open(Webview2Activity.class, "setting", "设置", 0);
        AndroidJs js = (AndroidJs) shadowOf(web(from)).getJavascriptInterface("android");
        // The bridge's Show opens WebViewActivity for these names. addPay stores id "1" and
        // editPay stores id "0" before starting it.
        js.Show("addPay");
        Intent add = shadowOf(from).getNextStartedActivity();
        assertEquals("1", SpUtil.getString("id", ""));
        js.Show("editPay");
        Intent edit = shadowOf(from).getNextStartedActivity();
        assertEquals("0", SpUtil.getString("id", ""));
        js.Show("myWallet");
        Intent wallet = shadowOf(from).getNextStartedActivity();
        for (Intent i : new Intent[]{add, edit, wallet}) {
            assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
            // Every intent carries the same contenturl extra, whichever page it opens.
            assertEquals("dsgsd", i.getStringExtra("contenturl"));
        }
        // srcurl, maybe and Title are joined with a bar to compare them in one assertion: addPay
        // opens confirmPassword with maybe 1 and an empty title.
        assertEquals("confirmPassword|1|", add.getStringExtra("srcurl") + "|" + add.getIntExtra("maybe", -1) + "|" + add.getStringExtra("Title"));
        assertEquals("myWallet|0|余额提现", wallet.getStringExtra("srcurl") + "|" + wallet.getIntExtra("maybe", -1) + "|" + wallet.getStringExtra("Title"));

        // The wallet screen is built from the very intent the bridge produced.
        Activity a = Robolectric.buildActivity(WebViewActivity.class, wallet).setup().get();
        assertEquals("余额提现", text(a, R.id.tv_title));
        assertTrue(shadowOf(web(a)).getJavascriptInterface("android") instanceof AndroidJs);
        assertEquals("file:///android_asset/myWallet.html", last(a));
        // Like the other screens, the wallet screen blocks web URLs.
        assertTrue(shadowOf(web(a)).getWebViewClient().shouldOverrideUrlLoading(web(a), "https://www.example.com/"));
        a.findViewById(R.id.iv_nav_back).performClick();
        assertTrue(a.isFinishing());

        Activity pay = Robolectric.buildActivity(WebViewActivity.class, edit).setup().get();
        // When confirmPassword finishes loading, the stored id is injected, and editPay last set
        // it to "0".
        shadowOf(web(pay)).getWebViewClient().onPageFinished(web(pay), "file:///android_asset/confirmPassword.html");
        assertEquals("javascript:show('0')", last(pay));
    }
}
