/*
 * Binds the fragment_home layout to one boolean that hides the hideBar view when true and shows it
 * when false. setHideBar stores the value, sets dirty bit 0x1 under the object lock and requests a
 * rebind. invalidateAll sets 0x2 instead. executeBindings acts when either bit is present. The
 * swipe-refresh, list and search-bar views are only exposed as fields and never changed by the
 * binding.
 */
package com.raldania.gongchengbing.databinding;

import android.view.View;

import com.raldania.gongchengbing.R;

public class FragmentHomeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 5 are found by id; slot 0 is the root and slot 1 the hideBar view, both located
     * by their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.search_bar_bg, 4);
        sViewsWithIds.put(R.id.search_bar, 5);
    }
    // views
    public final android.view.View hideBar;
    public final android.support.v7.widget.RecyclerView recyclerview;
    public final android.widget.RelativeLayout root;
    public final android.widget.LinearLayout searchBar;
    public final android.widget.LinearLayout searchBarBg;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    // variables
    private boolean mHideBar;

    public FragmentHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a six-slot array from the view tree, and the casts below depend on those slot
        // numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.hideBar = (android.view.View) bindings[1];
        // Clears the layout tag on the views located by tag once they are mapped.
        this.hideBar.setTag(null);
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[3];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.searchBar = (android.widget.LinearLayout) bindings[5];
        this.searchBarBg = (android.widget.LinearLayout) bindings[4];
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2, so the first pass sets hideBar's
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it falls within the 0x3 mask, so the next
                // executeBindings updates hideBar whatever the earlier bits were.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 29 is accepted; any other id returns false, and a null or non-Boolean value
            // for 29 fails the unboxing cast.
            case 29 :
                setHideBar((boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock executeBindings also takes, then notifies listeners of property
     * 29 before scheduling the rebind.
     */
    public void setHideBar(boolean HideBar) {
        this.mHideBar = HideBar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public boolean getHideBar() {
        return mHideBar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setHideBar during the update leaves
        // a new bit and another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // hideBar
        boolean hideBar = mHideBar;
        // hideBar is true ? GONE : VISIBLE
        int hideBarHideBarGONEViewVISIB = 0;
        // Mask 0x3 covers a setHideBar (0x1) or a full refresh (0x2); for example hideBar true
        // with flags 0x1 yields GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                    if(hideBar) {
                            dirtyFlags |= 0x8L;
                    } else {
                            dirtyFlags |= 0x4L;
                    }
            }
            hideBarHideBarGONEViewVISIB = ((hideBar) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Shares the 0x3 mask with the computation above, so the view is written only when the
        // value was just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.hideBar.setVisibility(hideBarHideBarGONEViewVISIB);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hideBar
        flag 1 (0x2L): null
    flag mapping end*/
    public static FragmentHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentHomeBinding)android.databinding.DataBindingUtil.<FragmentHomeBinding>inflate(inflater, com.raldania.gongchengbing.R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    public static FragmentHomeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so a layout without the expected root
        // tag is rejected.
        return bind(inflater.inflate(com.raldania.gongchengbing.R.layout.fragment_home, null, false), bindingComponent);
    }
    public static FragmentHomeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged as this layout's root; any other tag, or none, throws with
        // the found tag in the message.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
