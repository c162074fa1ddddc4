/*
 * Binds the news screen layout: it holds typed references to its views and pushes two boolean
 * flags onto the enabled state of its two buttons. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits under the
 * lock, and updates only the buttons whose own bit or the full-refresh bit is set. Instances come
 * from the inflate overloads or from bind, which rejects a view whose root tag does not match this
 * layout.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.raldania.gongchengbing.R;

public class ActivityNewsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The pager is placed by its id at slot 3 of the array that mapBindings returns, and the
        // constructor reads it from there.
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    public final Button caseBtn;
    public final Button newsBtn;
    public final LinearLayout root;
    public final ViewPager viewPager;
    // variables
    private boolean mCaseEnabled;
    private boolean mNewsEnabled;

    /**
     * Bit 0x1 marks newsEnabled, 0x2 marks caseEnabled and 0x4 marks a full refresh; starting at
     * -1, with all bits set, counts as pending before the first pass.
     */
    private long mDirtyFlags = -1;

    public ActivityNewsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 is the number of slots; indices 0 to 3 match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.caseBtn = (Button) bindings[2];
        this.caseBtn.setTag(null);
        this.newsBtn = (Button) bindings[1];
        this.newsBtn.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings apply both flags even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not ORed, and 0x4 alone is enough because both checks in
            // executeBindings include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // An id not listed here leaves variableSet false, telling the caller the variable is
            // not part of this layout; a null value for either case fails when unboxed to boolean.
            case 52:
                setNewsEnabled((Boolean) variable);
                break;
            case 9:
                setCaseEnabled((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNewsEnabled(boolean newsEnabled) {
        this.mNewsEnabled = newsEnabled;
        // The bit is set under the same lock executeBindings uses to read and clear the flags, so
        // a change made during a pass is kept for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public boolean getNewsEnabled() {
        return mNewsEnabled;
    }

    public void setCaseEnabled(boolean caseEnabled) {
        this.mCaseEnabled = caseEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public boolean getCaseEnabled() {
        return mCaseEnabled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 tracked fields, so no field change ever dirties this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the reset happen in one locked step; setters that run afterwards
            // set bits again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean newsEnabled = mNewsEnabled;
        boolean caseEnabled = mCaseEnabled;
        // 0x6 is the caseEnabled bit 0x2 plus the full-refresh bit 0x4. For example, after only
        // setNewsEnabled the flags are 0x1, so this block is skipped and only newsBtn changes.
        if ((dirtyFlags & 0x6L) != 0) {

            this.caseBtn.setEnabled(caseEnabled);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.newsBtn.setEnabled(newsEnabled);
        }
    }
    public static ActivityNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityNewsBinding)DataBindingUtil.<ActivityNewsBinding>inflate(inflater, R.layout.activity_news, root, attachToRoot, bindingComponent);
    }
    public static ActivityNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_news, null, false), bindingComponent);
    }
    public static ActivityNewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one with no tag,
        // ends in a RuntimeException.
        if (!"layout/activity_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewsBinding(bindingComponent, view);
    }
}
