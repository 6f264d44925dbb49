/*
 * Connects the unbind layout to data binding: an included header plus one variable, implView. The
 * constructor maps the root and the header binding into two slots, makes the header a contained
 * binding and invalidates both. setImplView only stores the value, with no dirty bit and no
 * rebind, so a pass just clears this binding's flags and runs the header's pending bindings.
 * hasPendingBindings is true while either the flags or the header have work. Instances come from
 * inflate, through DataBindingUtil or a detached inflation, or from bind, which first checks the
 * root's layout tag.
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
 * Binds the unbind layout: a root holding the included view_header. The implView variable is
 * stored but not used by any binding.
 */
public class ActivityUnbindBinding extends ViewDataBinding {

    /**
     * Created once per class and read by mapBindings to put the header binding in slot 1.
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
     * Taken from slot 1 and used without null checks by the methods below.
     */
    @Nullable
    private final com.android.zdq.databinding.ViewHeaderBinding mboundView01;
    // variables
    @Nullable
    private com.android.zdq.mvp.contract.UnbindContract.View mImplView;
    private long mDirtyFlags = -1L;

    public ActivityUnbindBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the header binding at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the "layout/activity_unbind_0" marker checked in bind; setRootTag then records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.android.zdq.databinding.ViewHeaderBinding) bindings[1];
        // Contained registration routes the header's rebind requests through this binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Starts fully dirty, so the first pass also runs the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2 outright, clearing any other bit that was set.
                mDirtyFlags = 0x2L;
        }
        // Propagates the invalidation so the header refreshes in the same pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked after the lock is released, so the header's lock is never taken while this one is
        // held.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Any id other than implView returns false. A value that is not an UnbindContract.View
            // fails in the cast.
            case com.android.zdq.BR.implView :
                setImplView((com.android.zdq.mvp.contract.UnbindContract.View) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setImplView(@Nullable com.android.zdq.mvp.contract.UnbindContract.View ImplView) {
        // Only stores the view; no dirty bit is set and no rebind is requested.
        this.mImplView = ImplView;
    }
    @Nullable
    public com.android.zdq.mvp.contract.UnbindContract.View getImplView() {
        return mImplView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means an invalidateAll during the pass sets the flags
        // again for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing of its own to bind, so the pass flushes only the header.
        executeBindingsOn(mboundView01);
    }
    @NonNull
    public static ActivityUnbindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUnbindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil maps R.layout.activity_unbind to this class and may attach the view to
        // root.
        return (ActivityUnbindBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.android.zdq.R.layout.activity_unbind, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUnbindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUnbindBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked by bind.
        return bind(inflater.inflate(com.android.zdq.R.layout.activity_unbind, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUnbindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUnbindBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/activity_unbind_0". Anything else throws.
        if (!"layout/activity_unbind_0".equals(view.getTag())) {
            // The message includes the tag that was found, or "null" when the view has none.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUnbindBinding(bindingComponent, view);
    }
}
