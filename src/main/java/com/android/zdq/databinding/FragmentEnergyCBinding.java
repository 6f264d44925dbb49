/*
 * Gives direct access to the views of the fragment_energy_c layout, namely two ImageViews, three
 * TextViews and a WebView, and holds an EnergyCFragment reference. Every inflate and bind path
 * leads to the constructor, which collects the views by id into an array, casts each one into its
 * field, attaches the binding to the root and marks it dirty. mDirtyFlags is shared under the
 * object's lock: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it.
 * Nothing from the fragment is written into the views.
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

import com.android.zdq.mvp.view.fragment.EnergyCFragment;

public class FragmentEnergyCBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block below. Keys are view ids and values are slots in the array that
     * mapBindings returns.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    @NonNull
    public final android.widget.ImageView ivNavBack;
    @NonNull
    public final android.widget.ImageView ivUpdata;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvMsgCount;
    @NonNull
    public final android.widget.TextView tvRight;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.webkit.WebView wbEnergyc;
    // variables
    private EnergyCFragment mEnergyCFragment;

    // requirement change flags, for binding
    private long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        // Slots 1 to 6 match the indexes the constructor reads back. Slot 0 belongs to the tagged
        // root, which has no entry here.
        sViewsWithIds.put(com.android.zdq.R.id.iv_nav_back, 1);
        sViewsWithIds.put(com.android.zdq.R.id.tv_msgCount, 2);
        sViewsWithIds.put(com.android.zdq.R.id.tv_title, 3);
        sViewsWithIds.put(com.android.zdq.R.id.tv_right, 4);
        sViewsWithIds.put(com.android.zdq.R.id.iv_updata, 5);
        sViewsWithIds.put(com.android.zdq.R.id.wb_energyc, 6);
    }

    public FragmentEnergyCBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed up is the count of observed local fields, consistent with onFieldChange
        // returning false.
        super(bindingComponent, root, 0);
        // Seven slots cover the root at 0 and the six id-mapped views at 1 to 6, so the count must
        // stay one above the highest index in the table.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each cast must match the view's type in the layout. For example, if wb_energyc were not
        // a WebView, the cast of slot 6 would throw ClassCastException.
        this.ivNavBack = (android.widget.ImageView) bindings[1];
        this.ivUpdata = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's plain tag means calling bind again on this view fails the tag check
        // and throws.
        this.mboundView0.setTag(null);
        this.tvMsgCount = (android.widget.TextView) bindings[2];
        this.tvRight = (android.widget.TextView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.wbEnergyc = (android.webkit.WebView) bindings[6];
        // Records this binding on the root view so DataBindingUtil can look it up from the view.
        setRootTag(root);
        // Comes after every field is set, so the rebind it schedules never sees a null view field.
        invalidateAll();
    }

    /**
     * Invalidates all binding expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1L with the nonzero 0x2L, so work stays pending until
                // executeBindings zeroes it.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock; the base class schedules executeBindings rather than binding
        // inline.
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
            // Reads under the lock shared with invalidateAll and executeBindings, so the 64-bit
            // value is never seen half-written.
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
        // Only id 5 is handled; any other id returns false with no change. A non-EnergyCFragment
        // object under id 5 throws ClassCastException, and null is stored.
        switch (variableId) {
            case 5 :
                setEnergyCFragment((EnergyCFragment) variable);
                variableSet= true;
                break;
        }
        return variableSet;
    }

    /**
     * Sets the {@link EnergyCFragment} to the binding.
     *
     * @param EnergyCFragment The new value.
     */
    public void setEnergyCFragment(@Nullable EnergyCFragment EnergyCFragment) {
        // Stores the reference only; it leaves mDirtyFlags alone, requests no rebind, and
        // executeBindings never reads it.
        mEnergyCFragment = EnergyCFragment;
    }

    /**
     * Gets the {@link EnergyCFragment} from the binding.
     *
     * @return The value.
     */
    @Nullable
    public EnergyCFragment getEnergyCFragment() {
        return mEnergyCFragment;
    }

    /**
     * Hook for subclasses to perform any necessary
     * observable subscription/unsubscription.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change notice is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside one lock makes hasPendingBindings return false
            // afterwards; no view property is set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentEnergyCBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, letting the parent supply layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEnergyCBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from fragment_energy_c, so the cast holds only
        // while that layout stays paired with this class.
        return (FragmentEnergyCBinding)DataBindingUtil.<FragmentEnergyCBinding>inflate(inflater, com.android.zdq.R.layout.fragment_energy_c, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEnergyCBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEnergyCBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root's layout_ attributes are not applied; the tag check in bind
        // still runs.
        return bind(inflater.inflate(com.android.zdq.R.layout.fragment_energy_c, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentEnergyCBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEnergyCBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or the tag of another layout, such as layout/fragment_store_0, throws a
        // RuntimeException that shows the tag found.
        if (!"layout/fragment_energy_c_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEnergyCBinding(bindingComponent, view);
    }
}
