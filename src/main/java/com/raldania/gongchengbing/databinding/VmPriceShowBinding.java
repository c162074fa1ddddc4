/*
 * Binds three price rows to a layout: each row has a text value and a show flag that switches its
 * LinearLayout between VISIBLE and GONE. Each setter stores its value, sets its own bit in
 * mDirtyFlags, notifies the property id and requests a rebind. executeBindings later takes and
 * clears those bits, then updates only the views whose masks overlap them. Bit 0x40 is part of
 * every mask, so invalidateAll forces a full refresh. Instances come from the static inflate and
 * bind methods, and callers may also set values by id through setVariable.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class VmPriceShowBinding extends ViewDataBinding {
    
    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Null because no views are captured only for their ids, so mapBindings finds all seven views
     * through the binding markers alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    /**
     * Views at bindings indices 0, 2, 4 and 6: the root and the three text views that receive
     * price1, price2 and price3.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView6;
    /**
     * Rows at indices 1, 3 and 5, public so callers can reach them; their visibility follows
     * price1Show, price2Show and price3Show.
     */
    public final android.widget.LinearLayout priceBar1;
    public final android.widget.LinearLayout priceBar2;
    public final android.widget.LinearLayout priceBar3;

    public VmPriceShowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the 7 bound views into an array indexed by binding number; the casts below
        // assume index 0 and the odd indices are LinearLayouts and indices 2, 4 and 6 are
        // TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            // Each view's tag is cleared once the view is held in a field, and setRootTag then
            // ties the root view to this binding.
            this.mboundView0.setTag(null);
            this.mboundView2 = (android.widget.TextView) bindings[2];
            this.mboundView2.setTag(null);
            this.mboundView4 = (android.widget.TextView) bindings[4];
            this.mboundView4.setTag(null);
            this.mboundView6 = (android.widget.TextView) bindings[6];
            this.mboundView6.setTag(null);
            this.priceBar1 = (android.widget.LinearLayout) bindings[1];
            this.priceBar1.setTag(null);
            this.priceBar2 = (android.widget.LinearLayout) bindings[3];
            this.priceBar2.setTag(null);
            this.priceBar3 = (android.widget.LinearLayout) bindings[5];
            this.priceBar3.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the views reflect the defaults (null texts, rows GONE
        // because the show flags start false) even if no setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the 0x40 bit; because every mask in executeBindings
                // includes it, the next pass rewrites all three texts and all three visibilities.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter bit or the full-refresh bit is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 64 to 69 map to price1, price1Show, price2, price2Show, price3 and price3Show; an
        // unknown id returns false and changes nothing. A value of the wrong type fails the cast
        // with ClassCastException, and a null for a show id fails when the Boolean is unboxed.
        if (64 == variableId) {
            setPrice1((String) variable);
        }
        else if (65 == variableId) {
            setPrice1Show((Boolean) variable);
        }
        else if (66 == variableId) {
            setPrice2((String) variable);
        }
        else if (67 == variableId) {
            setPrice2Show((Boolean) variable);
        }
        else if (68 == variableId) {
            setPrice3((String) variable);
        }
        else if (69 == variableId) {
            setPrice3Show((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps the same order: store the field, set its bit under the lock, notify its
     * id, then request a rebind. Several setter calls made before the scheduled pass therefore
     * merge into one executeBindings run, because their bits accumulate in mDirtyFlags.
     */
    public void setPrice2Show(boolean Price2Show) {
        this.mPrice2Show = Price2Show;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public boolean getPrice2Show() {
        return mPrice2Show;
    }
    public void setPrice1(String Price1) {
        this.mPrice1 = Price1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public String getPrice1() {
        return mPrice1;
    }
    public void setPrice3(String Price3) {
        this.mPrice3 = Price3;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public String getPrice3() {
        return mPrice3;
    }
    public void setPrice2(String Price2) {
        this.mPrice2 = Price2;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public String getPrice2() {
        return mPrice2;
    }
    public void setPrice3Show(boolean Price3Show) {
        this.mPrice3Show = Price3Show;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public boolean getPrice3Show() {
        return mPrice3Show;
    }
    public void setPrice1Show(boolean Price1Show) {
        this.mPrice1Show = Price1Show;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public boolean getPrice1Show() {
        return mPrice1Show;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock; a setter that runs during the rest of this
        // method sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int PriceShowVisibility = 0;
        // Fields are read once into locals, so every view in this pass sees one consistent set of
        // values.
        boolean Price2Show = mPrice2Show;
        java.lang.String Price1 = mPrice1;
        int PriceShowVisibility2 = 0;
        java.lang.String Price3 = mPrice3;
        int PriceShowVisibility3 = 0;
        java.lang.String Price2 = mPrice2;
        boolean Price3Show = mPrice3Show;
        boolean Price1Show = mPrice1Show;

        if ((dirtyFlags & 0x41L) != 0) {
                if (Price2Show) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {
                if (Price3Show) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {
                if (Price1Show) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
        }

        // Example: after only setPrice2Show(true) the flags are 0x1; 0x1 & 0x41 is nonzero, so
        // priceBar2 becomes VISIBLE, while 0x1 & 0x42, 0x48, 0x44, 0x60 and 0x50 are all zero, so
        // no other view is touched.
        if ((dirtyFlags & 0x41L) != 0) {
                if (Price2Show) {
                    PriceShowVisibility3 = View.VISIBLE;
                } else {
                    PriceShowVisibility3 = View.GONE;
                }
        }
        // A text is pushed only when its own value bit or the full-refresh bit is set: 0x42 for
        // price1, 0x48 for price2 and 0x44 for price3.
        if ((dirtyFlags & 0x42L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, Price1);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, Price2);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, Price3);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                if (Price1Show) {
                    PriceShowVisibility2 = View.VISIBLE;
                } else {
                    PriceShowVisibility2 = View.GONE;
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {
                if (Price3Show) {
                    PriceShowVisibility = View.VISIBLE;
                } else {
                    PriceShowVisibility = View.GONE;
                }
        }
        // GONE takes a row out of layout so the remaining rows close up; INVISIBLE would keep its
        // space.
        if ((dirtyFlags & 0x60L) != 0) {
            this.priceBar1.setVisibility(PriceShowVisibility2);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.priceBar2.setVisibility(PriceShowVisibility3);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.priceBar3.setVisibility(PriceShowVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Price2Show
        flag 1 (0x2L): Price1
        flag 2 (0x4L): Price3
        flag 3 (0x8L): Price2
        flag 4 (0x10L): Price3Show
        flag 5 (0x20L): Price1Show
        flag 6 (0x40L): null
        flag 7 (0x80L): Price1Show ? View.VISIBLE : View.GONE
        flag 8 (0x100L): Price1Show ? View.VISIBLE : View.GONE
        flag 9 (0x200L): Price2Show ? View.VISIBLE : View.GONE
        flag 10 (0x400L): Price2Show ? View.VISIBLE : View.GONE
        flag 11 (0x800L): Price3Show ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): Price3Show ? View.VISIBLE : View.GONE
    flag mapping end*/
    private boolean mPrice2Show;
    /**
     * Backing values for the getters and executeBindings; until set, the strings stay null and the
     * show flags false, which binds as GONE.
     */
    private String mPrice1;
    private String mPrice3;
    private String mPrice2;
    private boolean mPrice3Show;
    private boolean mPrice1Show;
    
    
    /**
     * Inflates through DataBindingUtil with the default component; when attachToRoot is false,
     * root only supplies layout params.
     */
    public static VmPriceShowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static VmPriceShowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (VmPriceShowBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.raldania.gongchengbing.R.layout.vm_price_show, root, attachToRoot, bindingComponent);
    }
    public static VmPriceShowBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static VmPriceShowBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params declared on the layout's root element are not
        // applied, then binds the new view.
        return bind(inflater.inflate(com.raldania.gongchengbing.R.layout.vm_price_show, null, false), bindingComponent);
    }
    public static VmPriceShowBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static VmPriceShowBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects with RuntimeException any view whose tag is not this layout's marker, such as a
        // view from another layout, before the constructor casts its children.
        if (!"layout/vm_price_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VmPriceShowBinding(bindingComponent, view);
    }
}
