/*
 * Binds the main screen layout: it holds the included header binding, a view pager, a bottom bar
 * of tab icons and labels, and five tab containers whose clicks are routed to a MainContract.View.
 * The constructor maps the inflated view tree into fields by slot number, creates five numbered
 * click listeners and marks everything dirty. setImplView and invalidateAll record changes in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings later consumes those
 * flags, attaches the listeners after a full invalidation and runs the header's bindings. Each
 * listener reads the current implView at click time, so replacing that view never needs the
 * listeners reattached.
 */
package com.android.zdq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityMainBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Describes one included layout, view_header, placed under the view in slot 0 and stored in
     * slot 6 of the 19-slot bindings array, so mapBindings puts its binding object there rather
     * than a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 7 through 18 for views that have an id but no binding expressions;
     * the constructor reads each back by the same slot number, e.g. view_pager at 7 becomes
     * viewPager.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"view_header"},
            new int[] {6},
            new int[] {com.android.zdq.R.layout.view_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.android.zdq.R.id.view_pager, 7);
        sViewsWithIds.put(com.android.zdq.R.id.bottom_navigation, 8);
        sViewsWithIds.put(com.android.zdq.R.id.iv_tab_home, 9);
        sViewsWithIds.put(com.android.zdq.R.id.tv_tab_home, 10);
        sViewsWithIds.put(com.android.zdq.R.id.iv_tab_nengliangchi, 11);
        sViewsWithIds.put(com.android.zdq.R.id.tv_tab_nengliangchi, 12);
        sViewsWithIds.put(com.android.zdq.R.id.iv_tab_nenglaingquan, 13);
        sViewsWithIds.put(com.android.zdq.R.id.tv_tab_nengliangquan, 14);
        sViewsWithIds.put(com.android.zdq.R.id.iv_tab_shangcheng, 15);
        sViewsWithIds.put(com.android.zdq.R.id.tv_tab_shangcheng, 16);
        sViewsWithIds.put(com.android.zdq.R.id.iv_tab_mine, 17);
        sViewsWithIds.put(com.android.zdq.R.id.tv_tab_mine, 18);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout bottomNavigation;
    @NonNull
    public final android.widget.ImageView ivTabHome;
    @NonNull
    public final android.widget.ImageView ivTabMine;
    @NonNull
    public final android.widget.ImageView ivTabNenglaingquan;
    @NonNull
    public final android.widget.ImageView ivTabNengliangchi;
    @NonNull
    public final android.widget.ImageView ivTabShangcheng;
    @Nullable
    private final com.android.zdq.databinding.ViewHeaderBinding viewHeaderBinding;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout coordinatorRoot;
    @NonNull
    private final android.widget.RelativeLayout tabContainer1;
    @NonNull
    private final android.widget.RelativeLayout tabContainer2;
    @NonNull
    private final android.widget.RelativeLayout tabContainer3;
    @NonNull
    private final android.widget.RelativeLayout tabContainer4;
    @NonNull
    private final android.widget.RelativeLayout tabContainer5;
    @NonNull
    public final android.widget.TextView tvTabHome;
    @NonNull
    public final android.widget.TextView tvTabMine;
    @NonNull
    public final android.widget.TextView tvTabNengliangchi;
    @NonNull
    public final android.widget.TextView tvTabNengliangquan;
    @NonNull
    public final android.widget.TextView tvTabShangcheng;
    @NonNull
    public final com.selvotor.weiget.NoscrollViewPager viewPager;
    // variables
    @Nullable
    private com.android.zdq.mvp.contract.MainContract.View mImplView;
    /**
     * Bit 0x1 marks a changed implView and bit 0x2 a full invalidation; starting at -1 sets every
     * bit, and the constructor's invalidateAll then replaces them with 0x2 so the first pass
     * attaches the click listeners.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Together with mCallback5 above, there is one listener per tab container; each forwards its
     * click to _internalCallbackOnClick with its own source id, so a single method handles all
     * five tabs.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        // Slot 0 holds the root, 1 to 5 the tab containers, 6 the included header binding and 7 to
        // 18 the views listed in sViewsWithIds; the count 19 must match that numbering or the
        // casts below fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.bottomNavigation = (android.widget.LinearLayout) bindings[8];
        this.ivTabHome = (android.widget.ImageView) bindings[9];
        this.ivTabMine = (android.widget.ImageView) bindings[17];
        this.ivTabNenglaingquan = (android.widget.ImageView) bindings[13];
        this.ivTabNengliangchi = (android.widget.ImageView) bindings[11];
        this.ivTabShangcheng = (android.widget.ImageView) bindings[15];
        this.viewHeaderBinding = (com.android.zdq.databinding.ViewHeaderBinding) bindings[6];
        // Marks the header as a child of this binding; invalidateAll, hasPendingBindings and
        // executeBindings below each pass through to it as well.
        setContainedBinding(this.viewHeaderBinding);
        this.coordinatorRoot = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Views that carry binding expressions, the root and the five containers, have their tags
        // cleared once they are mapped.
        this.coordinatorRoot.setTag(null);
        this.tabContainer1 = (android.widget.RelativeLayout) bindings[1];
        this.tabContainer1.setTag(null);
        this.tabContainer2 = (android.widget.RelativeLayout) bindings[2];
        this.tabContainer2.setTag(null);
        this.tabContainer3 = (android.widget.RelativeLayout) bindings[3];
        this.tabContainer3.setTag(null);
        this.tabContainer4 = (android.widget.RelativeLayout) bindings[4];
        this.tabContainer4.setTag(null);
        this.tabContainer5 = (android.widget.RelativeLayout) bindings[5];
        this.tabContainer5.setTag(null);
        this.tvTabHome = (android.widget.TextView) bindings[10];
        this.tvTabMine = (android.widget.TextView) bindings[18];
        this.tvTabNengliangchi = (android.widget.TextView) bindings[12];
        this.tvTabNengliangquan = (android.widget.TextView) bindings[14];
        this.tvTabShangcheng = (android.widget.TextView) bindings[16];
        this.viewPager = (com.selvotor.weiget.NoscrollViewPager) bindings[7];
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 5);
        // Listener ids 1 to 5 match the switch cases in _internalCallbackOnClick, which turn them
        // into tab indexes 0 to 4.
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first binding pass; the listeners are not attached until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 already makes the pass
        // apply everything this binding sets.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The header keeps its own dirty state, so it has to be invalidated separately.
        viewHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if either this binding or the included header still has unapplied flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9, implView, belongs to this layout; any other id changes nothing and
        // returns false, so the caller can tell the variable was not accepted.
        switch (variableId) {
            case 9 :
                setImplView((com.android.zdq.mvp.contract.MainContract.View) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setImplView(@Nullable com.android.zdq.mvp.contract.MainContract.View ImplView) {
        // The field is written before the dirty bit is set, so a pass started by this call sees
        // the new value; a null view is accepted and makes every tab click do nothing.
        this.mImplView = ImplView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 9 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public com.android.zdq.mvp.contract.MainContract.View getImplView() {
        return mImplView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means bits set by a setter during this pass
            // survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.zdq.mvp.contract.MainContract.View implView = mImplView;
    // Listeners are attached only on a full invalidation (0x2); a change of implView alone (0x1)
    // leaves them in place, because they read mImplView when clicked.
    if ((dirtyFlags & 0x2L) != 0) {
            this.tabContainer1.setOnClickListener(mCallback1);
            this.tabContainer2.setOnClickListener(mCallback2);
            this.tabContainer3.setOnClickListener(mCallback3);
            this.tabContainer4.setOnClickListener(mCallback4);
            this.tabContainer5.setOnClickListener(mCallback5);
    }
        // Runs the header's pending bindings in the same pass, after this layout's own.
        executeBindingsOn(viewHeaderBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Maps listener ids to tab indexes, id 1 to 0 through id 5 to 4: tapping tabContainer3
        // fires mCallback3 with source id 3 and calls onTabSelected(2). Each case reads mImplView
        // once into a local and skips the call when it is null, so clicks before setImplView, or
        // after it is set to null, are ignored.
        switch(sourceId) {
            case 1: {
                // implView != null
                boolean implViewJavaLangObjectNull = false;
                // implView
                com.android.zdq.mvp.contract.MainContract.View implView = mImplView;
    
                implViewJavaLangObjectNull = (implView) != (null);
                if (implViewJavaLangObjectNull) {
    
                    implView.onTabSelected(0);
                }
                break;
            }
            case 2: {
                // implView != null
                boolean implViewJavaLangObjectNull = false;
                // implView
                com.android.zdq.mvp.contract.MainContract.View implView = mImplView;
    
                implViewJavaLangObjectNull = (implView) != (null);
                if (implViewJavaLangObjectNull) {
    
                    implView.onTabSelected(1);
                }
                break;
            }
            case 3: {
                // implView != null
                boolean implViewJavaLangObjectNull = false;
                // implView
                com.android.zdq.mvp.contract.MainContract.View implView = mImplView;
    
                implViewJavaLangObjectNull = (implView) != (null);
                if (implViewJavaLangObjectNull) {
    
                    implView.onTabSelected(2);
                }
                break;
            }
            case 4: {
                // implView != null
                boolean implViewJavaLangObjectNull = false;
                // implView
                com.android.zdq.mvp.contract.MainContract.View implView = mImplView;
    
                implViewJavaLangObjectNull = (implView) != (null);
                if (implViewJavaLangObjectNull) {
    
                    implView.onTabSelected(3);
                }
                break;
            }
            case 5: {
                // implView != null
                boolean implViewJavaLangObjectNull = false;
                // implView
                com.android.zdq.mvp.contract.MainContract.View implView = mImplView;
    
                implViewJavaLangObjectNull = (implView) != (null);
                if (implViewJavaLangObjectNull) {
    
                    implView.onTabSelected(4);
                }
                break;
            }
        }
    }
    /**
     * Uses the default DataBindingComponent, which may be null, and may attach the inflated tree
     * to root.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_main under the given parent and casts the binding DataBindingUtil returns
     * for that layout to this class.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMainBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.android.zdq.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds the result directly, so the tag check in bind applies.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.android.zdq.R.layout.activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag is this layout's marker string; any other view, including an
     * untagged one, raises a RuntimeException that shows the tag found.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
