/*
 * Tests two singletons. BitmapUtils looks up an image in memory, then in the images folder under
 * the cache dir, then over HTTP, and fills the earlier levels on the way back.
 * OfflineDataOpenHelper keeps text files under a directory on external storage named by the stored
 * user_code. reset clears both singletons by reflection so that each test starts from empty
 * caches. calls collects the callback results of both classes in order, and waitCalls idles the
 * main looper until callbacks from the loader thread have arrived.
 */
package com.android.zdq.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.android.zdq.utils.bitmapCache.BitmapUtils;
import com.android.zdq.utils.offline.OfflineDataOpenHelper;
import com.android.zdq.viewmodel.ViewModelCustomOperation.ImageLoadCallback;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowEnvironment;

/** BitmapUtils (memory -> disk -> network) and the per-user offline files; both are singletons, reset per test. */
@RunWith(RobolectricTestRunner.class)
public class CacheTest {
    /**
     * The Robolectric application, whose cache dir holds the disk image cache.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();
    private HttpServer server;

    @Before
    public void reset() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(false); // missing file or non-image body decodes to null, as on a device
        // Clearing the static mInstance makes the next getInstance build a fresh object with empty
        // caches and a new listener.
        for (Class<?> c : new Class<?>[]{BitmapUtils.class, OfflineDataOpenHelper.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("mInstance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    /**
     * The placeholder is a ColorDrawable, which lets a test see that the real bitmap has not
     * arrived yet. The callbacks record ok or err.
     */
    private BitmapUtils utils() {
        return BitmapUtils.getInstance(app).options("t", new ColorDrawable(0), new ImageLoadCallback() {
            public void onSuccess(ImageView v) { calls.add("ok"); }
            public void onError(ImageView v) { calls.add("err"); }
        });
    }

