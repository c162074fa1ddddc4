/*
 * Binds the password screen layout, which includes a toolbar layout that has its own binding. An
 * Auth model supplies the password for the edit text and a validity value that sets the finish
 * button's clickability and text colour. Three flags enable editing, pick the finish button's
 * label and pick the eye icon. Typing in the edit text flows back through an inverse listener into
 * Auth.setPassword. Setters mark bits in mDirtyFlags and request a rebind; executeBindings updates
 * only the affected views and then runs the toolbar's own pending bindings.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.model.Auth;

public class ActivityPasswordBinding extends ViewDataBinding {
    /**
     * 7 slots; the included toolbar layout sits under the root at index 0 and its binding is
     * stored at slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar_simple_data_binding"},
                new int[]{4}, new int[]{R.layout.toolbar_simple_data_binding});
        sViewsWithIds = new SparseIntArray();
        // The icon and the info text are only located by id, at slots 5 and 6; executeBindings
        // never writes to them.
        sViewsWithIds.put(R.id.password_icon, 5);
        sViewsWithIds.put(R.id.psd_info, 6);
    }
    // views
    public final ImageView eyeIcon;
    public final Button finishRegister;
    public final EditText passwordEdit;
    public final ImageView passwordIcon;
    public final TextView psdInfo;
    public final ToolbarSimpleDataBindingBinding toolBarView;
    private final LinearLayout mboundView0;
    // variables
    private boolean mEableEdit;
    private Auth mAuth;
    private boolean mFindPassword;
    private boolean mSeePw;
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordEditandroidT = new InverseBindingListener() {
        // Runs when the edit text changes, through the watcher attached in executeBindings: it
        // reads the current text and writes it into the current Auth.
        @Override
        public void onChange() {
            // Inverse of auth.password
            //         is auth.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            // auth != null
            boolean authObjectnull = false;
            // auth
            Auth auth = mAuth;

            // With no Auth set, the typed text is dropped and nothing is written.
            authObjectnull = (auth) != (null);
            if (authObjectnull) {


                auth.setPassword(callbackArg_0);
            }
        }
    };

    /**
     * Bits: 0x1 toolbar change, 0x2 eableEdit, 0x4 auth, 0x8 findPassword, 0x10 seePw, 0x20 full
     * refresh. Bits 0x40 to 0x800 record which side of each conditional was taken within one pass.
     */
    private long mDirtyFlags = -1;

    public ActivityPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the number of tracked fields; local field 0 is the included toolbar binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.eyeIcon = (ImageView) bindings[2];
        this.eyeIcon.setTag(null);
        this.finishRegister = (Button) bindings[3];
        this.finishRegister.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordEdit = (EditText) bindings[1];
        this.passwordEdit.setTag(null);
        this.passwordIcon = (ImageView) bindings[5];
        this.psdInfo = (TextView) bindings[6];
        // Slot 4 holds the included layout's binding object, not a plain view.
        this.toolBarView = (ToolbarSimpleDataBindingBinding) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, so a full refresh also redraws the toolbar.
        toolBarView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if (toolBarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // The boolean cases unbox, so null for 21, 24 or 75 throws. Null for the Auth case 5
            // is accepted: it leaves the password null and the finish button unclickable.
            case 21:
                setEableEdit((Boolean) variable);
                break;
            case 24:
                setFindPassword((Boolean) variable);
                break;
            case 5:
                setAuth((Auth) variable);
                break;
            case 75:
                setSeePw((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEableEdit(boolean eableEdit) {
        this.mEableEdit = eableEdit;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public boolean getEableEdit() {
        return mEableEdit;
    }

    public void setAuth(Auth auth) {
        // Replacing the Auth also changes where the inverse listener writes, because that listener
        // reads mAuth on every change.
        this.mAuth = auth;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public Auth getAuth() {
        return mAuth;
    }

    public void setFindPassword(boolean findPassword) {
        this.mFindPassword = findPassword;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public boolean getFindPassword() {
        return mFindPassword;
    }

    public void setSeePw(boolean seePw) {
        this.mSeePw = seePw;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    public boolean getSeePw() {
        return mSeePw;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolBarView((ToolbarSimpleDataBindingBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 of the toolbar dirties this binding, through bit 0x1; any other id returns
     * false and is ignored.
     */
    private boolean onChangeToolBarView(ToolbarSimpleDataBindingBinding ToolBarView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean eableEdit = mEableEdit;
        com.raldania.gongchengbing.auth.model.Auth auth = mAuth;
        boolean findPassword = mFindPassword;
        boolean seePw = mSeePw;
        java.lang.String authPassword = null;
        boolean passwordValidAuth = false;
        int passwordValidAuthAndFinishRegisterAndroidColorWhiteFinishRegisterAndroidColorAlphaWhite = 0;
        java.lang.String findPasswordAndroidS = null;
        Drawable seePwAndroidDrawable = null;

        // 0x24 is the auth bit 0x4 or the full-refresh bit 0x20. With auth null, authPassword
        // stays null and passwordValidAuth stays false, which selects the alpha_white colour.
        if ((dirtyFlags & 0x24L) != 0) {
            if (auth != null) {

                authPassword = auth.getPassword();
                passwordValidAuth = auth.isPasswordValid();
            }
            if ((dirtyFlags & 0x24L) != 0) {
                if (passwordValidAuth) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if (passwordValidAuth) {
                passwordValidAuthAndFinishRegisterAndroidColorWhiteFinishRegisterAndroidColorAlphaWhite = DynamicUtil.getColorFromResource(finishRegister, R.color.white);
            } else {
                passwordValidAuthAndFinishRegisterAndroidColorWhiteFinishRegisterAndroidColorAlphaWhite = DynamicUtil.getColorFromResource(finishRegister, R.color.alpha_white);
            }
        }
        // 0x28 is findPassword 0x8 or a full refresh: true gives sign_up_done, false gives
        // finish_register, both read from the button's resources.
        if ((dirtyFlags & 0x28L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                if (findPassword) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if (findPassword) {
                findPasswordAndroidS = finishRegister.getResources().getString(R.string.sign_up_done);
            } else {
                findPasswordAndroidS = finishRegister.getResources().getString(R.string.finish_register);
            }
        }
        // 0x30 is seePw 0x10 or a full refresh: true shows login_view, false shows login_conceal.
        if ((dirtyFlags & 0x30L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if (seePw) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if (seePw) {
                seePwAndroidDrawable = DynamicUtil.getDrawableFromResource(eyeIcon, R.drawable.login_view);
            } else {
                seePwAndroidDrawable = DynamicUtil.getDrawableFromResource(eyeIcon, R.drawable.login_conceal);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {


            ImageViewBindingAdapter.setImageDrawable(eyeIcon, seePwAndroidDrawable);
        }
        if ((dirtyFlags & 0x24L) != 0) {


            // Clickability and colour follow the same validity value, so an invalid password gives
            // a button that neither reacts nor shows the white colour.
            finishRegister.setClickable(passwordValidAuth);
            finishRegister.setTextColor(passwordValidAuthAndFinishRegisterAndroidColorWhiteFinishRegisterAndroidColorAlphaWhite);
            // On a full refresh this runs before the watcher is attached below, so the initial
            // text is set before the listener is installed.
            TextViewBindingAdapter.setText(this.passwordEdit, authPassword);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.finishRegister, findPasswordAndroidS);
        }
        if ((dirtyFlags & 0x22L) != 0) {


            // 0x22 is eableEdit 0x2 or a full refresh.
            this.passwordEdit.setEnabled(eableEdit);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The watcher is attached only on a full refresh (0x20). The three per-phase callbacks
            // are null and only the inverse listener is passed, feeding edits back into Auth.
            TextViewBindingAdapter.setTextWatcher(passwordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, passwordEditandroidT);
        }
        // The toolbar's bindings run after this layout's, in the same pass.
        toolBarView.executePendingBindings();

    }

    public static ActivityPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPasswordBinding) DataBindingUtil.<ActivityPasswordBinding>inflate(inflater, R.layout.activity_password, root, attachToRoot, bindingComponent);
    }

    public static ActivityPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_password, null, false), bindingComponent);
    }

    public static ActivityPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise a RuntimeException is thrown.
        if (!"layout/activity_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPasswordBinding(bindingComponent, view);
    }
}
