/*
 * Binds the energy screen's layout, a pager with four bottom tabs and an included header, and
 * turns taps on those tabs into tab-selection calls on a view-contract object. The constructor
 * maps the tree into a 17-slot array, keeps the widgets, registers the header binding, and creates
 * four click listeners. Each listener carries a source id from 1 to 4. On the first binding pass,
 * those listeners are attached to the four tab containers. At tap time, `_internalCallbackOnClick`
 * turns the source id into a tab index and forwards it to whichever contract object `setImplView`
 * last stored. A second variable, the activity, is only stored and returned.
 */
package com.android.zdq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.zdq.R;
import com.android.zdq.mvp.contract.EnergyContract;
import com.android.zdq.mvp.view.EnergyActivity;

public class ActivityEnergyBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout bottomNavigation;
    public final TextView ivTabHome;
    public final TextView ivTabNenglaingquan;
    public final TextView ivTabNengliangchi;
    public final TextView ivTabShangcheng;
    private EnergyActivity mEnergyActivity;
    private EnergyContract.View mImplView;
    private long mDirtyFlags;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback9;
    private final CoordinatorLayout mboundView0;
    private final LinearLayout mboundView1;
    private final ViewHeaderBinding mboundView11;
    private final RelativeLayout mboundView2;
    private final RelativeLayout mboundView3;
    private final RelativeLayout mboundView4;
    private final RelativeLayout mboundView5;
    public final TextView tvTabHome;
    public final TextView tvTabNengliangchi;
    public final TextView tvTabNengliangquan;
    public final TextView tvTabShangcheng;
    public final ViewPager viewPager;

    static {
        // Size 17 covers slots 0–16: the root, the inner layout, four tab containers in slots 2–5,
        // the header binding in slot 6, and the id'd views in slots 7–16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Inside the view at slot 1, `view_header` is included, and its binding is placed in slot
        // 6.
        sIncludes.setIncludes(1, new String[] { "view_header" }, new int[] { 6 }, new int[] { R.layout.view_header });
        sViewsWithIds = new SparseIntArray();
        // Fixed slots let the constructor cast each entry directly. For example, slot 7 is the
        // `ViewPager`.
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.bottom_navigation, 8);
        sViewsWithIds.put(R.id.iv_tab_home, 9);
        sViewsWithIds.put(R.id.tv_tab_home, 10);
        sViewsWithIds.put(R.id.iv_tab_nengliangchi, 11);
        sViewsWithIds.put(R.id.tv_tab_nengliangchi, 12);
        sViewsWithIds.put(R.id.tv_tab_nengliangquan, 13);
        sViewsWithIds.put(R.id.iv_tab_nenglaingquan, 14);
        sViewsWithIds.put(R.id.iv_tab_shangcheng, 15);
        sViewsWithIds.put(R.id.tv_tab_shangcheng, 16);
    }

    public ActivityEnergyBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // All bits set, then overwritten by `invalidateAll` at the end of the constructor, so the
        // first pass sees bit 0x4 and attaches the listeners.
        this.mDirtyFlags = -1L;
        final Object[] mapBindings = mapBindings(bindingComponent, root, 17, ActivityEnergyBinding.sIncludes, ActivityEnergyBinding.sViewsWithIds);
        this.bottomNavigation = (LinearLayout)mapBindings[8];
        this.ivTabHome = (TextView)mapBindings[9];
        this.ivTabNenglaingquan = (TextView)mapBindings[14];
        this.ivTabNengliangchi = (TextView)mapBindings[11];
        this.ivTabShangcheng = (TextView)mapBindings[15];
        this.mboundView0 = (CoordinatorLayout)mapBindings[0];
        // Clears the mapping tag on each untagged bound view once its reference is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout)mapBindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ViewHeaderBinding)mapBindings[6];
        // Makes the header a child of this binding. The binding pass and the pending check also
        // forward to it.
        this.setContainedBinding(this.mboundView11);
        this.mboundView2 = (RelativeLayout)mapBindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout)mapBindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout)mapBindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout)mapBindings[5];
        this.mboundView5.setTag(null);
        this.tvTabHome = (TextView)mapBindings[10];
        this.tvTabNengliangchi = (TextView)mapBindings[12];
        this.tvTabNengliangquan = (TextView)mapBindings[13];
        this.tvTabShangcheng = (TextView)mapBindings[16];
        this.viewPager = (ViewPager)mapBindings[7];
        this.setRootTag(root);
        // Each listener passes its source id back to this binding: ids 1–4 go to slots 2–5 in that
        // order, via `mCallback8` through `mCallback11`.
        this.mCallback9 = new OnClickListener(this, 2);
        this.mCallback8 = new OnClickListener(this, 1);
        this.mCallback11 = new OnClickListener(this, 4);
        this.mCallback10 = new OnClickListener(this, 3);
        // Must run after the listeners exist, because the binding pass it schedules hands them to
        // the tab containers.
        this.invalidateAll();
    }

    public static ActivityEnergyBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEnergyBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this layout's tag. Otherwise it throws and reports
        // the tag found.
        if ("layout/activity_energy_0".equals(view.getTag())) {
            return new ActivityEnergyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static ActivityEnergyBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEnergyBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then checked by `bind`.
        return bind(layoutInflater.inflate(R.layout.activity_energy, null, false), bindingComponent);
    }

    public static ActivityEnergyBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEnergyBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return (ActivityEnergyBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_energy, viewGroup, attachToRoot, bindingComponent);
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg) {
        // Source id N selects tab N−1. For example, a tap on `mboundView3` fires `mCallback9` (id
        // 2), and `onTabSelected(1)` is called. Unknown ids do nothing.
        boolean hasImplView = false;
        switch (sourceId) {
            default: {
                break;
            }
            case 1: {
                // `mImplView` is read at tap time, not when the listener is attached, so a later
                // `setImplView` takes effect without reattaching listeners. If it is null, the tap
                // is ignored.
                final EnergyContract.View mImplView = this.mImplView;
                if (mImplView != null) {
                    hasImplView = true;
                }
                if (hasImplView) {
                    mImplView.onTabSelected(0);
                    break;
                }
                break;
            }
            case 2: {
                final EnergyContract.View mImplView2 = this.mImplView;
                if (mImplView2 != null) {
                    hasImplView = true;
                }
                if (hasImplView) {
                    mImplView2.onTabSelected(1);
                    break;
                }
                break;
            }
            case 3: {
                final EnergyContract.View mImplView3 = this.mImplView;
                if (mImplView3 != null) {
                    hasImplView = true;
                }
                if (hasImplView) {
                    mImplView3.onTabSelected(2);
                    break;
                }
                break;
            }
            case 4: {
                final EnergyContract.View mImplView4 = this.mImplView;
                if (mImplView4 != null) {
                    hasImplView = true;
                }
                if (hasImplView) {
                    mImplView4.onTabSelected(3);
                    break;
                }
                break;
            }
        }
    }

    public EnergyActivity getEnergyActivity() {
        return this.mEnergyActivity;
    }

    public EnergyContract.View getImplView() {
        return this.mImplView;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a bit set by a concurrent setter
            // either lands in this pass or stays for the next.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final EnergyContract.View mImplView = this.mImplView;
        // Only bit 0x4, set by `invalidateAll`, reattaches the listeners. A pass triggered by
        // `setImplView` (bit 0x2) skips this, because the listeners already look up the current
        // contract object when clicked.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.mboundView2.setOnClickListener(this.mCallback8);
            this.mboundView3.setOnClickListener(this.mCallback9);
            this.mboundView4.setOnClickListener(this.mCallback10);
            this.mboundView5.setOnClickListener(this.mCallback11);
        }
        // The header's own pending changes are applied on every pass.
        executeBindingsOn(this.mboundView11);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any local bit is set or the header still has work. The header is checked
            // outside the lock.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x4, and the header is invalidated too, so the next pass rewires all
            // four tabs and refreshes the header.
            this.mDirtyFlags = 4L;
        }
        this.mboundView11.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so field notifications never mark this binding
        // dirty.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Id 4 stores the activity, and id 9 stores the contract view. Any other id returns false
        // and leaves state unchanged. A value of the wrong type throws at the cast.
        boolean handled = true;
        switch (variableId) {
            case 4: {
                this.setEnergyActivity((EnergyActivity)variable);
                break;
            }
            case 9: {
                this.setImplView((EnergyContract.View)variable);
                break;
            }
            default: {
                handled = false;
                break;
            }
        }
        return handled;
    }

    public void setEnergyActivity(final EnergyActivity mEnergyActivity) {
        // Stores only: no dirty bit, no notification and no rebind.
        this.mEnergyActivity = mEnergyActivity;
    }

    public void setImplView(final EnergyContract.View mImplView) {
        this.mImplView = mImplView;
        synchronized (this) {
            // Bit 0x2 is set under the lock to join any pending flags. `notifyPropertyChanged`
            // then reports id 9 to listeners of this binding, and `requestRebind` schedules a
            // pass.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }
}
