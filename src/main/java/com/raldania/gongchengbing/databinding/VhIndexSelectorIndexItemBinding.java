/*
 * Binds one string, index, to the text of a layout whose root is itself the only bound TextView.
 * setIndex stores the string, marks bit 0x1 and requests a rebind. executeBindings then clears the
 * bits and writes the text when that bit or the refresh bit 0x2 is set. Instances come from the
 * static inflate and bind methods.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;

public class VhIndexSelectorIndexItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id; the single view is located by its tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView indexerInfo;
    // variables
    private String mIndex;

    public VhIndexSelectorIndexItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There is one slot, the root at index 0, so indexerInfo and the root view are the same
        // object.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.indexerInfo = (android.widget.TextView) bindings[0];
        this.indexerInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the refresh, and the 0x3 mask in executeBindings includes it. The
                // text is therefore set on the first pass even if setIndex never ran, while mIndex
                // is still null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means setIndex or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Only id 31 is accepted; a non-String value makes the cast throw, and other ids
            // return false without changing state.
            boolean variableSet = true;
        switch(variableId) {
            case 31 :
                setIndex((String) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the string, sets bit 0x1 under the lock, reports property 31 and requests a rebind.
     * The TextView changes only when executeBindings runs.
     */
    public void setIndex(String index) {
        this.mIndex = index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public String getIndex() {
        return this.mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setIndex call made during this pass leaves a
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String index = mIndex;
        // Example: setIndex("B") leaves bit 0x1, so 0x3 matches and the TextView shows "B"; with
        // no bits set, the text is not touched.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.indexerInfo, index);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static VhIndexSelectorIndexItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VhIndexSelectorIndexItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (VhIndexSelectorIndexItemBinding) DataBindingUtil.inflate(inflater,
                R.layout.vh_index_selector_index_item, root, attachToRoot, bindingComponent);
    }

    public static VhIndexSelectorIndexItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VhIndexSelectorIndexItemBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.vh_index_selector_index_item, null, false), bindingComponent);
    }

    public static VhIndexSelectorIndexItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VhIndexSelectorIndexItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the vh_index_selector_index_item layout tag is rejected with a
        // RuntimeException before the constructor maps it.
        if (!"layout/vh_index_selector_index_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhIndexSelectorIndexItemBinding(bindingComponent, view);
    }
}
