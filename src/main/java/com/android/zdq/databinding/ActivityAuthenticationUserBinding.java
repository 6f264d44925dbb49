/*
 * Binds the authentication-user layout to typed fields, building each binding through the
 * constructor, which `bind` reaches only after checking the root view's tag. The constructor maps
 * the view tree once into an 8-slot array and keeps five widgets from it: four public input, image
 * and button views, plus the included header's own binding. The header binding is registered as a
 * child. A binding pass only clears the dirty flags and forwards to the header. The activity
 * variable is stored, and within this class only its getter reads it.
 */
package com.android.zdq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.zdq.R;
import com.android.zdq.mvp.view.UserAuthenticationActivity;

public class ActivityAuthenticationUserBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView btnUpbinding;
    public final EditText etIdcard;
    public final EditText etOwnername;
    public final EditText etZhifubao;
    public final ImageView ivHead;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final ViewHeaderBinding mboundView11;
    private UserAuthenticationActivity mUserauthenticationactivity;

    static {
        // Size 8 covers slots 0–7: the root, the inner LinearLayout, the header binding, and the
        // five views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Inside the view at slot 1, the `view_header` layout is included, and its binding lands
        // in slot 2 of the mapped array.
        sIncludes.setIncludes(1, new String[] { "view_header" }, new int[] { 2 }, new int[] { R.layout.view_header });
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot from 3 to 7, which is why the constructor can cast
        // `bindings[3]` through `bindings[7]` to the matching widget types.
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.et_ownername, 4);
        sViewsWithIds.put(R.id.et_idcard, 5);
        sViewsWithIds.put(R.id.et_zhifubao, 6);
        sViewsWithIds.put(R.id.btn_upbinding, 7);
    }

    public ActivityAuthenticationUserBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // -1 sets every dirty bit. `invalidateAll` at the end of the constructor overwrites it
        // with 2 before any binding pass can run.
        this.mDirtyFlags = -1L;
        // Walks the view tree once, filling slots by id and by include. Views without an id in
        // `sViewsWithIds` and without an include are not captured.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, ActivityAuthenticationUserBinding.sIncludes, ActivityAuthenticationUserBinding.sViewsWithIds);
        this.btnUpbinding = (TextView)bindings[7];
        this.etIdcard = (EditText)bindings[5];
        this.etOwnername = (EditText)bindings[4];
        this.etZhifubao = (EditText)bindings[6];
        this.ivHead = (ImageView)bindings[3];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the tag that marked this view for mapping, now that the reference is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ViewHeaderBinding)bindings[2];
        // Registering the header as a contained binding ties its lifecycle to this one. The
        // binding pass and the pending check still forward to it explicitly.
        this.setContainedBinding(this.mboundView11);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActivityAuthenticationUserBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuthenticationUserBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Only a root carrying this exact layout tag is accepted. Any other view, including one
        // with no tag, throws a `RuntimeException` that reports the tag found.
        if ("layout/activity_authentication_user_0".equals(view.getTag())) {
            return new ActivityAuthenticationUserBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static ActivityAuthenticationUserBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuthenticationUserBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent bindingComponent) {
        // With a null parent and `attachToRoot` false, the view is returned unattached. `bind`
        // then applies the tag check to it.
        return bind(layoutInflater.inflate(R.layout.activity_authentication_user, null, false), bindingComponent);
    }

    public static ActivityAuthenticationUserBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuthenticationUserBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return (ActivityAuthenticationUserBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_authentication_user, viewGroup, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, so a concurrent `invalidateAll` setting
        // them is not half-applied.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The header's pending changes are applied every pass, whatever the local flags were.
        executeBindingsOn(this.mboundView11);
    }

    public UserAuthenticationActivity getUserauthenticationactivity() {
        return this.mUserauthenticationactivity;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if the local flags are nonzero or the header still has changes. The
        // header is asked outside the lock.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidates the header too, so a full rebind reaches the included views as well.
        this.mboundView11.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so a change notification never marks anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        final boolean handled = true;
        boolean result = false;
        // Only variable id 15 is handled. For example, `setVariable(15, activity)` stores the
        // activity and returns true, while any other id returns false and changes nothing. A value
        // of another type throws `ClassCastException` at the cast.
        switch (variableId) {
            default:
                result = false;
                break;
            case 15:
                this.setUserauthenticationactivity((UserAuthenticationActivity)variable);
                result = handled;
                break;
        }
        return result;
    }

    public void setUserauthenticationactivity(final UserAuthenticationActivity mUserauthenticationactivity) {
        // Stores the value only. No dirty bit is set and no rebind is requested.
        this.mUserauthenticationactivity = mUserauthenticationactivity;
    }
}
