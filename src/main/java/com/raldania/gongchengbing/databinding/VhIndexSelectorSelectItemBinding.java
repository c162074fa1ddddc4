/*
 * Binds two visibility switches and two strings onto the views of one row layout. A setter stores
 * its value, sets its own bit in mDirtyFlags under the object's lock, raises a property-change
 * event and asks for a rebind. executeBindings later takes and clears those bits and touches only
 * the views whose bits were set. bind and the parentless inflate both end in the constructor,
 * which looks the views up once and marks everything dirty, so the first pass writes every view.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;

public class VhIndexSelectorSelectItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView indexerInfo;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView nameText;
    private final android.widget.ImageView selectIcon;
    // variables
    private boolean mShowIndex;
    private boolean mShowSelect;
    private java.lang.String mName;
    private java.lang.String mIndex;

    /**
     * mapBindings fills a four-slot array with the root and the views below it, indexed as read
     * here, and each bound view's tag is cleared after lookup. setRootTag links this binding to
     * the root view, and invalidateAll schedules the first full pass.
     */
    public VhIndexSelectorSelectItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.indexerInfo = (android.widget.TextView) bindings[1];
        this.indexerInfo.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.selectIcon = (android.widget.ImageView) bindings[3];
        this.selectIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replacing the flags with 0x10, rather than OR-ing, still forces a full refresh: every mask
     * in executeBindings (0x11, 0x12, 0x14, 0x18) contains 0x10. So all four views are rewritten
     * even when the variables still hold false and null.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is from a setter or invalidateAll until
     * executeBindings zeroes the word.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by numeric id to its typed setter; the ids match those each setter passes
     * to notifyPropertyChanged, and unknown ids return false. A wrong type fails the cast, and a
     * null value for either boolean id fails on unboxing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (81 == variableId) {
            setShowIndex((boolean) variable);
        } else if (86 == variableId) {
            setShowSelect((boolean) variable);
        } else if (48 == variableId) {
            setName((java.lang.String) variable);
        } else if (31 == variableId) {
            setIndex((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter keeps this order: store, set its bit under the lock, notify, request a rebind.
     * Here bit 0x1 matches only mask 0x11 in executeBindings, so only indexerInfo's visibility is
     * redone.
     */
    public void setShowIndex(boolean ShowIndex) {
        this.mShowIndex = ShowIndex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    public boolean getShowIndex() {
        return mShowIndex;
    }

    public void setShowSelect(boolean ShowSelect) {
        this.mShowSelect = ShowSelect;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    public boolean getShowSelect() {
        return mShowSelect;
    }

    public void setName(java.lang.String Name) {
        this.mName = Name;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public java.lang.String getName() {
        return mName;
    }

    public void setIndex(java.lang.String Index) {
        this.mIndex = Index;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public java.lang.String getIndex() {
        return mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step, then snapshotting the variables, means
        // a setter that runs during this pass leaves fresh bits for a later pass instead of losing
        // them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final boolean showIndex = mShowIndex;
        final boolean showSelect = mShowSelect;
        final java.lang.String name = mName;
        final java.lang.String index = mIndex;
        int showIndexViewInt0 = 0;
        java.lang.String showIndexTextViewString0 = null;
        int showSelectViewInt0 = 0;
        java.lang.String nameTextViewString0 = null;

        // showIndex true gives View.VISIBLE and false gives View.GONE, so a hidden index takes no
        // space in the row rather than leaving a gap.
        if ((dirtyFlags & 0x11L) != 0) {


            if ((dirtyFlags & 0x11L) != 0) {
                if (showIndex) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }


            // read showIndex ? View.VISIBLE : View.GONE
            showIndexViewInt0 = ((showIndex) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {


            if ((dirtyFlags & 0x12L) != 0) {
                if (showSelect) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read showSelect ? View.VISIBLE : View.GONE
            showSelectViewInt0 = ((showSelect) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {


            // read index
            showIndexTextViewString0 = index;
        }
        if ((dirtyFlags & 0x14L) != 0) {


            // read name
            nameTextViewString0 = name;
        }
        // All values are computed before any view is written, and each view is written only when
        // its mask matches. For example, after setName alone the flags are 0x4, and only nameText
        // changes.
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.indexerInfo, showIndexTextViewString0);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.indexerInfo.setVisibility(showIndexViewInt0);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextViewString0);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.selectIcon.setVisibility(showSelectViewInt0);
        }
    }

    public static VhIndexSelectorSelectItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VhIndexSelectorSelectItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (VhIndexSelectorSelectItemBinding) DataBindingUtil.inflate(inflater,
                R.layout.vh_index_selector_select_item, root, attachToRoot, bindingComponent);
    }

    public static VhIndexSelectorSelectItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VhIndexSelectorSelectItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind, so the root's
        // layout tag is checked before the constructor runs.
        return bind(inflater.inflate(R.layout.vh_index_selector_select_item, null, false), bindingComponent);
    }

    public static VhIndexSelectorSelectItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not this layout's marker string, including a null tag, with a
     * RuntimeException that prints the tag it found.
     */
    public static VhIndexSelectorSelectItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/vh_index_selector_select_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhIndexSelectorSelectItemBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): showIndex
        flag 1 (0x2L): showSelect
        flag 2 (0x4L): name
        flag 3 (0x8L): index
        flag 4 (0x10L): null
        flag 5 (0x20L): showSelect ? View.VISIBLE : View.GONE
        flag 6 (0x40L): showSelect ? View.VISIBLE : View.GONE
        flag 7 (0x80L): showIndex ? View.VISIBLE : View.GONE
        flag 8 (0x100L): showIndex ? View.VISIBLE : View.GONE
    flag mapping end*/
}