    /**
     * Produces real encoded image bytes, so decoding gives a bitmap whose width and height are
     * known.
     */
    private static byte[] image(int w, int h, Bitmap.CompressFormat f) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(f, 100, out);
        return out.toByteArray();
    }

    /**
     * Writes straight into the disk cache folder under the given key, bypassing BitmapUtils.
     */
    private void toDisk(String name, byte[] data) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "images/" + name))) {
            out.write(data);
        }
    }

    private static Bitmap shown(ImageView iv) {
        return iv.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) iv.getDrawable()).getBitmap() : null;
    }

    /**
     * Polls up to 250 times 20 ms, about 5 s, idling the main looper each time so callbacks posted
     * from the loader thread run. The extra 100 ms lets a stray second callback fail the
     * exact-list assertions.
     */
    private void waitCalls(int n) throws InterruptedException {
        for (int i = 0; i < 250 && calls.size() < n; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(100); // let a second, unwanted callback show up
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void memoryHitSkipsDiskAndDiskHitFillsMemoryUnderMd5Keys() throws Exception {
        BitmapUtils u = utils();
        String mem = "http://img.example/mem.png", disk = "http://img.example/disk.png";
        // The key is a 32-character hex digest of the URL, and both the memory and the disk cache
        // use it.
        assertEquals("05c4112c9644b3477c48eaa8dedccb74", u.getFileName(mem));
        Bitmap cached = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        u.addBitmapToMemoryCache(u.getFileName(mem), cached);
        // Disk holds a 9x9 image under the same key, so showing the 3x3 bitmap proves that memory
        // is checked before disk.
        toDisk("05c4112c9644b3477c48eaa8dedccb74", image(9, 9, Bitmap.CompressFormat.PNG));
        ImageView iv = new ImageView(app);
        u.display(iv, mem);
        assertSame(cached, shown(iv));

        toDisk("691662e34e0945c1eae3274a1f2256a3", image(5, 7, Bitmap.CompressFormat.PNG));
        assertNull(u.getBitmapFromMemCache("691662e34e0945c1eae3274a1f2256a3"));
        u.display(iv, disk);
        // Height 7 shows that the disk file was decoded and displayed at once, without waiting.
        // The assertion after it shows the bitmap was also put into memory.
        assertEquals(7, shown(iv).getHeight());
        assertSame(shown(iv), u.getBitmapFromMemCache("691662e34e0945c1eae3274a1f2256a3"));
        assertEquals(Arrays.asList("ok", "ok"), calls);
    }

    @Test
    public void missFetchesOverNetworkThenCachesAndBadBodyOrEmptyUrlReportsOneError() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        byte[] png = image(4, 6, Bitmap.CompressFormat.PNG);
        // Port 0 lets the system pick a free port, read back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            hits.incrementAndGet();
            // Only /a.png returns image bytes. Any other path returns text that decodes to null.
            byte[] body = x.getRequestURI().getPath().equals("/a.png") ? png : "not an image".getBytes();
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        BitmapUtils u = utils();
        ImageView iv = new ImageView(app);
        u.display(iv, base + "/a.png");
        // A network load does not finish in the call, so only the placeholder is set when display
        // returns.
        assertTrue(iv.getDrawable() instanceof ColorDrawable);
        waitCalls(1);
        assertEquals(Arrays.asList("ok"), calls);
        assertEquals(6, shown(iv).getHeight());
        String key = u.getFileName(base + "/a.png");
        assertNotNull(u.getBitmapFromMemCache(key));
        assertTrue(new File(app.getCacheDir(), "images/" + key).length() > 0);
        // A second display of the same URL is served from memory, so the server still counts one
        // hit.
        u.display(new ImageView(app), base + "/a.png");
        assertEquals(1, hits.get());

        calls.clear();
        u.display(iv, base + "/bad");
        waitCalls(1);
        assertEquals(Arrays.asList("err"), calls);
        // A body that fails to decode is not kept in the disk cache.
        assertFalse(new File(app.getCacheDir(), "images/" + u.getFileName(base + "/bad")).exists());
        // An empty URL reports err at once without contacting the server, so the hits are only
        // a.png and bad.
        u.display(iv, "");
        assertEquals(Arrays.asList("err", "err"), calls);
        assertEquals(2, hits.get());
    }

    private OfflineDataOpenHelper init() {
        return OfflineDataOpenHelper.getInstance(new OfflineDataOpenHelper.OnInitListener() {
            public void initSuccess(OfflineDataOpenHelper h) { calls.add("ok"); }
            public void initFailed(String msg) { calls.add(msg); }
        });
    }

    /**
     * Per-user directory on external storage, named by the user_code.
     */
    private static File userDir(String code) {
        return new File(Environment.getExternalStorageDirectory(), "android/peopleCondition/offlineData/" + code);
    }

    @Test
    public void offlineInitRechecksAndReportsToEachListener() throws Exception {
        // Each check below fails in turn and reports its own message to that call's listener. The
        // checks are: storage not mounted, no user_code, and a plain file in place of the user
        // directory so it cannot be created.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        SpUtil.putString("user_code", "U1");
        init();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SpUtil.remove("user_code");
        init();
        SpUtil.putString("user_code", "BLOCK");
        userDir("BLOCK").getParentFile().mkdirs();
        assertTrue(userDir("BLOCK").createNewFile());
        init();
        SpUtil.putString("user_code", "U1");
        // With storage mounted and a usable path, init creates the user directory and reports ok.
        init();
        assertTrue(userDir("U1").isDirectory());
        // getInstance returns the existing object but still checks again and reports ok to the new
        // listener. A null listener gets nothing, which is why calls ends with exactly two ok
        // entries.
        assertSame(init(), OfflineDataOpenHelper.getInstance(null));
        assertEquals(Arrays.asList("请检查存储卡是否可用", "社区编码为空，请退出后重新登录", "创建缓存目录失败，请重试", "ok", "ok"), calls);
    }

    @Test
    public void offlineFilesAreKeptPerUserAndPerBuilding() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SpUtil.putString("user_code", "U1");
        OfflineDataOpenHelper h = OfflineDataOpenHelper.getInstance(null);
        // A second save replaces the first, so reading back gives yard1.
        assertTrue(h.saveYardBuildindData("yard-old"));
        assertTrue(h.saveYardBuildindData("yard1"));
        // Unit data goes into a subfolder named after the building, in a file called
        // buildingHouse.
        assertTrue(h.saveUnitHouseData("B12", "house1"));
        assertTrue(new File(userDir("U1"), "B12/buildingHouse").isFile());
        // An empty building id is refused on save and read.
        assertFalse(h.saveUnitHouseData("", "x"));
        assertNull(h.getUnitHouseData(""));

        // Changing user_code switches the directory, so U1's files cannot be seen as U2, and U2's
        // save leaves U1's data alone.
        SpUtil.putString("user_code", "U2");
        assertNull(h.getYardBuildingData());
        assertNull(h.getUnitHouseData("B12"));
        assertTrue(h.saveYardBuildindData("yard2"));

        SpUtil.putString("user_code", "U1");
        assertEquals("yard1", h.getYardBuildingData());
        assertEquals("house1", h.getUnitHouseData("B12"));

        // Without a user_code, saves fail and reads give null.
        SpUtil.remove("user_code");
        assertFalse(h.saveYardBuildindData("x"));
        assertNull(h.getYardBuildingData());
    }
}
