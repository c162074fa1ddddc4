/*
 * Wraps a pw_machine_action view tree and exposes its edit and cancel views as typed fields. Views
 * reach the constructor through an inflate overload, or through bind after the root's tag is
 * checked. The constructor maps three slots, tags the root and requests a rebind. mDirtyFlags,
 * kept under this object's lock, only tracks whether that rebind is due, since no variables are
 * bound.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldania.gongchengbing.R;

/**
 * Binding for pw_machine_action, the action popup of a machine: edit and cancel. No variables.
 */
public class PwMachineActionBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // edit maps to slot 1 and cancel to slot 2; edit is a LinearLayout and cancel a TextView,
        // matching the casts in the constructor.
        sViewsWithIds.put(R.id.edit, 1);
        sViewsWithIds.put(R.id.cancel, 2);
    }
    // views
    public final TextView cancel;
    public final LinearLayout edit;
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    public PwMachineActionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots for the root and the two ids; a different view type under either id fails
        // its cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cancel = (TextView) bindings[2];
        this.edit = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root tag is cleared after mapping so setRootTag can record this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is pending, and the -1 start value counts as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observes no fields, so change notices never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flag so hasPendingBindings turns false; nothing else is written since no
            // variables exist.
            mDirtyFlags = 0;
        }
    }

    public static PwMachineActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PwMachineActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PwMachineActionBinding>inflate(inflater, R.layout.pw_machine_action, root, attachToRoot, bindingComponent);
    }
    public static PwMachineActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PwMachineActionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.pw_machine_action, null, false), bindingComponent);
    }
    public static PwMachineActionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PwMachineActionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for pw_machine_action passes; any other tag, or none, throws a
        // RuntimeException naming the tag it found.
        if (!"layout/pw_machine_action_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PwMachineActionBinding(bindingComponent, view);
    }
}
