/*
 * Holds the views of an inflated activity_machine_post_info form, most reached by id for code to
 * fill and read, plus one boolean variable, showPrice. setShowPrice raises a bit in mDirtyFlags
 * and requests a rebind. executeBindings then turns the flag into VISIBLE or GONE on the price
 * bar's root and runs the price bar's own pending bindings. The price bar is a nested binding:
 * invalidateAll and hasPendingBindings are passed on to it, and its whole-object change notices
 * set a separate bit through onFieldChange. The static inflate and bind methods all end in the
 * constructor.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldania.gongchengbing.BR;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.views.Segment;

/**
 * Binding for activity_machine_post_info: the machine form. showPrice shows the included list of
 * prices under the price row.
 */
public class ActivityMachinePostInfoBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // One include: the LinearLayout at index 1 holds vm_price_show, whose binding takes slot 2
        // of the 23-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1,
            new String[] {"vm_price_show"},
            new int[] {2},
            new int[] {R.layout.vm_price_show});
        // Ids map to slots 3 to 22; slots 0 to 2 hold the root, the LinearLayout holding the
        // include, and the price bar binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.root_view, 4);
        sViewsWithIds.put(R.id.machine_category_title, 5);
        sViewsWithIds.put(R.id.machine_brand_model_title, 6);
        sViewsWithIds.put(R.id.machine_area_title, 7);
        sViewsWithIds.put(R.id.machine_factory_date_title, 8);
        sViewsWithIds.put(R.id.machine_status_title, 9);
        sViewsWithIds.put(R.id.machine_price_title, 10);
        sViewsWithIds.put(R.id.machine_des_title, 11);
        sViewsWithIds.put(R.id.machine_contractor_title, 12);
        sViewsWithIds.put(R.id.machine_contract_phone_title, 13);
        sViewsWithIds.put(R.id.machine_category, 14);
        sViewsWithIds.put(R.id.machine_brand_model, 15);
        sViewsWithIds.put(R.id.machine_area, 16);
        sViewsWithIds.put(R.id.machine_factory_date, 17);
        sViewsWithIds.put(R.id.machine_price, 18);
        sViewsWithIds.put(R.id.machine_des, 19);
        sViewsWithIds.put(R.id.machine_contractor, 20);
        sViewsWithIds.put(R.id.machine_contract_phone, 21);
        sViewsWithIds.put(R.id.status_segment, 22);
    }
    // views
    public final TextView machineArea;
    public final TextView machineAreaTitle;
    public final TextView machineBrandModel;
    public final TextView machineBrandModelTitle;
    public final TextView machineCategory;
    public final TextView machineCategoryTitle;
    public final EditText machineContractPhone;
    public final TextView machineContractPhoneTitle;
    public final EditText machineContractor;
    public final TextView machineContractorTitle;
    public final EditText machineDes;
    public final TextView machineDesTitle;
    public final TextView machineFactoryDate;
    public final TextView machineFactoryDateTitle;
    public final TextView machinePrice;
    public final TextView machinePriceTitle;
    public final TextView machineStatusTitle;
    public final VmPriceShowBinding priceBar;
    public final View rootView;
    public final Segment statusSegment;
    public final Toolbar toolBar;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    // variables
    private boolean mShowPrice;
    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityMachinePostInfoBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, which onFieldChange treats as the price bar.
        super(bindingComponent, root, 1);
        // The casts below depend on the slot numbers set by sIncludes and sViewsWithIds; slot 4 is
        // typed only as View.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.machineArea = (TextView) bindings[16];
        this.machineAreaTitle = (TextView) bindings[7];
        this.machineBrandModel = (TextView) bindings[15];
        this.machineBrandModelTitle = (TextView) bindings[6];
        this.machineCategory = (TextView) bindings[14];
        this.machineCategoryTitle = (TextView) bindings[5];
        this.machineContractPhone = (EditText) bindings[21];
        this.machineContractPhoneTitle = (TextView) bindings[13];
        this.machineContractor = (EditText) bindings[20];
        this.machineContractorTitle = (TextView) bindings[12];
        this.machineDes = (EditText) bindings[19];
        this.machineDesTitle = (TextView) bindings[11];
        this.machineFactoryDate = (TextView) bindings[17];
        this.machineFactoryDateTitle = (TextView) bindings[8];
        this.machinePrice = (TextView) bindings[18];
        this.machinePriceTitle = (TextView) bindings[10];
        this.machineStatusTitle = (TextView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.priceBar = (VmPriceShowBinding) bindings[2];
        this.rootView = (View) bindings[4];
        this.statusSegment = (Segment) bindings[22];
        this.toolBar = (Toolbar) bindings[3];
        // Links the root to this binding, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The nested price bar is invalidated as well, so both redo all their bindings on
                // the next pass.
                mDirtyFlags = 0x4L;
        }
        priceBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit here is set, including 0x1 from the price bar, or if the price
            // bar itself has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (priceBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The cast unboxes the value, so a Boolean is needed: null throws NullPointerException and
        // any other type throws ClassCastException. Unknown ids return false.
        boolean variableSet = true;
        if (BR.showPrice == variableId) {
            setShowPrice((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShowPrice(boolean ShowPrice) {
        // The field is written before bit 0x2 is raised, so the pass that sees the bit reads the
        // new value. Observers of this binding are then told that showPrice changed.
        this.mShowPrice = ShowPrice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showPrice);
        super.requestRebind();
    }
    public boolean getShowPrice() {
        return mShowPrice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the price bar; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangePriceBar((VmPriceShowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePriceBar(VmPriceShowBinding PriceBar, int fieldId) {
        switch (fieldId) {
            // Only the _all id raises bit 0x1 and returns true; other field ids of the price bar
            // are ignored.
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
        // Bits are copied and cleared under the lock, so changes that arrive during the pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showPrice = mShowPrice;
        // Only read under the same 0x6 test that sets it, so its starting 0 is never written to a
        // view.
        int showPriceViewVISIBLEViewGONE = 0;

        // 0x6 is 0x2|0x4, so visibility is recomputed on setShowPrice or a full pass. Example: the
        // first pass has flags 0x4 and showPrice false, so 0x4&0x6 is 4 and the price bar becomes
        // GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            showPriceViewVISIBLEViewGONE = ((showPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Visibility is set on the price bar's root view, so the whole included layout shows
            // or hides together.
            this.priceBar.getRoot().setVisibility(showPriceViewVISIBLEViewGONE);
        }
        // The nested binding runs its pending work on every pass, after the visibility change.
        priceBar.executePendingBindings();
    }

    public static ActivityMachinePostInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMachinePostInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMachinePostInfoBinding>inflate(inflater, R.layout.activity_machine_post_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityMachinePostInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMachinePostInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root's tag in bind.
        return bind(inflater.inflate(R.layout.activity_machine_post_info, null, false), bindingComponent);
    }
    public static ActivityMachinePostInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMachinePostInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag makes bind throw a RuntimeException naming the tag it
        // found.
        if (!"layout/activity_machine_post_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMachinePostInfoBinding(bindingComponent, view);
    }
}
