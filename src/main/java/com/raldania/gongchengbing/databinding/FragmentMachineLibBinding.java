/*
 * Binds the fragment_machine_lib layout to two boolean states that show or hide its empty panel
 * and network-failure panel. It exposes fourteen views for other code to use. Setters store a
 * value, set one dirty bit under the object lock and request a rebind. executeBindings takes and
 * clears the bits and updates only the panels whose bits, or the full-refresh bit, are set. The
 * constructor calls invalidateAll so the first pass applies both states. The static inflate and
 * bind methods build instances and reject any root without this layout's tag.
 */
package com.raldania.gongchengbing.databinding;

import android.view.View;

import com.raldania.gongchengbing.R;

public class FragmentMachineLibBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by id take slots 3 to 13; slots 0 to 2 hold the root layout, empty and
     * networkFailed, which are found by their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bar_hide, 3);
        sViewsWithIds.put(R.id.search_bar_bg, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.tab_selector, 6);
        sViewsWithIds.put(R.id.choose_area, 7);
        sViewsWithIds.put(R.id.choose_category, 8);
        sViewsWithIds.put(R.id.tags, 9);
        sViewsWithIds.put(R.id.swipe_refresh, 10);
        sViewsWithIds.put(R.id.recyclerview, 11);
        sViewsWithIds.put(R.id.retry, 12);
        sViewsWithIds.put(R.id.floatingActionButton, 13);
    }
    // views
    public final android.view.View barHide;
    public final com.raldania.gongchengbing.gcb.selector.tabselectors.TabItemSelector chooseArea;
    public final com.raldania.gongchengbing.gcb.selector.tabselectors.TabItemSelector chooseCategory;
    public final android.widget.LinearLayout empty;
    public final android.support.design.widget.FloatingActionButton floatingActionButton;
    /**
     * Holds the root coordinator layout, kept private and reached only through the bindings array.
     */
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.widget.LinearLayout networkFailed;
    public final android.support.v7.widget.RecyclerView recyclerview;
    public final android.widget.Button retry;
    public final android.widget.LinearLayout search;
    public final android.widget.RelativeLayout searchBarBg;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    public final com.raldania.gongchengbing.gcb.selector.tabselectors.TabSelector tabSelector;
    public final com.raldania.gongchengbing.gcb.selector.tagtabselector.TagReSelector tags;
    // variables
    private boolean mShowEmpty;
    private boolean mNetworkFailed;

    public FragmentMachineLibBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a fourteen-slot array in one walk of the view tree; each cast below relies on its
        // slot matching the layout, and a mismatch fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.barHide = (android.view.View) bindings[3];
        // The selector views are only stored here; no binding logic in this class reads or changes
        // them.
        this.chooseArea = (com.raldania.gongchengbing.gcb.selector.tabselectors.TabItemSelector) bindings[7];
        this.chooseCategory = (com.raldania.gongchengbing.gcb.selector.tabselectors.TabItemSelector) bindings[8];
        this.empty = (android.widget.LinearLayout) bindings[1];
        // Clears the layout tags on the three tag-located views once they are mapped.
        this.empty.setTag(null);
        this.floatingActionButton = (android.support.design.widget.FloatingActionButton) bindings[13];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.networkFailed = (android.widget.LinearLayout) bindings[2];
        this.networkFailed.setTag(null);
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[11];
        this.retry = (android.widget.Button) bindings[12];
        this.search = (android.widget.LinearLayout) bindings[5];
        this.searchBarBg = (android.widget.RelativeLayout) bindings[4];
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[10];
        this.tabSelector = (com.raldania.gongchengbing.gcb.selector.tabselectors.TabSelector) bindings[6];
        this.tags = (com.raldania.gongchengbing.gcb.selector.tagtabselector.TagReSelector) bindings[9];
        setRootTag(root);
        // Swaps the all-ones start value of mDirtyFlags for the full-refresh bit, so the first
        // pass sets both panel visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, which falls within both masks used in executeBindings (0x5 and
                // 0x6), so each panel is refreshed even though any earlier 0x1 or 0x2 bit is
                // dropped.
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
        // Ids other than 79 and 50 return false so callers know the variable is not handled here;
        // for those ids, a null or non-Boolean value fails the unboxing cast.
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
     * Sets bit 0x1 under the lock shared with executeBindings and notifies property 79, so only
     * the empty panel changes on the next pass.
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
     * Works like setShowEmpty with bit 0x2 and property 50, affecting only the networkFailed
     * panel.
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
        // Reads and clears the flags in one locked step, so a setter that runs while views are
        // being updated leaves a new bit and causes another pass.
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
        // Mask 0x5 combines showEmpty (0x1) and full refresh (0x4); after setShowEmpty(true)
        // alone, flags 0x1 pass this test, and empty becomes VISIBLE.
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
        // Mask 0x6 combines networkFailed (0x2) and full refresh (0x4); flags 0x1 give 0x1 & 0x6 =
        // 0, so networkFailed is left as it was.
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
        // Repeats the mask from the computation above, so a visibility computed as the default 0
        // is never applied when its bits were clear.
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
    public static FragmentMachineLibBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMachineLibBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentMachineLibBinding)android.databinding.DataBindingUtil.<FragmentMachineLibBinding>inflate(inflater, com.raldania.gongchengbing.R.layout.fragment_machine_lib, root, attachToRoot, bindingComponent);
    }
    public static FragmentMachineLibBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMachineLibBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attach and goes through bind, so the root tag is checked
        // here too.
        return bind(inflater.inflate(com.raldania.gongchengbing.R.layout.fragment_machine_lib, null, false), bindingComponent);
    }
    public static FragmentMachineLibBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMachineLibBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any view not tagged as this layout's root, including an untagged one, and
        // reports the tag found.
        if (!"layout/fragment_machine_lib_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMachineLibBinding(bindingComponent, view);
    }
}
