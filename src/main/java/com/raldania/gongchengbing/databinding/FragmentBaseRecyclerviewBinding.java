/*
 * Binds the fragment_base_recyclerview layout to two boolean states that show or hide the empty
 * panel and the network-failure panel. Each setter stores its value, sets one dirty bit under the
 * object lock and asks for a rebind. executeBindings later takes and clears the bits and changes
 * only the views whose bits were set. The constructor calls invalidateAll, so the first pass
 * applies both states. Instances come from the static inflate and bind methods, which accept only
 * a root view carrying this layout's tag.
 */
package com.raldania.gongchengbing.databinding;

import android.view.View;

import com.raldania.gongchengbing.R;

public class FragmentBaseRecyclerviewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views found by id fixed slots 3 to 5 in the bindings array; slots 0 to 2 are the root,
     * empty and networkFailed views, which are located by their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.retry, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
    }
    // views
    public final android.widget.LinearLayout empty;
    public final android.widget.LinearLayout networkFailed;
    public final android.support.v7.widget.RecyclerView recyclerview;
    public final android.widget.Button retry;
    public final android.widget.LinearLayout root;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    // variables
    private boolean mShowEmpty;
    private boolean mNetworkFailed;

    public FragmentBaseRecyclerviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills a six-slot array, so each cast below relies on its
        // slot number matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.empty = (android.widget.LinearLayout) bindings[1];
        // Clears the layout tag on each tag-located view once it has been mapped.
        this.empty.setTag(null);
        this.networkFailed = (android.widget.LinearLayout) bindings[2];
        this.networkFailed.setTag(null);
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[5];
        this.retry = (android.widget.Button) bindings[3];
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[4];
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-refresh bit, so the first
        // executeBindings sets both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; any pending 0x1 or 0x2 bit is dropped, but 0x4 falls
                // inside both masks in executeBindings (0x5 and 0x6), so both panels are still
                // refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it comes from a setter or from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than 79 and 50, telling the caller the variable does not
        // belong here; for those two ids, a null or non-Boolean value fails the unboxing cast.
        boolean variableSet = true;
        switch (variableId) {
            case 79 :
                setShowEmpty((boolean) variable);
                break;
            case 50 :
                setNetworkFailed((boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1 under the same lock executeBindings reads from, then notifies listeners of
     * property 79; only the empty panel is refreshed by this change.
     */
    public void setShowEmpty(boolean ShowEmpty) {
        this.mShowEmpty = ShowEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public boolean getShowEmpty() {
        return mShowEmpty;
    }
    /**
     * Works like setShowEmpty with bit 0x2 and property 50, so only the networkFailed panel is
     * refreshed.
     */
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
        return false;
    }




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during the view
        // updates sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int showEmptyEmptyVISIBLEViewVISIBLE = 0;
        // showEmpty
        boolean showEmpty = mShowEmpty;
        // networkFailed
        boolean networkFailed = mNetworkFailed;
        int networkFailedNetworkFailedVISIBLEViewVISIBLE = 0;
        // Mask 0x5 means showEmpty (0x1) or full refresh (0x4); after only setNetworkFailed the
        // flags are 0x2, 0x2 & 0x5 is 0, and the empty panel keeps its visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                    if(showEmpty) {
                            dirtyFlags |= 0x10L;
                    } else {
                            dirtyFlags |= 0x8L;
                    }
            }
            // showEmpty is true ? VISIBLE : GONE
            showEmptyEmptyVISIBLEViewVISIBLE = ((showEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x6 means networkFailed (0x2) or full refresh (0x4); with 0x4 from invalidateAll,
        // both this block and the one above run.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                    if(networkFailed) {
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x20L;
                    }
            }
            // networkFailed is true ? VISIBLE : GONE
            networkFailedNetworkFailedVISIBLEViewVISIBLE = ((networkFailed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same mask as the computation above, so a visibility is written only when it was
        // computed in this pass.
        if ((dirtyFlags & 0x5L) != 0) {

            this.empty.setVisibility(showEmptyEmptyVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.networkFailed.setVisibility(networkFailedNetworkFailedVISIBLEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showEmpty
        flag 1 (0x2L): networkFailed
        flag 2 (0x4L): null
    flag mapping end*/
    public static FragmentBaseRecyclerviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBaseRecyclerviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentBaseRecyclerviewBinding)android.databinding.DataBindingUtil.<FragmentBaseRecyclerviewBinding>inflate(inflater, com.raldania.gongchengbing.R.layout.fragment_base_recyclerview, root, attachToRoot, bindingComponent);
    }
    public static FragmentBaseRecyclerviewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBaseRecyclerviewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind, so the tag check applies
        // here too.
        return bind(inflater.inflate(com.raldania.gongchengbing.R.layout.fragment_base_recyclerview, null, false), bindingComponent);
    }
    public static FragmentBaseRecyclerviewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBaseRecyclerviewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including a null tag; the
        // message shows the tag that was found.
        if (!"layout/fragment_base_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBaseRecyclerviewBinding(bindingComponent, view);
    }
}
