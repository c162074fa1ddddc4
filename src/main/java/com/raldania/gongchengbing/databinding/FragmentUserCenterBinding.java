/*
 * Binds the user-center layout to five values (user name, login state, the fragment that handles
 * clicks, a company phone number and a status-bar flag) and pushes them into the layout's views.
 * Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object lock and touches only the views whose inputs
 * changed. Clicks go through twelve small listener classes, each holding the current fragment and
 * forwarding one view's clicks to one fragment method. The static inflate and bind methods create
 * instances, and construction ends with a full invalidation so the first pass sets every view.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.views.MeItemView;
import com.raldania.gongchengbing.user.frgamnet.UserCenterFragment;

public class FragmentUserCenterBinding extends ViewDataBinding {


    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to slots 17 to 20 of the array built by
     * mapBindings; slots 0 to 16 are found through tags on the bound views. The constructor reads
     * these four slots for rootView, userIcon, textView3 and textView4 and never clears their
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.root_view, 17);
        sViewsWithIds.put(R.id.user_icon, 18);
        sViewsWithIds.put(R.id.textView3, 19);
        sViewsWithIds.put(R.id.textView4, 20);
    }

    /**
     * Current values of the five bindable variables; executeBindings copies them into locals once
     * its dirty bits are taken.
     */
    private String mUserName;
    private boolean mIsLogin;
    private UserCenterFragment mUserCenterFagment;
    /**
     * Listener instances are created lazily on the first pass that has a non-null fragment and are
     * then reused, with setValue swapping in the current fragment.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private OnClickListenerImpl2 mAndroidViewViewOnCl2;
    private OnClickListenerImpl3 mAndroidViewViewOnCl3;
    private OnClickListenerImpl4 mAndroidViewViewOnCl4;
    private OnClickListenerImpl5 mAndroidViewViewOnCl5;
    private OnClickListenerImpl6 mAndroidViewViewOnCl6;
    private OnClickListenerImpl7 mAndroidViewViewOnCl7;
    private OnClickListenerImpl8 mAndroidViewViewOnCl8;
    private String mCompanyPhone;
    private boolean mNormBar;
    /**
     * Bit set of pending work: 0x1 user name, 0x2 login state, 0x4 fragment, 0x8 company phone,
     * 0x10 status-bar flag, 0x20 full rebind. It starts at -1, so hasPendingBindings reports true
     * until the constructor's invalidateAll narrows it to 0x20. Every read and write holds
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public final MeItemView callHistory;
    public final TextView loginBtn;
    public final LinearLayout logined;
    private final LinearLayout mboundView0;
    public final LinearLayout myFavs;
    public final MeItemView myIntegration;
    public final LinearLayout myRent;
    public final MeItemView mySetting;
    public final MeItemView myShop;
    public final LinearLayout myTenant;
    public final ScrollView rootView;
    public final LinearLayout service;
    public final TextView serviceNum;
    private OnClickListenerImpl9 mAndroidViewViewOnCl9;
    private OnClickListenerImpl10 mAndroidViewViewOnCl10;
    public final MeItemView shareSoftWare;
    public final View status;
    public final MeItemView subscribe;
    public final TextView textView3;
    public final TextView textView4;
    public final RelativeLayout userBar;
    private OnClickListenerImpl11 mAndroidViewViewOnCl11;
    public final ImageView userIcon;
    public final TextView userName;

    public FragmentUserCenterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects 21 views into one array: tagged views by the index in their tag, and the four
        // id-only views by the slots in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.callHistory = (MeItemView) bindings[9];
        // Once each bound view is found, its lookup tag is cleared; the id-only views below skip
        // this step because they were found by id.
        this.callHistory.setTag(null);
        this.loginBtn = (TextView) bindings[3];
        this.loginBtn.setTag(null);
        this.logined = (LinearLayout) bindings[4];
        this.logined.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myFavs = (LinearLayout) bindings[8];
        this.myFavs.setTag(null);
        this.myIntegration = (MeItemView) bindings[11];
        this.myIntegration.setTag(null);
        this.myRent = (LinearLayout) bindings[6];
        this.myRent.setTag(null);
        this.mySetting = (MeItemView) bindings[14];
        this.mySetting.setTag(null);
        this.myShop = (MeItemView) bindings[12];
        this.myShop.setTag(null);
        this.myTenant = (LinearLayout) bindings[7];
        this.myTenant.setTag(null);
        this.rootView = (ScrollView) bindings[17];
        this.service = (LinearLayout) bindings[15];
        this.service.setTag(null);
        this.serviceNum = (TextView) bindings[16];
        this.serviceNum.setTag(null);
        this.shareSoftWare = (MeItemView) bindings[13];
        this.shareSoftWare.setTag(null);
        this.status = (View) bindings[1];
        this.status.setTag(null);
        this.subscribe = (MeItemView) bindings[10];
        this.subscribe.setTag(null);
        this.textView3 = (TextView) bindings[19];
        this.textView4 = (TextView) bindings[20];
        this.userBar = (RelativeLayout) bindings[2];
        this.userBar.setTag(null);
        this.userIcon = (ImageView) bindings[18];
        this.userName = (TextView) bindings[5];
        this.userName.setTag(null);
        // setRootTag links the root view to this binding, then invalidateAll schedules the first
        // pass with every section dirty.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces all bits with 0x20 rather than OR-ing it in. That bit alone matches
                // every mask in executeBindings (0x21, 0x22, 0x24, 0x28, 0x30), so each view
                // section runs on the next pass.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, the full-rebind bit included, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 107 :
                setUserName((String) variable);
                break;
            case 36 :
                setIsLogin((boolean) variable);
                break;
            case 106 :
                setUserCenterFagment((UserCenterFragment) variable);
                break;
            case 12 :
                setCompanyPhone((String) variable);
                break;
            case 54 :
                setNormBar((boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * All five setters share one pattern: store the value, OR in the variable's bit under the
     * lock, notify observers of the property id, then request a rebind. Setting the same value
     * twice still marks it dirty and reruns that section.
     */
    public void setUserName(String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    public String getUserName() {
        return mUserName;
    }
    /**
     * Example: setIsLogin(true) leaves 0x2 set. The next pass matches mask 0x22, hides loginBtn
     * and shows logined.
     */
    public void setIsLogin(boolean IsLogin) {
        this.mIsLogin = IsLogin;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public boolean getIsLogin() {
        return mIsLogin;
    }
    /**
     * The fragment is the click target. Setting it dirties bit 0x4, which rewires all twelve click
     * listeners; passing null removes them all.
     */
    public void setUserCenterFagment(UserCenterFragment UserCenterFagment) {
        this.mUserCenterFagment = UserCenterFagment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    public UserCenterFragment getUserCenterFagment() {
        return mUserCenterFagment;
    }
    /**
     * Bit 0x8 drives only the serviceNum text.
     */
    public void setCompanyPhone(String CompanyPhone) {
        this.mCompanyPhone = CompanyPhone;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public String getCompanyPhone() {
        return mCompanyPhone;
    }
    /**
     * Bit 0x10 drives only the visibility of the status view: true hides it, false shows it.
     */
    public void setNormBar(boolean NormBar) {
        this.mNormBar = NormBar;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public boolean getNormBar() {
        return mNormBar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock. A setter that runs during
        // this pass then marks its bit for the following pass, and that change still gets applied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once. The sections below use these copies, so a value
        // changed mid-pass waits for the next pass.
        java.lang.String userName = mUserName;
        int userNameIsLoginViewVISIBLEViewGONE = 0;
        boolean isLogin = mIsLogin;
        com.raldania.gongchengbing.user.frgamnet.UserCenterFragment userCenterFagment = mUserCenterFagment;
        java.lang.String companyPhone = mCompanyPhone;
        boolean normBar = mNormBar;
        int userNameIsLoginViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener userCenterFagmentAndroidViewViewOnClickMFrgAmnetUserCenterFragment = null;
        int normBarViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener userCenterFagmentAndroidViewViewOnClickCallServiceNumAndroidViewView = null;
        android.view.View.OnClickListener userCenterFagmentAndroidViewViewOnClickOnMyMachineClickAndroidViewView = null;
        android.view.View.OnClickListener userCenterFagmentAndroidViewViewOnClickGotoSubAndroidViewView = null;
        android.view.View.OnClickListener userCenterFagmentAndroidViewViewOnClickOnMyTenantClickAndroidViewView = null;
        android.view.View.OnClickListener userCenterFagmentAndroidViewViewOnClickOnMyFavClickAndroidViewView = null;
        android.view.View.OnClickListener userCenterFagmentAndroidViewViewOnClickGoHistoryAndroidViewView = null;
        android.view.View.OnClickListener userCenterFagmentAndroidViewViewOnClickGotoProfileAndroidViewView = null;
        android.view.View.OnClickListener userCenterFagmentAndroidViewViewOnClickShareAppAndroidViewView = null;
        android.view.View.OnClickListener userCenterFagmentAndroidViewViewOnClickGotoLoginAndroidViewView = null;
        android.view.View.OnClickListener userCenterFagmentAndroidViewViewOnClickGotoMerchantAndroidViewView = null;
        android.view.View.OnClickListener userCenterFagmentAndroidViewViewOnClickOnMyScoreClickAndroidViewView = null;

        // Login state: when isLogin is true, logined is VISIBLE and loginBtn is GONE; when false,
        // the reverse. Exactly one of the two is shown after a pass that runs this section.
        if ((dirtyFlags & 0x22L) != 0) {
            if((dirtyFlags & 0x22L) != 0) {
                if(isLogin) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read isLogin ? View.VISIBLE : View.GONE
                userNameIsLoginViewVISIBLEViewGONE = ((isLogin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isLogin ? View.GONE : View.VISIBLE
                userNameIsLoginViewGONEViewVISIBLE = ((isLogin) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // With a non-null fragment, each listener is created if absent and pointed at it. With a
        // null fragment all twelve locals stay null, and the views below lose their listeners.
        if ((dirtyFlags & 0x24L) != 0) {

                if (userCenterFagment != null) {
                    // read userCenterFagment::gotoSetting
                    userCenterFagmentAndroidViewViewOnClickMFrgAmnetUserCenterFragment = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(userCenterFagment));
                    // read userCenterFagment::callServiceNum
                    userCenterFagmentAndroidViewViewOnClickCallServiceNumAndroidViewView = (((mAndroidViewViewOnCl1 == null) ? (mAndroidViewViewOnCl1 = new OnClickListenerImpl1()) : mAndroidViewViewOnCl1).setValue(userCenterFagment));
                    // read userCenterFagment::onMyMachineClick
                    userCenterFagmentAndroidViewViewOnClickOnMyMachineClickAndroidViewView = (((mAndroidViewViewOnCl2 == null) ? (mAndroidViewViewOnCl2 = new OnClickListenerImpl2()) : mAndroidViewViewOnCl2).setValue(userCenterFagment));
                    // read userCenterFagment::gotoSub
                    userCenterFagmentAndroidViewViewOnClickGotoSubAndroidViewView = (((mAndroidViewViewOnCl3 == null) ? (mAndroidViewViewOnCl3 = new OnClickListenerImpl3()) : mAndroidViewViewOnCl3).setValue(userCenterFagment));
                    // read userCenterFagment::onMyTenantClick
                    userCenterFagmentAndroidViewViewOnClickOnMyTenantClickAndroidViewView = (((mAndroidViewViewOnCl4 == null) ? (mAndroidViewViewOnCl4 = new OnClickListenerImpl4()) : mAndroidViewViewOnCl4).setValue(userCenterFagment));
                    // read userCenterFagment::onMyFavClick
                    userCenterFagmentAndroidViewViewOnClickOnMyFavClickAndroidViewView = (((mAndroidViewViewOnCl5 == null) ? (mAndroidViewViewOnCl5 = new OnClickListenerImpl5()) : mAndroidViewViewOnCl5).setValue(userCenterFagment));
                    // read userCenterFagment::goHistory
                    userCenterFagmentAndroidViewViewOnClickGoHistoryAndroidViewView = (((mAndroidViewViewOnCl6 == null) ? (mAndroidViewViewOnCl6 = new OnClickListenerImpl6()) : mAndroidViewViewOnCl6).setValue(userCenterFagment));
                    // read userCenterFagment::gotoProfile
                    userCenterFagmentAndroidViewViewOnClickGotoProfileAndroidViewView = (((mAndroidViewViewOnCl7 == null) ? (mAndroidViewViewOnCl7 = new OnClickListenerImpl7()) : mAndroidViewViewOnCl7).setValue(userCenterFagment));
                    // read userCenterFagment::shareApp
                    userCenterFagmentAndroidViewViewOnClickShareAppAndroidViewView = (((mAndroidViewViewOnCl8 == null) ? (mAndroidViewViewOnCl8 = new OnClickListenerImpl8()) : mAndroidViewViewOnCl8).setValue(userCenterFagment));
                    // read userCenterFagment::gotoLogin
                    userCenterFagmentAndroidViewViewOnClickGotoLoginAndroidViewView = (((mAndroidViewViewOnCl9 == null) ? (mAndroidViewViewOnCl9 = new OnClickListenerImpl9()) : mAndroidViewViewOnCl9).setValue(userCenterFagment));
                    // read userCenterFagment::gotoMerchant
                    userCenterFagmentAndroidViewViewOnClickGotoMerchantAndroidViewView = (((mAndroidViewViewOnCl10 == null) ? (mAndroidViewViewOnCl10 = new OnClickListenerImpl10()) : mAndroidViewViewOnCl10).setValue(userCenterFagment));
                    // read userCenterFagment::onMyScoreClick
                    userCenterFagmentAndroidViewViewOnClickOnMyScoreClickAndroidViewView = (((mAndroidViewViewOnCl11 == null) ? (mAndroidViewViewOnCl11 = new OnClickListenerImpl11()) : mAndroidViewViewOnCl11).setValue(userCenterFagment));
                }
        }
        // Status-bar flag: normBar true yields GONE for status, and false yields VISIBLE.
        if ((dirtyFlags & 0x30L) != 0) {
            if((dirtyFlags & 0x30L) != 0) {
                if(normBar) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read normBar ? View.GONE : View.VISIBLE
                normBarViewGONEViewVISIBLE = ((normBar) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Applies listeners when the fragment bit or the full-rebind bit is set. callHistory goes
        // to goHistory, loginBtn to gotoLogin, myFavs to onMyFavClick, myIntegration to
        // onMyScoreClick, myRent to onMyMachineClick, mySetting to gotoSetting, myShop to
        // gotoMerchant, myTenant to onMyTenantClick, service to callServiceNum, shareSoftWare to
        // shareApp, subscribe to gotoSub and userBar to gotoProfile.
        if ((dirtyFlags & 0x24L) != 0) {

            this.callHistory.setOnClickListener(userCenterFagmentAndroidViewViewOnClickGoHistoryAndroidViewView);
            this.loginBtn.setOnClickListener(userCenterFagmentAndroidViewViewOnClickGotoLoginAndroidViewView);
            this.myFavs.setOnClickListener(userCenterFagmentAndroidViewViewOnClickOnMyFavClickAndroidViewView);
            this.myIntegration.setOnClickListener(userCenterFagmentAndroidViewViewOnClickOnMyScoreClickAndroidViewView);
            this.myRent.setOnClickListener(userCenterFagmentAndroidViewViewOnClickOnMyMachineClickAndroidViewView);
            this.mySetting.setOnClickListener(userCenterFagmentAndroidViewViewOnClickMFrgAmnetUserCenterFragment);
            this.myShop.setOnClickListener(userCenterFagmentAndroidViewViewOnClickGotoMerchantAndroidViewView);
            this.myTenant.setOnClickListener(userCenterFagmentAndroidViewViewOnClickOnMyTenantClickAndroidViewView);
            this.service.setOnClickListener(userCenterFagmentAndroidViewViewOnClickCallServiceNumAndroidViewView);
            this.shareSoftWare.setOnClickListener(userCenterFagmentAndroidViewViewOnClickShareAppAndroidViewView);
            this.subscribe.setOnClickListener(userCenterFagmentAndroidViewViewOnClickGotoSubAndroidViewView);
            this.userBar.setOnClickListener(userCenterFagmentAndroidViewViewOnClickGotoProfileAndroidViewView);
        }
        // View writes happen only after every value is computed, and each section runs only for
        // its own bit or the full-rebind bit.
        if ((dirtyFlags & 0x22L) != 0) {

            this.loginBtn.setVisibility(userNameIsLoginViewGONEViewVISIBLE);
            this.logined.setVisibility(userNameIsLoginViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so an unchanged phone number causes no text update.
            TextViewBindingAdapter.setText(this.serviceNum, companyPhone);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.status.setVisibility(normBarViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Mask 0x21 means a changed user name or a full rebind.
            TextViewBindingAdapter.setText(this.userName, userName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the fragment that receives clicks. setValue returns null for a null fragment, so
         * the caller installs no listener at all rather than one with no target.
         */
        private UserCenterFragment value;
        public OnClickListenerImpl setValue(UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            // VdsAgent.onClick receives the listener and the clicked view before the click is
            // forwarded to gotoSetting.
            VdsAgent.onClick(this, arg0);
            this.value.gotoSetting(arg0); 
        }
    }
    /**
     * Has the same shape as the first listener but forwards to callServiceNum; the twelve classes
     * differ only in the fragment method they call.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private UserCenterFragment value;
        public OnClickListenerImpl1 setValue(UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            VdsAgent.onClick(this, arg0);
            this.value.callServiceNum(arg0); 
        }
    }
    /**
     * Handles myRent clicks by forwarding them to onMyMachineClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private UserCenterFragment value;
        public OnClickListenerImpl2 setValue(UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            VdsAgent.onClick(this, arg0);
            this.value.onMyMachineClick(arg0); 
        }
    }
    /**
     * Handles subscribe clicks by forwarding them to gotoSub.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private UserCenterFragment value;
        public OnClickListenerImpl3 setValue(UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            VdsAgent.onClick(this, arg0);
            this.value.gotoSub(arg0); 
        }
    }
    /**
     * Handles myTenant clicks by forwarding them to onMyTenantClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private UserCenterFragment value;
        public OnClickListenerImpl4 setValue(UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            VdsAgent.onClick(this, arg0);
            this.value.onMyTenantClick(arg0); 
        }
    }
    /**
     * Handles myFavs clicks by forwarding them to onMyFavClick.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private UserCenterFragment value;
        public OnClickListenerImpl5 setValue(UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            VdsAgent.onClick(this, arg0);
            this.value.onMyFavClick(arg0); 
        }
    }
    /**
     * Handles callHistory clicks by forwarding them to goHistory.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private UserCenterFragment value;
        public OnClickListenerImpl6 setValue(UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            VdsAgent.onClick(this, arg0);
            this.value.goHistory(arg0); 
        }
    }
    /**
     * Handles userBar clicks by forwarding them to gotoProfile.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private UserCenterFragment value;
        public OnClickListenerImpl7 setValue(UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            VdsAgent.onClick(this, arg0);
            this.value.gotoProfile(arg0); 
        }
    }
    /**
     * Handles shareSoftWare clicks by forwarding them to shareApp.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private UserCenterFragment value;
        public OnClickListenerImpl8 setValue(UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            VdsAgent.onClick(this, arg0);
            this.value.shareApp(arg0); 
        }
    }
    /**
     * Handles loginBtn clicks by forwarding them to gotoLogin.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private UserCenterFragment value;
        public OnClickListenerImpl9 setValue(UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            VdsAgent.onClick(this, arg0);
            this.value.gotoLogin(arg0); 
        }
    }
    /**
     * Handles myShop clicks by forwarding them to gotoMerchant.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private UserCenterFragment value;
        public OnClickListenerImpl10 setValue(UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            VdsAgent.onClick(this, arg0);
            this.value.gotoMerchant(arg0); 
        }
    }
    /**
     * Handles myIntegration clicks by forwarding them to onMyScoreClick.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private UserCenterFragment value;
        public OnClickListenerImpl11 setValue(UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            VdsAgent.onClick(this, arg0);
            this.value.onMyScoreClick(arg0); 
        }
    }
    /**
     * Uses the default binding component. DataBindingUtil inflates the fragment_user_center layout
     * and returns this binding, attaching the view to root only when attachToRoot is true.
     */
    public static FragmentUserCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentUserCenterBinding)DataBindingUtil.<FragmentUserCenterBinding>inflate(inflater, R.layout.fragment_user_center, root, attachToRoot, bindingComponent);
    }
    public static FragmentUserCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind, so the tag check
     * there applies to this path as well.
     */
    public static FragmentUserCenterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_user_center, null, false), bindingComponent);
    }
    public static FragmentUserCenterBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects a view whose tag isn't the layout's root tag. A null tag is rejected too, because
     * equals returns false for it. The exception message includes the tag that was found.
     */
    public static FragmentUserCenterBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_user_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserCenterBinding(bindingComponent, view);
    }
}
