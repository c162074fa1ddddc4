/*
 * Binds the fragment_machine_lib_low layout. The constructor maps the inflated view tree into
 * public final fields, and two boolean variables decide whether the empty and network-failure
 * panels are shown. Each setter stores its value, sets one bit in mDirtyFlags under the object's
 * lock and asks for a rebind. executeBindings later takes and clears those bits and touches only
 * the panels whose bits are set: 0x1 for showEmpty, 0x2 for networkFailed, and 0x4 to refresh
 * both. The static inflate and bind methods are the ways in, and bind rejects any view whose tag
 * does not name this layout.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;

public class FragmentMachineLibLowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array for views that carry no binding
     * expression; slots 0 to 2 are filled from tagged views instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.tab_selector, 4);
        sViewsWithIds.put(R.id.choose_area, 5);
        sViewsWithIds.put(R.id.choose_category, 6);
        sViewsWithIds.put(R.id.tags, 7);
        sViewsWithIds.put(R.id.swipe_refresh, 8);
        sViewsWithIds.put(R.id.recyclerview, 9);
        sViewsWithIds.put(R.id.retry, 10);
        sViewsWithIds.put(R.id.floatingActionButton, 11);
    }
    // views
    public final com.raldania.gongchengbing.gcb.selector.tabselectors.TabItemSelector chooseArea;
    public final com.raldania.gongchengbing.gcb.selector.tabselectors.TabItemSelector chooseCategory;
    public final android.widget.LinearLayout empty;
    public final android.support.design.widget.FloatingActionButton floatingActionButton;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.widget.LinearLayout networkFailed;
    public final android.support.v7.widget.RecyclerView recyclerview;
    public final android.widget.Button retry;
    public final android.widget.ImageView search;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    public final com.raldania.gongchengbing.gcb.selector.tabselectors.TabSelector tabSelector;
    public final com.raldania.gongchengbing.gcb.selector.tagtabselector.TagReSelector tags;
    // variables
    private boolean mShowEmpty;
    private boolean mNetworkFailed;

    public FragmentMachineLibLowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the root once and fills 12 slots: 0 to 2 from tagged views, and 3 to 11 from the
        // ids listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.chooseArea = (com.raldania.gongchengbing.gcb.selector.tabselectors.TabItemSelector) bindings[5];
        this.chooseCategory = (com.raldania.gongchengbing.gcb.selector.tabselectors.TabItemSelector) bindings[6];
        this.empty = (android.widget.LinearLayout) bindings[1];
        // The tag only served to find this view during mapping, so it is cleared; the root and
        // networkFailed get the same treatment below.
        this.empty.setTag(null);
        this.floatingActionButton = (android.support.design.widget.FloatingActionButton) bindings[11];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.networkFailed = (android.widget.LinearLayout) bindings[2];
        this.networkFailed.setTag(null);
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[9];
        this.retry = (android.widget.Button) bindings[10];
        this.search = (android.widget.ImageView) bindings[3];
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[8];
        this.tabSelector = (com.raldania.gongchengbing.gcb.selector.tabselectors.TabSelector) bindings[4];
        this.tags = (com.raldania.gongchengbing.gcb.selector.tagtabselector.TagReSelector) bindings[7];
        // Ties this binding to the root view, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass applies the starting values to both panels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending 0x1 or 0x2 bit is dropped, and it is not
                // needed, because 0x4 falls inside both masks that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare. The cast unboxes, so a null value
     * throws NullPointerException and a non-Boolean value throws ClassCastException.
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
        // The field is written before the bit is set, so the rebind that the bit triggers reads
        // the new value.
        this.mShowEmpty = ShowEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for this id, then requestRebind schedules executeBindings
        // instead of updating the view here.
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
        // The constructor registered no observed fields (count 0), so no field change can cause a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock: a setter that runs while the views are being updated
        // sets fresh bits for the next pass, and those bits are not wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showEmpty = mShowEmpty;
        boolean networkFailed = mNetworkFailed;

        // 0x5 is the showEmpty bit or the full-rebind bit; 0x6 below pairs the networkFailed bit
        // with the same full bit.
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

        // Example: after only setShowEmpty(true), the flags are 0x1, so 0x1 & 0x5 is nonzero and
        // empty becomes VISIBLE, while 0x1 & 0x6 is 0 and networkFailed is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            this.empty.setVisibility(showEmpty ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.networkFailed.setVisibility(networkFailed ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static FragmentMachineLibLowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMachineLibLowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which builds the binding for this layout
        // resource against the given parent.
        return android.databinding.DataBindingUtil.<FragmentMachineLibLowBinding>inflate(inflater, com.raldania.gongchengbing.R.layout.fragment_machine_lib_low, root, attachToRoot, bindingComponent);
    }
    public static FragmentMachineLibLowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMachineLibLowBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the same tag check and
        // construction as bind.
        return bind(inflater.inflate(com.raldania.gongchengbing.R.layout.fragment_machine_lib_low, null, false), bindingComponent);
    }
    public static FragmentMachineLibLowBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMachineLibLowBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag names this layout, which blocks binding a view from some
        // other layout to these field casts.
        if (!"layout/fragment_machine_lib_low_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMachineLibLowBinding(bindingComponent, view);
    }
}
