/*
 * Binds the views of the fragment_home layout: a public root LinearLayout named largeLabelAll, two
 * ImageViews, three TextViews and a WebView, plus a HomeFragment reference. Every inflate and bind
 * path reaches the constructor, which gathers the views into an array by id, casts each into its
 * field, registers the binding on the root and marks it dirty. mDirtyFlags is shared under the
 * object's lock: invalidateAll sets it, hasPendingBindings tests it and executeBindings resets it.
 * The stored fragment is not applied to any view.
 */
package com.android.zdq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.zdq.mvp.view.fragment.HomeFragment;

public class FragmentHomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The static block fills this with view id to array slot pairs for mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    @NonNull
    public final android.widget.LinearLayout largeLabelAll;
    @NonNull
    public final android.widget.ImageView ivNavBack;
    @NonNull
    public final android.widget.ImageView ivUpdata;
    @NonNull
    public final android.widget.TextView tvMsgCount;
    @NonNull
    public final android.widget.TextView tvRight;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.webkit.WebView wbHome;
    // variables
    private HomeFragment mHomeFragment;

    // requirement change flags, for binding
    private long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        // Slots 1 to 6 line up with the indexes read back in the constructor. Slot 0 is the
        // root's, located by its layout tag.
        sViewsWithIds.put(com.android.zdq.R.id.iv_nav_back, 1);
        sViewsWithIds.put(com.android.zdq.R.id.tv_msgCount, 2);
        sViewsWithIds.put(com.android.zdq.R.id.tv_title, 3);
        sViewsWithIds.put(com.android.zdq.R.id.tv_right, 4);
        sViewsWithIds.put(com.android.zdq.R.id.iv_updata, 5);
        sViewsWithIds.put(com.android.zdq.R.id.wb_home, 6);
    }

    public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed up is the number of observed local fields, matching onFieldChange returning
        // false.
        super(bindingComponent, root, 0);
        // Seven slots hold the root at 0 and six id-mapped views at 1 to 6; raise this count if a
        // higher index is added.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Here the root in slot 0 is kept as the public field largeLabelAll, not a private one.
        this.largeLabelAll = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's plain tag means a later bind on the same view fails its tag check
        // and throws.
        this.largeLabelAll.setTag(null);
        this.ivNavBack = (android.widget.ImageView) bindings[1];
        // Indexes come from the table, not field order. For example, ivUpdata is slot 5 because
        // iv_updata maps to 5 above.
        this.ivUpdata = (android.widget.ImageView) bindings[5];
        this.tvMsgCount = (android.widget.TextView) bindings[2];
        this.tvRight = (android.widget.TextView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.wbHome = (android.webkit.WebView) bindings[6];
        // Stores this binding on the root view so DataBindingUtil can find it from that view.
        setRootTag(root);
        // Last step, after all fields are assigned, so the rebind it triggers sees every view.
        invalidateAll();
    }

    /**
     * Invalidates all binding expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending. 0x2L overwrites the starting -1L and stays
                // until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // The base class schedules executeBindings; this is called outside the lock.
        requestRebind();
    }

    /**
     * Indicates whether any binding has pending
     * changes and must be rebound.
     *
     * @return Whether any binding has pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the shared lock so a 64-bit write from another thread is not seen half
            // done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Updates a variable in a binding expression.
     *
     * @param variableId The variable field id.
     * @param variable The variable value.
     * @return Whether the variable was used by the binding expressions.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // Only id 8 is recognised; any other id returns false without effect. A non-HomeFragment
        // under id 8 throws ClassCastException, and null is stored.
        switch (variableId) {
            case 8 :
                setHomeFragment((HomeFragment) variable);
                variableSet= true;
                break;
        }
        return variableSet;
    }

    /**
     * Sets the {@link HomeFragment} to the binding.
     *
     * @param HomeFragment The new value.
     */
    public void setHomeFragment(@Nullable HomeFragment HomeFragment) {
        // Just assigns the field, with no dirty flag and no rebind; executeBindings never reads
        // it.
        mHomeFragment = HomeFragment;
    }

    /**
     * Gets the {@link HomeFragment} from the binding.
     *
     * @return The value.
     */
    @Nullable
    public HomeFragment getHomeFragment() {
        return mHomeFragment;
    }

    /**
     * Hook for subclasses to perform any necessary
     * observable subscription/unsubscription.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, every change notice is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The locked copy-and-zero resets hasPendingBindings to false; no view is updated from
            // the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component; a supplied parent contributes layout parameters, and
        // attachToRoot decides whether the view is added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class by the fragment_home layout id, so the cast
        // relies on that pairing.
        return (FragmentHomeBinding)DataBindingUtil.<FragmentHomeBinding>inflate(inflater, com.android.zdq.R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent leaves the root's layout_ attributes unapplied; the tag is still checked
        // in bind.
        return bind(inflater.inflate(com.android.zdq.R.layout.fragment_home, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with another layout's tag, such as layout/fragment_energy_0, or with a null tag,
        // throws a RuntimeException naming the tag seen.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
