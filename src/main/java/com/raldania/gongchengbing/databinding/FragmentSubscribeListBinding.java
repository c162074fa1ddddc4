/*
 * Binds the subscribe-list layout to two boolean flags that switch an empty-state panel and a
 * network-failure panel between VISIBLE and GONE. Setters store the flag, set a dirty bit, notify
 * and request a rebind; executeBindings snapshots and clears the bits and updates only the panel
 * whose flag, or a full invalidation, is marked. The retry button, top info text, swipe-refresh
 * layout and recycler view are only exposed by id and are not changed by the bindings. Instances
 * come from inflate or bind, which check the root's layout tag.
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
import android.widget.TextView;

import com.raldania.gongchengbing.R;

public class FragmentSubscribeListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts; four views with ids but no bound expressions occupy slots
        // 3 to 6.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.retry, 3);
        sViewsWithIds.put(R.id.sub_top_info, 4);
        sViewsWithIds.put(R.id.swipe_refresh, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
    }

    public final LinearLayout empty;
    public final LinearLayout networkFailed;
    public final RecyclerView recyclerview;
    public final Button retry;
    public final TextView subTopInfo;
    public final SwipeRefreshLayout swipeRefresh;
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 marks isEmpty, 0x2 isNetWorkFailed, and 0x4 a full invalidation. It starts with all
     * bits set until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    private boolean mIsEmpty;
    private boolean mIsNetWorkFailed;

    public FragmentSubscribeListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Slots 0 to 2 are the bound views, and their tags are cleared after lookup; the id-only
        // views in slots 3 to 6 keep theirs.
        this.empty = (LinearLayout) bindings[1];
        this.empty.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.networkFailed = (LinearLayout) bindings[2];
        this.networkFailed.setTag(null);
        this.recyclerview = (RecyclerView) bindings[6];
        this.retry = (Button) bindings[3];
        this.subTopInfo = (TextView) bindings[4];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[5];
        setRootTag(root);
        // Schedules the first bind, so both panels start GONE from the default false flags.
        invalidateAll();
    }

    public static FragmentSubscribeListBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSubscribeListBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return (FragmentSubscribeListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentSubscribeListBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSubscribeListBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.fragment_subscribe_list, null, false), bindingComponent);
    }

    public static FragmentSubscribeListBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSubscribeListBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A view from any other layout is rejected here.
        if (!"layout/fragment_subscribe_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new FragmentSubscribeListBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks 0x5 and 0x6, so a full invalidation rewrites both
            // panels.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 33:
                setIsEmpty((Boolean) variable);
                break;
            case 38:
                setIsNetWorkFailed((Boolean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter only marks its bit and requests a rebind; the panel changes on the next
     * executeBindings.
     */
    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public boolean getIsEmpty() {
        return mIsEmpty;
    }

    public void setIsNetWorkFailed(boolean IsNetWorkFailed) {
        this.mIsNetWorkFailed = IsNetWorkFailed;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    public boolean getIsNetWorkFailed() {
        return mIsNetWorkFailed;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no external change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int emptyVisibility = 0;
        int networkFailedVisibility = 0;
        // The snapshot and clear happen under the setters' lock, so a flag set during a pass
        // schedules another pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEmpty = mIsEmpty;
        boolean isNetWorkFailed = mIsNetWorkFailed;

        // Example: after setIsEmpty(true) alone, the flags are 0x1; 0x1 & 0x5 is non-zero, so
        // empty becomes VISIBLE, while 0x1 & 0x6 is zero and networkFailed keeps its current
        // visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (isEmpty) {
                    // These extra bits only record the chosen branch in the local copy and never
                    // reach mDirtyFlags.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (isEmpty) {
                emptyVisibility = View.VISIBLE;
            } else {
                emptyVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (isNetWorkFailed) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // The two panels are independent: if both flags are true, both are visible at once.
            if (isNetWorkFailed) {
                networkFailedVisibility = View.VISIBLE;
            } else {
                networkFailedVisibility = View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1
            {
                // Only views whose inputs were marked are written, which avoids redundant
                // setVisibility calls.
                this.empty.setVisibility(emptyVisibility);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1
            {
                this.networkFailed.setVisibility(networkFailedVisibility);
            }
        }
    }
}
