/*
 * Binds the phone_history_item layout by locating its two icons and three text views and exposing
 * them as public fields for callers to fill in directly. No variables are bound: setVariable
 * rejects every id and executeBindings only clears the dirty flags, so view content comes entirely
 * from code that writes through these fields. Instances come from the static inflate and bind
 * methods, and bind checks the root's tag before constructing.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldania.gongchengbing.R;

public class PhoneHistoryItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each id maps to its slot in the bindings array; slot 0 is the root, which is not looked
        // up by id.
        sViewsWithIds.put(R.id.incall_icon, 1);
        sViewsWithIds.put(R.id.contact_name, 2);
        sViewsWithIds.put(R.id.tenant_name, 3);
        sViewsWithIds.put(R.id.connect_time, 4);
        sViewsWithIds.put(R.id.call_icon, 5);
    }

    public final ImageView callIcon;
    public final TextView connectTime;
    public final TextView contactName;
    public final ImageView incallIcon;
    // views
    private final LinearLayout rootLayout;
    public final TextView tenantName;

    // runtime
    private long mDirtyFlags = -1;

    public PhoneHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five views in sViewsWithIds; a cast below that does not
        // match the view type in the layout throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.callIcon = (ImageView) bindings[5];
        this.connectTime = (TextView) bindings[4];
        this.contactName = (TextView) bindings[2];
        this.incallIcon = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is reset to null; the five child views keep whatever tags they had.
        this.rootLayout.setTag(null);
        this.tenantName = (TextView) bindings[3];
        setRootTag(root);
        // Leaves 0x1 pending, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, whatever the id, since this layout declares no variables.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change notice is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; the child views are never written here, so their content must be
        // set through the public fields.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static PhoneHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhoneHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PhoneHistoryItemBinding)DataBindingUtil.<PhoneHistoryItemBinding>inflate(inflater, com.raldania.gongchengbing.R.layout.phone_history_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PhoneHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhoneHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller gets a detached root that must still pass the
        // tag check in bind.
        return bind(inflater.inflate(com.raldania.gongchengbing.R.layout.phone_history_item, null, false), bindingComponent);
    }
    @NonNull
    public static PhoneHistoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhoneHistoryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with no tag fails too, because equals(null) is false, and the message then ends
        // in null.
        if (!"layout/phone_history_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhoneHistoryItemBinding(bindingComponent, view);
    }
}
