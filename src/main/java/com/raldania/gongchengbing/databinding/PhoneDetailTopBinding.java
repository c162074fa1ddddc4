/*
 * Wraps a phone_detail_top view tree and exposes the head image, head text, item tip and item view
 * as typed fields for callers to fill. The inflate overloads and bind lead to the constructor,
 * which maps five slots, tags the root and requests a rebind. mDirtyFlags, guarded by this
 * object's lock, is the only state: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it. Since nothing is bound, the views change only through the public
 * fields.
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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldania.gongchengbing.R;

/**
 * Binding for phone_detail_top: the contact's avatar and name and the latest tenant item. No variables.
 */
public class PhoneDetailTopBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 4 in the order of the puts, so phone_item_view is slot 3 and
        // phone_item_tip is slot 4, not the other way round.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_head_img, 1);
        sViewsWithIds.put(R.id.phone_head_txt, 2);
        sViewsWithIds.put(R.id.phone_item_view, 3);
        sViewsWithIds.put(R.id.phone_item_tip, 4);
    }
    // views
    public final SimpleDraweeView phoneHeadImg;
    public final TextView phoneHeadTxt;
    public final TextView phoneItemTip;
    public final LinearLayout phoneItemView;
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    public PhoneDetailTopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 plus the four ids above. The casts below index by these
        // numbers, so any change to the table needs matching casts.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // SimpleDraweeView comes from the Fresco library; this cast fails if the layout puts
        // another view type under phone_head_img.
        this.phoneHeadImg = (SimpleDraweeView) bindings[1];
        this.phoneHeadTxt = (TextView) bindings[2];
        this.phoneItemTip = (TextView) bindings[4];
        this.phoneItemView = (LinearLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit; the -1 starting value already counts as pending, so
                // the binding stays dirty until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notice returns false and schedules nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PhoneDetailTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PhoneDetailTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against root for layout params and attaches only when
        // attachToRoot is true.
        return DataBindingUtil.<PhoneDetailTopBinding>inflate(inflater, R.layout.phone_detail_top, root, attachToRoot, bindingComponent);
    }
    public static PhoneDetailTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PhoneDetailTopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.phone_detail_top, null, false), bindingComponent);
    }
    public static PhoneDetailTopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PhoneDetailTopBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/phone_detail_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhoneDetailTopBinding(bindingComponent, view);
    }
}
