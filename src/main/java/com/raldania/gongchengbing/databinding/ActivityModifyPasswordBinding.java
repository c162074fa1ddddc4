/*
 * Binds the inflated password-change layout to typed view references: three text inputs, an info
 * text, a button, and an included simple toolbar that has its own binding. The constructor maps
 * the view tree into a seven-slot array, stores each view, tags the root, and calls invalidateAll
 * so the first rebind runs. The layout declares no variables, so a rebind only forwards to the
 * toolbar's pending bindings. Dirty bits in mDirtyFlags are read and cleared under this object's
 * lock. Instances come from bind or inflate, which check the root's layout tag.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.raldania.gongchengbing.R;

public class ActivityModifyPasswordBinding extends ViewDataBinding {
    @SuppressWarnings("UnusedDeclaration")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("UnusedDeclaration")
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: index 0 is the root LinearLayout, index 1 the included toolbar, and indexes
        // 2 to 6 the views with ids listed below; the total must match the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple_data_binding"},
            new int[] {1},
            new int[] {R.layout.toolbar_simple_data_binding});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the array index the constructor reads, so changing one side without the
        // other casts the wrong view.
        sViewsWithIds.put(R.id.original_password, 2);
        sViewsWithIds.put(R.id.new_password, 3);
        sViewsWithIds.put(R.id.confirm_new_password, 4);
        sViewsWithIds.put(R.id.psd_info, 5);
        sViewsWithIds.put(R.id.reset_pass_done, 6);
    }
    // views
    public final android.widget.EditText confirmNewPassword;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.EditText newPassword;
    public final android.widget.EditText originalPassword;
    public final android.widget.TextView psdInfo;
    public final android.widget.Button resetPassDone;
    public final com.raldania.gongchengbing.databinding.ToolbarSimpleDataBindingBinding toolbarView;
    @SuppressWarnings("UnusedDeclaration")
    public ActivityModifyPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observed local fields; slot 0 is the toolbar binding,
        // which onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.confirmNewPassword = (android.widget.EditText) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root once mapping has read it.
        this.mboundView0.setTag(null);
        this.newPassword = (android.widget.EditText) bindings[3];
        this.originalPassword = (android.widget.EditText) bindings[2];
        this.psdInfo = (android.widget.TextView) bindings[5];
        this.resetPassDone = (android.widget.Button) bindings[6];
        this.toolbarView = (com.raldania.gongchengbing.databinding.ToolbarSimpleDataBindingBinding) bindings[1];
        setRootTag(root);
        // The field initialiser has just set mDirtyFlags to -1; invalidateAll narrows it to bit
        // 0x2 and schedules the first rebind.
        invalidateAll();
    }
    /**
     * Bit 0x1 means the toolbar binding reported a change; bit 0x2 means a full refresh was
     * requested.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full refresh reaches the toolbar's own views.
        toolbarView.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, so callers need not check
        // it separately.
        if (toolbarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarView((com.raldania.gongchengbing.databinding.ToolbarSimpleDataBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarView(com.raldania.gongchengbing.databinding.ToolbarSimpleDataBindingBinding ToolbarView, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; any other id returns false and
        // triggers no rebind.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set by another thread after this point
        // survive to the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing of this layout's own is bound; the pass only flushes the toolbar include.
        toolbarView.executePendingBindings();
    }
    public static ActivityModifyPasswordBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModifyPasswordBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The literal comes first, so a view with no tag yields false rather than a
        // NullPointerException; any mismatch, including a null tag, ends in the exception below.
        if ("layout/activity_modify_password_0".equals(view.getTag())) {
            return new ActivityModifyPasswordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    public static ActivityModifyPasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModifyPasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil maps this layout resource to this class.
        return (ActivityModifyPasswordBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_modify_password, root, attachToRoot, bindingComponent);
    }
    public static ActivityModifyPasswordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModifyPasswordBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, and bind then enforces the layout tag.
        java.lang.Object view = inflater.inflate(R.layout.activity_modify_password, null, false);
        return bind((android.view.View)view, bindingComponent);
    }
}
