/*
 * A data binding class for a layout that has no variables and tracks only its LinearLayout root.
 * The static inflate and bind factories all end in the constructor, and bind first checks the
 * root's tag. The constructor maps the single view slot, clears that view's tag, attaches the
 * binding to the root and marks everything dirty so that a rebind is requested. The dirty-flag
 * word is read and written only while synchronized on this, and executeBindings only takes it and
 * clears it, because no view depends on data.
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

/**
 * Binds the yard grid item layout: only the root, no variables.
 */
public class ItemYardGridBinding extends ViewDataBinding {

    /**
     * Both tables are null, so mapBindings looks for no included layouts and no views by id beyond
     * the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ItemYardGridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 is the count of observable fields, which is why onFieldChange has nothing to
        // track.
        super(bindingComponent, root, 0);
        // One slot: the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // Slot 0 is the root itself, so a root that is not a LinearLayout fails here with a
        // ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This is the same view whose "layout/item_yard_grid_0" tag bind checked, so the tag is
        // cleared once binding takes over.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A fresh binding therefore starts with a pending rebind, and hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the one dirty bit this binding uses; the initial -1L is also non-zero,
                // so the state counts as pending even before this runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means pending, so the method returns true from construction until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, so callers see each variable as not handled by this binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock so that an invalidateAll running at the same
        // time is not lost; with no bound views, executing only clears the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemYardGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemYardGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil maps item_yard_grid to this class.
        return (ItemYardGridBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.android.zdq.R.layout.item_yard_grid, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemYardGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemYardGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind, so the same tag
        // check applies.
        return bind(inflater.inflate(com.android.zdq.R.layout.item_yard_grid, null, false), bindingComponent);
    }
    @NonNull
    public static ItemYardGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemYardGridBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/item_yard_grid_0". Anything else throws.
        if (!"layout/item_yard_grid_0".equals(view.getTag())) {
            // getTag() may be null, and the message then reads "null".
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemYardGridBinding(bindingComponent, view);
    }
}
