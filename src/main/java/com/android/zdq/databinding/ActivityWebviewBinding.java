/*
 * Wraps an inflated activity_webview view tree, exposes its web view and keeps the included header
 * binding as a child. The constructor maps the tagged views into a three-slot array, clears the
 * root's binding tag and calls invalidateAll, which schedules a rebind pass. That pass only
 * flushes the header's pending work, because this layout binds no expression of its own. The dirty
 * flag is read and written under this object's monitor, so setters on other threads and the rebind
 * pass see one consistent value.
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
 * Binds the web view layout: the included view_header and the web view below it. The implView
 * variable is stored but not used by any binding.
 */
public class ActivityWebviewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 holds one include, "view_header", whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_header"},
            new int[] {1},
            new int[] {com.android.zdq.R.layout.view_header});
        // The web view has an id and no binding expression; it takes slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.android.zdq.R.id.webView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.android.zdq.databinding.ViewHeaderBinding mboundView01;
    @NonNull
    public final android.webkit.WebView webView;
    // variables
    @Nullable
    private com.android.zdq.mvp.contract.WebViewContract.View mImplView;
    /**
     * Starts at all ones, but the constructor's invalidateAll replaces it with 0x2. That is the
     * only bit this binding uses, and it means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityWebviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 is the count of tracked observable fields, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the header binding at 1 and the web view at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been matched, so a later bind on the same root
        // fails the tag check.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.android.zdq.databinding.ViewHeaderBinding) bindings[1];
        // Registers the header as a child, so its rebind requests are routed through this binding.
        setContainedBinding(this.mboundView01);
        this.webView = (android.webkit.WebView) bindings[2];
        // Stores this binding on the root, so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first bind pass, which also binds the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also dirties the header, so a full rebind here rebinds the included layout as well.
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
        // Counts the header's pending work too, since executeBindings flushes it in the same pass.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable is not part of this
        // layout.
        switch (variableId) {
            case com.android.zdq.BR.implView :
                setImplView((com.android.zdq.mvp.contract.WebViewContract.View) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setImplView(@Nullable com.android.zdq.mvp.contract.WebViewContract.View ImplView) {
        // Only stores the value: it sets no dirty bit and requests no rebind, so nothing on screen
        // changes.
        this.mImplView = ImplView;
    }
    @Nullable
    public com.android.zdq.mvp.contract.WebViewContract.View getImplView() {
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
            // Reads and clears the flags under the lock. A setter racing this pass then marks a
            // fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings now, in the same pass as this one.
        executeBindingsOn(mboundView01);
    }
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWebviewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.android.zdq.R.layout.activity_webview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked before the
        // binding is built.
        return bind(inflater.inflate(com.android.zdq.R.layout.activity_webview, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/activity_webview_0". Anything else throws.
        if (!"layout/activity_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebviewBinding(bindingComponent, view);
    }
}
