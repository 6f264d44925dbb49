/*
 * Checks how NetResponseObserver sorts results. Code 200 passes silently. Code -2 logs out. Other
 * codes go to the presenter's handler chain only when the presenter implements
 * ResponsibilityChain. Exceptions go to that chain, or else to a snackbar and a toast.
 * ChainPresenter writes each node visit and each failed-load call into got, so the order of those
 * calls can be asserted. The plain presenter is the LoginActivity's own, rebuilt before each test.
 */
package com.android.zdq.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.android.zdq.R;
import com.android.zdq.mvp.contract.LoginContract;
import com.android.zdq.mvp.model.dto.BaseDto;
import com.android.zdq.mvp.view.LoginActivity;
import com.android.zdq.utils.SpUtil;
import com.android.zdq.utils.network.NetResponseObserver;
import com.android.zdq.utils.network.ResponsibilityChain;

import java.io.IOException;
import java.time.Duration;
import java.util.*;

import okhttp3.ResponseBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import retrofit2.HttpException;
import retrofit2.Response;

/** NetResponseObserver's routing, with LoginActivity's own LoginPresenter as the plain presenter. */
@RunWith(RobolectricTestRunner.class)
public class NetResponseTest {
    private LoginActivity a;
    /**
     * The activity's own presenter, which is not a ResponsibilityChain, so its errors take the
     * snackbar and toast path.
     */
    private BasePresenter login;
    /**
     * Shared log of chain visits and loadDataFailed calls, in the order they happen.
     */
    private final List<String> got = new ArrayList<>();

    /** Routes errors through a two-node chain whose first node only passes the request on. */
    class ChainPresenter extends BasePresenter<LoginContract.View> implements ResponsibilityChain {
        /**
         * The inner node is built first and passed to the outer node's constructor, so the outer
         * node sees each request first and forwards it with next.
         */
        final Handler chain = new Handler(new Handler(null) {
            // Records the request's type and message, so the tests can check what the observer put
            // into the request.
            public void handle(Request r) { got.add(r.getType() + ":" + r.getMsg()); next(r); }
        }) {
            public void handle(Request r) { got.add("first"); next(r); }
        };
        ChainPresenter() { super(a); }
        public Handler getHandler() { return chain; }
        public void start() { }
        /**
         * Recording "failed" shows that loadDataFailed runs after the chain on errors.
         */
        public void loadDataFailed() { got.add("failed"); }
    }

    @Before
    public void open() {
        a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login = (BasePresenter) a.mPresenter;
    }

    private static BaseDto dto(int code, String msg) {
        BaseDto d = new BaseDto();
        d.setCode(code);
        d.setMsg(msg);
        return d;
    }

    private String snackbar() {
        // Waits a second so a snackbar has time to appear, and returns null when the decor view
        // holds none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView t = a.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.msg)).getText().toString();
    }

    @Test
    public void codeMinus2LogsOutAndOtherNon200GoesToTheChainAsOtherError() {
        SpUtil.putString("token", "T1");
        NetResponseObserver<BaseDto> chained = new NetResponseObserver<>(new ChainPresenter());
        // A 200 reaches neither path, and a 500 sent to the plain presenter adds nothing to got.
        chained.onNext(dto(200, "ok"));
        new NetResponseObserver<BaseDto>(login).onNext(dto(500, "密码错误"));
        assertEquals(Collections.emptyList(), got);
        // Through the chain presenter, a 500 becomes type 2000 carrying the server message. The
        // token is kept and no activity starts.
        chained.onNext(dto(500, "密码错误"));
        assertEquals(Arrays.asList("first", "2000:密码错误"), got);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("T1", SpUtil.getString("token", ""));

        // -2 clears the token and restarts login as a new, cleared task. It skips the chain, since
        // got still holds two entries, and shows no toast or snackbar.
        chained.onNext(dto(-2, "登录失效"));
        assertEquals("", SpUtil.getString("token", ""));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertEquals(2, got.size());
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(snackbar());
    }

    @Test
    public void errorsGoToTheChainOrToShowErrorByCauseAndAlwaysFailTheLoad() {
        HttpException http = new HttpException(Response.error(500, ResponseBody.create(null, "")));
        new NetResponseObserver<BaseDto>(new ChainPresenter()).onError(http);
        // An HTTP error reaches the chain as type 1000 with a null message, and then
        // loadDataFailed runs.
        assertEquals(Arrays.asList("first", "1000:null", "failed"), got);
        assertNull(snackbar());

        NetResponseObserver<BaseDto> plain = new NetResponseObserver<>(login);
        plain.onError(http);
        // Through the plain presenter, an HTTP error shows a fixed snackbar text and a fixed
        // toast.
        assertEquals("网络异常", snackbar());
        assertEquals("网络请求失败，请稍后重试", toast());
        plain.onError(new IOException("timeout"));
        // An IOException shows its own message while a network is active. Once the active network
        // is removed, it shows a fixed connectivity hint instead.
        assertEquals("timeout", snackbar());
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        plain.onError(new IOException("timeout"));
        assertEquals("请检查您的手机网络是否正常", snackbar());
        // Each of the three plain errors raised one toast.
        assertEquals(3, ShadowToast.shownToastCount());
    }
}
