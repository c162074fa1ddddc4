/*
 * Connects the login screen's fields, buttons and toggles to three variables, an Auth user, an
 * edit-enable flag and a password-visibility flag, plus the included toolbar. Each setter stores
 * its value, sets its own bit in mDirtyFlags (0x2 user, 0x4 eableEdit, 0x8 seePw) and requests a
 * pass; bit 0x1 marks a toolbar change and 0x10 a full invalidation. executeBindings snapshots the
 * bits and updates only the view groups whose mask matches, so setting seePw alone touches just
 * the eye icon. The text watchers that push edits back into user are attached only on a pass with
 * bit 0x10, which the constructor's invalidateAll sets for the first pass.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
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
import android.widget.TextView;

import com.raldania.gongchengbing.BR;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.model.Auth;

/**
 * Binding for activity_login, driven by user, eableEdit and seePw. user.quickSign switches between the
 * password row and the code row; the three text fields write back to user through inverse listeners
 * that a full rebind attaches.
 */
public class ActivityLoginBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen layout entries; root slot 0 contains the toolbar include, whose binding goes to
        // slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_simple_data_binding"},
            new int[] {12},
            new int[] {R.layout.toolbar_simple_data_binding});
        // authText and serviceNum have ids but no expressions, so they take slots 13 and 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.auth_text, 13);
        sViewsWithIds.put(R.id.service_num, 14);
    }
    // views
    public final TextView authText;
    public final EditText loginPassword;
    public final EditText loginUserName;
    public final EditText loginValid;
    public final TextView quickSignUp;
    public final TextView serviceNum;
    public final ToolbarSimpleDataBindingBinding toolBarView;
    public final TextView validationBtn;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final Button mboundView10;
    private final TextView mboundView11;
    private final LinearLayout mboundView4;
    private final ImageView mboundView6;
    private final LinearLayout mboundView7;
    // variables
    private Auth mUser;
    /**
     * Enables or disables all three text fields together.
     */
    private boolean mEableEdit;
    /**
     * Chooses only the eye icon; nothing in executeBindings changes the password field's input
     * type.
     */
    private boolean mSeePw;
    /**
     * Writes the text of loginUserName back to user.phone; dropped while no user is set.
     */
    private InverseBindingListener loginUserNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text and writes it into whichever user is set at the
            // moment of the edit.
            String value = TextViewBindingAdapter.getTextString(loginUserName);
            final Auth user = mUser;
            if (user != null) {
                user.setPhone(value);
            }
        }
    };
    /**
     * Writes the text of loginPassword back to user.password; dropped while no user is set.
     */
    private InverseBindingListener loginPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(loginPassword);
            final Auth user = mUser;
            if (user != null) {
                user.setPassword(value);
            }
        }
    };
    /**
     * Writes the text of loginValid back to user.code; dropped while no user is set.
     */
    private InverseBindingListener loginValidListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(loginValid);
            final Auth user = mUser;
            if (user != null) {
                user.setCode(value);
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the toolbar at id 0; user is not registered, so edits made
        // inside an Auth object reach the views only when setUser or invalidateAll runs again.
        super(bindingComponent, root, 1);
        // Fifteen slots: 0 to 11 are views with expressions, 12 is the toolbar, 13 and 14 are the
        // id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.authText = (TextView) bindings[13];
        this.loginPassword = (EditText) bindings[5];
        // Views with expressions drop their lookup tags after mapping; authText and serviceNum
        // have none to drop.
        this.loginPassword.setTag(null);
        this.loginUserName = (EditText) bindings[3];
        this.loginUserName.setTag(null);
        this.loginValid = (EditText) bindings[8];
        this.loginValid.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.quickSignUp = (TextView) bindings[2];
        this.quickSignUp.setTag(null);
        this.serviceNum = (TextView) bindings[14];
        this.toolBarView = (ToolbarSimpleDataBindingBinding) bindings[12];
        this.validationBtn = (TextView) bindings[9];
        this.validationBtn.setTag(null);
        setRootTag(root);
        // Sets bit 0x10 so the first pass writes every view and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any single-variable bits; every mask tested in executeBindings
                // includes 0x10, so those updates still run.
                mDirtyFlags = 0x10L;
        }
        toolBarView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts even when this binding has none.
        if (toolBarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each known id goes to its setter; the boolean ids unbox the argument, so a null or a
        // non-Boolean value throws.
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((Auth) variable);
        }
        else if (BR.eableEdit == variableId) {
            setEableEdit((boolean) variable);
        }
        else if (BR.seePw == variableId) {
            setSeePw((boolean) variable);
        }
        else {
            // Unknown ids are refused with false, leaving all state as it was.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value, then sets bit 0x2 under the lock; passing the same Auth again still forces
     * a full re-read of its fields.
     */
    public void setUser(Auth User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding object that user changed, before the pass is queued.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public Auth getUser() {
        return mUser;
    }
    /**
     * Bit 0x4 drives only the enabled state of the three text fields.
     */
    public void setEableEdit(boolean EableEdit) {
        this.mEableEdit = EableEdit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.eableEdit);
        super.requestRebind();
    }
    public boolean getEableEdit() {
        return mEableEdit;
    }
    /**
     * Bit 0x8 drives only the eye icon drawable.
     */
    public void setSeePw(boolean SeePw) {
        this.mSeePw = SeePw;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.seePw);
        super.requestRebind();
    }
    public boolean getSeePw() {
        return mSeePw;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the toolbar, can report changes; no variable is observed this way.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarView((ToolbarSimpleDataBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarView(ToolbarSimpleDataBindingBinding ToolBarView, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks bit 0x1 and asks for a pass; specific toolbar
            // properties return false.
            case BR._all: {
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
        long dirtyFlags = 0;
        // Flags are taken and cleared in one locked step, so a setter running during the pass sets
        // fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once, so every expression below reads the same values.
        Auth user = mUser;
        boolean eableEdit = mEableEdit;
        boolean seePw = mSeePw;
        String userPhone = null;
        String userPassword = null;
        String userCode = null;
        boolean userQuickSign = false;
        boolean userCanGetCode = false;
        boolean userLoginValid = false;
        int userQuickSignViewVISIBLEViewGONE = 0;
        int userQuickSignViewGONEViewVISIBLE = 0;
        float userQuickSignAlpha = 0f;
        float userNormalSignAlpha = 0f;
        int userLoginValidColor = 0;
        Drawable userCanGetCodeDrawable = null;
        Drawable seePwDrawable = null;

        // 0x12 is the user bit or full invalidation. With a null user every getter is skipped and
        // the defaults apply: quickSign false shows the password rows and hides the code row, the
        // login button gets the alpha_white colour and the code button the dark grey background.
        if ((dirtyFlags & 0x12L) != 0) {
            if (user != null) {
                userPhone = user.getPhone();
                userPassword = user.getPassword();
                userCode = user.getCode();
                userQuickSign = user.isQuickSign();
                userCanGetCode = user.canGetCode();
                userLoginValid = user.isLoginValid();
            }
            // read user.quickSign ? View.VISIBLE : View.GONE, and the reverse for the password rows
            userQuickSignViewVISIBLEViewGONE = ((userQuickSign) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            userQuickSignViewGONEViewVISIBLE = ((userQuickSign) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read user.quickSign ? 1f : 0.5f for the selected mode tab
            userQuickSignAlpha = ((userQuickSign) ? (1f) : (0.5f));
            userNormalSignAlpha = ((userQuickSign) ? (0.5f) : (1f));
            // read user.loginValid ? @color/white : @color/alpha_white
            userLoginValidColor = ((userLoginValid) ? (DynamicUtil.getColorFromResource(mboundView10, R.color.white)) : (DynamicUtil.getColorFromResource(mboundView10, R.color.alpha_white)));
            // read user.canGetCode ? @drawable/btn_style_blue : @drawable/dark_grey_with_radius
            userCanGetCodeDrawable = ((userCanGetCode) ? (DynamicUtil.getDrawableFromResource(validationBtn, R.drawable.btn_style_blue)) : (DynamicUtil.getDrawableFromResource(validationBtn, R.drawable.dark_grey_with_radius)));
        }

        // 0x18 is the seePw bit or full invalidation; drawables are resolved through the eye
        // view's own context.
        if ((dirtyFlags & 0x18L) != 0) {
            // read seePw ? @drawable/login_view : @drawable/login_conceal
            seePwDrawable = ((seePw) ? (DynamicUtil.getDrawableFromResource(mboundView6, R.drawable.login_view)) : (DynamicUtil.getDrawableFromResource(mboundView6, R.drawable.login_conceal)));
        }
        // With quickSign true, mboundView4 and mboundView11 become GONE, mboundView7 VISIBLE,
        // quickSignUp gets alpha 1 and mboundView1 alpha 0.5; with false the rows and alphas swap.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView1.setAlpha(userNormalSignAlpha);
            this.quickSignUp.setAlpha(userQuickSignAlpha);
            TextViewBindingAdapter.setText(this.loginUserName, userPhone);
            this.mboundView4.setVisibility(userQuickSignViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.loginPassword, userPassword);
            this.mboundView7.setVisibility(userQuickSignViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.loginValid, userCode);
            // Background and clickability of the code button both follow canGetCode, so the dark
            // grey button is also not clickable.
            ViewBindingAdapter.setBackground(this.validationBtn, userCanGetCodeDrawable);
            this.validationBtn.setClickable(userCanGetCode);
            // Likewise mboundView10 is clickable only when loginValid, and its text colour shows
            // the same state.
            this.mboundView10.setClickable(userLoginValid);
            this.mboundView10.setTextColor(userLoginValidColor);
            this.mboundView11.setVisibility(userQuickSignViewGONEViewVISIBLE);
        }
        // 0x14 is the eableEdit bit or full invalidation.
        if ((dirtyFlags & 0x14L) != 0) {
            this.loginUserName.setEnabled(eableEdit);
            this.loginPassword.setEnabled(eableEdit);
            this.loginValid.setEnabled(eableEdit);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, seePwDrawable);
        }
        // Watchers are attached only on a pass with bit 0x10, the first pass after construction or
        // any invalidateAll; setUser alone does not re-attach them, but the listeners read mUser
        // at each edit, so they follow the new user anyway.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.loginUserName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, loginUserNameListener);
            TextViewBindingAdapter.setTextWatcher(this.loginPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, loginPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.loginValid, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, loginValidListener);
        }
        // The toolbar is flushed last, after this layout's own views.
        toolBarView.executePendingBindings();
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passes root and attachToRoot on through DataBindingUtil.
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged for activity_login, including one with no tag, throws before any
        // mapping happens.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
