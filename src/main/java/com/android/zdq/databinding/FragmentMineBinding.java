package com.android.zdq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.zdq.mvp.view.fragment.MineFragment;

/**
 * Binding for fragment_mine with six id'd children and a private root.
 */
public class FragmentMineBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table used by mapBindings; slot 0 is kept for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    @NonNull
    public final android.widget.ImageView ivNavBack;
    @NonNull
    public final android.widget.ImageView ivUpdata;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvMsgCount;
    @NonNull
    public final android.widget.TextView tvRight;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.webkit.WebView webView;
    // variables
    private MineFragment mMineFragment;

    // requirement change flags, for binding
    private long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        // Slots here must line up with the casts in the constructor or the wrong view type is
        // cast.
        sViewsWithIds.put(com.android.zdq.R.id.iv_nav_back, 1);
        sViewsWithIds.put(com.android.zdq.R.id.tv_msgCount, 2);
        sViewsWithIds.put(com.android.zdq.R.id.tv_title, 3);
        sViewsWithIds.put(com.android.zdq.R.id.tv_right, 4);
        sViewsWithIds.put(com.android.zdq.R.id.iv_updata, 5);
        sViewsWithIds.put(com.android.zdq.R.id.webView, 6);
    }

    /**
     * bindingComponent may be null. It is passed unchanged to the base class and to mapBindings.
     */
    public FragmentMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: root at 0 and children at 1 to 6.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each index here must equal the slot given to the same id in sViewsWithIds. For example,
        // iv_updata is slot 5 and webView is slot 6.
        this.ivNavBack = (android.widget.ImageView) bindings[1];
        this.ivUpdata = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after capture so it is not matched again.
        this.mboundView0.setTag(null);
        this.tvMsgCount = (android.widget.TextView) bindings[2];
        this.tvRight = (android.widget.TextView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.webView = (android.webkit.WebView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates all binding expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit and schedules a rebind.
                mDirtyFlags = 0x2L;
        }
        // Schedules a pass even though executeBindings only clears the flags. Once that pass runs,
        // hasPendingBindings returns false.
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
            // Any nonzero value, including the starting -1, means a rebind is pending.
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
        // Starts false and becomes true only for mineFragment. Any other id is reported as unused.
        boolean variableSet = false;
        switch (variableId) {
            case com.android.zdq.BR.mineFragment :
                // A value for this id that is not a MineFragment fails the cast with
                // ClassCastException.
                setMineFragment((MineFragment) variable);
                variableSet= true;
                break;
        }
        return variableSet;
    }

    /**
     * Sets the {@link MineFragment} to the binding.
     *
     * @param MineFragment The new value.
     */
    public void setMineFragment(@Nullable MineFragment MineFragment) {
        // Plain store; the layout reads nothing from it.
        mMineFragment = MineFragment;
    }

    /**
     * Gets the {@link MineFragment} from the binding.
     *
     * @return The value.
     */
    @Nullable
    public MineFragment getMineFragment() {
        return mMineFragment;
    }

    /**
     * Hook for subclasses to perform any necessary
     * observable subscription/unsubscription.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is observed. No change notification ever triggers a
        // rebind here.
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock; nothing else happens.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When root is non-null, layout params come from it. With attachToRoot true, the view is
        // also added to root.
        return (FragmentMineBinding)DataBindingUtil.<FragmentMineBinding>inflate(inflater, com.android.zdq.R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation followed by the tag check in bind().
        return bind(inflater.inflate(com.android.zdq.R.layout.fragment_mine, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only views inflated from fragment_mine carry this tag; any other view throws.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            // A null tag also fails the check, and the message then ends in "null".
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
}
