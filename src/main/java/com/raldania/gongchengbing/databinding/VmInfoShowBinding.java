/*
 * Binds a single title string to a layout made of a container, a title text view and an inner info
 * layout. setTitle stores the value, marks bit 0x1 in the dirty mask and requests a rebind.
 * executeBindings clears the mask under the lock and sets the title text when that bit or the
 * full-rebind bit 0x2 is set. The info layout is exposed for callers and is never written here.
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

public class VmInfoShowBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the one id-only view, info, mapped to slot 2; the static block fills it at class load.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout info;
    private final LinearLayout container;
    public final TextView title;
    private String mTitle;

    public VmInfoShowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 and 1 are the tagged container and title, whose tags are cleared after lookup;
        // slot 2 comes from the id table and its tag is not touched here.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.info = (LinearLayout) bindings[2];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 marks a full rebind, which covers the title as well, so the first pass
            // after construction writes the title even while it is still null.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            case 101:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked block means a setTitle arriving mid-pass sets
        // a fresh bit for the next pass. A mask of either 0x1 or 0x2 matches 0x3, so the title is
        // updated in both cases.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, title);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public static VmInfoShowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VmInfoShowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VmInfoShowBinding) DataBindingUtil.<VmInfoShowBinding>inflate(inflater, com.raldania.gongchengbing.R.layout.vm_info_show, root, attachToRoot, bindingComponent);
    }

    public static VmInfoShowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VmInfoShowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.raldania.gongchengbing.R.layout.vm_info_show, null, false), bindingComponent);
    }

    public static VmInfoShowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VmInfoShowBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the actual tag when the view is not this layout's root.
        if (!"layout/vm_info_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VmInfoShowBinding(bindingComponent, view);
    }

    static {
        // Maps the info view's resource id to slot 2, which the constructor casts to LinearLayout.
        sViewsWithIds.put(R.id.info, 2);
    }
}
