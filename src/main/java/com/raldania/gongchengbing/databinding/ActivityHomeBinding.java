/*
 * Gives the home activity typed fields for its pager, bottom tab bar and two badge tabs, with no
 * include, variable or expression behind them. The constructor maps five slots and calls
 * invalidateAll, whose single bit 0x1 keeps hasPendingBindings true until the first
 * executeBindings pass clears it. No field is observed, so onFieldChange always returns false and
 * a pass only resets the flags. bind accepts only a root tagged for activity_home.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raldania.gongchengbing.R;
import com.raldania.widget.AlphaTab;
import com.raldania.widget.AlphaTabView;

/**
 * Binding for activity_home: the page pager, the bottom tab bar and the two tabs that carry unread
 * badges (messages and user centre). No variables.
 */
public class ActivityHomeBinding extends ViewDataBinding  {

    /**
     * Null because the layout includes no other layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Every mapped view is id-only: pager to slot 1, tab bar to 2, message tab to 3, user centre
     * tab to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.bottom_tab, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.user_center, 4);
    }
    // views
    public final AlphaTab bottomTab;
    public final AlphaTabView message;
    public final AlphaTabView userCenter;
    public final ViewPager viewPager;
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so nothing can report a change for onFieldChange to act on.
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bottomTab = (AlphaTab) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's lookup tag before setRootTag attaches this binding.
        this.mboundView0.setTag(null);
        this.message = (AlphaTabView) bindings[3];
        this.userCenter = (AlphaTabView) bindings[4];
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(root);
        // Sets bit 0x1 and requests a pass, so hasPendingBindings is true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding ever uses.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables in this layout; every id returns false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to record.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A pass only clears the flag; no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHomeBinding>inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
    }
    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, unattached, and then verifies the tag through bind.
        return bind(inflater.inflate(R.layout.activity_home, null, false), bindingComponent);
    }
    public static ActivityHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Null or foreign tags fail equals and throw.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }
}
