/*
 * Shows one string in a single text view. setInfo stores the value, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then clears the flags under the lock and writes the text when
 * 0x1 or the full-refresh bit 0x2 is set. The constructor looks up the two views and marks the
 * binding dirty for a first pass.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;

public class VhInfoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView infoText;
    // variables
    private java.lang.String mInfo;

    /**
     * Slot 0 is the root layout and slot 1 the text view. invalidateAll at the end makes sure the
     * text is written on the first pass even if setInfo is never called, using the current null
     * value.
     */
    public VhInfoBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoText = (android.widget.TextView) bindings[1];
        this.infoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x2, which executeBindings' mask 0x3 contains, so a full refresh rewrites infoText
     * from whatever mInfo holds.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 32, the id setInfo reports, is handled; any other id returns false, and a non-String
     * value fails the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            setInfo((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInfo(java.lang.String Info) {
        this.mInfo = Info;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public java.lang.String getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final java.lang.String info = mInfo;
        // Worked case: after setInfo the local flags are 0x1, 0x1 & 0x3 is non-zero, and the text
        // is set. If an earlier pass already cleared the flags, 0 & 0x3 skips the write.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, info);
        }
    }

    public static VhInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VhInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (VhInfoBinding) DataBindingUtil.inflate(inflater, R.layout.vh_info, root, attachToRoot, bindingComponent);
    }

    public static VhInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VhInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.vh_info, null, false), bindingComponent);
    }

    public static VhInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null or foreign tag makes this throw before any view is looked up.
     */
    public static VhInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/vh_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhInfoBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
