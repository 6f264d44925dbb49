/*
 * Connects the login layout to data binding. Unlike the header layouts it has no include:
 * mapBindings finds the web view by id and exposes it as the public webView field. One variable,
 * implView, can be set through setVariable or setImplView, but setting it changes no dirty flag
 * and requests no rebind. executeBindings therefore only clears the flags, and hasPendingBindings
 * looks at this binding's flags alone. Instances come from the inflate and bind methods, with bind
 * checking the root's layout tag.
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
 * Binds the login layout: a root holding the web view that shows the login page. The implView
 * variable is stored but not used by any binding.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes. The web view is found by id at slot 1, so the array size is 2.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the webView id to slot 1, which the constructor then casts into the public field.
        sViewsWithIds.put(com.android.zdq.R.id.webView, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Public so callers can configure and load the web view directly through the binding.
     */
    @NonNull
    public final android.webkit.WebView webView;
    // variables
    @Nullable
    private com.android.zdq.mvp.contract.LoginContract.View mImplView;
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Slot 0 is the root LinearLayout, whose marker tag is cleared on the next line after bind
        // has checked it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView = (android.webkit.WebView) bindings[1];
        // Records this binding on the root view, after which the constructor marks the binding
        // dirty.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 where the variable-free header layouts use 0x1.
                mDirtyFlags = 0x2L;
        }
        // There is no contained binding here, so only this binding is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included binding exists, so this binding's flag alone decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Any other id leaves variableSet false, so the caller can tell the id was not
            // handled. A value of the wrong type fails in the cast.
            case com.android.zdq.BR.implView :
                setImplView((com.android.zdq.mvp.contract.LoginContract.View) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setImplView(@Nullable com.android.zdq.mvp.contract.LoginContract.View ImplView) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, so nothing in
        // the layout reacts to a new value.
        this.mImplView = ImplView;
    }
    @Nullable
    public com.android.zdq.mvp.contract.LoginContract.View getImplView() {
        return mImplView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock even though no bound values follow, so
        // hasPendingBindings turns false after a pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves R.layout.activity_login to this class and may attach the view
        // to root.
        return (ActivityLoginBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.android.zdq.R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and relies on bind to check the tag.
        return bind(inflater.inflate(com.android.zdq.R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/activity_login_0". Anything else throws.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            // The thrown message carries the tag actually found, or "null".
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
