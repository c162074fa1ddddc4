/*
 * Holds the views of an inflated activity_machine_post_image tree and two CharSequence tips, each
 * written into its own text view. Each setter stores its tip, raises its bit in mDirtyFlags under
 * the lock and requests a rebind. executeBindings takes and clears the bits, then sets only the
 * texts whose own bit or the full-pass bit is set. There are no includes and no observed fields,
 * so only the two setters and invalidateAll mark work. The static inflate and bind methods all
 * reach the constructor, which maps the views and schedules the first full pass.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldania.gongchengbing.BR;
import com.raldania.gongchengbing.R;

/**
 * Binding for activity_machine_post_image: the main image slot, the list of other images and the two
 * tips shown above them.
 */
public class ActivityMachinePostImageBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included here, so null goes to mapBindings.
        sIncludes = null;
        // Ids map to slots 3 to 5 of the six-slot bindings array; slots 0 to 2 hold the root and
        // the two tip text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.main_image, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
    }
    // views
    public final ImageView mainImage;
    public final RecyclerView recyclerview;
    public final Toolbar toolBar;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    // variables
    private CharSequence mTip1;
    private CharSequence mTip2;
    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityMachinePostImageBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which fits onFieldChange always returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mainImage = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerview = (RecyclerView) bindings[5];
        this.toolBar = (Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone stands for all variables, because both masks in executeBindings
                // include it.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. A value that is not a CharSequence throws ClassCastException,
        // while null passes through and is later handed to the text view.
        boolean variableSet = true;
        if (BR.tip1 == variableId) {
            setTip1((CharSequence) variable);
        }
        else if (BR.tip2 == variableId) {
            setTip2((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTip1(CharSequence Tip1) {
        // Writing the field before raising bit 0x1 means any pass that sees the bit reads the new
        // tip.
        this.mTip1 = Tip1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tip1);
        super.requestRebind();
    }
    public CharSequence getTip1() {
        return mTip1;
    }
    public void setTip2(CharSequence Tip2) {
        // Same order as setTip1, using bit 0x2.
        this.mTip2 = Tip2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tip2);
        super.requestRebind();
    }
    public CharSequence getTip2() {
        return mTip2;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter that runs during the pass raises bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence tip1 = mTip1;
        CharSequence tip2 = mTip2;
        // 0x5 is 0x1|0x4, so tip1 is written when it changed or on a full pass. With flags 0x2,
        // 0x2&0x5 is 0 and the first text view is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, tip1);
        }
        // 0x6 is 0x2|0x4, so setTip2 or a full pass updates the second text view.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, tip2);
        }
    }

    public static ActivityMachinePostImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMachinePostImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMachinePostImageBinding>inflate(inflater, R.layout.activity_machine_post_image, root, attachToRoot, bindingComponent);
    }
    public static ActivityMachinePostImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMachinePostImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_machine_post_image, null, false), bindingComponent);
    }
    public static ActivityMachinePostImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMachinePostImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException reports the tag it
        // had.
        if (!"layout/activity_machine_post_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMachinePostImageBinding(bindingComponent, view);
    }
}
