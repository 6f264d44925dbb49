/*
 * Drives the launcher splash screen, the login web page and the login back key under Robolectric,
 * checking which activity each one starts and what it leaves in SpUtil and in the app's database
 * list. Tests move the main looper forward by hand to cross the splash delay. makeDb and hasDb
 * plant and detect the offline database, and back sends one full key press. Preferences are
 * written before each activity is built, because the screens read them during setup.
 */
package com.android.zdq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.zdq.mvp.view.LoginActivity;
import com.android.zdq.mvp.view.MainActivity;
import com.android.zdq.mvp.view.SplashActivity;
import com.android.zdq.utils.AndroidJs;
import com.android.zdq.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1 (start) and 2 (login screen), and the routing rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartLoginTest {
    /**
     * The Robolectric application context, which owns the databases and the package manager that
     * the tests inspect and change.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherSplashWipesDatabasesOnFirstStartThenOpensLogin() throws Exception {
        // The database is planted before launch so that its removal can be observed.
        makeDb();
        // Resolving the launch intent from the package manager proves that SplashActivity is the
        // activity the launcher opens, not just one that can be built.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        assertTrue(splash instanceof SplashActivity);
        // A back press during the splash delay is ignored: the checks after the wait show the
        // screen neither finishing nor starting anything.
        back(splash);
        // 2900 ms is just short of the 3 s delay that runSplash waits out, so nothing has happened
        // yet and the database still exists.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(hasDb());

        // The extra 100 ms reaches the 3000 ms mark. The splash then deletes the database, stores
        // the version code under isAgain, and opens login because no token is stored.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(hasDb());
        // 1 is the package's default versionCode under Robolectric, so isAgain now matches the
        // installed version.
        assertEquals(1, SpUtil.getInt("isAgain", 0));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithTokenOpensMainAndWipesOnlyForANewVersionCode() {
        // With a token stored and isAgain already equal to the current version code 1, the splash
        // goes to main and keeps the database.
        SpUtil.putString("token", "t1");
        SpUtil.putInt("isAgain", 1);
        makeDb();
        assertEquals(MainActivity.class.getName(), runSplash().getComponent().getClassName());
        assertTrue(hasDb());

        // Raising the installed versionCode to 2 makes the stored isAgain of 1 stale, so the next
        // splash wipes the database and stores 2.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        runSplash();
        assertFalse(hasDb());
        assertEquals(2, SpUtil.getInt("isAgain", 0));
    }

    @Test
    public void loginScreenLoadsPageAndBridgeLoginOpensMain() {
        SpUtil.putString("token", "old");
        SpUtil.putString("user_name", "13800000001");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Building the login screen clears any stored token, so a stale token cannot carry over
        // past the login page.
        assertEquals("", SpUtil.getString("token", ""));
        WebView web = login.findViewById(R.id.webView);
        assertEquals("file:///android_asset/login.html", shadowOf(web).getLastLoadedUrl());
        // Returning true means the WebView does not navigate, which is why the last loaded URL is
        // still the login asset page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.com/"));
        assertEquals("file:///android_asset/login.html", shadowOf(web).getLastLoadedUrl());

        ((AndroidJs) shadowOf(web).getJavascriptInterface("android")).login("tk");
        // The bridge's login call stores its argument as the token, clears user_name and starts
        // main.
        assertEquals("tk", SpUtil.getString("token", ""));
        assertEquals("", SpUtil.getString("user_name", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginBackMovesTaskBackOnlyOnSecondPressWithinTwoSeconds() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        back(login);
        // The first press only shows the toast, whose text sits in the custom R.id.msg view rather
        // than the default toast text.
        assertEquals("再按一次退出程序", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.msg)).getText().toString());
        assertFalse(shadowOf(login).isTaskMovedToBack());
        back(login);
        // The second press within two seconds moves the task to the back instead of finishing the
        // activity.
        assertTrue(shadowOf(login).isTaskMovedToBack());
        assertFalse(login.isFinishing());
    }

    /**
     * Builds a fresh splash and waits out its full 3 s delay, then returns the intent it started
     * and requires that it has finished.
     */
    private Intent runSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private void makeDb() {
        // Opening and closing the database creates its file, which is enough for it to appear in
        // databaseList.
        app.openOrCreateDatabase("offline.db", Context.MODE_PRIVATE, null).close();
    }

    private boolean hasDb() {
        return Arrays.asList(app.databaseList()).contains("offline.db");
    }

    /**
     * Both down and up are sent, because Activity runs its back handling on the key up that
     * follows a tracked key down.
     */
    private static void back(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
