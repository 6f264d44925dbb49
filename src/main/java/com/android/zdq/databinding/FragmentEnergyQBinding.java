/*
 * Exposes the views of the fragment_energy_q layout, including its root LinearLayout lllllll and
 * the inner LinearLayout llFabuxuqiu, and holds an EnergyQFragment reference. Every inflate and
 * bind path ends in the constructor, which maps the views into an array by id, casts them into
 * public fields, attaches the binding to the root and marks it dirty. mDirtyFlags is the shared
 * state, guarded by the object's lock: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it. No fragment data flows into the views.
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

import com.android.zdq.mvp.view.fragment.EnergyQFragment;

public class FragmentEnergyQBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Populated in the static block; each entry maps a view id to its slot in the array built by
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    @NonNull
    public final android.widget.ImageView ivNavBack;
    @NonNull
    public final android.widget.ImageView ivUpdata;
    @NonNull
    public final android.widget.LinearLayout llFabuxuqiu;
    @NonNull
    public final android.widget.LinearLayout lllllll;
    @NonNull
    public final android.widget.TextView tvMsgCount;
    @NonNull
    public final android.widget.TextView tvRight;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.webkit.WebView wbEnergyq;
    // variables
    private EnergyQFragment mEnergyQFragment;

    // requirement change flags, for binding
    private long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        // Seven id-mapped views fill slots 1 to 7. Slot 0 is left for the root, which is found by
        // its layout tag, not by an entry here.
        sViewsWithIds.put(com.android.zdq.R.id.iv_nav_back, 1);
        sViewsWithIds.put(com.android.zdq.R.id.tv_msgCount, 2);
        sViewsWithIds.put(com.android.zdq.R.id.tv_title, 3);
        sViewsWithIds.put(com.android.zdq.R.id.ll_fabuxuqiu, 4);
        sViewsWithIds.put(com.android.zdq.R.id.iv_updata, 5);
        sViewsWithIds.put(com.android.zdq.R.id.tv_right, 6);
        sViewsWithIds.put(com.android.zdq.R.id.wb_energyq, 7);
    }

    public FragmentEnergyQBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        // Eight slots hold the root at 0 plus the views at 1 to 7; the count has to stay one above
        // the largest index in the table.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivNavBack = (android.widget.ImageView) bindings[1];
        this.ivUpdata = (android.widget.ImageView) bindings[5];
        // The cast must agree with the layout. For example, if ll_fabuxuqiu were not a
        // LinearLayout, reading slot 4 here would throw ClassCastException.
        this.llFabuxuqiu = (android.widget.LinearLayout) bindings[4];
        // Unlike the other views, the root is taken from slot 0 and kept as a public field.
        this.lllllll = (android.widget.LinearLayout) bindings[0];
        // The plain tag is cleared after mapping, so a later bind on this same view fails the tag
        // check.
        this.lllllll.setTag(null);
        this.tvMsgCount = (android.widget.TextView) bindings[2];
        this.tvRight = (android.widget.TextView) bindings[6];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.wbEnergyq = (android.webkit.WebView) bindings[7];
        // Attaches this binding to the root view so DataBindingUtil can retrieve it from the view.
        setRootTag(root);
        // Placed after all fields are assigned, so the scheduled rebind works on a complete
        // object.
        invalidateAll();
    }

    /**
     * Invalidates all binding expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. 0x2L replaces the initial -1L, and
                // hasPendingBindings stays true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // Runs after the lock is released; the base class schedules executeBindings instead of
        // running it here.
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
            // Locked read of a long that other methods write, so no torn value is observed.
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
        // Only id 7 matches; other ids return false and change nothing. Under id 7, a
        // non-EnergyQFragment throws ClassCastException, while null is accepted and stored.
        switch (variableId) {
            case 7 :
                setEnergyQFragment((EnergyQFragment) variable);
                variableSet= true;
                break;
        }
        return variableSet;
    }

    /**
     * Sets the {@link EnergyQFragment} to the binding.
     *
     * @param EnergyQFragment The new value.
     */
    public void setEnergyQFragment(@Nullable EnergyQFragment EnergyQFragment) {
        // Assigns the field only, with no change to mDirtyFlags and no rebind; executeBindings
        // does not read it.
        mEnergyQFragment = EnergyQFragment;
    }

    /**
     * Gets the {@link EnergyQFragment} from the binding.
     *
     * @return The value.
     */
    @Nullable
    public EnergyQFragment getEnergyQFragment() {
        return mEnergyQFragment;
    }

    /**
     * Hook for subclasses to perform any necessary
     * observable subscription/unsubscription.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change notice returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step is what clears the pending state; no
            // view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentEnergyQBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; the parent's layout parameters apply, and attachToRoot
        // controls whether the view is added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEnergyQBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The returned binding comes from DataBindingUtil's layout-to-class pairing for
        // fragment_energy_q, which the cast depends on.
        return (FragmentEnergyQBinding)DataBindingUtil.<FragmentEnergyQBinding>inflate(inflater, com.android.zdq.R.layout.fragment_energy_q, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEnergyQBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEnergyQBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root's layout_ attributes are ignored; bind still verifies the
        // tag.
        return bind(inflater.inflate(com.android.zdq.R.layout.fragment_energy_q, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentEnergyQBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEnergyQBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Anything but the layout/fragment_energy_q_0 tag, including null, throws a
        // RuntimeException that reports the tag actually found.
        if (!"layout/fragment_energy_q_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEnergyQBinding(bindingComponent, view);
    }
}
