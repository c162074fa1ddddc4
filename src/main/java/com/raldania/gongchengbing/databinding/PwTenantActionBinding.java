/*
 * Binds the pw_tenant_action layout, which declares no variables: it only exposes the action rows,
 * icons and labels as public fields found by view id. setVariable and onFieldChange accept
 * nothing, and executeBindings only clears the dirty flags, so a rebind changes no view. The
 * static inflate and bind methods create the binding, and bind rejects any view that lacks this
 * layout's tag.
 */
package com.raldania.gongchengbing.databinding;

import android.view.View;

import com.raldania.gongchengbing.R;

public class PwTenantActionBinding extends android.databinding.ViewDataBinding {

    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private final static android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor replaces it with 0x1 through invalidateAll.
     */
    private long mDirtyFlags = -1;
    public final android.widget.TextView cancel;
    public final android.widget.LinearLayout edit;
    /**
     * The root view from slot 0 is kept private; its tag is cleared after mapping.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout refresh;
    public final android.widget.ImageView refreshImg;

    public final android.widget.TextView refreshText;
    public final android.widget.LinearLayout service;
    public final android.widget.ImageView serviceImg;

    public final android.widget.TextView serviceText;
    public final android.widget.LinearLayout shelve;
    public final android.widget.LinearLayout unshelve;

    static {
        sIncludes = null;
        // Each child view is located by id into slots 1 to 10. Slot 0 is the root, which gives the
        // 11 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.refresh_img, 2);
        sViewsWithIds.put(R.id.refresh_text, 3);
        sViewsWithIds.put(R.id.edit, 4);
        sViewsWithIds.put(R.id.unshelve, 5);
        sViewsWithIds.put(R.id.shelve, 6);
        sViewsWithIds.put(R.id.service, 7);
        sViewsWithIds.put(R.id.service_img, 8);
        sViewsWithIds.put(R.id.service_text, 9);
        sViewsWithIds.put(R.id.cancel, 10);
    }

    public PwTenantActionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero local fields are declared, since there is no observable object or included binding
        // to track.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);

        this.cancel = (android.widget.TextView) bindings[10];
        this.edit = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refresh = (android.widget.LinearLayout) bindings[1];
        this.refreshImg = (android.widget.ImageView) bindings[2];
        this.refreshText = (android.widget.TextView) bindings[3];
        this.service = (android.widget.LinearLayout) bindings[7];
        this.serviceImg = (android.widget.ImageView) bindings[8];
        this.serviceText = (android.widget.TextView) bindings[9];
        this.shelve = (android.widget.LinearLayout) bindings[6];
        this.unshelve = (android.widget.LinearLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag. It keeps hasPendingBindings true until the next pass clears
            // it.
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. Nothing is bound, so the pass only
        // resets the pending state.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    public static PwTenantActionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PwTenantActionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PwTenantActionBinding>inflate(inflater, R.layout.pw_tenant_action, root, attachToRoot, bindingComponent);
    }

    public static PwTenantActionBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PwTenantActionBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout detached, with no parent, then binds its root through the tag check.
        return bind(inflater.inflate(R.layout.pw_tenant_action, null, false), bindingComponent);
    }

    public static PwTenantActionBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PwTenantActionBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view without this layout's tag, including one with a null tag, causes a
        // RuntimeException.
        if (!"layout/pw_tenant_action_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PwTenantActionBinding(bindingComponent, view);
    }
}
