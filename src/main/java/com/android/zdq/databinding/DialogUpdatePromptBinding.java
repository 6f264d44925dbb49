/*
 * Shows a version update bean in two text views and exposes the two buttons so the caller can
 * attach its own click handlers. Setting the bean marks bit 0x1 and requests a rebind.
 * executeBindings then reads the version name and content once and writes both text views
 * together. The binding never subscribes to the bean, so later edits to its fields appear only if
 * setVersionUpdateBean is called again or the binding is invalidated.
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
 * Binds the update prompt dialog: the new version's name and content, and the confirm and cancel
 * buttons, whose clicks the caller wires.
 */
public class DialogUpdatePromptBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes. Slots 1 and 2 are the bound title and content; the buttons have ids and no
        // binding expression, so they take slots 3 and 4.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.android.zdq.R.id.btn_cancel, 3);
        sViewsWithIds.put(com.android.zdq.R.id.btn_confirm, 4);
    }
    // views
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private com.android.zdq.mvp.model.bean.VersionUpdateBean mVersionUpdateBean;
    /**
     * Bits: 0x1 versionUpdateBean, 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public DialogUpdatePromptBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: root 0, title 1, content 2, cancel 3, confirm 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The buttons are found by id, not by a binding tag, so unlike the text views their tags
        // are left alone.
        this.btnCancel = (android.widget.Button) bindings[3];
        this.btnConfirm = (android.widget.Button) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass writes both texts even before any bean is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask in executeBindings, so a full rebind always
                // rewrites both texts.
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
        switch (variableId) {
            case com.android.zdq.BR.versionUpdateBean :
                // A value that is not a VersionUpdateBean throws ClassCastException here; any
                // other id returns false.
                setVersionUpdateBean((com.android.zdq.mvp.model.bean.VersionUpdateBean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setVersionUpdateBean(@Nullable com.android.zdq.mvp.model.bean.VersionUpdateBean VersionUpdateBean) {
        this.mVersionUpdateBean = VersionUpdateBean;
        synchronized(this) {
            // The bit is marked under the lock shared with executeBindings, so the change is not
            // lost if a pass is running.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.android.zdq.BR.versionUpdateBean);
        super.requestRebind();
    }
    @Nullable
    public com.android.zdq.mvp.model.bean.VersionUpdateBean getVersionUpdateBean() {
        return mVersionUpdateBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String versionUpdateBeanVersionName = null;
        java.lang.String javaLangStringVersionUpdateBeanVersionName = null;
        java.lang.String versionUpdateBeanContent = null;
        // Read once, so both texts come from the same bean even if the setter runs during this
        // pass.
        com.android.zdq.mvp.model.bean.VersionUpdateBean versionUpdateBean = mVersionUpdateBean;

        // 0x3 is a new bean or a full rebind, and either one rewrites both texts.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean both reads are skipped: the content stays null, and the title
                // becomes the fixed prefix followed by the word null, because string concatenation
                // turns a null reference into that word. A versionName of 2.1.0 instead gives the
                // prefix followed by 2.1.0.
                if (versionUpdateBean != null) {
                    // read versionUpdateBean.versionName
                    versionUpdateBeanVersionName = versionUpdateBean.getVersionName();
                    // read versionUpdateBean.content
                    versionUpdateBeanContent = versionUpdateBean.getContent();
                }
                // "发现新版本 " + versionUpdateBean.versionName
                javaLangStringVersionUpdateBeanVersionName = ("发现新版本 ") + (versionUpdateBeanVersionName);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null content clears the view, since TextView shows null text as empty.
            this.tvContent.setText(versionUpdateBeanContent);
            this.tvTitle.setText(javaLangStringVersionUpdateBeanVersionName);
        }
    }
    @NonNull
    public static DialogUpdatePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogUpdatePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogUpdatePromptBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.android.zdq.R.layout.dialog_update_prompt, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogUpdatePromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogUpdatePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag before building the binding.
        return bind(inflater.inflate(com.android.zdq.R.layout.dialog_update_prompt, null, false), bindingComponent);
    }
    @NonNull
    public static DialogUpdatePromptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogUpdatePromptBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/dialog_update_prompt_0". Anything else throws.
        if (!"layout/dialog_update_prompt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogUpdatePromptBinding(bindingComponent, view);
    }
}
