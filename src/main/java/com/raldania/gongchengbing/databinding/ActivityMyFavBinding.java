/*
 * Holds the views of an inflated activity_my_fav tree, a toolbar, a tab strip and a pager, all
 * reached by id so that code can set them up. There are no variables and no observed fields, so
 * setVariable always refuses and executeBindings only clears the dirty flag. The static inflate
 * and bind methods check the layout's tag and end in the constructor, which maps the views and
 * schedules a first pass.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raldania.gongchengbing.R;
import com.raldania.widget.PagerSlidingTabStrip;

/**
 * Binding for activity_my_fav: toolbar, tab strip and the pager of favourite lists. No variables.
 */
public class ActivityMyFavBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 3 of the four-slot bindings array; slot 0 is the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    public final PagerSlidingTabStrip tabLayout;
    public final Toolbar toolBar;
    public final ViewPager viewPager;
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityMyFavBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout = (PagerSlidingTabStrip) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 keeps hasPendingBindings true until executeBindings clears it, even though
                // there is nothing to write.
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
        // No variable id is accepted: every call returns false and the value is ignored.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag under the lock is the whole pass, since no view takes a bound value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityMyFavBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyFavBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMyFavBinding>inflate(inflater, R.layout.activity_my_fav, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyFavBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyFavBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_my_fav, null, false), bindingComponent);
    }
    public static ActivityMyFavBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyFavBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the activity_my_fav tag makes bind throw a RuntimeException showing the
        // tag found.
        if (!"layout/activity_my_fav_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyFavBinding(bindingComponent, view);
    }
}
