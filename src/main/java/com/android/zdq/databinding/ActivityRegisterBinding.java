/*
 * Binds the registration layout, activity_register, exposing a login link, a next button and four
 * EditText fields (etPhone, etLoginVerification, etLoginPassword, etRegisterTjrid) as public
 * fields. It holds a RegisterContract.View variable but applies no binding expressions. Each pass
 * only clears the dirty flags, and the variable is simply stored for getImplView.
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

public class ActivityRegisterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 6 hold the views with ids and slot 0 holds the root, which is why the constructor
     * asks mapBindings for 7 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.android.zdq.R.id.tv_login, 1);
        sViewsWithIds.put(com.android.zdq.R.id.iv_next, 2);
        sViewsWithIds.put(com.android.zdq.R.id.et_phone, 3);
        sViewsWithIds.put(com.android.zdq.R.id.et_login_verification, 4);
        sViewsWithIds.put(com.android.zdq.R.id.et_login_password, 5);
        sViewsWithIds.put(com.android.zdq.R.id.et_register_tjrid, 6);
    }
    // views
    @NonNull
    public final android.widget.EditText etLoginPassword;
    @NonNull
    public final android.widget.EditText etLoginVerification;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.EditText etRegisterTjrid;
    @NonNull
    public final android.widget.ImageView ivNext;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvLogin;
    // variables
    @Nullable
    private com.android.zdq.mvp.contract.RegisterContract.View mImplView;
    /**
     * Starts with every bit set; invalidateAll replaces them with 0x2, and hasPendingBindings only
     * tests for nonzero.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each field below is cast from the slot its id was given in sViewsWithIds, so the layout
        // must keep those view types or the casts fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etLoginPassword = (android.widget.EditText) bindings[5];
        this.etLoginVerification = (android.widget.EditText) bindings[4];
        this.etPhone = (android.widget.EditText) bindings[3];
        this.etRegisterTjrid = (android.widget.EditText) bindings[6];
        this.ivNext = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLogin = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Schedules the first pass, which does nothing beyond clearing the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 sets implView; any other id returns false and leaves the binding
        // unchanged.
        switch (variableId) {
            case 9 :
                setImplView((com.android.zdq.mvp.contract.RegisterContract.View) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setImplView(@Nullable com.android.zdq.mvp.contract.RegisterContract.View ImplView) {
        // Stored only: no dirty bit is set and no rebind is requested, since no view depends on
        // it.
        this.mImplView = ImplView;
    }
    @Nullable
    public com.android.zdq.mvp.contract.RegisterContract.View getImplView() {
        return mImplView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is the entire pass and ends any pending bindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRegisterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.android.zdq.R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and hands the view to bind, which checks its tag.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.android.zdq.R.layout.activity_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException when the view's tag is not this layout's marker, for example for a
     * view inflated from another layout; otherwise wraps the view in a new binding.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}
