/*
 * Wraps the single root LinearLayout of the fragment_energy layout and holds an EnergyFragment
 * reference for it. Every inflate and bind path ends in the constructor, which maps the root,
 * clears its tag, attaches the binding to the root view and marks everything dirty. mDirtyFlags is
 * shared under the object's lock: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings resets it to zero. No view property is written from the stored fragment.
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

import com.android.zdq.mvp.view.fragment.EnergyFragment;

public class FragmentEnergyBinding extends ViewDataBinding {

    /**
     * Both tables are null because the layout has no included layouts and no id-mapped views, so
     * only the tagged root is collected.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    // variables
    private EnergyFragment mEnergyFragment;

    // requirement change flags, for binding
    private long mDirtyFlags = -1L;

    public FragmentEnergyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed up is the count of observed local fields, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0);
        // A count of 1 sizes the array for index 0 alone, and the root's layout tag places the
        // root there.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the plain tag after mapping means a second bind on this same view fails the tag
        // check and throws.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it schedules sees a fully built
        // object.
        invalidateAll();
    }

    /**
     * Invalidates all binding expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work. Here 0x2L replaces the initial -1L, so
                // hasPendingBindings returns true from construction until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock; it asks the base class to schedule executeBindings instead of
        // binding inline.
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
            // Reads the long under the same lock that writes it, so a reset made on another thread
            // is seen whole.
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
        // Only id 6 is recognised; any other id returns false and leaves the binding unchanged.
        // Under id 6, an object of another type fails the cast with ClassCastException, while null
        // is stored as is.
        switch (variableId) {
            case 6 :
                setEnergyFragment((EnergyFragment) variable);
                variableSet= true;
                break;
        }
        return variableSet;
    }

    /**
     * Sets the {@link EnergyFragment} to the binding.
     *
     * @param EnergyFragment The new value.
     */
    public void setEnergyFragment(@Nullable EnergyFragment EnergyFragment) {
        // Only stores the reference; it neither changes mDirtyFlags nor requests a rebind, and
        // executeBindings does not read it.
        mEnergyFragment = EnergyFragment;
    }

    /**
     * Gets the {@link EnergyFragment} from the binding.
     *
     * @return The value.
     */
    @Nullable
    public EnergyFragment getEnergyFragment() {
        return mEnergyFragment;
    }

    /**
     * Hook for subclasses to perform any necessary
     * observable subscription/unsubscription.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so every change notice is reported
        // as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, which is what turns hasPendingBindings
        // back to false; no view is updated here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentEnergyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With a parent given, its layout parameters apply, and
        // attachToRoot decides whether the view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEnergyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_energy and returns the binding it builds for that
        // layout, so the cast relies on the layout being paired with this class.
        return (FragmentEnergyBinding)DataBindingUtil.<FragmentEnergyBinding>inflate(inflater, com.android.zdq.R.layout.fragment_energy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEnergyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEnergyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout_ attributes are not applied; the view
        // still passes through bind and its tag check.
        return bind(inflater.inflate(com.android.zdq.R.layout.fragment_energy, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentEnergyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEnergyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from fragment_energy. For example, a view tagged
        // layout/fragment_home_0, or one whose tag is null, throws here, and the message shows the
        // tag found.
        if (!"layout/fragment_energy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEnergyBinding(bindingComponent, view);
    }
}
