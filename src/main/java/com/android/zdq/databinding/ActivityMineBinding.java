/*
 * Binds the account screen layout, activity_mine, to fields: a back button, an avatar, name and
 * role labels, a phone row, several labelled rows with icons, and a log-out button. The
 * constructor maps a 25-slot bindings array into fields and requests a first pass. The layout has
 * no binding expressions, so executeBindings only clears the dirty flags. The MineActivity
 * variable can be set through setVariable or its setter, but it is only stored, and nothing in
 * this class reads it to update a view.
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

public class ActivityMineBinding extends ViewDataBinding {

    /**
     * No layouts are included, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view with an id to slots 1 through 24; slot 0 is the root layout, which gives the
     * 25 slots the constructor asks for.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.android.zdq.R.id.iv_nav_back, 1);
        sViewsWithIds.put(com.android.zdq.R.id.iv_head, 2);
        sViewsWithIds.put(com.android.zdq.R.id.tv_user_name, 3);
        sViewsWithIds.put(com.android.zdq.R.id.tv_user_role_name, 4);
        sViewsWithIds.put(com.android.zdq.R.id.textview1, 5);
        sViewsWithIds.put(com.android.zdq.R.id.tv_name, 6);
        sViewsWithIds.put(com.android.zdq.R.id.imageview, 7);
        sViewsWithIds.put(com.android.zdq.R.id.rl_mine_phone, 8);
        sViewsWithIds.put(com.android.zdq.R.id.textview2, 9);
        sViewsWithIds.put(com.android.zdq.R.id.tv_phone, 10);
        sViewsWithIds.put(com.android.zdq.R.id.iv3, 11);
        sViewsWithIds.put(com.android.zdq.R.id.imageview1, 12);
        sViewsWithIds.put(com.android.zdq.R.id.tv_login_pwd, 13);
        sViewsWithIds.put(com.android.zdq.R.id.textview3, 14);
        sViewsWithIds.put(com.android.zdq.R.id.textview5, 15);
        sViewsWithIds.put(com.android.zdq.R.id.tv_jiaoyi_pwd, 16);
        sViewsWithIds.put(com.android.zdq.R.id.imageview3, 17);
        sViewsWithIds.put(com.android.zdq.R.id.tv_jiaoyi_changepwd, 18);
        sViewsWithIds.put(com.android.zdq.R.id.textview6, 19);
        sViewsWithIds.put(com.android.zdq.R.id.imageview13, 20);
        sViewsWithIds.put(com.android.zdq.R.id.textview7, 21);
        sViewsWithIds.put(com.android.zdq.R.id.tv_jiaoyi_wnagjipwd, 22);
        sViewsWithIds.put(com.android.zdq.R.id.imageview7, 23);
        sViewsWithIds.put(com.android.zdq.R.id.btn_login_out, 24);
    }
    // views
    @NonNull
    public final android.widget.TextView btnLoginOut;
    @NonNull
    public final android.widget.ImageView imageview;
    @NonNull
    public final android.widget.ImageView imageview1;
    @NonNull
    public final android.widget.ImageView imageview13;
    @NonNull
    public final android.widget.ImageView imageview3;
    @NonNull
    public final android.widget.ImageView imageview7;
    @NonNull
    public final android.widget.ImageView iv3;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.ImageView ivNavBack;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout rlMinePhone;
    @NonNull
    public final android.widget.TextView textview1;
    @NonNull
    public final android.widget.TextView textview2;
    @NonNull
    public final android.widget.TextView textview3;
    @NonNull
    public final android.widget.TextView textview5;
    @NonNull
    public final android.widget.TextView textview6;
    @NonNull
    public final android.widget.TextView textview7;
    @NonNull
    public final android.widget.TextView tvJiaoyiChangepwd;
    @NonNull
    public final android.widget.TextView tvJiaoyiPwd;
    @NonNull
    public final android.widget.TextView tvJiaoyiWnagjipwd;
    @NonNull
    public final android.widget.TextView tvLoginPwd;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    public final android.widget.TextView tvUserRoleName;
    // variables
    @Nullable
    private com.android.zdq.mvp.view.MineActivity mMineActivity;
    /**
     * Starts with every bit set; invalidateAll narrows it to 0x2, and hasPendingBindings only
     * checks whether it is zero.
     */
    private long mDirtyFlags = -1L;

    public ActivityMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are tracked, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Each field below is read from the slot sViewsWithIds gave its id, so changes to the
        // layout must keep those numbers and the count 25 in step.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.btnLoginOut = (android.widget.TextView) bindings[24];
        this.imageview = (android.widget.ImageView) bindings[7];
        this.imageview1 = (android.widget.ImageView) bindings[12];
        this.imageview13 = (android.widget.ImageView) bindings[20];
        this.imageview3 = (android.widget.ImageView) bindings[17];
        this.imageview7 = (android.widget.ImageView) bindings[23];
        this.iv3 = (android.widget.ImageView) bindings[11];
        this.ivHead = (android.widget.ImageView) bindings[2];
        this.ivNavBack = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the views with ids keep theirs.
        this.rootLayout.setTag(null);
        this.rlMinePhone = (android.widget.RelativeLayout) bindings[8];
        this.textview1 = (android.widget.TextView) bindings[5];
        this.textview2 = (android.widget.TextView) bindings[9];
        this.textview3 = (android.widget.TextView) bindings[14];
        this.textview5 = (android.widget.TextView) bindings[15];
        this.textview6 = (android.widget.TextView) bindings[19];
        this.textview7 = (android.widget.TextView) bindings[21];
        this.tvJiaoyiChangepwd = (android.widget.TextView) bindings[18];
        this.tvJiaoyiPwd = (android.widget.TextView) bindings[16];
        this.tvJiaoyiWnagjipwd = (android.widget.TextView) bindings[22];
        this.tvLoginPwd = (android.widget.TextView) bindings[13];
        this.tvName = (android.widget.TextView) bindings[6];
        this.tvPhone = (android.widget.TextView) bindings[10];
        this.tvUserName = (android.widget.TextView) bindings[3];
        this.tvUserRoleName = (android.widget.TextView) bindings[4];
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidation bit and schedules a pass; with no expressions, that
                // pass only resets the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, then false until
            // invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is the MineActivity variable; any other id returns false and changes
        // nothing.
        switch (variableId) {
            case 10 :
                setMineActivity((com.android.zdq.mvp.view.MineActivity) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setMineActivity(@Nullable com.android.zdq.mvp.view.MineActivity MineActivity) {
        // Stores the reference only: no dirty bit, no property notification and no rebind follow,
        // so setting it changes nothing on screen.
        this.mMineActivity = MineActivity;
    }
    @Nullable
    public com.android.zdq.mvp.view.MineActivity getMineActivity() {
        return mMineActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the pending flags under the lock; with no views to update, that is all a pass
        // does.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Inflates activity_mine through DataBindingUtil with the default component, which may be
     * null.
     */
    @NonNull
    public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMineBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.android.zdq.R.layout.activity_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and passes the view to bind, so the tag check below applies.
     */
    @NonNull
    public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.android.zdq.R.layout.activity_mine, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not this layout's marker, throwing a RuntimeException that
     * shows the tag found; otherwise builds a new binding over the view.
     */
    @NonNull
    public static ActivityMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMineBinding(bindingComponent, view);
    }
}
