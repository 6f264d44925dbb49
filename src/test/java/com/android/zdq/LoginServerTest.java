/*
 * Runs the login and change-password presenters end to end against a local `AppServer` and checks
 * what reaches the screen, the toasts and the `SpUtil` store. Each test gets a fresh server, and
 * the JVM's HTTP proxy properties point at it, so app requests reach it. Several tests stop the
 * server partway through to force the network-failure path. Asynchronous answers are awaited with
 * `waitFor`, which also drains the Robolectric main looper so posted callbacks run. `toast`,
 * `hasText` and `find` read the results from the latest toast or from the view tree.
 */
package com.android.zdq;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.zdq.base.BasePresenter;
import com.android.zdq.mvp.contract.ChangePwdContract;
import com.android.zdq.mvp.contract.LoginContract;
import com.android.zdq.mvp.model.dto.LoginDto;
import com.android.zdq.mvp.presenter.ChangePwdPresenter;
import com.android.zdq.mvp.view.LoginActivity;
import com.android.zdq.mvp.view.MainActivity;
import com.android.zdq.utils.SpUtil;
import com.android.zdq.utils.network.NetResponseObserver;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 and 4: login and change password through the server replacement; NetResponseObserver rules. */
@RunWith(RobolectricTestRunner.class)
public class LoginServerTest {
    /**
     * Failure text the tests expect whenever the server cannot be reached: after `server.stop()`
     * and after a request to an unreachable `ip_service`.
     */
    private static final String NET_FAIL = "网络请求失败，请稍后重试";
    private AppServer server;

