/*
 * Binds the settings screen layout to a version string and a login flag, plus an included toolbar
 * binding. Setters store the value, set a dirty bit and request a rebind. executeBindings then
 * snapshots and clears the bits and updates only the affected views, namely the version text and
 * the log-out button's visibility. Full invalidation and pending checks are passed on to the
 * toolbar, and the static inflate and bind helpers build instances from the activity_setting
 * layout.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldania.gongchengbing.R;

public class ActivitySettingBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 4 holds the included toolbar, which sits under the root at slot 0; slots 5 to 11
        // are plain views found by resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_simple_data_binding"},
            new int[] {4},
            new int[] {R.layout.toolbar_simple_data_binding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.score, 5);
        sViewsWithIds.put(R.id.imageView2, 6);
        sViewsWithIds.put(R.id.textView5, 7);
        sViewsWithIds.put(R.id.terms_of_service, 8);
        sViewsWithIds.put(R.id.comments_and_feedback, 9);
        sViewsWithIds.put(R.id.call_us, 10);
        sViewsWithIds.put(R.id.textView7, 11);
    }
    // views
    public final TextView appVersion;
    public final RelativeLayout callUs;
    public final RelativeLayout commentsAndFeedback;
    public final ImageView imageView2;
    public final Button logOut;
    public final RelativeLayout score;
    public final RelativeLayout termsOfService;
    public final TextView textView5;
    public final TextView textView7;
    public final ToolbarSimpleDataBindingBinding toolView;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView2;
    // variables
    private String mVersion;
    private boolean mIsLogin;
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * Declares one observed field, the toolbar at local id 0. Only the views that carry bindings,
     * at slots 0 to 3, have their tags cleared.
     */
    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appVersion = (TextView) bindings[1];
        this.appVersion.setTag(null);
        this.callUs = (RelativeLayout) bindings[10];
        this.commentsAndFeedback = (RelativeLayout) bindings[9];
        this.imageView2 = (ImageView) bindings[6];
        this.logOut = (Button) bindings[3];
        this.logOut.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.score = (RelativeLayout) bindings[5];
        this.termsOfService = (RelativeLayout) bindings[8];
        this.textView5 = (TextView) bindings[7];
        this.textView7 = (TextView) bindings[11];
        this.toolView = (ToolbarSimpleDataBindingBinding) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 is the full-invalidation bit and is present in both masks of executeBindings, so the
     * next pass sets the version text and the log-out visibility.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolView.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 108 routes to setVersion and 36 to setIsLogin; any other id returns false. A null for the
     * boolean id throws NullPointerException on unboxing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (108 == variableId) {
            setVersion((String) variable);
        }
        else
        if (36 == variableId) {
            setIsLogin((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Version uses dirty bit 0x2 and IsLogin uses 0x4; each setter stores, flags, notifies and
     * requests a rebind, in that order.
     */
    public void setVersion(String Version) {
        this.mVersion = Version;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    public String getVersion() {
        return mVersion;
    }
    public void setIsLogin(boolean IsLogin) {
        this.mIsLogin = IsLogin;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public boolean getIsLogin() {
        return mIsLogin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolView((ToolbarSimpleDataBindingBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is in neither mask, so a toolbar change leaves this class's views alone and is
     * handled by the toolbar's own executePendingBindings.
     */
    private boolean onChangeToolView(ToolbarSimpleDataBindingBinding ToolView, int fieldId) {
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
        // Snapshotting and clearing under the lock keeps changes made during this pass for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String version = mVersion;
        int isLoginViewVISIBLEViewGONE = 0;
        boolean isLogin = mIsLogin;

        // Example: setIsLogin(false) alone leaves the flags at 0x4. Since 0x4 & 0xc is nonzero,
        // the log-out button becomes GONE. Since 0x4 & 0xa is zero, the version text is not
        // rewritten.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                    if (isLogin) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }


            // read isLogin ? View.VISIBLE : View.GONE
            isLoginViewVISIBLEViewGONE = ((isLogin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Mask 0xa fires on a version change or on full invalidation.
        if ((dirtyFlags & 0xaL) != 0) {
                TextViewBindingAdapter.setText(this.appVersion, version);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                this.logOut.setVisibility(isLoginViewVISIBLEViewGONE);
        }
        // The toolbar's pending bindings run on every pass, whatever bits were set here.
        this.toolView.executePendingBindings();
    }
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySettingBinding)DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the root directly.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }
    public static ActivitySettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException, with the tag it found, unless the view carries the activity_setting
     * root marker tag.
     */
    public static ActivitySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
}
