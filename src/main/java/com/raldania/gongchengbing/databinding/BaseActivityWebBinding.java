/*
 * Binds the base_activity_web layout: a root LinearLayout that holds an included simple toolbar
 * layout, a progress bar and an smtt WebView, all exposed to callers. The static tables tell
 * mapBindings which slot of the bindings array holds each view. The binding has no variables of
 * its own. Its only work is to keep the nested toolbar binding in step, invalidating it along with
 * itself and executing its pending bindings whenever this binding executes.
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
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebView;

public class BaseActivityWebBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the four binding slots. Entry 0 is the parent view that contains the include,
        // and the included toolbar binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple_data_binding"},
            new int[] {1},
            new int[] {com.raldania.gongchengbing.R.layout.toolbar_simple_data_binding});
        // Views found only by their id map to fixed slots: progressBar1 to 2 and web_view to 3.
        // These numbers must match the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.progressBar1, 2);
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.web_view, 3);
    }
    // views
    private final LinearLayout mboundView0;
    public final ProgressBar progressBar1;
    public final ToolbarSimpleDataBindingBinding toolBarView;
    public final WebView webView;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BaseActivityWebBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of locally observed objects. The included toolbar binding is local
        // field 0, which is why onFieldChange handles case 0.
        super(bindingComponent, root, 1);
        // Walks the view tree from root and fills an array of four entries, one per slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar1 = (ProgressBar) bindings[2];
        this.toolBarView = (ToolbarSimpleDataBindingBinding) bindings[1];
        this.webView = (WebView) bindings[3];
        // Stores this binding on the root view so the library can later find it from the view.
        setRootTag(root);
        // The constructor ends by marking everything dirty, so the first pass performs a full
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-invalidation flag. Plain assignment replaces any bits
                // set earlier.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty state. Invalidating only this binding would leave the
        // toolbar stale.
        toolBarView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested toolbar also counts as pending here.
        if (toolBarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        
          // No variables are declared, so every id is rejected.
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
    /**
     * Only field id 0 marks flag 0x1 and returns true. Any other field id returns false.
     */
    private boolean onChangeToolBarView(ToolbarSimpleDataBindingBinding ToolBarView, int fieldId) {
        switch (fieldId) {
            case 0: {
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
        // Flags are copied and cleared under the lock. A change that arrives during the pass then
        // sets fresh bits and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The nested binding is executed on every pass, whatever bits were set.
        toolBarView.executePendingBindings();
    }
    public static BaseActivityWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BaseActivityWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BaseActivityWebBinding>inflate(inflater, com.raldania.gongchengbing.R.layout.base_activity_web, root, attachToRoot, bindingComponent);
    }
    public static BaseActivityWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent view, then goes through bind and its tag check.
     */
    public static BaseActivityWebBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.raldania.gongchengbing.R.layout.base_activity_web, null, false), bindingComponent);
    }
    public static BaseActivityWebBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BaseActivityWebBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/base_activity_web_0". Any other view, including one
        // with no tag, gets a RuntimeException that names the tag it found.
        if (!"layout/base_activity_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseActivityWebBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): toolBarView
        flag 1 (0x2L): null
    flag mapping end*/
}
