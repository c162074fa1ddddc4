/*
 * Wraps the activity_tenant_detail view tree. It exposes the toolbar, the swipe-refresh container,
 * the RecyclerView, the phone warning panel and its text, and the nested bottom bar binding. No
 * variables are bound, so a binding pass only clears this binding's flags and runs the bottom
 * bar's own pending bindings. Invalidation and pending checks are forwarded to the bottom bar, so
 * a full refresh covers both trees.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldania.gongchengbing.BR;
import com.raldania.gongchengbing.R;

/**
 * Binding for activity_tenant_detail: toolbar, detail list, the phone warning overlay and the included
 * bottom bar. No variables.
 */
public class ActivityTenantDetailBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The include in the root at slot 0 becomes the nested bottom bar binding at
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"detail_bottom_bar"},
            new int[] {1},
            new int[] {R.layout.detail_bottom_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 are found by id, in the order the constructor casts them.
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.phone_worn_view, 5);
        sViewsWithIds.put(R.id.phone_worn_text, 6);
    }
    // views
    public final DetailBottomBarBinding bottomBar;
    public final TextView phoneWornText;
    public final LinearLayout phoneWornView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolBar;
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityTenantDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the single observed local field, the bottom bar binding, which onFieldChange
        // handles as field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bottomBar = (DetailBottomBarBinding) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared. The id-found views keep whatever tags the layout gave
        // them.
        this.mboundView0.setTag(null);
        this.phoneWornText = (TextView) bindings[6];
        this.phoneWornView = (LinearLayout) bindings[5];
        this.recyclerView = (RecyclerView) bindings[4];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[3];
        this.toolBar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and bit 0x1 a bottom bar change. Both are cleared
                // in the next pass.
                mDirtyFlags = 0x2L;
        }
        // The nested bottom bar is invalidated along with this binding.
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the bottom bar makes this binding report pending too.
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused here.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBar((DetailBottomBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBar(DetailBottomBarBinding BottomBar, int fieldId) {
        switch (fieldId) {
            // Only a change to the whole bottom bar object sets bit 0x1 and is reported as
            // relevant. Other field ids return false and cause no rebind.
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
        synchronized(this) {
            // The snapshot is taken and zeroed under the lock, so a flag set by another thread
            // afterwards is kept for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bottom bar is run on every pass, whether or not it changed.
        bottomBar.executePendingBindings();
    }

    public static ActivityTenantDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTenantDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTenantDetailBinding>inflate(inflater, R.layout.activity_tenant_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityTenantDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTenantDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_tenant_detail, null, false), bindingComponent);
    }
    public static ActivityTenantDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTenantDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag, or with no tag, raises a RuntimeException instead of
        // returning a binding.
        if (!"layout/activity_tenant_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTenantDetailBinding(bindingComponent, view);
    }
}
