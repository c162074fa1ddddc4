/*
 * Binds the fragment_my_fav_machine layout, whose root is a LinearLayout, and drives the
 * visibility of its empty and network-failure panels from two booleans. showEmpty sets bit 0x1 and
 * networkFailed sets bit 0x2; invalidateAll sets 0x4, which stands for both. executeBindings
 * snapshots and clears the bits under the lock, then updates only the panels whose bit or the full
 * bit is set. inflate and bind create instances, and bind first checks that the view's tag belongs
 * to this layout.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;

public class FragmentMyFavMachineBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.retry, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        // Only the views without bindings are listed here, mapped to slots 3 to 5; slots 0 to 2
        // are the tagged root, empty and networkFailed views.
        sViewsWithIds.put(R.id.recyclerview, 5);
    }
    // views
    public final android.widget.LinearLayout empty;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout networkFailed;
    public final android.support.v7.widget.RecyclerView recyclerview;
    public final android.widget.Button retry;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    // variables
    private boolean mShowEmpty;
    private boolean mNetworkFailed;

    public FragmentMyFavMachineBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 6 slots by walking the root once; the tagged views then have their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.empty = (android.widget.LinearLayout) bindings[1];
        this.empty.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.networkFailed = (android.widget.LinearLayout) bindings[2];
        this.networkFailed.setTag(null);
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[5];
        this.retry = (android.widget.Button) bindings[3];
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[4];
        setRootTag(root);
        // Marks everything dirty, so the first pass hides both panels from their false defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks used by executeBindings, so it refreshes both panels on
                // its own.
                mDirtyFlags = 0x4L;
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
     * Returns false for any other id. The casts unbox, so a null or non-Boolean value throws
     * instead of being ignored.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                case 79 :
                    setShowEmpty((boolean) variable);
                    break;
                case 50 :
                    setNetworkFailed((boolean) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setShowEmpty(boolean ShowEmpty) {
        this.mShowEmpty = ShowEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Signals callbacks registered for this id, then schedules executeBindings through
        // requestRebind.
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public boolean getShowEmpty() {
        return mShowEmpty;
    }
    public void setNetworkFailed(boolean NetworkFailed) {
        this.mNetworkFailed = NetworkFailed;
        synchronized(this) {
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
        // No fields are observed (the constructor passed 0), so field changes never request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the same lock the setters use, so no
            // concurrent bit is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showEmpty = mShowEmpty;
        boolean networkFailed = mNetworkFailed;

        if ((dirtyFlags & 0x5L) != 0) {

                if (showEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (networkFailed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }

        // Example: with flags 0x2 from setNetworkFailed(true), 0x2 & 0x5 is 0 and empty is
        // untouched, while 0x2 & 0x6 is nonzero and networkFailed becomes VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            this.empty.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.networkFailed.setVisibility(networkFailed ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static FragmentMyFavMachineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyFavMachineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentMyFavMachineBinding>inflate(inflater, com.raldania.gongchengbing.R.layout.fragment_my_fav_machine, root, attachToRoot, bindingComponent);
    }
    public static FragmentMyFavMachineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyFavMachineBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false means no parent layout params are
        // applied; bind then checks the tag.
        return bind(inflater.inflate(com.raldania.gongchengbing.R.layout.fragment_my_fav_machine, null, false), bindingComponent);
    }
    public static FragmentMyFavMachineBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyFavMachineBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's string is rejected with a RuntimeException that
        // shows the tag it found.
        if (!"layout/fragment_my_fav_machine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyFavMachineBinding(bindingComponent, view);
    }
}