    /**
     * Port 0 is passed and the real port is read back from `port()`; setting
     * `http.proxyHost`/`http.proxyPort` sends plain-HTTP requests that honour the default proxy
     * settings to this server instead of the named host.
     */
    @Before
    public void startServer() throws Exception {
        server = new AppServer();
        server.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    /**
     * Tests may already have stopped the server, so `stop()` can run a second time here; the proxy
     * properties are cleared so later test classes are not routed to a dead port.
     */
    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void loginThroughServer() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginContract.Presenter p = a.mPresenter;
        // Wrong password: the presenter must surface the server's error as a toast.
        p.Login("13800000001", "000000");
        waitFor(() -> "用户名或密码错误".equals(toast()));
        // This account's reply lacks a userCode: the login must be refused, with no token saved
        // and no activity started.
        p.Login("13800000002", "654321");
        waitFor(() -> "服务端返回userCode是空的，请联系技术人员".equals(toast()));
        assertEquals("", SpUtil.getString("token", ""));
        assertNull(shadowOf(a).getNextStartedActivity());

        // Accepted login: the activity finishes, `MainActivity` is started and the session is
        // stored. The token is 32 characters, `pwd` holds a fixed 32-character hex value rather
        // than the typed text, and `pwd_plain` stays empty.
        p.Login("13800000001", "123456");
        waitFor(a::isFinishing);
        assertEquals(32, SpUtil.getString("token", "").length());
        assertEquals("13800000001", SpUtil.getString("user_name", ""));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", SpUtil.getString("pwd", ""));
        assertEquals("", SpUtil.getString("pwd_plain", ""));
        assertEquals("会员", SpUtil.getString("role_name", ""));
        assertEquals("U10001", SpUtil.getString("user_code", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // With the server down, the same credentials must produce the network-failure toast
        // instead of any server message.
        server.stop();
        p.Login("13800000001", "123456");
        waitFor(() -> NET_FAIL.equals(toast()));
    }

    @Test
    public void changePasswordThenLoginWithIt() throws Exception {
        // `PwdView` is never assigned its presenter here, so the test relies on the
        // `ChangePwdPresenter` constructor passing itself to `setPresenter`.
        PwdView v = new PwdView();
        new ChangePwdPresenter(v);
        // A wrong old password arrives through `ChangePwdFail` with the server's message; the
        // correct one arrives as `ChangePwdSuccess`, recorded as "ok".
        v.p.ChangePwd("13800000001", "000000", "abcdef");
        waitFor(() -> v.calls.contains("原密码错误"));
        v.p.ChangePwd("13800000001", "123456", "abcdef");
        waitFor(() -> v.calls.contains("ok"));

        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The new password from the earlier change must now log in successfully.
        a.mPresenter.Login("13800000001", "abcdef");
        waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The screen is gone before the answer arrives: the answer is dropped without a crash.
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver go to this list instead of the default handler, so a
        // callback into a collected view would show up here.
        RxJavaPlugins.setErrorHandler(crashes::add);
        PwdView gone = new PwdView();
        new ChangePwdPresenter(gone);
        gone.p.ChangePwd("13800000001", "abcdef", "abcdef");
        // The weak reference lets the test see whether the presenter's pending request still keeps
        // the view reachable once the only strong reference is dropped.
        WeakReference<PwdView> ref = new WeakReference<>(gone);
        gone = null;
        for (int i = 0; i < 50 && ref.get() != null; i++) {
            System.gc();
        }
        // Waits up to 500 × 20 ms for the reply to be queued on the main looper, then runs it with
        // `idle()` after the view has been collected.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The handler is reset before the asserts, so a failing assert does not leave it installed
        // for other tests.
        RxJavaPlugins.reset();
        assertNull(ref.get());
        assertEquals(new ArrayList<>(), crashes);

        // Change password with no server must report the network-failure message through
        // `ChangePwdFail`.
        server.stop();
        v.p.ChangePwd("13800000001", "abcdef", "123456");
        waitFor(() -> v.calls.contains(NET_FAIL));
    }

    @Test
    public void tokenInvalidCodeDropsTokenOtherCodesLeaveIt() {
        // `NetResponseObserver` is driven directly with `onNext`. Code 201 leaves the stored token
        // and starts nothing. Code -2 clears the token and restarts `LoginActivity` with
        // `FLAG_ACTIVITY_CLEAR_TASK`.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        NetResponseObserver<LoginDto> o = new NetResponseObserver<>((BasePresenter) a.mPresenter);
        SpUtil.putString("token", "t1");
        LoginDto d = new LoginDto();
        d.setCode(201);
        o.onNext(d);
        assertEquals("t1", SpUtil.getString("token", ""));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        d.setCode(-2);
        o.onNext(d);
        assertEquals("", SpUtil.getString("token", ""));
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void requestErrorsShowTheirMessageThenTheNetworkMessage() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An `ip_service` entry points requests at a host that does not answer. The page must show
        // its error text and the network toast, and store no token.
        SpUtil.putString("ip_service", "http://www.app-service.example/none/");
        a.mPresenter.Login("13800000001", "123456");
        waitFor(() -> hasText(a.getWindow().getDecorView(), "网络异常") && NET_FAIL.equals(toast()));
        assertEquals("", SpUtil.getString("token", ""));

        // The override is removed and the server stopped. With no active network reported by
        // `ConnectivityManager`, a different on-screen message is expected before any request is
        // made.
        SpUtil.remove("ip_service");
        server.stop();
        Context c = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        a.mPresenter.Login("13800000001", "123456");
        waitFor(() -> hasText(a.getWindow().getDecorView(), "请检查您的手机网络是否正常"));
    }

    /**
     * Polls up to 500 times, 20 ms apart, so about 10 s at most. Each round idles the main looper
     * so results posted from background threads get delivered. The final `assertTrue` fails the
     * test on timeout.
     */
    static void waitFor(BooleanSupplier c) throws InterruptedException {
        for (int i = 0; i < 500 && !c.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(c.getAsBoolean());
    }

    /**
     * Returns null when no toast has been shown. Otherwise it reads the text view `R.id.msg` from
     * the toast's custom view, so it expects toasts built with that layout.
     */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.msg)).getText().toString();
    }

    static boolean hasText(View v, String text) {
        return find(v, text) != null;
    }

    /**
     * Depth-first, pre-order search that returns the first `TextView` whose whole text equals
     * `text`, or null. Non-`ViewGroup` views end the loop at once.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** The app has no change-password screen: this view records what the presenter reports. */
    static class PwdView implements ChangePwdContract.View {
        ChangePwdContract.Presenter p;
        final List<String> calls = new ArrayList<>();

        public void setPresenter(ChangePwdContract.Presenter p) { this.p = p; }
        public void ChangePwdSuccess() { calls.add("ok"); }
        public void ChangePwdFail(String m) { calls.add(m); }
        public void requestChangePwd() { }
        public void showError(String m) { }
        public void loadDataFailed() { }
        public void showProgressDialog(boolean c) { }
        public void closeProgressDialog() { }
        public void setProgressDialogMsg(String m) { }
    }
}
