/*
 * Binds one machine row: status, info, a shelved flag and a refresh time arrive through the
 * setters or setVariable. Each setter sets a bit in a shared dirty mask and requests a rebind, and
 * executeBindings later copies only the marked values into the row's views. A nested
 * VhMachineBinding for the included vh_machine layout is built with this one. It is invalidated
 * alongside it, consulted by hasPendingBindings and flushed at the end of every executeBindings
 * pass. Instances come from the static inflate and bind factories, which need the root view to
 * carry this layout's tag.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldania.gongchengbing.R;
import com.raldania.widget.CirclePointView;

public class VhMyMachineBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView icon2;
    public final TextView info;
    /**
     * Pending-change bits: 1 included binding, 2 status, 4 info, 8 shelved, 16 refresh time, 32
     * full refresh; the starting -1 marks every bit until the constructor's invalidateAll replaces
     * it with 32.
     */
    private long mDirtyFlags = -1L;
    private CharSequence mInfo;
    private String mRefreshTime;
    private boolean mShelved;
    private String mStatus;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    public final Button more;
    public final Button share;
    public final TextView status;
    public final CirclePointView statusPoint;
    public final VhMachineBinding vhBaseMachine;

    static {
        // Nine binding slots; the root in slot 0 includes vh_machine, whose binding is placed in
        // slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"vh_machine"}, new int[]{6}, new int[]{R.layout.vh_machine});
        // Views that have an id but no bound expression get slots 7 and 8 so the constructor can
        // expose them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_point, 7);
        sViewsWithIds.put(R.id.more, 8);
    }

    public VhMyMachineBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, number 0, which onFieldChange treats as the
        // included binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.icon2 = (ImageView) bindings[3];
        // Each bound view's tag is cleared after lookup; the id-only views more and statusPoint
        // are not touched.
        this.icon2.setTag(null);
        this.info = (TextView) bindings[4];
        this.info.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.more = (Button) bindings[8];
        this.share = (Button) bindings[5];
        this.share.setTag(null);
        this.status = (TextView) bindings[2];
        this.status.setTag(null);
        this.statusPoint = (CirclePointView) bindings[7];
        this.vhBaseMachine = (VhMachineBinding) bindings[6];
        setRootTag(root);
        // Starts fully dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        // The included binding is invalidated here as well, because executeBindings only flushes
        // it and never marks it dirty.
        this.vhBaseMachine.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With no local bits set, pending work in the included layout still counts as pending
        // here.
        if (!this.vhBaseMachine.hasPendingBindings()) {
            z = false;
        }
        return z;
    }

    /**
     * Sends a variable id to its setter and returns false for unknown ids; for id 77 a null or
     * non-Boolean value throws on the cast or unboxing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 32:
                setInfo((CharSequence) variable);
                break;
            case 73:
                setRefreshTime((String) variable);
                break;
            case 77:
                setShelved(((Boolean) variable).booleanValue());
                break;
            case 93:
                setStatus((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setStatus(String Status) {
        this.mStatus = Status;
        synchronized (this) {
            // The bit is set under the lock, so a concurrent executeBindings either takes it in
            // its snapshot or leaves it for the next pass; the id given to notifyPropertyChanged
            // matches the one in setVariable.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    public String getStatus() {
        return this.mStatus;
    }

    public void setInfo(CharSequence Info) {
        this.mInfo = Info;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public CharSequence getInfo() {
        return this.mInfo;
    }

    public void setShelved(boolean Shelved) {
        this.mShelved = Shelved;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    public boolean getShelved() {
        return this.mShelved;
    }

    public void setRefreshTime(String RefreshTime) {
        this.mRefreshTime = RefreshTime;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    public String getRefreshTime() {
        return this.mRefreshTime;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included binding; only a change reported with field id 0
                // sets dirty bit 1.
                return onChangeVhBaseMachin((VhMachineBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVhBaseMachin(VhMachineBinding VhBaseMachine, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so setters called during this pass queue
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String status = this.mStatus;
        CharSequence info = this.mInfo;
        boolean value = this.mShelved;
        String refreshTime = this.mRefreshTime;
        int shareVisibleInt = 0;
        // 40 is shelved (8) or full refresh (32); shelved true gives visibility 0 (VISIBLE) and
        // false gives 8 (GONE), so setShelved(false) hides both icon2 and share.
        if ((dirtyFlags & 40) != 0) {
            if ((dirtyFlags & 40) != 0) {
                if (value) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if (value) {
                shareVisibleInt = 0;
            } else {
                shareVisibleInt = 8;
            }
        }
        if ((dirtyFlags & 40) != 0) {
            this.icon2.setVisibility(shareVisibleInt);
            this.share.setVisibility(shareVisibleInt);
        }
        // 36 is info (4) or full refresh; 48 below is refresh time (16) or full refresh; 34 is
        // status (2) or full refresh.
        if ((dirtyFlags & 36) != 0) {
            TextViewBindingAdapter.setText(this.info, info);
        }
        if ((dirtyFlags & 48) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, refreshTime);
        }
        if ((dirtyFlags & 34) != 0) {
            TextViewBindingAdapter.setText(this.status, status);
        }
        // Runs on every pass, whatever bits were set, so the included row is brought up to date
        // with this one.
        this.vhBaseMachine.executePendingBindings();
    }

    public static VhMyMachineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VhMyMachineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VhMyMachineBinding) DataBindingUtil.inflate(inflater, R.layout.vh_my_machine, root, attachToRoot, bindingComponent);
    }

    public static VhMyMachineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VhMyMachineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the same tag check applies.
        return bind(inflater.inflate(R.layout.vh_my_machine, null, false), bindingComponent);
    }

    public static VhMyMachineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged layout/vh_my_machine_0 is accepted; any other view throws a
     * RuntimeException that names the tag it found.
     */
    public static VhMyMachineBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/vh_my_machine_0".equals(view.getTag())) {
            return new VhMyMachineBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
