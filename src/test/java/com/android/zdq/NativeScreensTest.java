/*
 * Drives the native (non-web) screens through Robolectric: the energy exchange tabs, the
 * data-binding layouts of several activities, `BaseActivity`'s back arrow and
 * `SelectPicShowActivity`'s results. Most tests build an activity, act on its views by id, and
 * then check view state, `isFinishing()`, or the result code and intent recorded by the shadow.
 * `pics` builds the picture viewer with the same three image names each time, so delete counts and
 * result lists can be predicted.
 */
package com.android.zdq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.zdq.databinding.ActivityAuthenticationUserBinding;
import com.android.zdq.databinding.ActivityMineBinding;
import com.android.zdq.databinding.ActivityRegisterBinding;
import com.android.zdq.databinding.ActivityRetrievepwdBinding;
import com.android.zdq.databinding.ActivityUnbindBinding;
import com.android.zdq.mvp.view.EnergyActivity;
import com.android.zdq.mvp.view.MineActivity;
import com.android.zdq.mvp.view.RegisterActivity;
import com.android.zdq.mvp.view.RetrievepwdActivity;
import com.android.zdq.mvp.view.UnBindActivity;
import com.android.zdq.mvp.view.UserAuthenticationActivity;
import com.android.zdq.utils.imageSelect.SelectPicShowActivity;
import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 8 (energy exchange list) and 9 (other native screens), BaseActivity's back arrow and the
 * picture viewer's results.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void energyListHasTitleTabsThatSwitchAndHighlightAndBackArrowCloses() {
        // Checks the fixed title and that four pages exist. Each tab click must select its page
        // and color both the label and its dot text view, selected versus white. The back arrow
        // must be visible and close the activity.
        EnergyActivity energy = Robolectric.buildActivity(EnergyActivity.class).setup().get();
        assertEquals("交换列表", ((TextView) energy.findViewById(R.id.tv_title)).getText().toString());
        ViewPager pager = energy.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        int[] labels = {R.id.tv_tab_home, R.id.tv_tab_nengliangchi, R.id.tv_tab_nengliangquan, R.id.tv_tab_shangcheng};
        int[] dots = {R.id.iv_tab_home, R.id.iv_tab_nengliangchi, R.id.iv_tab_nenglaingquan, R.id.iv_tab_shangcheng};
        // Clicks go from the last tab down to the first, through the label's parent container, so
        // each click moves the pager.
        for (int i = 3; i >= 0; i--) {
            ((View) energy.findViewById(labels[i]).getParent()).performClick();
            assertEquals(i, pager.getCurrentItem());
            for (int j = 0; j < 4; j++) {
                int color = ContextCompat.getColor(app, i == j ? R.color.color_name_selected : R.color.white);
                assertEquals(color, ((TextView) energy.findViewById(labels[j])).getCurrentTextColor());
                assertEquals(color, ((TextView) energy.findViewById(dots[j])).getCurrentTextColor());
            }
        }
        View back = energy.findViewById(R.id.iv_nav_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(energy.isFinishing());
    }

    @Test
    public void otherNativeScreensOpenWithTheirLayouts() {
        // Each activity must inflate its content through data binding with the expected generated
        // binding class.
        assertBinding(MineActivity.class, ActivityMineBinding.class);
        assertBinding(RegisterActivity.class, ActivityRegisterBinding.class);
        assertBinding(RetrievepwdActivity.class, ActivityRetrievepwdBinding.class);
        assertBinding(UnBindActivity.class, ActivityUnbindBinding.class);
        Activity auth = assertBinding(UserAuthenticationActivity.class, ActivityAuthenticationUserBinding.class);
        assertEquals("实名认证", ((TextView) auth.findViewById(R.id.tv_title)).getText().toString());

        // Opens at position 1 of three images. The counter is 1-based, so it shows "2" of "3", and
        // moving the pager to index 2 must update it to "3".
        Activity pics = pics(1, 0, false);
        ViewPager pager = pics.findViewById(R.id.viewpage);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2", text(pics, R.id.txt_current_count));
        assertEquals("3", text(pics, R.id.txt_all_count));
        pager.setCurrentItem(2);
        assertEquals("3", text(pics, R.id.txt_current_count));
    }

    @Test
    public void backArrowFinishesUnlessBackClickFlagHandsItToOnBackClicked() {
        // By default the back arrow finishes the activity. After `setBackClickFlag(true)` the same
        // click must leave it running.
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.iv_nav_back).performClick();
        assertTrue(mine.isFinishing());

        mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.setBackClickFlag(true);
        mine.findViewById(R.id.iv_nav_back).performClick();
        assertFalse(mine.isFinishing());
    }

    @Test
    public void pictureViewerDeleteBackAndOptions() {
        // Deleting from the last position shrinks the count 3 → 2 → 1 without closing. Deleting
        // the last remaining image sets result code 104 and finishes.
        Activity a = pics(2, 0, false);
        for (String left : new String[]{"2", "1"}) {
            a.findViewById(R.id.del_select_pic).performClick();
            assertEquals(left, text(a, R.id.txt_all_count));
            assertFalse(a.isFinishing());
        }
        a.findViewById(R.id.del_select_pic).performClick();
        assertEquals(104, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());

        // After deleting "a.jpg" at position 0, the back key must finish with result 103 and
        // return the remaining names in order.
        a = pics(0, 0, false);
        a.findViewById(R.id.del_select_pic).performClick();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(103, shadowOf(a).getResultCode());
        assertEquals(Arrays.asList("b.jpg", "c.jpg"), shadowOf(a).getResultIntent().getStringArrayListExtra("images"));
        assertTrue(a.isFinishing());

        // Deleting at position 2 and then calling `back(null)` directly must return the first two
        // names.
        a = pics(2, 0, false);
        a.findViewById(R.id.del_select_pic).performClick();
        ((SelectPicShowActivity) a).back(null);
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), shadowOf(a).getResultIntent().getStringArrayListExtra("images"));

        a = pics(0, 0, false);
        ImageView photo = a.findViewById(R.id.image);
        // Glide cannot read files under this JVM (FileDescriptor is not opened to Robolectric), so the
        // picture is put in place by hand.
        Glide.clear(photo);
        photo.setImageBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        // A single tap must not close the viewer at once. Closing happens only after the main
        // looper advances by the double-tap timeout, once no second tap came.
        long t = SystemClock.uptimeMillis();
        int x = photo.getWidth() / 2, y = photo.getHeight() / 2;
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertFalse(a.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout()));
        assertTrue(a.isFinishing());

        // With `numGone` true (and `vctype` 1), the delete button, both counters and the divider
        // must be hidden.
        a = pics(0, 1, true);
        for (int id : new int[]{R.id.del_select_pic, R.id.txt_current_count, R.id.tv_divider, R.id.txt_all_count}) {
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
        }
    }

    /**
     * The first child of `android.R.id.content` is the root the activity set as its content.
     * `DataBindingUtil.getBinding` returns the binding attached to it, and its class must match.
     */
    private Activity assertBinding(Class<? extends Activity> type, Class<?> binding) {
        Activity a = Robolectric.buildActivity(type).setup().get();
        View root = ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        assertSame(binding, DataBindingUtil.getBinding(root).getClass());
        return a;
    }

    /**
     * Starts the viewer at `position` with a fresh mutable list of three image names, so deletes
     * in one test never affect another.
     */
    private Activity pics(int position, int vctype, boolean numGone) {
        Intent i = new Intent(app, SelectPicShowActivity.class).putExtra("position", position)
                .putExtra("vctype", vctype).putExtra("numGone", numGone)
                .putStringArrayListExtra("images", new ArrayList<>(Arrays.asList("a.jpg", "b.jpg", "c.jpg")));
        return Robolectric.buildActivity(SelectPicShowActivity.class, i).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
