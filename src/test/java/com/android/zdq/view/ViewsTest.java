package com.android.zdq.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.android.zdq.R;
import com.android.zdq.mvp.view.fragment.HomeFragment;
import com.android.zdq.utils.SnackbarUtil;
import com.selvotor.bean.PagerInfoBean;
import com.selvotor.manager.TypeGroupManager;
import com.zhouwei.rvadapterlib.cell.LoadMoreCell;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private final FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** Visible TextViews (buttons included) under v, in tree order. */
    private static List<TextView> texts(View v, List<TextView> out) {
        if (v instanceof TextView && v.isShown()) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    private static TextView text(View root, String s) {
        for (TextView t : texts(root, new ArrayList<>())) if (s.equals(t.getText().toString())) return t;
        return null;
    }

    private static <T extends View> List<T> all(View v, Class<T> c, List<T> out) {
        if (c.isInstance(v)) out.add(c.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), c, out);
        return out;
    }

    @Test
    public void twoButtonDialogShowsTextsAndHandsItselfToEachButton() {
        List<String> clicks = new ArrayList<>();
        CustomDialog.Button ok = new CustomDialog.Button("删除") {
            public void onClick(View v, AlertDialog d) { clicks.add("ok:" + ((TextView) v).getText()); d.dismiss(); }
        };
        CustomDialog.Button later = new CustomDialog.Button("稍后") {
            public void onClick(View v, AlertDialog d) { clicks.add("later:" + d.isShowing()); }
        };
        Dialog d = CustomDialog.showDialog(a, "提示", "确定删除该地址吗", ok, later);
        idle();
        View root = d.getWindow().getDecorView();
        assertNotNull(text(root, "提示"));
        assertNotNull(text(root, "确定删除该地址吗"));
        text(root, "稍后").performClick();
        text(root, "删除").performClick();
        assertEquals(Arrays.asList("later:true", "ok:删除"), clicks);
        assertFalse(d.isShowing());

        Dialog one = CustomDialog.showDialog(a, "提示", "只有一个按钮", ok, null);
        idle();
        assertEquals(1, all(one.getWindow().getDecorView(), Button.class, new ArrayList<>()).stream().filter(View::isShown).count());
    }

    @Test
    public void netErrorReloadRunsWhileShownThenDismisses() {
        List<Boolean> reloads = new ArrayList<>();
        CustomDialog.showNetErrorDialog(a, () -> reloads.add(ShadowDialog.getLatestDialog().isShowing()));
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btnReload).performClick();
        assertEquals(Collections.singletonList(true), reloads);
        assertFalse(d.isShowing());
    }

    @Test
    public void fragmentProgressDialogIsReusedShowsMessageAndClosesOnDestroyAndSnackbarsLastLongOrShort() {
        HomeFragment f = new HomeFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        f.showProgressDialog(false);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertFalse(shadowOf(d).isCancelable());
        assertEquals(View.GONE, d.findViewById(R.id.txtMsg).getVisibility());
        f.setProgressDialogMsg("正在加载...");
        assertSame(d, ShadowDialog.getLatestDialog());
        assertTrue(d.isShowing() && shadowOf(d).isCancelable());
        assertEquals("正在加载...", ((TextView) d.findViewById(R.id.txtMsg)).getText().toString());
        assertTrue(d.findViewById(R.id.txtMsg).isShown());
        f.closeProgressDialog();
        assertFalse(d.isShowing());

        View decor = a.getWindow().getDecorView();
        f.showError("请检查您的手机网络是否正常");
        idleFor(2000);
        assertNotNull(text(decor, "请检查您的手机网络是否正常"));
        idleFor(2000);
        assertNull(text(decor, "请检查您的手机网络是否正常"));
        SnackbarUtil.showShort(decor, "已保存");
        idleFor(500);
        assertNotNull(text(decor, "已保存"));
        idleFor(2000);
        assertNull(text(decor, "已保存"));

        f.showProgressDialog(true);
        a.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        assertFalse(d.isShowing());
    }

    private static ArrayList<Integer> items(int n) {
        ArrayList<Integer> l = new ArrayList<>();
        for (int i = 0; i < n; i++) l.add(i);
        return l;
    }

    private static List<String> dots(View root) {
        LinearLayout ll = root.findViewById(com.selvotor.R.id.ll_indicator);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ll.getChildCount(); i++)
            out.add(shadowOf(((ImageView) ll.getChildAt(i)).getDrawable()).getCreatedFromResId() == com.selvotor.R.drawable.indicator_circle_red ? "red" : "white");
        return ll.getVisibility() == View.VISIBLE ? out : null;
    }

    /** "items/columns" of each built page, sorted. */
    private static List<String> pages(View root) {
        List<String> out = new ArrayList<>();
        for (GridView g : all(root, GridView.class, new ArrayList<>())) out.add(g.getAdapter().getCount() + "/" + g.getNumColumns());
        Collections.sort(out);
        return out;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void typeGroupPagesRoundUpShowAllRowsAndDotsFollowSelectedPage() {
        TypeGroupManager m = new TypeGroupManager(a, 2, 3, (ad, cv, pos, list) -> {
            TextView t = new TextView(a);
            t.setText("item" + list.get(pos));
            return t;
        });
        View root = m.getRootView();
        a.setContentView(root);
        PagerInfoBean info = m.setDataToTypeGroup(items(14));
        idle();
        assertEquals(3, info.getPagerCount());
        assertEquals(6, info.getUnitCount());
        assertEquals(Arrays.asList("red", "white", "white"), dots(root));
        assertEquals(Arrays.asList("2/2", "6/3", "6/3"), pages(root));

        ViewPager pager = root.findViewById(com.selvotor.R.id.view_pager);
        GridView first = all(pager.getChildAt(0), GridView.class, new ArrayList<>()).get(0);
        assertEquals(6, first.getChildCount());
        assertEquals("item5", ((TextView) first.getChildAt(5)).getText().toString());
        assertEquals(2 * first.getChildAt(0).getHeight(), first.getHeight());
        assertEquals(first.getHeight(), pager.getHeight());

        pager.setCurrentItem(2);
        assertEquals(Arrays.asList("white", "white", "red"), dots(root));
        assertEquals(2, info.getCurrentPagePos());

        a.setContentView(root); // attached anew, the pager builds the selected last page (2 items) first
        info = m.setDataToTypeGroup(items(14));
        idle();
        assertEquals(Arrays.asList("white", "white", "red"), dots(root));
        assertEquals(Arrays.asList("2/2", "6/3", "6/3"), pages(root));

        assertEquals(2, m.setDataToTypeGroup(items(12)).getPagerCount());
        assertEquals(1, m.setDataToTypeGroup(items(6)).getPagerCount());
        assertNull(dots(root));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void loadMoreCellBuildsFullWidthRowOf80dp() {
        LoadMoreCell cell = new LoadMoreCell(null);
        View item = cell.onCreateViewHolder(new FrameLayout(a), cell.getItemType()).itemView;
        assertTrue(item.getLayoutParams() instanceof RecyclerView.LayoutParams);
        View content = ((ViewGroup) item).getChildAt(0);
        assertEquals(160, content.getLayoutParams().height);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, content.getLayoutParams().width);
        assertEquals(Integer.MAX_VALUE - 4, cell.getItemType());
    }
}
