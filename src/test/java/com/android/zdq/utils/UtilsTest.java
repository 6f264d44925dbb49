package com.android.zdq.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.zdq.R;
import com.android.zdq.mvp.model.bean.PayBean;
import com.android.zdq.mvp.model.dto.PayDto;
import com.android.zdq.utils.json.JsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /** Answers the image query like MediaStore: only rows whose mime type was asked for. */
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            String[][] rows = {{"/s/DCIM/b.jpg", "image/jpeg"}, {"/s/Pics/x.png", "image/png"},
                    {"/s/DCIM/c.gif", "image/gif"}, {"/s/DCIM/a.jpg", "image/jpeg"}};
            for (String[] r : rows) if (Arrays.asList(args).contains(r[1])) c.addRow(new Object[]{r[0]});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    public static class Stamp { Date at; }

    @Test
    public void checkUtilToastsOnFirstNullOrEmptyAndCheckListTreatsNullAsEmpty() {
        assertTrue(CheckUtil.checkIsStringNull("请填写手机号", "a", " ", ""));
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(CheckUtil.checkIsStringNull("请填写密码", "a", null));
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(CheckUtil.checkIsStringNull("", (String) null));
        assertFalse(CheckUtil.checkIsStringNull("x", "a", " "));
        assertEquals(2, ShadowToast.shownToastCount());

        assertTrue(CheckList.ListIsEmpty(null));
        assertTrue(CheckList.ListIsEmpty(new ArrayList()));
        assertFalse(CheckList.ListIsEmpty(Collections.singletonList(1)));
        assertFalse(CheckList.CheckIntentHaveExtra(null));
        assertFalse(CheckList.CheckIntentHaveExtra(new Intent()));
        assertTrue(CheckList.CheckIntentHaveExtra(new Intent().putExtra("k", 1)));
    }

    @Test
    public void jsonHelperParsesAppAnswersKeepsDatesAsMillisAndRejectsBadText() {
        PayDto dto = JsonHelper.fromJson("{\"code\":200,\"msg\":\"ok\",\"data\":{\"orderString\":\"a=1&b=2\"}}", PayDto.class);
        assertEquals("a=1&b=2", dto.getData().getOrderString());
        assertNull(JsonHelper.fromJson("{\"code\":", PayDto.class));

        Stamp s = new Stamp();
        s.at = new Date(1500000000000L);
        assertEquals("{\"at\":1500000000000}", JsonHelper.toJson(s));
        assertEquals(1500000000000L, JsonHelper.fromJson("{\"at\":1500000000000}", Stamp.class).at.getTime());

        List<PayBean> list = JsonHelper.fromJson("[{\"orderString\":\"x\"},{\"orderString\":\"y\"}]",
                new TypeToken<List<PayBean>>() {}.getType());
        assertEquals("y", list.get(1).getOrderString());
        List<Stamp> stamps = JsonHelper.fromJson("[{\"at\":\"2017-07-14 10:40:00\"}]", new TypeToken<List<Stamp>>() {}.getType());
        assertNotNull(stamps.get(0).at);

        assertTrue(JsonHelper.isGoodJson("{\"a\":[1,2]}"));
        assertFalse(JsonHelper.isGoodJson("{\"a\":"));
        assertFalse(JsonHelper.isGoodJson(""));
        assertFalse(JsonHelper.isGoodJson(null));
    }

    @Test
    public void toastUtilReusesOneToastAndPicksIconByType() {
        ToastUtil.showShort("登录失败", 2);
        Toast first = ShadowToast.getLatestToast();
        assertToast("登录失败", R.mipmap.ic_attention);
        ToastUtil.showShortTrue("已复制");
        assertSame(first, ShadowToast.getLatestToast());
        assertEquals(Toast.LENGTH_SHORT, first.getDuration());
        assertToast("已复制", R.mipmap.ic_tick);
    }

    private static void assertToast(String text, int icon) {
        Toast t = ShadowToast.getLatestToast();
        assertEquals(text, ((TextView) t.getView().findViewById(R.id.msg)).getText().toString());
        ImageView img = t.getView().findViewById(R.id.img);
        assertEquals(icon, shadowOf(img.getBackground()).getCreatedFromResId());
    }

    @Test
    public void imageScannerGroupsJpgAndPngByFolderOnMainThreadOrToastsWithoutStorage() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        List<Object> done = new ArrayList<>();
        new ImageScannerUtil(RuntimeEnvironment.getApplication()).getImages((map, list) -> {
            done.add(Looper.myLooper() == Looper.getMainLooper());
            done.add(map);
            done.add(list);
        });
        for (int i = 0; i < 200 && done.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(true, done.get(0));
        Map<String, List<String>> map = new HashMap<>();
        map.put("DCIM", Arrays.asList("/s/DCIM/b.jpg", "/s/DCIM/a.jpg"));
        map.put("Pics", Collections.singletonList("/s/Pics/x.png"));
        assertEquals(map, done.get(1));
        assertEquals(Arrays.asList("/s/DCIM/b.jpg", "/s/Pics/x.png", "/s/DCIM/a.jpg"), done.get(2));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        new ImageScannerUtil(RuntimeEnvironment.getApplication()).getImages((m, l) -> fail());
        assertEquals("暂无外部存储", ShadowToast.getTextOfLatestToast());
    }
}
