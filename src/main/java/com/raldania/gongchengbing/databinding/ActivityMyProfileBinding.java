/*
 * Binds the profile layout: five string variables (real name, nickname, phone, gender, area) fill
 * five TextViews, next to bars, arrows, a password link and an included simple toolbar. Each
 * setter stores its value, sets one bit in mDirtyFlags, notifies property listeners and requests a
 * rebind. executeBindings snapshots and clears the bits, then updates only the TextViews whose own
 * bit or the full-refresh bit 0x40 is set. It flushes the toolbar include last. The toolbar is the
 * only observed field; its bit 0x1 is tested by none of the TextView masks.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.raldania.gongchengbing.R;

public class ActivityMyProfileBinding extends ViewDataBinding {
    @SuppressWarnings("UnusedDeclaration")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("UnusedDeclaration")
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots: 0 is the root, 1 to 7 are views bound by expressions, 8 is the toolbar
        // include, and 9 to 18 are the views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple_data_binding"},
            new int[] {8},
            new int[] {R.layout.toolbar_simple_data_binding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_icon_bar, 9);
        sViewsWithIds.put(R.id.arrow_1, 10);
        sViewsWithIds.put(R.id.user_icon_res, 11);
        sViewsWithIds.put(R.id.user_name_bar, 12);
        sViewsWithIds.put(R.id.textView, 13);
        sViewsWithIds.put(R.id.sexuality_bar, 14);
        sViewsWithIds.put(R.id.textView2, 15);
        sViewsWithIds.put(R.id.arrow_4, 16);
        sViewsWithIds.put(R.id.location_bar, 17);
        sViewsWithIds.put(R.id.modify_password, 18);
    }
    // views
    public final android.widget.ImageView arrow1;
    public final android.widget.ImageView arrow4;
    // variables
    private String mArea;
    private String mNickName;
    private String mGender;
    public final android.widget.RelativeLayout locationBar;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView6;
    private String mRealName;
    public final android.widget.TextView modifyPassword;
    public final android.widget.TextView realUserName;
    public final android.widget.LinearLayout rootView;
    public final android.widget.TextView sexuality;
    public final android.widget.RelativeLayout sexualityBar;
    public final android.widget.TextView textView;
    public final android.widget.TextView textView2;
    public final com.raldania.gongchengbing.databinding.ToolbarSimpleDataBindingBinding toolbarView;
    private String mPhone;
    public final android.widget.RelativeLayout userIconBar;
    public final android.widget.ImageView userIconRes;
    public final android.widget.TextView userLocationAddr;
    public final android.widget.RelativeLayout userNameBar;
    public final android.widget.TextView userNameNick;
    public final android.widget.TextView userTelephoneNum;
    @SuppressWarnings("UnusedDeclaration")
    public ActivityMyProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, which is the toolbar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.arrow1 = (android.widget.ImageView) bindings[10];
        this.arrow4 = (android.widget.ImageView) bindings[16];
        this.locationBar = (android.widget.RelativeLayout) bindings[17];
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Tags on the expression-bound views are cleared once mapping has read them.
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.modifyPassword = (android.widget.TextView) bindings[18];
        this.realUserName = (android.widget.TextView) bindings[2];
        this.realUserName.setTag(null);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.sexuality = (android.widget.TextView) bindings[5];
        this.sexuality.setTag(null);
        this.sexualityBar = (android.widget.RelativeLayout) bindings[14];
        this.textView = (android.widget.TextView) bindings[13];
        this.textView2 = (android.widget.TextView) bindings[15];
        this.toolbarView = (com.raldania.gongchengbing.databinding.ToolbarSimpleDataBindingBinding) bindings[8];
        this.userIconBar = (android.widget.RelativeLayout) bindings[9];
        this.userIconRes = (android.widget.ImageView) bindings[11];
        this.userLocationAddr = (android.widget.TextView) bindings[7];
        this.userLocationAddr.setTag(null);
        this.userNameBar = (android.widget.RelativeLayout) bindings[12];
        this.userNameNick = (android.widget.TextView) bindings[3];
        this.userNameNick.setTag(null);
        this.userTelephoneNum = (android.widget.TextView) bindings[4];
        this.userTelephoneNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bits: 0x1 toolbar, 0x2 real name, 0x4 area, 0x8 nickname, 0x10 phone, 0x20 gender, and 0x40
     * full refresh.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask in executeBindings, so a full refresh rewrites all
                // five TextViews.
                mDirtyFlags = 0x40L;
        }
        toolbarView.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public boolean setVariable(int variableId, Object variable) {
        // Each id matches the number its setter passes to notifyPropertyChanged. The value is cast
        // to String, so any other non-null type throws ClassCastException. An unknown id returns
        // false without touching state.
        switch(variableId) {
            case 3 :
                setArea((String) variable);
                return true;
            case 53 :
                setNickName((String) variable);
                return true;
            case 25 :
                setGender((String) variable);
                return true;
            case 72 :
                setRealName((String) variable);
                return true;
            case 62 :
                setPhone((String) variable);
                return true;
        }
        return false;
    }

    /**
     * Every setter follows the same order: store the value, mark its bit, notify listeners, then
     * schedule a rebind. Setting an unchanged value still marks the bit and rebinds.
     */
    public void setArea(String Area) {
        this.mArea = Area;
        synchronized(this) {
            // Bit 0x4 is tested by the mask 0x44 that guards userLocationAddr.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public String getArea() {
        return mArea;
    }
    public void setNickName(String NickName) {
        this.mNickName = NickName;
        synchronized(this) {
            // Bit 0x8 is tested by the mask 0x48 that guards userNameNick.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public String getNickName() {
        return mNickName;
    }
    public void setGender(String Gender) {
        this.mGender = Gender;
        synchronized(this) {
            // Bit 0x20 is tested only by the mask 0x60 that guards sexuality.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public String getGender() {
        return mGender;
    }
    public void setRealName(String RealName) {
        this.mRealName = RealName;
        synchronized(this) {
            // Bit 0x2 is tested by the mask 0x42 that guards realUserName.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public String getRealName() {
        return mRealName;
    }
    public void setPhone(String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            // Bit 0x10 is tested by the mask 0x50 that guards userTelephoneNum.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public String getPhone() {
        return mPhone;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 exists; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarView((com.raldania.gongchengbing.databinding.ToolbarSimpleDataBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarView(com.raldania.gongchengbing.databinding.ToolbarSimpleDataBindingBinding ToolbarView, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1, which requests a rebind; since no TextView mask includes
            // 0x1, that rebind only flushes the toolbar.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set by a setter during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released, so a value set in between can appear now
        // and still be marked dirty for the next pass.
        java.lang.String realUser = mRealName;
        java.lang.String area = mArea;
        java.lang.String nickName = mNickName;
        java.lang.String phone = mPhone;
        java.lang.String gender = mGender;

        // Example: after setGender alone, dirtyFlags is 0x20. Since 0x42 & 0x20 is 0, realUserName
        // is skipped, while 0x60 & 0x20 is nonzero, so only sexuality receives new text.
        if ((dirtyFlags & 0x42L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.realUserName, realUser);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sexuality, gender);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userLocationAddr, area);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameNick, nickName);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userTelephoneNum, phone);
        }
        // The toolbar include is flushed after the local TextViews.
        toolbarView.executePendingBindings();
    }
    public static ActivityMyProfileBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyProfileBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different tag leads to the exception below.
        if ("layout/activity_my_profile_0".equals(view.getTag())) {
            return new ActivityMyProfileBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    public static ActivityMyProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this class for this layout resource.
        return (ActivityMyProfileBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_my_profile, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyProfileBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyProfileBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, leaving bind to verify the tag.
        java.lang.Object view = inflater.inflate(R.layout.activity_my_profile, null, false);
        return bind((android.view.View)view, bindingComponent);
    }
}
