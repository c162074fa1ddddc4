/*
 * Connects the views of the vh_machine_header layout to fields and keeps five values: hasMore,
 * isProvider, browseCount, refreshTime and title. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes a snapshot of that bit mask,
 * clears it and updates only the views whose bits are set. It then runs the three included child
 * bindings. Instances come from inflate or bind, which check the root view's tag first. The
 * constructor then maps every view and invalidates everything, so the first pass writes all bound
 * views.
 */
package com.raldania.gongchengbing.databinding;

import android.view.View;

public class VhMachineHeaderBinding extends android.databinding.ViewDataBinding {

    /**
     * Describes 19 binding slots in all; the root layout at slot 0 includes three child layouts,
     * which fill slots 6, 7 and 8.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9–18; these views are captured as fields but no value is bound to
     * them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit mask of pending work: 0x1, 0x2 and 0x4 mark changes in the three child bindings,
     * 0x8–0x80 mark the five variables in setter order, and 0x100 means redo everything; the
     * constructor's invalidateAll replaces the starting -1.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.TextView browseCount;
    public final android.widget.ImageView icon1;
    public final android.widget.ImageView icon2;
    public final android.widget.TextView inform;
    public final android.widget.ImageView isSupplier;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView5;
    public final android.widget.TextView otherMachine;
    public final android.widget.TextView price;
    public final android.widget.TextView price2;
    public final android.widget.TextView price3;
    public final android.widget.LinearLayout priceBar;
    public final android.widget.TextView priceInfo;
    public final android.widget.LinearLayout report;
    public final android.widget.TextView title;
    public final android.widget.TextView updateTime;
    /**
     * Child bindings for the included layouts; each keeps its own dirty state and is driven from
     * invalidateAll, hasPendingBindings and executeBindings here.
     */
    public final com.raldania.gongchengbing.databinding.VmDesBinding vmDes;
    public final com.raldania.gongchengbing.databinding.VmDetailShowMerchantBinding vmDetailMerchant;
    public final com.raldania.gongchengbing.databinding.VmInfoShowBinding vmInfoShow;
    // variables
    private boolean mHasMore;
    private boolean mIsProvider;
    private java.lang.String mBrowseCount;
    private java.lang.String mRefreshTime;
    private java.lang.String mTitle;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"vm_info_show", "vm_des", "vm_detail_show_merchant"},
            new int[] {6, 7, 8},
            new int[] {com.raldania.gongchengbing.R.layout.vm_info_show,
                        com.raldania.gongchengbing.R.layout.vm_des,
                        com.raldania.gongchengbing.R.layout.vm_detail_show_merchant});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.price, 9);
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.price_info, 10);
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.icon1, 11);
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.icon2, 12);
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.price_bar, 13);
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.price2, 14);
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.price3, 15);
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.report, 16);
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.inform, 17);
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.other_machine, 18);
    }

    public VhMachineHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed local fields, which must match cases 0–2 in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Returns an array indexed by slot: 0–5 are views found by binding tag, 6–8 the included
        // bindings, and 9–18 the views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.browseCount = (android.widget.TextView) bindings[4];
        // The views taken by tag (slots 0–5) have that tag cleared once captured, while views
        // found by id keep theirs.
        this.browseCount.setTag(null);
        this.icon1 = (android.widget.ImageView) bindings[11];
        this.icon2 = (android.widget.ImageView) bindings[12];
        this.inform = (android.widget.TextView) bindings[17];
        this.isSupplier = (android.widget.ImageView) bindings[2];
        this.isSupplier.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.otherMachine = (android.widget.TextView) bindings[18];
        this.price = (android.widget.TextView) bindings[9];
        this.price2 = (android.widget.TextView) bindings[14];
        this.price3 = (android.widget.TextView) bindings[15];
        this.priceBar = (android.widget.LinearLayout) bindings[13];
        this.priceInfo = (android.widget.TextView) bindings[10];
        this.report = (android.widget.LinearLayout) bindings[16];
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        this.updateTime = (android.widget.TextView) bindings[3];
        this.updateTime.setTag(null);
        this.vmDes = (com.raldania.gongchengbing.databinding.VmDesBinding) bindings[7];
        this.vmDetailMerchant = (com.raldania.gongchengbing.databinding.VmDetailShowMerchantBinding) bindings[8];
        this.vmInfoShow = (com.raldania.gongchengbing.databinding.VmInfoShowBinding) bindings[6];
        // Marks the root so this binding can be found from the view again.
        setRootTag(root);
        // Without this the views would keep their layout defaults until some setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x100 is part of every mask
                // tested in executeBindings (0x108, 0x110, 0x120, 0x140, 0x180), so every bound
                // view is rewritten.
                mDirtyFlags = 0x100L;
        }
        // Children are invalidated too, so a full refresh reaches views inside the included
        // layouts.
        vmInfoShow.invalidateAll();
        vmDes.invalidateAll();
        vmDetailMerchant.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding's own mask is non-zero or any of the three
            // children has work left, checked in that order.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vmInfoShow.hasPendingBindings()) {
            return true;
        }
        if (vmDes.hasPendingBindings()) {
            return true;
        }
        if (vmDetailMerchant.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Numeric ids route a generic value to the typed setter; an unknown id returns false and
        // changes nothing. A null for id 26 or 40 throws on unboxing to boolean.
        if (26 == variableId) {
            setHasMore((java.lang.Boolean) variable);
        }
        else if (40 == variableId) {
            setIsProvider((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setBrowseCount((java.lang.String) variable);
        }
        else if (73 == variableId) {
            setRefreshTime((java.lang.String) variable);
        }
        else if (101 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which executeBindings tests as part of mask 0x108 to decide the visibility of
     * mboundView5.
     */
    public void setHasMore(boolean HasMore) {
        this.mHasMore = HasMore;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public boolean getHasMore() {
        return mHasMore;
    }
    /**
     * Sets bit 0x10, which gates the visibility of isSupplier through mask 0x110.
     */
    public void setIsProvider(boolean IsProvider) {
        this.mIsProvider = IsProvider;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public boolean getIsProvider() {
        return mIsProvider;
    }
    /**
     * Sets bit 0x20, which gates the browseCount text through mask 0x120.
     */
    public void setBrowseCount(java.lang.String BrowseCount) {
        this.mBrowseCount = BrowseCount;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public java.lang.String getBrowseCount() {
        return mBrowseCount;
    }
    /**
     * Sets bit 0x40, which gates the updateTime text through mask 0x140.
     */
    public void setRefreshTime(java.lang.String RefreshTime) {
        this.mRefreshTime = RefreshTime;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public java.lang.String getRefreshTime() {
        return mRefreshTime;
    }
    /**
     * Sets bit 0x80, which gates the title text through mask 0x180.
     */
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is vmDes, 1 is vmInfoShow and 2 is vmDetailMerchant, the order in which
        // they are observed; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDes((com.raldania.gongchengbing.databinding.VmDesBinding) object, fieldId);
            case 1 :
                return onChangeVmInfoShow((com.raldania.gongchengbing.databinding.VmInfoShowBinding) object, fieldId);
            case 2 :
                return onChangeVmDetailMerc((com.raldania.gongchengbing.databinding.VmDetailShowMerchantBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change; it sets bit 0x1 and returns true to report that the
     * change mattered.
     */
    private boolean onChangeVmDes(com.raldania.gongchengbing.databinding.VmDesBinding VmDes, int fieldId) {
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
    /**
     * Same rule as onChangeVmDes, recording the change in bit 0x2.
     */
    private boolean onChangeVmInfoShow(com.raldania.gongchengbing.databinding.VmInfoShowBinding VmInfoShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as onChangeVmDes, recording the change in bit 0x4.
     */
    private boolean onChangeVmDetailMerc(com.raldania.gongchengbing.databinding.VmDetailShowMerchantBinding VmDetailMerc, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            // Taking and clearing the mask under the lock means a setter that runs during this
            // pass sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read once into locals, so each view in this pass sees one consistent value.
        boolean hasMore = mHasMore;
        int isProviderAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        boolean isProvider = mIsProvider;
        java.lang.String browseCount = mBrowseCount;
        java.lang.String refreshTime = mRefreshTime;
        int hasMoreAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        java.lang.String title = mTitle;

        // Runs when hasMore changed (0x8) or on a full refresh (0x100). For example, after only
        // setHasMore(false) the mask is 0x8, so this block yields GONE, while the title test 0x8 &
        // 0x180 is 0 and title is left alone.
        if ((dirtyFlags & 0x108L) != 0) {
                if((dirtyFlags & 0x108L) != 0) {
                        if(hasMore) {
                                dirtyFlags |= 0x1000L;
                            }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                hasMoreAndroidViewViewVISIBLEAndroidViewViewGONE = ((hasMore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        if ((dirtyFlags & 0x110L) != 0) {
                if((dirtyFlags & 0x110L) != 0) {
                        if(isProvider) {
                                dirtyFlags |= 0x400L;
                            }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                // Maps true to VISIBLE and false to GONE; GONE also removes the view from layout
                // space, unlike INVISIBLE.
                isProviderAndroidViewViewVISIBLEAndroidViewViewGONE = ((isProvider) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Text is written only when browseCount changed or on a full refresh.
            if((dirtyFlags & 0x120L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.browseCount, browseCount);
                }
        if ((dirtyFlags & 0x110L) != 0) {
                this.isSupplier.setVisibility(isProviderAndroidViewViewVISIBLEAndroidViewViewGONE);
            }
        if ((dirtyFlags & 0x108L) != 0) {
                // mboundView5 is the layout held in slot 5; it is shown only while hasMore is
                // true.
                this.mboundView5.setVisibility(hasMoreAndroidViewViewVISIBLEAndroidViewViewGONE);
            }
        if ((dirtyFlags & 0x180L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
            }
        if ((dirtyFlags & 0x140L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.updateTime, refreshTime);
            }
        // Children run after this binding's own views, and each applies only its own pending bits.
        vmInfoShow.executePendingBindings();
        vmDes.executePendingBindings();
        vmDetailMerchant.executePendingBindings();
    }
    public static VhMachineHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static VhMachineHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates R.layout.vh_machine_header into the given
        // parent and returns the binding for it.
        return android.databinding.DataBindingUtil.<VhMachineHeaderBinding>inflate(inflater, com.raldania.gongchengbing.R.layout.vh_machine_header, root, attachToRoot, bindingComponent);
    }
    public static VhMachineHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static VhMachineHeaderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies on this
        // path too.
        return bind(inflater.inflate(com.raldania.gongchengbing.R.layout.vh_machine_header, null, false), bindingComponent);
    }
    public static VhMachineHeaderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static VhMachineHeaderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag "layout/vh_machine_header_0"; any other view throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/vh_machine_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhMachineHeaderBinding(bindingComponent, view);
    }
}
