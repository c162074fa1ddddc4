/*
 * Binds a layout with a LinearLayout root to two boolean flags that show or hide an empty-state
 * panel and a network-failure panel. The retry button, swipe-refresh container and list are
 * exposed as plain fields for callers to wire up themselves. Each setter stores its value, raises
 * a bit in mDirtyFlags under the object lock and asks the base class for a rebind. executeBindings
 * later takes and clears those bits and updates only the panels whose bits are set. Instances come
 * from the static inflate and bind methods, and bind rejects a view whose tag does not name this
 * layout.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.raldania.gongchengbing.R;

public class FragmentMyFavTenantBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives the array slot for each view that is found by resource id, so slots 3 to 5 come from
     * here; slots 0 to 2 are also read by the constructor from the same array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.retry, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
    }

    public final LinearLayout empty;
    public final LinearLayout networkFailed;
    public final RecyclerView recyclerview;
    public final Button retry;
    public final SwipeRefreshLayout swipeRefresh;
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 means showEmpty changed, 0x2 means networkFailed changed and 0x4 means everything
     * must be rebound; the constructor's call to invalidateAll replaces the -1 start value with
     * 0x4.
     */
    private long mDirtyFlags = -1;
    private boolean mNetworkFailed;
    private boolean mShowEmpty;

    public FragmentMyFavTenantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, one for each view the constructor reads; an index used below must match the
        // slot the view was given.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.empty = (LinearLayout) bindings[1];
        // Tags of the three bound views are cleared once they are found; retry, swipeRefresh and
        // recyclerview are not touched.
        this.empty.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.networkFailed = (LinearLayout) bindings[2];
        this.networkFailed.setTag(null);
        this.recyclerview = (RecyclerView) bindings[5];
        this.retry = (Button) bindings[3];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[4];
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first pass hides both panels using
        // the default false values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 0x4 alone falls inside both masks that
            // executeBindings tests, so any single-variable bits are redundant.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the startup 0x4, counts as pending until executeBindings
            // zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare; for 79 or 50, a non-Boolean value
        // throws ClassCastException and null throws NullPointerException on unboxing.
        boolean variableSet = true;
        switch (variableId) {
            case 79:
                setShowEmpty((boolean) variable);
                break;
            case 50:
                setNetworkFailed((boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setShowEmpty(boolean ShowEmpty) {
        // The field is written before its bit is raised, so a pass triggered by the bit reads the
        // new value.
        this.mShowEmpty = ShowEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        // This only schedules work; visibility changes when executeBindings runs, so several
        // setter calls in a row are applied together in one pass.
        super.requestRebind();
    }

    public boolean getShowEmpty() {
        return mShowEmpty;
    }

    public void setNetworkFailed(boolean NetworkFailed) {
        this.mNetworkFailed = NetworkFailed;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    public boolean getNetworkFailed() {
        return mNetworkFailed;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0 to the base class), so every
        // change report is refused.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are read and zeroed inside one lock, so a setter that runs after this point
            // raises its bit again and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final boolean showEmpty = mShowEmpty;
        final boolean networkFailed = mNetworkFailed;
        int showEmptyEmptyVisibility = 0;
        int networkFailedEmptyVisibility = 0;

        // 0x5 covers showEmpty's bit plus the full-rebind bit. For example, after
        // setShowEmpty(true) the flags are 0x1, so this test passes and empty becomes VISIBLE.
        // Since 0x1 & 0x6 is 0, networkFailed keeps its current state.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (showEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // GONE rather than INVISIBLE, so a hidden panel takes no space in the LinearLayout.
            showEmptyEmptyVisibility = (showEmpty) ? View.VISIBLE : View.GONE;
        }
        // 0x6 covers networkFailed's bit plus the full-rebind bit.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (networkFailed) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            networkFailedEmptyVisibility = (networkFailed) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The two panels are set independently, so with both flags true both panels are
            // visible at once.
            this.empty.setVisibility(showEmptyEmptyVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.networkFailed.setVisibility(networkFailedEmptyVisibility);
        }
    }

    public static FragmentMyFavTenantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyFavTenantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMyFavTenantBinding>inflate(inflater, R.layout.fragment_my_fav_tenant, root, attachToRoot, bindingComponent);
    }

    public static FragmentMyFavTenantBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyFavTenantBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the tag check
        // there applies.
        return bind(inflater.inflate(R.layout.fragment_my_fav_tenant, null, false), bindingComponent);
    }

    public static FragmentMyFavTenantBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyFavTenantBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout root is expected to carry exactly this tag; any other tag, or none (shown as
        // "null" in the message), throws RuntimeException.
        if (!"layout/fragment_my_fav_tenant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyFavTenantBinding(bindingComponent, view);
    }
}
