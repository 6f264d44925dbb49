/*
 * Holds typed references to the views of the view_header layout and runs the data-binding
 * lifecycle for a layout with nothing to bind. The static inflate and bind methods create an
 * instance. The constructor asks mapBindings to collect six views using the ids in sViewsWithIds,
 * stores them in public final fields, marks everything dirty and requests a rebind.
 * executeBindings then only clears the dirty flags, and setVariable and onFieldChange accept
 * nothing.
 */
package com.android.zdq.databinding;

import com.android.zdq.R;

public class ViewHeaderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings returns; slot 0 holds the
     * layout's top view, read below as llViewHeader.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_nav_back, 1);
        sViewsWithIds.put(R.id.tv_msgCount, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
        sViewsWithIds.put(R.id.iv_updata, 5);
    }

    public final android.widget.ImageView ivNavBack;
    public final android.widget.ImageView ivUpdata;
    public final android.widget.LinearLayout llViewHeader;
    public final android.widget.TextView tvMsgCount;
    public final android.widget.TextView tvRight;
    public final android.widget.TextView tvTitle;
    /**
     * Bit set of pending changes; starting at -1 means everything is dirty until executeBindings
     * first clears it, and invalidateAll sets it back to the single bit 0x1.
     */
    private long mDirtyFlags = -1;


    public ViewHeaderBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The count 6 covers slots 0 to 5: the top view at 0 and the five mapped ids at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivNavBack = (android.widget.ImageView) bindings[1];
        this.ivUpdata = (android.widget.ImageView) bindings[5];
        this.llViewHeader = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the top view after mapBindings has read it.
        this.llViewHeader.setTag(null);
        this.tvMsgCount = (android.widget.TextView) bindings[2];
        this.tvRight = (android.widget.TextView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with those in hasPendingBindings and executeBindings, so a flag set here
        // is not lost while executeBindings swaps the flags to zero.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No id is handled: every call returns false, meaning the variable was not set.
        switch (variableId) {
            default:
                return false;
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so hasPendingBindings returns false
        // afterwards until invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated view is added
     * to root.
     */
    public static ViewHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ViewHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ViewHeaderBinding) android.databinding.DataBindingUtil.<ViewHeaderBinding>inflate(inflater, R.layout.view_header, root, attachToRoot, bindingComponent);
    }

    public static ViewHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ViewHeaderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.view_header, null, false), bindingComponent);
    }

    public static ViewHeaderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ViewHeaderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not this exact marker string, a null tag included, makes this
        // throw a RuntimeException that names the actual tag.
        if (!"layout/view_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHeaderBinding(bindingComponent, view);
    }
}
