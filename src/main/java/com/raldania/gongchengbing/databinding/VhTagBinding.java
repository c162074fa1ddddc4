/*
 * Binds a TagData object to a layout whose root LinearLayout holds one Button, and puts the tag's
 * text on that button. setTagData stores the object and raises dirty bit 1, and invalidateAll
 * raises bit 2. executeBindings takes and clears the bits under the object lock, then writes the
 * text when either bit is set. The static inflate and bind factories build instances, and bind
 * refuses any root view not tagged for the vh_tag layout.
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.selector.tagtabselector.TagData;

public class VhTagBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, guarded by this object's lock. Bit 1 means tagData changed, bit 2 means
     * rebind everything, and zero means nothing is pending.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final Button tagItem;
    private TagData mTagData;

    public VhTagBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Collects the two tagged views of the layout into slots 0 and 1. There are no included
        // layouts or id-only views, so both lookup tables are null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tagItem = (Button) bindings[1];
        this.tagItem.setTag(null);
        setRootTag(root);
        // The -1 written above is replaced here by the full-rebind bit, so the first
        // executeBindings always writes the button text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 95:
                setTagData((TagData) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTagData(TagData tagData) {
        this.mTagData = tagData;
        synchronized (this) {
            // Raising bit 1 makes the next executeBindings rewrite the text, and requestRebind
            // schedules that pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public TagData getTagData() {
        return this.mTagData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed in one locked step, so a setter called during this
            // pass raises bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String textTagData = null;
        TagData tagData = this.mTagData;
        // Mask 3 covers both the tagData bit and the full-rebind bit. A null TagData leaves the
        // text null, so the button shows no text.
        if ((dirtyFlags & 3) != 0 && tagData != null) {
            textTagData = tagData.getText();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tagItem, textTagData);
        }
    }

    public static VhTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VhTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VhTagBinding) DataBindingUtil.inflate(inflater, R.layout.vh_tag, root, attachToRoot, bindingComponent);
    }

    public static VhTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VhTagBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches to nothing, then sends the resulting root through
        // the tag check in bind.
        return bind(inflater.inflate(R.layout.vh_tag, null, false), bindingComponent);
    }

    public static VhTagBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VhTagBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for vh_tag. Any other view, including one whose tag
        // is null, ends in a RuntimeException that names the tag found.
        if ("layout/vh_tag_0".equals(view.getTag())) {
            return new VhTagBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
