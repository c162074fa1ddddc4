/*
 * Binds a layout with a LinearLayout root to four boolean flags, each showing or hiding one panel:
 * a "checking", a "shelved" and a "failed" empty-state panel, plus a network-failure panel. The
 * retry button, swipe-refresh container and list are exposed as plain fields for callers. Each
 * setter stores its value, raises its own bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings takes and clears the bits, then touches only the panels whose bit or the
 * full-rebind bit is set. Nothing here makes the panels exclusive, so any combination can be
 * visible together. Instances come from inflate or bind, and bind checks the root tag first.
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

public class FragmentMyMachineBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives the array slot for each view found by resource id: retry is 5, swipe_refresh is 6 and
     * recyclerview is 7; slots 0 to 4 are the root and the four panels.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.retry, 5);
        sViewsWithIds.put(R.id.swipe_refresh, 6);
        sViewsWithIds.put(R.id.recyclerview, 7);
    }

    public final LinearLayout emptyChecking;
    public final LinearLayout emptyFailed;
    public final LinearLayout emptyShelved;
    public final LinearLayout networkFailed;
    public final RecyclerView recyclerview;
    public final Button retry;
    public final SwipeRefreshLayout swipeRefresh;
    private final LinearLayout mboundView0;
    /**
     * Bits 0x1 to 0x8 mark the four variables in setter order (checking, shelved, network, failed)
     * and 0x10 marks a full rebind; the constructor replaces -1 with 0x10 through invalidateAll.
     */
    private long mDirtyFlags = -1;
    private boolean mNetworkFailed;
    private boolean mShowCheckingEmpty;
    private boolean mShowFailedEmpty;
    private boolean mShowShelvedEmpty;

    public FragmentMyMachineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots; the panel order in the array is checking 1, shelved 2, failed 3 and network
        // 4, which differs from the order of the field declarations.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.emptyChecking = (LinearLayout) bindings[1];
        // Each bound panel has its tag cleared after lookup; the three views found by id are not
        // touched.
        this.emptyChecking.setTag(null);
        this.emptyFailed = (LinearLayout) bindings[3];
        this.emptyFailed.setTag(null);
        this.emptyShelved = (LinearLayout) bindings[2];
        this.emptyShelved.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.networkFailed = (LinearLayout) bindings[4];
        this.networkFailed.setTag(null);
        this.recyclerview = (RecyclerView) bindings[7];
        this.retry = (Button) bindings[5];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[6];
        setRootTag(root);
        // Runs after every field is set, so the first pass hides all four panels using the default
        // false values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 is part of all four masks in executeBindings, so
            // single-variable bits add nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until a pass has run with no setter call after it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 78, 88, 50 and 80 map to the four setters; any other id returns false. A non-Boolean
        // value throws ClassCastException, and null throws NullPointerException on unboxing.
        boolean variableSet = true;
        switch (variableId) {
            case 78:
                setShowCheckingEmpty((boolean) variable);
                break;
            case 88:
                setShowShelvedEmpty((boolean) variable);
                break;
            case 50:
                setNetworkFailed((boolean) variable);
                break;
            case 80:
                setShowFailedEmpty((boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setShowCheckingEmpty(boolean ShowCheckingEmpty) {
        // Written before the bit is raised, so the pass the bit triggers sees this value.
        this.mShowCheckingEmpty = ShowCheckingEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        // Schedules work only; calling, say, setShowFailedEmpty then setShowCheckingEmpty before a
        // pass leaves flags 0x9, and one pass updates both panels.
        super.requestRebind();
    }

    public boolean getShowCheckingEmpty() {
        return mShowCheckingEmpty;
    }

    public void setShowShelvedEmpty(boolean ShowShelvedEmpty) {
        this.mShowShelvedEmpty = ShowShelvedEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    public boolean getShowShelvedEmpty() {
        return mShowShelvedEmpty;
    }

    public void setNetworkFailed(boolean NetworkFailed) {
        this.mNetworkFailed = NetworkFailed;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    public boolean getNetworkFailed() {
        return mNetworkFailed;
    }

    public void setShowFailedEmpty(boolean ShowFailedEmpty) {
        this.mShowFailedEmpty = ShowFailedEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    public boolean getShowFailedEmpty() {
        return mShowFailedEmpty;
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
            // Snapshot and reset happen under one lock, so a setter racing with this pass
            // re-raises its bit and is applied in the next pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final boolean showCheckingEmpty = mShowCheckingEmpty;
        final boolean showShelvedEmpty = mShowShelvedEmpty;
        final boolean networkFailed = mNetworkFailed;
        final boolean showFailedEmpty = mShowFailedEmpty;
        int showCheckingEmptyEmptyCheckingVisibility = 0;
        int showShelvedEmptyEmptyShelvedVisibility = 0;
        int networkFailedEmptyVisibility = 0;
        int showFailedEmptyEmptyFailedVisibility = 0;

        // 0x11 is the checking bit plus the full-rebind bit. With flags 0x1 this passes, while 0x1
        // tested against 0x12, 0x14 and 0x18 gives 0, so the other three panels are left alone.
        if ((dirtyFlags & 0x11L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (showCheckingEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // GONE rather than INVISIBLE, so a hidden panel gives up its space in the
            // LinearLayout.
            showCheckingEmptyEmptyCheckingVisibility = (showCheckingEmpty) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if (showShelvedEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            showShelvedEmptyEmptyShelvedVisibility = (showShelvedEmpty) ? View.VISIBLE : View.GONE;
        }
        // 0x14 is the network bit plus the full-rebind bit. For example, after
        // setNetworkFailed(true) alone the flags are 0x4, so only networkFailed is changed, to
        // VISIBLE.
        if ((dirtyFlags & 0x14L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (networkFailed) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            networkFailedEmptyVisibility = (networkFailed) ? View.VISIBLE : View.GONE;
        }
        // 0x18 is the failed bit plus the full-rebind bit.
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (showFailedEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            showFailedEmptyEmptyFailedVisibility = (showFailedEmpty) ? View.VISIBLE : View.GONE;
        }

        // The views are written in array-slot order (checking, failed, shelved, network); each
        // write is guarded by the same mask that computed its value, so a panel is never set from
        // a default 0.
        if ((dirtyFlags & 0x11L) != 0) {
            this.emptyChecking.setVisibility(showCheckingEmptyEmptyCheckingVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.emptyFailed.setVisibility(showFailedEmptyEmptyFailedVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.emptyShelved.setVisibility(showShelvedEmptyEmptyShelvedVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.networkFailed.setVisibility(networkFailedEmptyVisibility);
        }
    }

    public static FragmentMyMachineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyMachineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMyMachineBinding>inflate(inflater, R.layout.fragment_my_machine, root, attachToRoot, bindingComponent);
    }

    public static FragmentMyMachineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyMachineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then routes through bind, so the tag check
        // there applies.
        return bind(inflater.inflate(R.layout.fragment_my_machine, null, false), bindingComponent);
    }

    public static FragmentMyMachineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyMachineBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; any other tag, or none (printed as "null"), throws
        // RuntimeException instead of returning a binding.
        if (!"layout/fragment_my_machine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyMachineBinding(bindingComponent, view);
    }
}
