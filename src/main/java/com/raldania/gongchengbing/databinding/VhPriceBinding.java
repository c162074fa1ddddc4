/*
 * Binds one price row from vh_price. The price and unit setters store their string, set a dirty
 * bit and request a rebind; executeBindings later writes into the EditText and the unit TextView
 * only where the matching bits are set. setVariable routes the generic ids to the same setters,
 * and the delete ImageView is only exposed as a field. The constructor marks everything dirty, so
 * the first rebind fills both views.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldania.gongchengbing.BR;
import com.raldania.gongchengbing.R;

/**
 * Binding for vh_price, one editable price row: amount, unit and delete button.
 */
public class VhPriceBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // delete is the one view found by id, at slot 3; price and priceUnit carry layout tags and
        // take slots 1 and 2.
        sViewsWithIds.put(R.id.delete, 3);
    }
    // views
    public final ImageView delete;
    public final EditText price;
    public final TextView priceUnit;
    private final LinearLayout mboundView0;
    // variables
    private String mPrice;
    private String mUnit;
    // dirty flag
    private long mDirtyFlags = -1;

    public VhPriceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.delete = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.price = (EditText) bindings[1];
        // price and priceUnit are bound views, so their layout tags are cleared like the root's.
        this.price.setTag(null);
        this.priceUnit = (TextView) bindings[2];
        this.priceUnit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means all views are stale and replaces the initial -1; bits 0x1 and 0x2
                // belong to price and unit.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (BR.price == variableId) {
            // A non-String value throws ClassCastException here.
            setPrice((String) variable);
        }
        else if (BR.unit == variableId) {
            setUnit((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPrice(String Price) {
        this.mPrice = Price;
        synchronized(this) {
            // Only the bit is set here; the view changes later, in executeBindings, not during
            // this call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }
    public String getPrice() {
        return mPrice;
    }
    public void setUnit(String Unit) {
        this.mUnit = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.unit);
        super.requestRebind();
    }
    public String getUnit() {
        return mUnit;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the flags were swapped out; a setter racing this call sets
        // its bit again and so gets another rebind.
        String price = mPrice;
        String unit = mUnit;
        // 0x5 is price's bit plus the all bit: after setUnit alone the flags are 0x2, 0x2 & 0x5 is
        // 0, and the EditText keeps what the user typed.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.price, price);
        }
        // 0x6 is unit's bit plus the all bit, so those same 0x2 flags give 0x2 & 0x6 = 0x2 and the
        // unit text is written.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.priceUnit, unit);
        }
    }

    public static VhPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VhPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<VhPriceBinding>inflate(inflater, R.layout.vh_price, root, attachToRoot, bindingComponent);
    }
    public static VhPriceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VhPriceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.vh_price, null, false), bindingComponent);
    }
    public static VhPriceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VhPriceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException with the found tag unless the view is the tagged root of
        // vh_price.
        if (!"layout/vh_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhPriceBinding(bindingComponent, view);
    }
}
