/*
 * Exposes the feedback screen's text field, service number and included toolbar as typed fields;
 * the layout has no expressions, so the only binding work is the toolbar's. The constructor maps
 * four slots, clears the root's lookup tag, attaches itself to the root and calls invalidateAll.
 * Bit 0x2 of mDirtyFlags means full invalidation and bit 0x1 a whole-object toolbar change.
 * executeBindings clears both and flushes the toolbar. bind, and the inflate overloads that pass
 * through it, refuse a root not tagged for activity_feedback.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldania.gongchengbing.BR;
import com.raldania.gongchengbing.R;

/**
 * Binding for activity_feedback: the included toolbar, the feedback text field and the service number.
 * No variables.
 */
public class ActivityFeedbackBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four entries; root slot 0 holds the toolbar include, bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_simple_data_binding"},
            new int[] {1},
            new int[] {R.layout.toolbar_simple_data_binding});
        // Id-only views: feed_back_content goes to slot 2 and service_num to slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feed_back_content, 2);
        sViewsWithIds.put(R.id.service_num, 3);
    }
    // views
    public final EditText feedBackContent;
    public final TextView serviceNum;
    /**
     * Nested binding built from the include entry; it is invalidated, queried and flushed
     * alongside this one.
     */
    public final ToolbarSimpleDataBindingBinding toolbarView;
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, which onFieldChange maps to the toolbar.
        super(bindingComponent, root, 1);
        // Slot order follows the tables above: root, toolbar, text field, service number.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.feedBackContent = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.serviceNum = (TextView) bindings[3];
        this.toolbarView = (ToolbarSimpleDataBindingBinding) bindings[1];
        setRootTag(root);
        // The -1 start value of mDirtyFlags is replaced by 0x2 here, before any pass reads it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed; a pending toolbar bit is covered by the full invalidation.
                mDirtyFlags = 0x2L;
        }
        // Without this the toolbar would stay clean and keep its old bindings after a full
        // invalidation of this layout.
        toolbarView.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has bits set, or when the toolbar reports work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables; every id is refused.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarView((ToolbarSimpleDataBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarView(ToolbarSimpleDataBindingBinding ToolbarView, int fieldId) {
        switch (fieldId) {
            // A whole-object toolbar change sets 0x1 and returns true to request a pass;
            // single-property ids return false.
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
        // Read and reset together under the lock, so no bit set by another thread is lost between
        // them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass's only effect is flushing the toolbar.
        toolbarView.executePendingBindings();
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityFeedbackBinding>inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation followed by the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
    }
    public static ActivityFeedbackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Compared with a fixed string, so a null tag or a root from another layout throws.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }
}
