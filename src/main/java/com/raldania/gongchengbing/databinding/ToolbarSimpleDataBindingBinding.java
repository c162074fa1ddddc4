/*
 * Wraps a toolbar_simple_data_binding view whose root is itself the Toolbar, exposed as toolBar.
 * The inflate overloads and bind lead to the constructor, which maps the one slot, clears and
 * resets the root's tag and requests a rebind. mDirtyFlags, under this object's lock, tracks
 * whether that rebind is due. executeBindings clears it without touching the Toolbar, since no
 * variables are bound.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;

/**
 * Binding for toolbar_simple_data_binding: a layout made of one Toolbar, included by the activities
 * that use the simple title bar. No variables.
 */
public class ToolbarSimpleDataBindingBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null, since the Toolbar root is the only mapped view and needs no id entry.
        sViewsWithIds = null;
    }
    // views
    public final Toolbar toolBar;
    // dirty flag
    private long mDirtyFlags = -1;

    public ToolbarSimpleDataBindingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // Slot 0 is the root, so toolBar and the root view are the same object; a root that is not
        // a Toolbar fails this cast.
        this.toolBar = (Toolbar) bindings[0];
        // Clears the layout tag on the root, which is toolBar itself, before setRootTag stores
        // this binding there.
        this.toolBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings; until it runs, hasPendingBindings returns true.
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
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notice is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ToolbarSimpleDataBindingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ToolbarSimpleDataBindingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ToolbarSimpleDataBindingBinding>inflate(inflater, R.layout.toolbar_simple_data_binding, root, attachToRoot, bindingComponent);
    }
    public static ToolbarSimpleDataBindingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ToolbarSimpleDataBindingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the Toolbar's XML layout params are not applied; bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.toolbar_simple_data_binding, null, false), bindingComponent);
    }
    public static ToolbarSimpleDataBindingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ToolbarSimpleDataBindingBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this exact tag, or with no tag, throws rather than being cast.
        if (!"layout/toolbar_simple_data_binding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarSimpleDataBindingBinding(bindingComponent, view);
    }
}
