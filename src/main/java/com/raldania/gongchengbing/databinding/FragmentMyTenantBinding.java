/*
 * Binds a layout with a LinearLayout root to two booleans that toggle an empty-state panel and a
 * network-failure panel. The retry button, swipe-refresh container and list are exposed as fields
 * for the caller to configure. Each setter records its value, raises a bit in mDirtyFlags under
 * the object lock and requests a rebind. executeBindings then consumes the bits and updates only
 * the affected panels. Instances are built through inflate or bind, which verifies the root tag
 * first.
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

public class FragmentMyTenantBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives the array slot for each view found by id: retry is 3, swipe_refresh is 4 and
     * recyclerview is 5; slots 0 to 2 hold the root, empty and networkFailed.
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
     * Bit 0x1 is showEmpty, 0x2 is networkFailed and 0x4 is a full rebind; -1 is overwritten with
     * 0x4 by the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1;
    private boolean mNetworkFailed;
    private boolean mShowEmpty;

    public FragmentMyTenantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots; the indices read below must agree with the slots the views were given.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.empty = (LinearLayout) bindings[1];
        // Bound views have their tags cleared once found; the id-only views keep theirs.
        this.empty.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.networkFailed = (LinearLayout) bindings[2];
        this.networkFailed.setTag(null);
        this.recyclerview = (RecyclerView) bindings[5];
        this.retry = (Button) bindings[3];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[4];
        setRootTag(root);
        // Placed after all fields are assigned, so the first pass hides both panels using the
        // default false values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough because 0x4 falls inside both masks tested in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass runs with no setter call after it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; for 79 and 50 a non-Boolean value throws ClassCastException
        // and null throws NullPointerException on unboxing.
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
        // Stored before the bit is raised, so the triggered pass reads this value.
        this.mShowEmpty = ShowEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        // The visibility change is deferred to executeBindings, so setShowEmpty and
        // setNetworkFailed called back to back leave flags 0x3 and are applied in one pass.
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
        // No observable fields are tracked (0 is passed to the base constructor), so every change
        // report is refused.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset under one lock, so a setter that runs after this point raises its bit
            // again and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final boolean showEmpty = mShowEmpty;
        final boolean networkFailed = mNetworkFailed;
        int showEmptyEmptyVisibility = 0;
        int networkFailedEmptyVisibility = 0;

        // 0x5 is showEmpty's bit plus the full-rebind bit. With flags 0x2 (only networkFailed
        // changed) this test fails and empty keeps its current visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (showEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // GONE rather than INVISIBLE, so the hidden panel takes no room in the LinearLayout.
            showEmptyEmptyVisibility = (showEmpty) ? View.VISIBLE : View.GONE;
        }
        // 0x6 is networkFailed's bit plus the full-rebind bit; after invalidateAll (0x4) both
        // tests pass and both panels are rewritten.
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
            // Each write uses the same mask that computed its value, so a panel is never set from
            // the default 0 held by the local variable.
            this.empty.setVisibility(showEmptyEmptyVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.networkFailed.setVisibility(networkFailedEmptyVisibility);
        }
    }

    public static FragmentMyTenantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyTenantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMyTenantBinding>inflate(inflater, R.layout.fragment_my_tenant, root, attachToRoot, bindingComponent);
    }

    public static FragmentMyTenantBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyTenantBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then routes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.fragment_my_tenant, null, false), bindingComponent);
    }

    public static FragmentMyTenantBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyTenantBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged exactly with this string is accepted; any other tag, or none (printed
        // as "null"), throws RuntimeException.
        if (!"layout/fragment_my_tenant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyTenantBinding(bindingComponent, view);
    }
}
