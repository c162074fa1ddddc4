/*
 * Wraps an inflated vh_image_show layout, a RelativeLayout root holding the main image and the
 * delete button, and exposes those two views as public fields for callers to fill and wire up. It
 * has no variables, so the dirty-flag cycle of invalidateAll and executeBindings changes no view.
 * Every inflate and bind overload ends in the constructor, and bind checks the layout tag first.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.raldania.gongchengbing.R;

/**
 * Binding for vh_image_show, one uploaded image with its delete button. No variables.
 */
public class VhImageShowBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Array slots for views found by id: main_image at 1 and delete at 2, after the root at 0,
        // which is why mapBindings is asked for 3 slots below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_image, 1);
        sViewsWithIds.put(R.id.delete, 2);
    }
    // views
    public final ImageView delete;
    public final ImageView mainImage;
    private final RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    public VhImageShowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.delete = (ImageView) bindings[2];
        this.mainImage = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's layout tag is cleared; the two id views are taken as found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single dirty bit; setting it only schedules an empty rebind.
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
        // Refuses every id, since no variables are handled here.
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
            // Clearing the flags makes hasPendingBindings return false; no view is touched.
            mDirtyFlags = 0;
        }
    }

    public static VhImageShowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VhImageShowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<VhImageShowBinding>inflate(inflater, R.layout.vh_image_show, root, attachToRoot, bindingComponent);
    }
    public static VhImageShowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VhImageShowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root gets no parent layout params; bind then checks and
        // wraps it.
        return bind(inflater.inflate(R.layout.vh_image_show, null, false), bindingComponent);
    }
    public static VhImageShowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VhImageShowBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException with the found tag unless the view is the tagged root of
        // vh_image_show.
        if (!"layout/vh_image_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhImageShowBinding(bindingComponent, view);
    }
}
