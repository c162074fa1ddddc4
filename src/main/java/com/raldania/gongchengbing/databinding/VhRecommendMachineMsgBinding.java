/*
 * Binds the recommended-machine message row: a time text view above an included machine-card
 * binding. The time view's text comes from the time variable and its visibility from the showTime
 * variable. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * takes a snapshot of the bits, updates text and visibility under separate masks, and then runs
 * the included binding. The constructor maps the views and calls invalidateAll, so the first pass
 * applies both values.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldania.gongchengbing.R;

public class VhRecommendMachineMsgBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 the time text view, 2 the inner LinearLayout that holds the
        // include, and 3 the included machine binding. With sViewsWithIds null, no view is looked
        // up by id.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(2,
                new String[]{"vh_machine"},
                new int[]{3},
                new int[]{R.layout.vh_machine});
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView2;
    private boolean mShowTime;
    public final TextView time;
    public final VhMachineBinding vhBaseMachine;
    private String mTime;
    /**
     * Bits: 0x1 marks a change in the included machine binding, 0x2 showTime, 0x4 time and 0x8 a
     * full refresh.
     */
    private long mDirtyFlags = -1L;

    public VhRecommendMachineMsgBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.time = (TextView) bindings[1];
        this.time.setTag(null);
        this.vhBaseMachine = (VhMachineBinding) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x8L;
        }
        vhBaseMachine.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vhBaseMachine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 89 sets showTime; that value is cast and unboxed, so null throws. Id 96 sets time, where
     * null passes through as a String. Any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 89 :
                setShowTime((Boolean) variable);
                break;
            case 96 :
                setTime((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setShowTime(boolean ShowTime) {
        this.mShowTime = ShowTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public boolean getShowTime() {
        return this.mShowTime;
    }
    public void setTime(String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    public String getTime() {
        return this.mTime;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVhBaseMachin((VhMachineBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 from the machine binding sets bit 0x1 and returns true. That bit matches
     * neither mask in executeBindings, so no view of this row is rewritten for it, but the pass
     * still runs the child binding.
     */
    private boolean onChangeVhBaseMachin(VhMachineBinding VhBaseMachin, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataBindingDirtyFlags = 0;
        synchronized (this) {
            dataBindingDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read after the lock is released. A setter that runs in between is
        // therefore shown in this pass, and its bit also stays set, which causes one more pass.
        boolean showTime = mShowTime;
        int showTimeVISIBLEShowTimeGONE = 0;
        java.lang.String time = mTime;

        // 0xa means showTime (0x2) or a full refresh (0x8). For example, setShowTime(false) alone
        // gives 0x2: 0x2 & 0xa is 2, so the time view becomes GONE, while 0x2 & 0xc is 0, so its
        // text is not rewritten.
        if ((dataBindingDirtyFlags & 0xaL) != 0) {
            if((dataBindingDirtyFlags & 0xaL) != 0) {
                if(showTime) {
                        dataBindingDirtyFlags |= 0x20L;
                } else {
                        dataBindingDirtyFlags |= 0x10L;
                }
            }


                // read showTime ? VISIBLE : GONE
                showTimeVISIBLEShowTimeGONE = ((showTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Text and visibility use separate masks. setTime alone therefore rewrites only the text,
        // while a full refresh writes both.
        if ((dataBindingDirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.time, time);
        }

        if ((dataBindingDirtyFlags & 0xaL) != 0) {

            this.time.setVisibility(showTimeVISIBLEShowTimeGONE);
        }
        // executeBindingsOn(child)
        vhBaseMachine.executePendingBindings();
    }

    public static VhRecommendMachineMsgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VhRecommendMachineMsgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VhRecommendMachineMsgBinding)DataBindingUtil.inflate(inflater, R.layout.vh_recommend_machine_msg, root, attachToRoot, bindingComponent);
    }
    public static VhRecommendMachineMsgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VhRecommendMachineMsgBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.vh_recommend_machine_msg, null, false), bindingComponent);
    }
    public static VhRecommendMachineMsgBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VhRecommendMachineMsgBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose root tag does not match this layout is rejected with a RuntimeException
        // before any slot is mapped.
        if (!"layout/vh_recommend_machine_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhRecommendMachineMsgBinding(bindingComponent, view);
    }
}
