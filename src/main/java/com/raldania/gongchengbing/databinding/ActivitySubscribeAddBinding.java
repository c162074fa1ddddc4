/*
 * Binds two String variables, area and category, to two TextViews and nests the
 * toolbar_simple_data_binding binding for the toolbar. Each setter stores its value, ORs its own
 * dirty bit and schedules a rebind. A later executeBindings pass reads and clears the bits, and it
 * writes a text view only when its bit or the full-refresh bit is set. The binding also passes its
 * own invalidate, pending and execute calls on to the nested toolbar binding, so the two refresh
 * together.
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

import com.raldania.gongchengbing.BR;
import com.raldania.gongchengbing.R;

/**
 * Binding for activity_subscribe_add: the chosen area and category of a new subscription and the
 * submit button.
 */
public class ActivitySubscribeAddBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots. The include in the root is placed in slot 3 as a nested binding, not as a
        // plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_simple_data_binding"},
            new int[] {3},
            new int[] {R.layout.toolbar_simple_data_binding});
        sViewsWithIds = new SparseIntArray();
        // The submit view is found by id at slot 4. The two TextViews at slots 1 and 2 are tagged
        // in the layout and are not looked up by id.
        sViewsWithIds.put(R.id.submit_view, 4);
    }
    // views
    public final TextView submitView;
    public final ToolbarSimpleDataBindingBinding toolbarView;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    // variables
    private String mArea;
    private String mCategory;
    // dirty flag
    private long mDirtyFlags = -1;

    public ActivitySubscribeAddBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields. Field 0 is the nested toolbar binding
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.submitView = (TextView) bindings[4];
        this.toolbarView = (ToolbarSimpleDataBindingBinding) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 for a toolbar change, 0x2 for area, 0x4 for category and 0x8
                // for a full refresh. Only 0x8 is set here, and the masks in executeBindings treat
                // it as "rebind everything".
                mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated too, so a full refresh also redraws the toolbar.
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
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (toolbarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The id is compared against BR. A matching id with a value that is not a String throws
        // ClassCastException. An unknown id returns false and changes nothing.
        if (BR.area == variableId) {
            setArea((String) variable);
        }
        else if (BR.category == variableId) {
            setCategory((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setArea(String Area) {
        // No equality check is made: setting the same area again still marks bit 0x2 and schedules
        // a rebind. The TextView changes only on the later pass.
        this.mArea = Area;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.area);
        super.requestRebind();
    }
    public String getArea() {
        return mArea;
    }
    public void setCategory(String Category) {
        this.mCategory = Category;
        synchronized(this) {
            // Bit 0x4 is for category alone, so a category change never rewrites the area text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }
    public String getCategory() {
        return mCategory;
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
            // Only a whole-object change of the toolbar binding marks bit 0x1. Returning true lets
            // the base class treat the change as relevant, and other field ids return false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read after the flags are cleared. A setter racing with this pass has
        // already set its bit again, so its value is bound next time if not now.
        String area = mArea;
        String category = mCategory;
        // The mask 0xa is area (0x2) plus full refresh (0x8). For example, after only setCategory
        // the flags are 0x4: 0x4 & 0xa is 0, so the area view is skipped, while 0x4 & 0xc is 0x4,
        // so only the category view is written.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, area);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, category);
        }
        // The toolbar binding is run on every pass, whichever bits were set.
        toolbarView.executePendingBindings();
    }

    public static ActivitySubscribeAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySubscribeAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySubscribeAddBinding>inflate(inflater, R.layout.activity_subscribe_add, root, attachToRoot, bindingComponent);
    }
    public static ActivitySubscribeAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySubscribeAddBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and checked by bind.
        return bind(inflater.inflate(R.layout.activity_subscribe_add, null, false), bindingComponent);
    }
    public static ActivitySubscribeAddBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySubscribeAddBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Otherwise, or with no tag, a RuntimeException is
        // thrown.
        if (!"layout/activity_subscribe_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySubscribeAddBinding(bindingComponent, view);
    }
}
