/*
 * Binds the index_selector layout: the constructor maps the inflated view tree into fields, and
 * two variables, a back-button flag and a title, drive the back button's visibility and the title
 * text. Each setter stores its value, sets a bit in mDirtyFlags under the object lock and requests
 * a rebind. executeBindings later takes a snapshot of those bits, clears them and pushes only the
 * changed values to the views. The static inflate and bind methods create instances, and bind
 * rejects any view whose tag does not name this layout.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldania.gongchengbing.R;

public class IndexSelectorBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Maps view ids to slots 3 to 6 of the bindings array; slots 0 to 2 (root, back button,
        // title text) are not listed here.
        sViewsWithIds.put(R.id.shadow, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.indexer, 6);
    }

    public final ImageView btnBack;
    public final RecyclerView indexer;
    public final RecyclerView recyclerview;
    public final LinearLayout titleBar;
    // views
    private final LinearLayout rootLayout;
    private final TextView titleText;
    public final View shadow;
    // variables
    private boolean mNeedBack;
    private String mTitle;

    // runtime
    private long mDirtyFlags = -1;

    public IndexSelectorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects 7 views into an array indexed by slot; each cast below depends on the slot
        // numbers agreeing with sViewsWithIds and the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnBack = (ImageView) bindings[1];
        // Slots 0 to 2 have their tags reset to null after mapping, while views found through
        // sViewsWithIds keep theirs.
        this.btnBack.setTag(null);
        this.indexer = (RecyclerView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.recyclerview = (RecyclerView) bindings[5];
        this.shadow = (View) bindings[3];
        this.titleBar = (LinearLayout) bindings[4];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies both starting values, false
        // and null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone matches both masks in executeBindings, so
            // any per-variable bits still pending are redundant.
            mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false to tell the caller this binding has no such variable; passing
        // null for id 49 throws NullPointerException when the boolean cast unboxes it.
        switch (variableId) {
            case 49:
                setNeedBack((boolean) variable);
                break;
            case 101:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNeedBack(boolean NeedBack) {
        // The field is written before the flag is set under the lock, so an executeBindings that
        // later sees bit 0x1 also reads the new value.
        this.mNeedBack = NeedBack;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public boolean getNeedBack() {
        return this.mNeedBack;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a setter that runs after this point sets fresh bits
        // and gets another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean needBack = this.mNeedBack;
        String title = this.mTitle;
        int needBackVisibilityViewGONEViewVISIBLE = 0;

        // Mask 0x5 means needBack changed or a full refresh; after setTitle alone the flags are
        // 0x2, and 0x2 & 0x5 is 0, so the back button is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (needBack) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // True shows the button; false uses GONE, which also removes it from layout.
            needBackVisibilityViewGONEViewVISIBLE = needBack ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnBack.setVisibility(needBackVisibilityViewGONEViewVISIBLE);
        }
        // Mask 0x6 covers a title change or a full refresh; flags of 0x1 from setNeedBack alone
        // skip this.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
    @NonNull
    public static IndexSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IndexSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (IndexSelectorBinding)DataBindingUtil.<IndexSelectorBinding>inflate(inflater, com.raldania.gongchengbing.R.layout.index_selector, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IndexSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the returned root is detached, then passes through bind and its
     * tag check.
     */
    @NonNull
    public static IndexSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.raldania.gongchengbing.R.layout.index_selector, null, false), bindingComponent);
    }
    @NonNull
    public static IndexSelectorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IndexSelectorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails too, since equals(null) is false, and the message then ends in null.
        if (!"layout/index_selector_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndexSelectorBinding(bindingComponent, view);
    }

}
