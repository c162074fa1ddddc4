/*
 * Binds the register screen layout to three variables, an Auth user plus the EableEdit and
 * IsReister booleans, and keeps the views in step with them. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those
 * bits and touches only the views whose inputs changed. Text typed into the two EditTexts flows
 * back into the user through the inverse listeners, so the phone and code are bound both ways. The
 * included toolbar binding is invalidated, checked and executed alongside this one, and the static
 * inflate and bind helpers lead to the constructor.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.model.Auth;

public class ActivityRegisterBinding extends ViewDataBinding  {

    /**
     * Records that slot 8 of the binding array is filled by the included
     * toolbar_simple_data_binding layout, which sits under the root view at slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_simple_data_binding"},
            new int[] {8},
            new int[] {R.layout.toolbar_simple_data_binding});
        // Views with no binding expression are found by resource id and placed at slots 9 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.username_icon, 9);
        sViewsWithIds.put(R.id.valid_icon, 10);
        sViewsWithIds.put(R.id.service_num, 11);
    }
    // views
    public final Button register;
    public final EditText registerUserName;
    public final EditText registerValid;
    public final TextView serviceNum;
    public final ToolbarSimpleDataBindingBinding toolBarView;
    public final ImageView usernameIcon;
    public final ImageView validIcon;
    public final TextView validationBtn;
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView3;
    private final LinearLayout mboundView6;
    private final LinearLayout mboundView7;
    // variables
    private boolean mEableEdit;
    private boolean mIsReister;
    private Auth mUser;
    /**
     * Inverse binding for the phone field: on each text change it copies the EditText's current
     * text into mUser through setPhone. If no user has been set, the edit is not written anywhere.
     */
    private InverseBindingListener registerUserNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.phone
            String userPhone = TextViewBindingAdapter.getTextString(registerUserName);
            // user.phone = userPhone
            final Auth userJavaLangObjectNull = mUser;

            boolean userJavaLangObjectNullUserJavaLangObjectNull = false;


            userJavaLangObjectNullUserJavaLangObjectNull = (userJavaLangObjectNull) != (null);
            if (userJavaLangObjectNullUserJavaLangObjectNull) {




                userJavaLangObjectNull.setPhone((userPhone));
            }
        }
    };
    /**
     * Same pattern for the code field, writing the typed text into mUser through setCode only when
     * a user is present.
     */
    private InverseBindingListener registerValidListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.code
            String userCode = TextViewBindingAdapter.getTextString(registerValid);
            // user.code = userCode
            final Auth userJavaLangObjectNull = mUser;

            boolean userJavaLangObjectNullUserJavaLangObjectNull = false;


            userJavaLangObjectNullUserJavaLangObjectNull = (userJavaLangObjectNull) != (null);
            if (userJavaLangObjectNullUserJavaLangObjectNull) {




                userJavaLangObjectNull.setCode((userCode));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * Passing 1 declares one observed field, which matches the single local field id 0 that
     * onFieldChange handles for the toolbar. mapBindings fills a 12-slot array from the view tree,
     * and the views that carry bindings then have their tags cleared. The id-mapped icons, the
     * service number and the included toolbar are taken without touching their tags. invalidateAll
     * at the end schedules the first full bind.
     */
    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.register = (Button) bindings[5];
        this.register.setTag(null);
        this.registerUserName = (EditText) bindings[2];
        this.registerUserName.setTag(null);
        this.registerValid = (EditText) bindings[4];
        this.registerValid.setTag(null);
        this.serviceNum = (TextView) bindings[11];
        this.toolBarView = (ToolbarSimpleDataBindingBinding) bindings[8];
        this.usernameIcon = (ImageView) bindings[9];
        this.validIcon = (ImageView) bindings[10];
        this.validationBtn = (TextView) bindings[1];
        this.validationBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10 rather than OR-ing it in. Every mask tested in executeBindings
     * contains 0x10, so the next pass rewrites every view and installs the text watchers.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        toolBarView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any dirty bit is set here or when the included toolbar still has
     * bindings to run.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter: 21 goes to setEableEdit, 42 to setIsReister and
     * 105 to setUser. Any other id leaves the state unchanged and returns false. A value of the
     * wrong type throws ClassCastException, and a null passed for either boolean id throws
     * NullPointerException when it is unboxed.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setEableEdit((boolean) variable);
        }
        else
        if (42 == variableId) {
            setIsReister((boolean) variable);
        }
        else
        if (105 == variableId) {
            setUser((Auth) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter keeps the same order: store the value, set its dirty bit under the lock (0x2
     * here, 0x4 for IsReister, 0x8 for user), notify listeners of the property id, then request a
     * rebind.
     */
    public void setEableEdit(boolean EableEdit) {
        this.mEableEdit = EableEdit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public boolean getEableEdit() {
        return mEableEdit;
    }
    public void setIsReister(boolean IsReister) {
        this.mIsReister = IsReister;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public boolean getIsReister() {
        return mIsReister;
    }
    public void setUser(Auth User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    public Auth getUser() {
        return mUser;
    }

    /**
     * Only local field 0, the included toolbar, is observed; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarView((ToolbarSimpleDataBindingBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 from the toolbar sets bit 0x1 and reports the change as handled. Bit 0x1 is in
     * none of this class's masks, so the toolbar refreshes itself through executePendingBindings
     * at the end of executeBindings.
     */
    private boolean onChangeToolBarView(ToolbarSimpleDataBindingBinding ToolBarView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidDatabindingDynamicUtilGetColorFromResourceUserValid = 0;
        int isReisterViewVISIBLEViewGONE = 0;
        java.lang.String userPhone = null;
        int userQuickSignViewVISIBLEViewGONE = 0;
        boolean userCanGetCode = false;
        Drawable userCanGetCodeValidationBtnAndroidDatabindingDynamicUtilGetDrawableFromResourceValidationBtnDrawableBtnStyleBlueeAndroidDatabindingDynamicUtilGetDrawableFromResourceValidationBtnDrawableDarkGreyWithRadius = null;
        boolean userQuickSign = false;
        java.lang.String userCode = null;
        boolean userValid = false;
        // Fields are read once into locals, so every view in this pass sees one consistent set of
        // values.
        boolean eableEdit = mEableEdit;
        boolean isReister = mIsReister;
        com.raldania.gongchengbing.auth.model.Auth user = mUser;

        // Mask 0x14 fires on an IsReister change or on full invalidation. For example,
        // setIsReister(false) alone leaves the flags at 0x4, so only the two inner layouts become
        // GONE.
        if ((dirtyFlags & 0x14L) != 0) {
                        if (isReister) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }


                        // read isReister ? View.VISIBLE : View.GONE
                        isReisterViewVISIBLEViewGONE = ((isReister) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x18 covers a user change or full invalidation. When mUser is null the defaults
        // stand: phone and code are null and quick sign is off, so the quick-sign row and the
        // validation button are GONE. The register button is not clickable and has alpha_white
        // text, and the validation button gets the dark grey background and is not clickable.
        if ((dirtyFlags & 0x18L) != 0) {
                        if (user != null) {
                                userPhone = user.getPhone();
                                userQuickSign = user.isQuickSign();
                                userCode = user.getCode();
                                userValid = user.isValid();
                                userCanGetCode = user.canGetCode();
                        }
                        if ((dirtyFlags & 0x18L) != 0) {
                                if (userCanGetCode) {
                                        dirtyFlags |= 0x100L;
                                }
                                else {
                                        dirtyFlags |= 0x80L;
                                }
                        }
                        if ((dirtyFlags & 0x18L) != 0) {
                                if (userQuickSign) {
                                        dirtyFlags |= 0x400L;
                                }
                                else {
                                        dirtyFlags |= 0x200L;
                                }
                        }
                        if ((dirtyFlags & 0x18L) != 0) {
                                if (userValid) {
                                        dirtyFlags |= 0x1000L;
                                }
                                else {
                                        dirtyFlags |= 0x800L;
                                }
                        }


                        // read user.quickSign ? View.VISIBLE : View.GONE
                        userQuickSignViewVISIBLEViewGONE = ((userQuickSign) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read user.valid ? @color/white : @color/alpha_white
                        androidDatabindingDynamicUtilGetColorFromResourceUserValid = ((userValid) ? (DynamicUtil.getColorFromResource(register, R.color.white)) : (DynamicUtil.getColorFromResource(register, R.color.alpha_white)));
                        // read user.canGetCode ? @drawable/btn_style_blue : @drawable/dark_grey_with_radius
                        userCanGetCodeValidationBtnAndroidDatabindingDynamicUtilGetDrawableFromResourceValidationBtnDrawableBtnStyleBlueeAndroidDatabindingDynamicUtilGetDrawableFromResourceValidationBtnDrawableDarkGreyWithRadius = ((userCanGetCode) ? (DynamicUtil.getDrawableFromResource(validationBtn, R.drawable.btn_style_blue)) : (DynamicUtil.getDrawableFromResource(validationBtn,
                        R.drawable.dark_grey_with_radius)));
        }

        if ((dirtyFlags & 0x14L) != 0) {
                this.mboundView6.setVisibility(isReisterViewVISIBLEViewGONE);
                this.mboundView7.setVisibility(isReisterViewVISIBLEViewGONE);
        }
        // Example: a user with quickSign true, valid false and canGetCode true shows row 3 and the
        // validation button. The register button stays unclickable with alpha_white text, and the
        // validation button gets btn_style_blue and becomes clickable.
        if ((dirtyFlags & 0x18L) != 0) {
                this.mboundView3.setVisibility(userQuickSignViewVISIBLEViewGONE);
                this.register.setClickable(userValid);
                this.register.setTextColor(androidDatabindingDynamicUtilGetColorFromResourceUserValid);
                TextViewBindingAdapter.setText(this.registerUserName, userPhone);
                TextViewBindingAdapter.setText(this.registerValid, userCode);
                ViewBindingAdapter.setBackground(this.validationBtn, userCanGetCodeValidationBtnAndroidDatabindingDynamicUtilGetDrawableFromResourceValidationBtnDrawableBtnStyleBlueeAndroidDatabindingDynamicUtilGetDrawableFromResourceValidationBtnDrawableDarkGreyWithRadius);
                this.validationBtn.setClickable(userCanGetCode);
                this.validationBtn.setVisibility(userQuickSignViewVISIBLEViewGONE);
        }
        // Mask 0x12 sets whether both input fields accept input, following EableEdit.
        if ((dirtyFlags & 0x12L) != 0) {
                this.registerUserName.setEnabled(eableEdit);
                this.registerValid.setEnabled(eableEdit);
        }
        // Only a full invalidation (bit 0x10) attaches the text watchers that carry the inverse
        // listeners, so they are installed on the first bind rather than on every change.
        if ((dirtyFlags & 0x10L) != 0) {
                TextViewBindingAdapter.setTextWatcher(this.registerUserName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , registerUserNameListener);
                TextViewBindingAdapter.setTextWatcher(this.registerValid, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , registerValidListener);
        }
        // The included toolbar runs its own pending bindings last, on every pass, whatever bits
        // were set here.
        this.toolBarView.executePendingBindings();
    }
    /**
     * Overloads without a component use DataBindingUtil's default component. This one has
     * DataBindingUtil inflate activity_register into the given parent.
     */
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRegisterBinding)DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then binds the resulting root directly.
     */
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }
    public static ActivityRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException, with the tag it found, for any view whose tag is not the
     * activity_register root marker, so only that layout's root is wrapped.
     */
    public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}
