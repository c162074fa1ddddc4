/*
 * Binds a one-line "more" row whose single text view shows the info variable. setInfo stores the
 * string, sets a dirty bit and requests a rebind. executeBindings takes a snapshot of the bits,
 * clears them, and writes the text when either the info bit or the full-refresh bit is set. There
 * are no includes, no views found by id and no observed fields.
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

public class VhSearchMoreBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private String mInfo;
    /**
     * Bits: 0x1 marks an info change and 0x2 a full refresh; the 0x3 mask in executeBindings
     * covers both.
     */
    private long mDirtyFlags = -1L;

    public VhSearchMoreBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root LinearLayout and 1 is the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // A full refresh replaces any pending bits with 0x2, which the 0x3 mask still
                    // matches. The next pass then rewrites the text with whatever mInfo holds,
                    // including null.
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

    /**
     * Only id 32 is accepted. Its value is cast to String, so null passes through as null and any
     * other type throws ClassCastException. Other ids return false and leave the flags untouched.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 32 :
                setInfo((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setInfo(String Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public String getInfo() {
        return this.mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataBindingDirtyFlags = 0;
        synchronized (this) {
            dataBindingDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String info = mInfo;


        // For example, after setInfo("x") the snapshot is 0x1, and 0x1 & 0x3 is 1, so the text is
        // set. A pass with no bits set skips the write.
        if ((dataBindingDirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, info);
        }
    }

    public static VhSearchMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VhSearchMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VhSearchMoreBinding)DataBindingUtil.inflate(inflater, R.layout.vh_search_more, root, attachToRoot, bindingComponent);
    }
    public static VhSearchMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VhSearchMoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.vh_search_more, null, false), bindingComponent);
    }
    public static VhSearchMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VhSearchMoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose root tag does not match this layout is rejected with a RuntimeException
        // before any slot is mapped.
        if (!"layout/vh_search_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhSearchMoreBinding(bindingComponent, view);
    }
}
