/*
 * Binds two strings to a layout made of a linear bar holding two text views. Each setter stores
 * its value, sets one bit in a shared dirty mask and requests a rebind. executeBindings later
 * takes and clears that mask under the lock and writes only the texts whose bits are set.
 * Instances come from the static inflate and bind factories, which check the root tag first, and
 * the constructor marks everything dirty so the first pass writes both texts.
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

public class VmDesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView descTitle;
    public final TextView description;
    public final LinearLayout descriptionBar;
    private String mDes;
    private String mTitle;

    public VmDesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree and fills a three-slot array from the views' binding
        // tags; with no id table and no includes, slots 0 to 2 are exactly the bar, title and
        // description read below, and each tag is cleared once its view has been found.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.descTitle = (TextView) bindings[1];
        this.descTitle.setTag(null);
        this.description = (TextView) bindings[2];
        this.description.setTag(null);
        this.descriptionBar = (LinearLayout) bindings[0];
        this.descriptionBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 stands for a full rebind; assigning it instead of OR-ing also drops any
            // single-variable bits, since the full pass covers them.
            mDirtyFlags = 0x4L;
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
            case 19:
                setDes((String) variable);
                break;
            case 101:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setDes(String Des) {
        this.mDes = Des;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public String getDes() {
        return mDes;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        // The mask is copied and zeroed inside one locked block, so a setter running during this
        // pass sets a fresh bit for the next pass. After setTitle alone the mask is 0x2: 0x2 & 0x6
        // updates the title, while 0x2 & 0x5 is zero and leaves the description as it is.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String des = mDes;
        String title = mTitle;
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.descTitle, title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.description, des);
        }
    }

    /**
     * This all-ones initializer runs before the constructor body, which then replaces it with 0x4
     * through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static VmDesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VmDesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VmDesBinding) DataBindingUtil.<VmDesBinding>inflate(inflater, com.raldania.gongchengbing.R.layout.vm_des, root, attachToRoot, bindingComponent);
    }

    public static VmDesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VmDesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.raldania.gongchengbing.R.layout.vm_des, null, false), bindingComponent);
    }

    public static VmDesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VmDesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that does not carry this layout's root tag before mapBindings reads
        // slots from it.
        if (!"layout/vm_des_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VmDesBinding(bindingComponent, view);
    }
}
