/*
 * Holds a dialog's title, message and two button models, and pushes them into five mapped views.
 * Each setter stores its value, sets its dirty bit under the lock, notifies property observers and
 * requests a rebind. executeBindings later reads and clears the bits and updates only the views
 * whose mask matches, or all of them after invalidateAll. The two click listeners are created once
 * and attached during the first full pass. On a click they read the current button and dialog
 * fields, so models swapped in later take effect without reattaching anything.
 */
package com.android.zdq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds the custom dialog layout: a title, a message and two buttons. Each button shows its
 * Button's text, is hidden while its Button is null, and passes clicks to Button.onClick with
 * the dialog.
 */
public class DialogCustomBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id'd views. Slots 1..4 are the bound title, message and buttons.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // variables
    @Nullable
    private com.android.zdq.view.CustomDialog.Button mButton1;
    @Nullable
    private com.android.zdq.view.CustomDialog.Button mButton2;
    @Nullable
    private android.app.Dialog mDialog;
    @Nullable
    private java.lang.String mMsg;
    @Nullable
    private java.lang.String mTitle;
    /**
     * Bits: 0x1 button1, 0x2 button2, 0x4 dialog, 0x8 msg, 0x10 title, 0x20 a full rebind.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both listener objects forward to _internalCallbackOnClick with their id: 1 for the first
     * button and 2 for the second.
     */
    private final android.view.View.OnClickListener mCallback1;

    public DialogCustomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 means no observable fields are tracked. A change inside a Button model
        // after it is set is not seen until its setter is called again.
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the views tagged binding_1..binding_4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view loses its binding tag once it has been mapped into its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // The listeners must exist before invalidateAll schedules the first pass, because that
        // pass attaches them.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit and drops any single-variable bits. 0x20 is part
                // of every mask in executeBindings, so no view update is skipped.
                mDirtyFlags = 0x20L;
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
        // For a known id, a value of the wrong type throws ClassCastException from the cast before
        // any setter runs.
        boolean variableSet = true;
        switch (variableId) {
            case com.android.zdq.BR.button1 :
                setButton1((com.android.zdq.view.CustomDialog.Button) variable);
                break;
            case com.android.zdq.BR.button2 :
                setButton2((com.android.zdq.view.CustomDialog.Button) variable);
                break;
            case com.android.zdq.BR.dialog :
                setDialog((android.app.Dialog) variable);
                break;
            case com.android.zdq.BR.msg :
                setMsg((java.lang.String) variable);
                break;
            case com.android.zdq.BR.title :
                setTitle((java.lang.String) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setButton1(@Nullable com.android.zdq.view.CustomDialog.Button Button1) {
        this.mButton1 = Button1;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags. A concurrent pass either includes this change or leaves the bit for the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that button1 changed, then asks for a later rebind pass.
        notifyPropertyChanged(com.android.zdq.BR.button1);
        super.requestRebind();
    }
    @Nullable
    public com.android.zdq.view.CustomDialog.Button getButton1() {
        return mButton1;
    }
    public void setButton2(@Nullable com.android.zdq.view.CustomDialog.Button Button2) {
        this.mButton2 = Button2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.android.zdq.BR.button2);
        super.requestRebind();
    }
    @Nullable
    public com.android.zdq.view.CustomDialog.Button getButton2() {
        return mButton2;
    }
    /**
     * The dialog is only read when a button is clicked, so no view is rebound for it.
     */
    public void setDialog(@Nullable android.app.Dialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.android.zdq.BR.dialog);
        super.requestRebind();
    }
    @Nullable
    public android.app.Dialog getDialog() {
        return mDialog;
    }
    public void setMsg(@Nullable java.lang.String Msg) {
        this.mMsg = Msg;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.android.zdq.BR.msg);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getMsg() {
        return mMsg;
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.android.zdq.BR.title);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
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
        // The fields are copied to locals once, so the view updates below all work from one set of
        // values even if a setter runs meanwhile.
        com.android.zdq.view.CustomDialog.Button button1 = mButton1;
        com.android.zdq.view.CustomDialog.Button button2 = mButton2;
        java.lang.String msg = mMsg;
        java.lang.String title = mTitle;
        java.lang.String button1Text = null;
        java.lang.String button2Text = null;
        int button1JavaLangObjectNullViewVISIBLEViewGONE = 0;
        int button2JavaLangObjectNullViewVISIBLEViewGONE = 0;

        // 0x21 matches when button1 changed or on a full rebind. For example, after setTitle alone
        // the flags are 0x10, so this block and the first button's view update are both skipped.
        if ((dirtyFlags & 0x21L) != 0) {
                // button1 != null ? View.VISIBLE : View.GONE
                button1JavaLangObjectNullViewVISIBLEViewGONE = ((button1) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                if (button1 != null) {
                    // read button1.text
                    button1Text = button1.text;
                }
        }
        // Same as above for the second button, using mask 0x22.
        if ((dirtyFlags & 0x22L) != 0) {
                // button2 != null ? View.VISIBLE : View.GONE
                button2JavaLangObjectNullViewVISIBLEViewGONE = ((button2) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                if (button2 != null) {
                    // read button2.text
                    button2Text = button2.text;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // 0x30 is title or a full rebind. With flags 0x10, the title view is the only one
            // updated.
            this.mboundView1.setText(title);
        }
        // 0x28 is msg or a full rebind.
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView2.setText(msg);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView3.setText(button1Text);
            // Text and visibility are computed in the same block from the same Button read, so
            // they change together.
            this.mboundView3.setVisibility(button1JavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView4.setText(button2Text);
            this.mboundView4.setVisibility(button2JavaLangObjectNullViewVISIBLEViewGONE);
        }
        // Listeners are attached once per full rebind; they read the variables at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 for the first button's
        // view, 2 for the second. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // button1
                com.android.zdq.view.CustomDialog.Button button1 = mButton1;
                // dialog
                android.app.Dialog dialog = mDialog;
                // button1 != null
                boolean button1JavaLangObjectNull = false;

                // A click while button1 is null is ignored. This covers a click that arrives after
                // the setter cleared the button but before the rebind hides the view.
                button1JavaLangObjectNull = (button1) != (null);
                if (button1JavaLangObjectNull) {

                    // The dialog field must be an AlertDialog or null. Any other Dialog throws
                    // ClassCastException here, and null is passed through as null.
                    button1.onClick(callbackArg_0, ((android.app.AlertDialog) (dialog)));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // button2
                com.android.zdq.view.CustomDialog.Button button2 = mButton2;
                // dialog
                android.app.Dialog dialog = mDialog;
                // button2 != null
                boolean button2JavaLangObjectNull = false;

                button2JavaLangObjectNull = (button2) != (null);
                if (button2JavaLangObjectNull) {

                    // Same cast rule as for the first button.
                    button2.onClick(callbackArg_0, ((android.app.AlertDialog) (dialog)));
                }
                break;
            }
        }
    }
    @NonNull
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogCustomBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.android.zdq.R.layout.dialog_custom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag and builds the binding.
        return bind(inflater.inflate(com.android.zdq.R.layout.dialog_custom, null, false), bindingComponent);
    }
    @NonNull
    public static DialogCustomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCustomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/dialog_custom_0". Anything else throws.
        if (!"layout/dialog_custom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCustomBinding(bindingComponent, view);
    }
}
