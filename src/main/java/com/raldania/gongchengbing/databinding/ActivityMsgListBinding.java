/*
 * Binds the message-list layout: a swipe-refresh container holding a RecyclerView, plus two
 * includes, a simple toolbar and an empty-state view, each with its own binding. Both includes are
 * observed as local fields, so a change reported by either sets its own bit in mDirtyFlags. A
 * rebind clears the bits and then flushes the toolbar followed by the empty-state binding. There
 * are no variables to bind. Instances come from bind or inflate, which require the root's layout
 * tag.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.raldania.gongchengbing.R;

public class ActivityMsgListBinding extends ViewDataBinding {
    @SuppressWarnings("UnusedDeclaration")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("UnusedDeclaration")
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the toolbar include, 2 the empty-state include, and 3 and 4
        // the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Layout names, slot indexes and layout resources line up by position, so the first entry
        // lands in slot 1 and the second in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple_data_binding", "vh_empty"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_simple_data_binding, R.layout.vh_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
    }
    // views
    public final com.raldania.gongchengbing.databinding.VhEmptyBinding centerEmpty;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerview;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    public final com.raldania.gongchengbing.databinding.ToolbarSimpleDataBindingBinding toolbarView;
    @SuppressWarnings("UnusedDeclaration")
    public ActivityMsgListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed fields: local id 0 is centerEmpty and local id 1 is toolbarView, as
        // onFieldChange routes them.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Slot 2 holds the empty-state include's binding, not a plain view.
        this.centerEmpty = (com.raldania.gongchengbing.databinding.VhEmptyBinding) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[4];
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
        this.toolbarView = (com.raldania.gongchengbing.databinding.ToolbarSimpleDataBindingBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bits: 0x1 means the empty-state include changed, 0x2 the toolbar changed, and 0x4 a full
     * refresh. The field starts at -1, but the constructor's invalidateAll reduces it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated, so a full refresh also reaches their views.
        toolbarView.invalidateAll();
        centerEmpty.invalidateAll();
        requestRebind();
    }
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
        // If either include has pending work, this method returns true.
        if (centerEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 goes to the empty-state handler and 1 to the toolbar handler; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCenterEmpty((com.raldania.gongchengbing.databinding.VhEmptyBinding) object, fieldId);
            case 1 :
                return onChangeToolbarView((com.raldania.gongchengbing.databinding.ToolbarSimpleDataBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCenterEmpty(com.raldania.gongchengbing.databinding.VhEmptyBinding CenterEmpty, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts as a change, and it sets bit 0x1.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeToolbarView(com.raldania.gongchengbing.databinding.ToolbarSimpleDataBindingBinding ToolbarView, int fieldId) {
        switch (fieldId) {
            // The toolbar follows the same rule with bit 0x2, so the two sources never share a
            // bit.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock; nothing local reads the copy, because no
        // view here takes a bound value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar is flushed first, then the empty state; each runs only its own pending work.
        toolbarView.executePendingBindings();
        centerEmpty.executePendingBindings();
    }
    public static ActivityMsgListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMsgListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails this check and leads to the exception below.
        if ("layout/activity_msg_list_0".equals(view.getTag())) {
            return new ActivityMsgListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    public static ActivityMsgListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMsgListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this class for this layout resource.
        return (ActivityMsgListBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_msg_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityMsgListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMsgListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, leaving bind to verify the tag.
        java.lang.Object view = inflater.inflate(R.layout.activity_msg_list, null, false);
        return bind((android.view.View)view, bindingComponent);
    }
}
