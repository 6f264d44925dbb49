/*
 * Connects the QR code layout to data binding, following the same steps as the other header-only
 * layouts. The constructor fills two slots, registers the included header binding and invalidates
 * everything. invalidateAll, hasPendingBindings and executeBindings each work on this binding's
 * flag and then on the header's. The layout holds no variables, so a rebind pass only flushes the
 * header's pending updates. The inflate overloads either go through DataBindingUtil with
 * R.layout.activity_generate_qr or inflate without a parent and hand off to bind.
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
 * Binds the QR code layout: a root holding only the included view_header.
 */
public class ActivityGenerateQrBinding extends ViewDataBinding {

    /**
     * Describes the single include once for all instances; mapBindings reads it to place the
     * header binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view here is looked up by id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 holds one include, "view_header", whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"view_header"},
            new int[] {1},
            new int[] {com.android.zdq.R.layout.view_header});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Set from slot 1 and dereferenced without null checks by invalidateAll, hasPendingBindings
     * and executeBindings.
     */
    @Nullable
    private final com.android.zdq.databinding.ViewHeaderBinding mboundView01;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityGenerateQrBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the header binding at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag that bind checked; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.android.zdq.databinding.ViewHeaderBinding) bindings[1];
        // Makes the header a contained binding, so its rebind requests are routed through this
        // one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Leaves the new binding fully dirty, so the first pass also runs the header's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit is assigned, not OR-ed, because there are no variables whose bits
                // would need keeping.
                mDirtyFlags = 0x1L;
        }
        // Cascades the invalidation so the included header refreshes in the same pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The header is asked only after the lock on this binding is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock means an invalidateAll arriving mid-pass
        // sets them again and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing else to update in this layout, so the pass consists of running the header's
        // pending bindings.
        executeBindingsOn(mboundView01);
    }
    @NonNull
    public static ActivityGenerateQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGenerateQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast to this class because DataBindingUtil chooses the binding from the
        // layout id.
        return (ActivityGenerateQrBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.android.zdq.R.layout.activity_generate_qr, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGenerateQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGenerateQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached, with no parent, so bind's tag check decides whether the view is
        // accepted.
        return bind(inflater.inflate(com.android.zdq.R.layout.activity_generate_qr, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGenerateQrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGenerateQrBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/activity_generate_qr_0". Anything else throws.
        if (!"layout/activity_generate_qr_0".equals(view.getTag())) {
            // The message shows the tag that was actually found, or "null" when there is none.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGenerateQrBinding(bindingComponent, view);
    }
}
