/*
 * Fills one machine row from four values: a title, a factory date, a negotiable flag, and a
 * Machine model whose area_name becomes the area text. Setters store a value, set that value's
 * dirty bit, notify observers and request a rebind. executeBindings then swaps the flag word for
 * zero under the lock and updates only the views whose bit, or the full-refresh bit 0x400, is set.
 * The negotiable flag switches between two price displays so exactly one is visible. The image,
 * isSupplier, line, price tags and priceBar are only looked up and exposed as public fields;
 * nothing here writes to them.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;

public class VhMachineBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps the resource ids of views with no binding expression to slots 6 to 12, after the
        // bound slots 0 to 5, so mapBindings can locate them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.is_supplier, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.price_bar, 9);
        sViewsWithIds.put(R.id.price1, 10);
        sViewsWithIds.put(R.id.price2, 11);
        sViewsWithIds.put(R.id.price3, 12);
    }

    // views
    public final com.facebook.drawee.view.SimpleDraweeView image;
    public final com.facebook.drawee.view.SimpleDraweeView isSupplier;
    public final android.view.View line;
    public final android.widget.TextView machineArea;
    public final android.widget.TextView machineFactoryDate;
    public final android.widget.TextView machineTitle;
    public final com.raldania.gongchengbing.gcb.views.PriceTag negotiable;
    public final android.widget.LinearLayout normPrice;
    public final com.raldania.gongchengbing.gcb.views.PriceTag price1;
    public final com.raldania.gongchengbing.gcb.views.PriceTag price2;
    public final com.raldania.gongchengbing.gcb.views.PriceTag price3;
    public final android.widget.LinearLayout priceBar;
    public final android.widget.RelativeLayout root;
    // variables
    private boolean mIsNegotiable;
    private java.lang.String mFactoryDate;
    private java.lang.String mTitle;
    private com.raldania.gongchengbing.machine.model.Machine mMachine;

    /**
     * The array is sized 13 to cover slots 0 to 12. Only the six bound views (root, title, date,
     * area, negotiable, normPrice) have their tags cleared, and the id-located ones keep theirs.
     * invalidateAll then schedules a full first pass.
     */
    public VhMachineBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.image = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.isSupplier = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.line = (android.view.View) bindings[8];
        this.machineArea = (android.widget.TextView) bindings[3];
        this.machineArea.setTag(null);
        this.machineFactoryDate = (android.widget.TextView) bindings[2];
        this.machineFactoryDate.setTag(null);
        this.machineTitle = (android.widget.TextView) bindings[1];
        this.machineTitle.setTag(null);
        this.negotiable = (com.raldania.gongchengbing.gcb.views.PriceTag) bindings[4];
        this.negotiable.setTag(null);
        this.normPrice = (android.widget.LinearLayout) bindings[5];
        this.normPrice.setTag(null);
        this.price1 = (com.raldania.gongchengbing.gcb.views.PriceTag) bindings[10];
        this.price2 = (com.raldania.gongchengbing.gcb.views.PriceTag) bindings[11];
        this.price3 = (com.raldania.gongchengbing.gcb.views.PriceTag) bindings[12];
        this.priceBar = (android.widget.LinearLayout) bindings[9];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only bit 0x400 is set, and every mask in executeBindings (0x410, 0x420, 0x440, 0x500)
     * contains it, so all five bound views are refreshed. With isNegotiable never set, that first
     * pass shows normPrice and hides negotiable.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps ids to typed setters; the ids equal those that setFactoryDate, setIsNegotiable,
     * setMachine and setTitle pass to notifyPropertyChanged. An id matched by no branch returns
     * false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setFactoryDate((java.lang.String) variable);
        } else if (37 == variableId) {
            setIsNegotiable((boolean) variable);
        } else if (45 == variableId) {
            setMachine((com.raldania.gongchengbing.machine.model.Machine) variable);
        } else if (variableId >= 55 && variableId <= 60) {
            // accepted, but not bound to any view
        } else if (101 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setP2Tag(java.lang.String P2Tag) {
        // not used, ignore
    }

    public java.lang.String getP2Tag() {
        return null;
    }

    public void setP3(java.lang.String P3) {
        // not used, ignore
    }

    public java.lang.String getP3() {
        return null;
    }

    public void setP1Tag(java.lang.String P1Tag) {
        // not used, ignore
    }

    public java.lang.String getP1Tag() {
        return null;
    }

    public void setP3Tag(java.lang.String P3Tag) {
        // not used, ignore
    }

    public java.lang.String getP3Tag() {
        return null;
    }

    public void setP1(java.lang.String P1) {
        // not used, ignore
    }

    public java.lang.String getP1() {
        return null;
    }

    public void setP2(java.lang.String P2) {
        // not used, ignore
    }

    public java.lang.String getP2() {
        return null;
    }

    /**
     * Bit 0x10 is picked up only by the 0x410 masks, so only the visibility of negotiable and
     * normPrice is redone, and the title, date and area are left as they are.
     */
    public void setIsNegotiable(boolean IsNegotiable) {
        this.mIsNegotiable = IsNegotiable;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public boolean getIsNegotiable() {
        return mIsNegotiable;
    }

    public void setFactoryDate(java.lang.String FactoryDate) {
        this.mFactoryDate = FactoryDate;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public java.lang.String getFactoryDate() {
        return mFactoryDate;
    }

    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    public java.lang.String getTitle() {
        return mTitle;
    }

    /**
     * Bit 0x100 is matched by mask 0x500, so the area text is reread from the new object. Because
     * onFieldChange always returns false, later changes inside the same Machine are not seen until
     * this setter or invalidateAll runs again.
     */
    public void setMachine(com.raldania.gongchengbing.machine.model.Machine Machine) {
        this.mMachine = Machine;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public com.raldania.gongchengbing.machine.model.Machine getMachine() {
        return mMachine;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared in one locked step and the variables copied to locals, so
        // bits set by a setter during this pass stay for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final boolean isNegotiable = mIsNegotiable;
        final java.lang.String factoryDate = mFactoryDate;
        final java.lang.String title = mTitle;
        final com.raldania.gongchengbing.machine.model.Machine machine = mMachine;
        int isNegotiableViewInt0 = 0;
        int isNegotiableViewInt1 = 0;
        java.lang.String machineAreaAreaName = null;

        // Two opposite visibilities come from one flag: true gives negotiable VISIBLE and
        // normPrice GONE, and false gives the reverse. So exactly one price display shows, and the
        // hidden one takes no space.
        if ((dirtyFlags & 0x410L) != 0) {


            if ((dirtyFlags & 0x410L) != 0) {
                if (isNegotiable) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
            }


            // read isNegotiable ? View.VISIBLE : View.GONE
            isNegotiableViewInt0 = ((isNegotiable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read isNegotiable ? View.GONE : View.VISIBLE
            isNegotiableViewInt1 = ((isNegotiable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A null Machine yields a null area text rather than an exception. For example,
        // setMachine(null) sets 0x100, 0x100 & 0x500 is non-zero, and machineArea is set with
        // null.
        if ((dirtyFlags & 0x500L) != 0) {


            // read machine.area_name
            machineAreaAreaName = (machine != null) ? machine.area_name : null;
        }
        if ((dirtyFlags & 0x500L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.machineArea, machineAreaAreaName);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.machineFactoryDate, factoryDate);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.machineTitle, title);
        }
        // Both visibilities are applied together under the same mask, so the two price displays
        // are never both shown or both hidden after a pass.
        if ((dirtyFlags & 0x410L) != 0) {

            this.negotiable.setVisibility(isNegotiableViewInt0);
            this.normPrice.setVisibility(isNegotiableViewInt1);
        }
    }

    public static VhMachineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the row layout id to DataBindingUtil.inflate with the caller's parent and attach
     * choice, and casts the result to this binding type.
     */
    public static VhMachineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (VhMachineBinding) DataBindingUtil.inflate(inflater, R.layout.vh_machine, root, attachToRoot,
                bindingComponent);
    }

    public static VhMachineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VhMachineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs bind, so the layout's marker tag is checked
        // before the constructor runs.
        return bind(inflater.inflate(R.layout.vh_machine, null, false), bindingComponent);
    }

    public static VhMachineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VhMachineBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. Any other tag, or none, ends in a
        // RuntimeException before the constructor runs.
        if (!"layout/vh_machine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhMachineBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 4 (0x10L): isNegotiable
        flag 5 (0x20L): factoryDate
        flag 6 (0x40L): title
        flag 8 (0x100L): machine
        flag 10 (0x400L): null
        flag 11 (0x800L): isNegotiable ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): isNegotiable ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): isNegotiable ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): isNegotiable ? View.GONE : View.VISIBLE
    flag mapping end*/
}
