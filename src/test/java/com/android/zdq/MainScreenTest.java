/*
 * Checks `MainActivity`'s bottom tabs and their pages, the update check against a local
 * `AppServer`, and `UpdateAppService`'s download handling. The setup is the same as in the login
 * tests: a fresh server per test, with the HTTP proxy properties pointing at it. The update dialog
 * is awaited by polling `ShadowDialog` while draining the main looper. Downloads are checked
 * through Robolectric's shadow `DownloadManager`, and `UpdateAppService` is built directly so its
 * start command can run synchronously.
 */
package com.android.zdq;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.zdq.mvp.model.bean.VersionUpdateBean;
import com.android.zdq.mvp.view.EnergyActivity;
import com.android.zdq.mvp.view.MainActivity;
import com.android.zdq.mvp.view.UpdateAppService;
import com.android.zdq.mvp.view.fragment.EnergyCFragment;
import com.android.zdq.mvp.view.fragment.EnergyFragment;
import com.android.zdq.mvp.view.fragment.EnergyQFragment;
import com.android.zdq.mvp.view.fragment.HomeFragment;
import com.android.zdq.mvp.view.fragment.MineFragment;
import com.android.zdq.mvp.view.fragment.StoreFragment;
import com.android.zdq.utils.AndroidJs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.AppServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 5 (main screen), 6 (update check against the server replacement) and 7 (tab pages).
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Toast text `UpdateAppService` shows when it has nothing to download and when its own
     * completed download is handled.
     */
    private static final String FAILED = "下载失败,请进入重新更新";
    private final Context app = RuntimeEnvironment.getApplication();
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer();
        server.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    @Test
    public void bottomTabsShowTheirPageAndHighlightTheirLabel() {
        // Each tab is clicked through the label's parent, which is the clickable container. The
        // test then checks the pager index, the fragment class the adapter builds for that index,
        // and that only the clicked label has the selected color while all others are white.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        Class<?>[] pages = {HomeFragment.class, EnergyCFragment.class, EnergyQFragment.class, StoreFragment.class, MineFragment.class};
        int[] tabs = {R.id.tv_tab_home, R.id.tv_tab_nengliangchi, R.id.tv_tab_nengliangquan, R.id.tv_tab_shangcheng, R.id.tv_tab_mine};
        assertEquals(5, pager.getAdapter().getCount());
        // Going from the last tab to the first means the first click lands away from index 0, so
        // each step checks a real page change.
        for (int i = 4; i >= 0; i--) {
            ((View) main.findViewById(tabs[i]).getParent()).performClick();
            assertEquals(i, pager.getCurrentItem());
            assertSame(pages[i], ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
            for (int j = 0; j < 5; j++) {
                int color = ContextCompat.getColor(app, i == j ? R.color.color_name_selected : R.color.white);
                assertEquals(color, ((TextView) main.findViewById(tabs[j])).getCurrentTextColor());
            }
        }
    }

    @Test
    public void tabPagesInflateHeaderAndLoadTheirPageWithTheBridge() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        String[] titles = {"首页", "能量池", "能量券", "商城", "我的"};
        String[] pages = {"index", "list_nengliangchi", "list_nengliangquan", "list_shangcheng", "list_userCenter"};
        for (int i = 0; i < 5; i++) {
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            assertNotNull(page.findViewById(R.id.ll_view_header));
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            WebView web = webView(page);
            assertEquals("file:///android_asset/" + pages[i] + ".html", shadowOf(web).getLastLoadedUrl());
            assertTrue(shadowOf(web).getJavascriptInterface("android") instanceof AndroidJs);
        }
        // `EnergyActivity`'s first attached fragment must be an `EnergyFragment` whose view sits
        // directly in that activity's `view_pager`.
        EnergyActivity energy = Robolectric.buildActivity(EnergyActivity.class).setup().get();
        Fragment first = energy.getSupportFragmentManager().getFragments().get(0);
        assertTrue(first instanceof EnergyFragment);
        assertSame(energy.findViewById(R.id.view_pager), first.getView().getParent());
    }

    @Test
    public void updateCheckShowsNewerVersionAndConfirmEnqueuesItsDownload() {
        // Opening `MainActivity` runs the update check. The server's reply must show version 1.1
        // and its release notes. Confirm closes the dialog and starts `UpdateAppService` with the
        // `VersionUpdateBean` under "updateapp".
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = awaitDialog();
        assertEquals("发现新版本 1.1", text(dialog, R.id.tv_title));
        assertEquals("1. 修复已知问题\n2. 优化能量交换列表", text(dialog, R.id.tv_content));
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());

        Intent start = shadowOf(main).getNextStartedService();
        assertEquals(UpdateAppService.class.getName(), start.getComponent().getClassName());
        VersionUpdateBean bean = (VersionUpdateBean) start.getSerializableExtra("updateapp");
        // The captured intent is replayed into a service built by hand, because Robolectric only
        // records `startService`. `startCommand(0, 1)` means no flags and start id 1.
        Robolectric.buildService(UpdateAppService.class, start).create().startCommand(0, 1);
        // The service must have enqueued exactly the bean's URL with `DownloadManager`; the first
        // row of the query is that request.
        Cursor c = downloads().query(new DownloadManager.Query());
        assertTrue(c.moveToFirst());
        assertEquals(bean.getDownloadUrl(), c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI)));
        assertEquals("http://www.app-service.example/download/android_zdq.apk", bean.getDownloadUrl());
    }

    @Test
    public void updateCheckWithNothingNewerSaysSoWithoutConfirm() {
        // The installed versionCode is raised to 2 so that the server's offer no longer counts as
        // newer. The dialog must then say it is up to date and hide the confirm button.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = awaitDialog();
        assertEquals("已是最新版本", text(dialog, R.id.tv_title));
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_confirm).getVisibility());
    }

    @Test
    public void updateServiceFailsWithoutBeanAndDeletesAForeignDownload() throws Exception {
        // Without an "updateapp" extra the service must show `FAILED` and enqueue nothing.
        Robolectric.buildService(UpdateAppService.class, new Intent()).create().startCommand(0, 1);
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(downloads()).getRequestCount());

        VersionUpdateBean bean = new VersionUpdateBean();
        bean.setDownloadUrl("http://www.app-service.example/download/android_zdq.apk");
        // With a bean, one request is enqueued, and its id is read back to build the completion
        // broadcasts below.
        Robolectric.buildService(UpdateAppService.class, new Intent().putExtra("updateapp", bean)).create().startCommand(0, 1);
        Cursor c = downloads().query(new DownloadManager.Query());
        assertTrue(c.moveToFirst());
        long id = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
        // A file with non-apk content is placed where the download would land, so the test can see
        // whether the completion handling deletes it.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "android_zdq.apk");
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("not an apk".getBytes());
        }
        // Clears earlier toasts so the null check below sees only what the first broadcast did.
        ShadowToast.reset();
        // A completion for a different id (id + 1) must be ignored: the file stays and no toast
        // appears.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        shadowOf(getMainLooper()).idle();
        assertTrue(apk.exists());
        assertNull(ShadowToast.getLatestToast());

        // A completion for the service's own id must delete the file and show `FAILED`.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(getMainLooper()).idle();
        assertFalse(apk.exists());
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
    }

    private DownloadManager downloads() {
        return (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Idles the main looper before each check so a dialog posted from a network callback gets
     * shown. It waits at most 200 × 50 ms, about 10 s, then fails with "no update dialog".
     */
    private static Dialog awaitDialog() {
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull("no update dialog", ShadowDialog.getLatestDialog());
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that returns the first `WebView` in the tree, or null.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }
}
