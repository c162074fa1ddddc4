/*
 * Binds the fragment_msg_list layout. It shows or hides the empty, network-failure, not-logged-in
 * and status views from four boolean variables, and it routes clicks on the not-logged-in panel to
 * a MessageListFragment. Each setter stores its value, sets its own bit in mDirtyFlags (0x1
 * isEmpty, 0x2 isLogin, 0x4 networkFailed, 0x8 normBar, 0x10 msgListFragment) and requests a
 * rebind. Bit 0x20 forces a full refresh. executeBindings takes and clears the bits under the
 * lock, then updates each view whose variable bit or the full bit is set. A single
 * OnClickListenerImpl is created on first use and reused, holding the current fragment for its
 * click callback.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;

public class FragmentMsgListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.retry, 5);
        sViewsWithIds.put(R.id.swipe_refresh, 6);
        // retry, swipe_refresh and recyclerview have no bindings and are found by id; slots 0 to 4
        // come from tagged views.
        sViewsWithIds.put(R.id.recyclerview, 7);
    }
    // views
    public final android.widget.LinearLayout empty;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout networkFailed;
    public final android.widget.LinearLayout notLogin;
    public final android.support.v7.widget.RecyclerView recyclerview;
    public final android.widget.Button retry;
    public final android.view.View status;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    // variables
    private boolean mIsEmpty;
    /**
     * All booleans start false. On the first full pass, empty and networkFailed are hidden, while
     * notLogin and status are shown, because those two react to the inverse of their variables.
     */
    private boolean mIsLogin;
    private boolean mNetworkFailed;
    private boolean mNormBar;
    private com.raldania.gongchengbing.message.fragment.MessageListFragment mMsgListFragment;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public FragmentMsgListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 8 slots; the tagged views in slots 0 to 4 have their tags cleared next, since the
        // tags only served this mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.empty = (android.widget.LinearLayout) bindings[3];
        this.empty.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.networkFailed = (android.widget.LinearLayout) bindings[4];
        this.networkFailed.setTag(null);
        this.notLogin = (android.widget.LinearLayout) bindings[2];
        this.notLogin.setTag(null);
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[7];
        this.retry = (android.widget.Button) bindings[5];
        this.status = (android.view.View) bindings[1];
        this.status.setTag(null);
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[6];
        setRootTag(root);
        // Sets the full-rebind bit 0x20, so the first executeBindings sets visibility and the
        // click listener on every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x20 is enough, because every mask tested in
                // executeBindings includes 0x20.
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

    /**
     * Unknown ids return false and change nothing. The boolean cases unbox, so null throws
     * NullPointerException; a wrong object for the fragment case throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                case 33 :
                    setIsEmpty((boolean) variable);
                    break;
                case 36 :
                    setIsLogin((boolean) variable);
                    break;
                case 50 :
                    setNetworkFailed((boolean) variable);
                    break;
                case 54 :
                    setNormBar((boolean) variable);
                    break;
                case 47 :
                    setMsgListFragment((com.raldania.gongchengbing.message.fragment.MessageListFragment) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setIsEmpty(boolean isEmpty) {
        // Each setter writes its field before setting its bit, so the scheduled executeBindings
        // reads the new value.
        this.mIsEmpty = isEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public boolean getIsEmpty() {
        return mIsEmpty;
    }
    public void setIsLogin(boolean isLogin) {
        this.mIsLogin = isLogin;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public boolean getIsLogin() {
        return mIsLogin;
    }
    public void setNetworkFailed(boolean networkFailed) {
        this.mNetworkFailed = networkFailed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public boolean getNetworkFailed() {
        return mNetworkFailed;
    }
    public void setNormBar(boolean normBar) {
        this.mNormBar = normBar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public boolean getNormBar() {
        return mNormBar;
    }
    public void setMsgListFragment(com.raldania.gongchengbing.message.fragment.MessageListFragment msgListFragment) {
        // A null fragment is allowed here: the next pass then removes the click listener from
        // notLogin.
        this.mMsgListFragment = msgListFragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged tells registered callbacks about this id, and requestRebind
        // schedules the view update for later.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public com.raldania.gongchengbing.message.fragment.MessageListFragment getMsgListFragment() {
        return mMsgListFragment;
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
            // Clearing inside the lock means bits set by a setter during the updates below survive
            // into the next pass.
            mDirtyFlags = 0;
        }
        // Stays null unless a non-null fragment is bound, and a null value here clears the
        // listener on notLogin.
        android.view.View.OnClickListener androidViewViewOnCli = null;
        boolean isEmpty = mIsEmpty;
        boolean isLogin = mIsLogin;
        boolean networkFailed = mNetworkFailed;
        boolean normBar = mNormBar;
        com.raldania.gongchengbing.message.fragment.MessageListFragment msgListFragment = mMsgListFragment;

        // Each mask pairs one variable bit with the full bit 0x20; for example, 0x21 means isEmpty
        // changed or everything must refresh.
        if ((dirtyFlags & 0x21L) != 0) {

                if (isEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {

                if (isLogin) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {

                if (networkFailed) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

                if (normBar) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // The listener is only fetched when a fragment is set. setValue also returns null
                // for a null value, so both paths leave notLogin without a listener when there is
                // no fragment.
                if (msgListFragment != null) {
                    // read msgListFragment::loginClick
                    androidViewViewOnCli = ((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(msgListFragment);
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.empty.setVisibility(isEmpty ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.networkFailed.setVisibility(networkFailed ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Example: after only setMsgListFragment(f), the flags are 0x10, so 0x10 & 0x30 attaches
        // the listener, and every other mask yields 0, leaving visibility untouched.
        if ((dirtyFlags & 0x30L) != 0) {
            this.notLogin.setOnClickListener(androidViewViewOnCli);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Inverted: the not-logged-in panel shows only while isLogin is false.
            this.notLogin.setVisibility(isLogin ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Also inverted: status is hidden while normBar is true and visible otherwise.
            this.status.setVisibility(normBar ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.raldania.gongchengbing.message.fragment.MessageListFragment value;
        /**
         * Returns this so that one expression can both store the fragment and hand the listener to
         * setOnClickListener; a null fragment yields null, so no listener with a null target gets
         * attached.
         */
        public OnClickListenerImpl setValue(com.raldania.gongchengbing.message.fragment.MessageListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View view) {
            // VdsAgent.onClick is told about the click first, then the click goes to the
            // fragment's loginClick with the same view.
            VdsAgent.onClick(this, view);
            this.value.loginClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static FragmentMsgListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMsgListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Builds the binding through DataBindingUtil for the fragment_msg_list resource and the
        // given parent.
        return android.databinding.DataBindingUtil.<FragmentMsgListBinding>inflate(inflater, com.raldania.gongchengbing.R.layout.fragment_msg_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentMsgListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMsgListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the view to bind, so the same
        // tag check applies.
        return bind(inflater.inflate(com.raldania.gongchengbing.R.layout.fragment_msg_list, null, false), bindingComponent);
    }
    public static FragmentMsgListBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMsgListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string, or a RuntimeException naming the actual
        // tag is thrown before any field casts run.
        if (!"layout/fragment_msg_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMsgListBinding(bindingComponent, view);
    }
}
