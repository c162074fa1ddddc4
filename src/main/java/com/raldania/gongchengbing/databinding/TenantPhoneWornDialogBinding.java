/*
 * Wraps a tenant_phone_worn_dialog view tree and exposes its change_phone_num text view as a typed
 * field. The inflate overloads and bind lead to the constructor, which maps two slots, tags the
 * root and requests a rebind. A lock-guarded mDirtyFlags records whether that rebind is still due.
 * executeBindings clears it and writes nothing, as the layout binds no variables.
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
 * Binding for tenant_phone_worn_dialog, the body of the phone warning dialog. No variables.
 */
public class TenantPhoneWornDialogBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only one id, at slot 1; the root fills slot 0, which gives the two slots requested in
        // the constructor.
        sViewsWithIds.put(R.id.change_phone_num, 1);
    }
    // views
    public final TextView changePhoneNum;
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    public TenantPhoneWornDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The cast fails if the view under change_phone_num is not a TextView.
        this.changePhoneNum = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending with a rebind queued, so hasPendingBindings is true right
        // after construction.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so any id gets false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset in one locked step, so an invalidation racing with this one is not
            // lost.
            mDirtyFlags = 0;
        }
    }

    public static TenantPhoneWornDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TenantPhoneWornDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil applies root's layout params and attaches the view only when
        // attachToRoot is true.
        return DataBindingUtil.<TenantPhoneWornDialogBinding>inflate(inflater, R.layout.tenant_phone_worn_dialog, root, attachToRoot, bindingComponent);
    }
    public static TenantPhoneWornDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TenantPhoneWornDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent, the root's XML layout params are not applied before bind checks the
        // tag.
        return bind(inflater.inflate(R.layout.tenant_phone_worn_dialog, null, false), bindingComponent);
    }
    public static TenantPhoneWornDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TenantPhoneWornDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/tenant_phone_worn_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TenantPhoneWornDialogBinding(bindingComponent, view);
    }
}
