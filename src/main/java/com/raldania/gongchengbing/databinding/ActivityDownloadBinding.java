/*
 * Gives the download activity typed access to its progress view and the included toolbar binding,
 * with no expressions of its own to evaluate. The constructor maps tagged views into three slots,
 * keeps the ones it needs and calls invalidateAll so the first pass is scheduled. mDirtyFlags uses
 * bit 0x1 for a whole-object change reported by the toolbar and bit 0x2 for full invalidation.
 * Each executeBindings pass clears them and flushes the toolbar. Views must come from
 * activity_download, since bind throws on any other root tag.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raldania.gongchengbing.BR;
import com.raldania.gongchengbing.R;
import com.raldania.widget.DownloadProgressView;

/**
 * Binding for activity_download: the included toolbar and the progress view that the activity drives
 * from download events. No variables.
 */
public class ActivityDownloadBinding extends ViewDataBinding  {

    /**
     * Root slot 0 contains one include of toolbar_simple_data_binding, whose binding is placed in
     * slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps download_view, which has an id but no expression, to slot 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_simple_data_binding"},
            new int[] {1},
            new int[] {R.layout.toolbar_simple_data_binding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.download_view, 2);
    }
    // views
    public final DownloadProgressView downloadView;
    /**
     * Created by mapBindings from the include description; this class only invalidates, queries
     * and flushes it.
     */
    public final ToolbarSimpleDataBindingBinding toolBarView;
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityDownloadBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, number 0, which onFieldChange treats as the toolbar.
        super(bindingComponent, root, 1);
        // Three slots: root, toolbar binding, download view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.downloadView = (DownloadProgressView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the lookup tag from the root now that mapping is done; setRootTag then records
        // this binding on it.
        this.mboundView0.setTag(null);
        this.toolBarView = (ToolbarSimpleDataBindingBinding) bindings[1];
        setRootTag(root);
        // Overwrites the initial -1 with bit 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, so a pending toolbar bit 0x1 is replaced by 0x2.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested toolbar too, so a full pass reaches its views as well.
        toolBarView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags are read under the same lock the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Nested work counts: with its own flags at 0 but a dirty toolbar, this still returns
        // true.
        if (toolBarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout; false tells the caller the id was not taken.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarView((ToolbarSimpleDataBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarView(ToolbarSimpleDataBindingBinding ToolBarView, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole toolbar changed; that sets bit 0x1 and returns true so the
            // base class schedules a pass. Other property ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step; bits set while the pass runs stay for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work per pass is flushing the toolbar.
        toolBarView.executePendingBindings();
    }

    public static ActivityDownloadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDownloadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDownloadBinding>inflate(inflater, R.layout.activity_download, root, attachToRoot, bindingComponent);
    }
    public static ActivityDownloadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDownloadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent and not attached; bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_download, null, false), bindingComponent);
    }
    public static ActivityDownloadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDownloadBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag fails the equals check too, so an untagged view throws rather than being
        // mapped.
        if (!"layout/activity_download_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDownloadBinding(bindingComponent, view);
    }
}
