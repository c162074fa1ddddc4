/*
 * Binds the provider_info_vm layout to five variables (one ProviderInfo and four booleans) and to
 * the included row_provider_list binding. Each setter stores its value, sets one bit in
 * mDirtyFlags under the instance lock and requests a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose mask matches. The ProviderInfo supplies the
 * contact, phone, address and scale texts, while the booleans switch the visibility of the hint,
 * info, arrow, more-info and shop-bar containers. invalidateAll marks everything dirty, and both
 * it and executeBindings also drive the included row binding.
 */
package com.raldania.gongchengbing.databinding;

import android.view.View;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.provider.model.Provider;
import com.raldania.gongchengbing.provider.model.ProviderInfo;

public class ProviderInfoVmBinding extends android.databinding.ViewDataBinding {

    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10 and 11, for views that are found by id rather than by a binding
     * tag.
     */
    private final static android.util.SparseIntArray sViewsWithIds;
    private boolean mHintInfo;
    private boolean mHasProviderInfo;
    private boolean mIsFormProvider;
    private boolean mIsFormTenantOrMachi;
    private com.raldania.gongchengbing.provider.model.ProviderInfo mProviderInfo;
    /**
     * Starts with every bit set; the constructor then replaces it through invalidateAll. The
     * meaning of each bit is listed above executeBindings.
     */
    private long mDirtyFlags = -1;
    public final android.widget.TextView address;
    public final android.widget.TextView contact;
    public final android.widget.TextView contactPhone;
    public final android.widget.TextView howTo;
    public final android.widget.LinearLayout infoHint;
    public final android.widget.LinearLayout infoInfo;
    public final android.widget.LinearLayout mainArrow;
    public final android.widget.LinearLayout moreInfo;
    public final RowProviderListBinding rowProvider;

    public final android.widget.TextView scale;
    public final android.widget.LinearLayout shopBar;
    public final android.widget.LinearLayout shopBarTitle;

    static {
        // Slot 2 of the mapped view array (infoInfo) hosts the included row_provider_list layout,
        // and its child binding is placed in slot 9.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, new String[]{"row_provider_list"}, new int[]{9}, new int[]{R.layout.row_provider_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shop_bar_title, 10);
        sViewsWithIds.put(R.id.how_to, 11);
    }

    public ProviderInfoVmBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings fills a 12-slot array indexed by the slot numbers used below and in the
        // static tables. Views found through a binding tag have that tag cleared after they are
        // cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);

        this.address = (android.widget.TextView) bindings[6];
        this.address.setTag(null);
        this.contact = (android.widget.TextView) bindings[3];
        this.contact.setTag(null);
        this.contactPhone = (android.widget.TextView) bindings[4];
        this.contactPhone.setTag(null);
        this.howTo = (android.widget.TextView) bindings[11];
        this.infoHint = (android.widget.LinearLayout) bindings[8];
        this.infoHint.setTag(null);
        this.infoInfo = (android.widget.LinearLayout) bindings[2];
        this.infoInfo.setTag(null);
        this.mainArrow = (android.widget.LinearLayout) bindings[1];
        this.mainArrow.setTag(null);
        this.moreInfo = (android.widget.LinearLayout) bindings[5];
        this.moreInfo.setTag(null);
        // The included child binding from slot 9 is stored as it is, with no tag to clear.
        this.rowProvider = (RowProviderListBinding) bindings[9];

        this.scale = (android.widget.TextView) bindings[7];
        this.scale.setTag(null);
        this.shopBar = (android.widget.LinearLayout) bindings[0];
        this.shopBar.setTag(null);
        this.shopBarTitle = (android.widget.LinearLayout) bindings[10];
        setRootTag(root);
        // Runs last, so that the first pass binds every view, including the child row binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the catch-all bit. Every mask tested in executeBindings includes it, so
            // every view refreshes on the next pass.
            mDirtyFlags = 0x40L;
        }
        // The child is invalidated too, so that it also rebinds completely.
        rowProvider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings count as pending if any own bit is set or if the included row binding still
            // has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rowProvider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Sends a numeric variable id to its typed setter. Unknown ids return false. A value of
        // the wrong type fails at the cast, and a null Boolean throws when it is unboxed.
        switch (variableId) {
            case 28:
                setHasProviderInfo((Boolean) variable);
                return true;
            case 30:
                setHintInfo((Boolean) variable);
                return true;
            case 34:
                setIsFormProvider((Boolean) variable);
                return true;
            case 35:
                setIsFormTenantOrMachine((Boolean) variable);
                return true;
            case 71:
                setProviderInfo((ProviderInfo) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Every setter follows the same order: store the value, set its own dirty bit under the lock,
     * notify observers of the property id, then request a rebind. Here the bit is 0x2, which
     * executeBindings tests through mask 0x42.
     */
    public void setHintInfo(boolean HintInfo) {
        this.mHintInfo = HintInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public boolean getHintInfo() {
        return mHintInfo;
    }

    public void setHasProviderInfo(boolean HasProviderInfo) {
        this.mHasProviderInfo = HasProviderInfo;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public boolean getHasProviderInfo() {
        return mHasProviderInfo;
    }

    /**
     * Bit 0x8 drives all four text views through mask 0x48. Null is accepted, and on the next pass
     * it sets all four texts to null.
     */
    public void setProviderInfo(ProviderInfo ProviderInfo) {
        this.mProviderInfo = ProviderInfo;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    public ProviderInfo getProviderInfo() {
        return mProviderInfo;
    }

    public void setIsFormProvider(boolean IsFormProvider) {
        this.mIsFormProvider = IsFormProvider;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public boolean getIsFormProvider() {
        return mIsFormProvider;
    }

    /**
     * The value is stored in mIsFormTenantOrMachi and marked with bit 0x20, which is tested
     * through mask 0x60.
     */
    public void setIsFormTenantOrMachine(boolean IsFormTenantOrMachi) {
        this.mIsFormTenantOrMachi = IsFormTenantOrMachi;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public boolean getIsFormTenantOrMachine() {
        return mIsFormTenantOrMachi;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRowProvider((RowProviderListBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRowProvider(RowProviderListBinding RowProvider, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the child is handled: it sets bit 0x1 and reports the change.
            // Other ids are ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /* dirty flags
        0x1L: rowProvider
        0x2L: hintInfo
        0x4L: hasProviderInfo
        0x8L: providerInfo
        0x10L: isFormProvider
        0x20L: isFormTenantOrMachine
        0x40L: everything
       higher flags record which branch of each condition was taken
    */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. Setters that run during this pass
        // therefore set fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read into locals once, so the whole pass works from one consistent set of
        // values.
        boolean HintInfo = mHintInfo;
        boolean HasProviderInfo = mHasProviderInfo;
        String addressProviderAddress = null;
        com.raldania.gongchengbing.provider.model.ProviderInfo ProviderInfo = mProviderInfo;
        java.lang.String contactProviderContact = null;
        Provider providerShop = null;
        int HintInfoViewVISIBLEViewGONE = 0;
        int HintInfoViewGONEViewVISIBLE = 0;
        java.lang.String contactPhonePhone = null;
        java.lang.String scaleProviderShopRentScale = null;
        int HasProviderInfoViewVISIBLEViewGONE = 0;
        int IsFormProviderViewGONEViewVISIBLE = 0;
        boolean IsFormProvider = mIsFormProvider;
        int IsFormTenantOrMachineViewGONEViewVISIBLE = 0;
        boolean IsFormTenantOrMachine = mIsFormTenantOrMachi;
        boolean HasProviderInfoSize = false;
        // Each block tests a mask made of one variable's bit plus 0x40, so it runs when that
        // variable changes or after a full invalidation. Bits from 0x80 upward record which side
        // of each condition was taken.
        if ((dirtyFlags & 0x42L) != 0) {

            if ((dirtyFlags & 0x42L) != 0) {
                if (HintInfo) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000L;
                }
            }
        }


        if ((dirtyFlags & 0x44L) != 0) {

            if ((dirtyFlags & 0x44L) != 0) {
                if (HasProviderInfo) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // With a null ProviderInfo, contact and phone stay null and HasProviderInfoSize stays
            // false.
            if (ProviderInfo != null) {
                contactProviderContact = ProviderInfo.getContact();
                contactPhonePhone = ProviderInfo.getPhone();
                HasProviderInfoSize = ProviderInfo.hasProvider();
            }

            if ((dirtyFlags & 0x48L) != 0) {
                // Example: if hasProvider() returns true, bits 0x400 and 0x100000 are set, which
                // later lets the shop be read for scale and address. If it returns false, 0x200
                // and 0x80000 are set instead, and the shop is never fetched.
                if (HasProviderInfoSize) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x80000L;
                }
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            if ((dirtyFlags & 0x50L) != 0) {
                if (IsFormProvider) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if (!IsFormProvider) {
                IsFormProviderViewGONEViewVISIBLE = 0x00000000;
            } else {
                IsFormProviderViewGONEViewVISIBLE = 0x00000008;
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            if ((dirtyFlags & 0x60L) != 0) {
                if (IsFormTenantOrMachine) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        // Runs only when a branch bit from a true hasProvider() is set, so getProvider() is called
        // only in that case. A null shop leaves both strings null.
        if ((dirtyFlags & 0x100400L) != 0) {
            if (ProviderInfo != null) {
                providerShop = ProviderInfo.getProvider();
            }


            if ((dirtyFlags & 0x100000L) != 0) {

                if (providerShop != null) {
                    addressProviderAddress = providerShop.address;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {

                if (providerShop != null) {
                    scaleProviderShopRentScale = providerShop.rent_scale;
                }
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // When hasProvider() is false, address and scale are forced to null, so both views are
            // given null instead of shop text.
            if (!HasProviderInfoSize) {
                java.lang.String addressProviderAddressJavaLangStringNull = null;
                addressProviderAddress = addressProviderAddressJavaLangStringNull;
            }

            if (!HasProviderInfoSize) {
                java.lang.String scaleProviderShopRentScaleJavaLangStringNull = null;
                scaleProviderShopRentScale = scaleProviderShopRentScaleJavaLangStringNull;
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // 0x8 and 0x0 are View.GONE and View.VISIBLE. A true hintInfo shows infoHint and hides
            // infoInfo; a false one does the reverse.
            if (!HintInfo) {

                HintInfoViewVISIBLEViewGONE = 0x00000008;
                HintInfoViewGONEViewVISIBLE = 0x00000000;
            } else {

                HintInfoViewVISIBLEViewGONE = 0x00000000;
                HintInfoViewGONEViewVISIBLE = 0x00000008;
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {


            // shopBar is visible only while hasProviderInfo is true.
            if (!HasProviderInfo) {

                HasProviderInfoViewVISIBLEViewGONE = 0x00000008;
            } else {

                HasProviderInfoViewVISIBLEViewGONE = 0x00000000;
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {


            // mainArrow is hidden when isFormProvider is true and shown otherwise.
            if (!IsFormProvider) {

                IsFormProviderViewGONEViewVISIBLE = 0x00000000;
            } else {

                IsFormProviderViewGONEViewVISIBLE = 0x00000008;
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // moreInfo is hidden when isFormTenantOrMachine is true and shown otherwise.
            if (!IsFormTenantOrMachine) {

                IsFormTenantOrMachineViewGONEViewVISIBLE = 0x00000000;
            } else {

                IsFormTenantOrMachineViewGONEViewVISIBLE = 0x00000008;
            }
        }

        // All four texts are written together whenever the ProviderInfo or everything is dirty,
        // even if only one string changed.
        if ((dirtyFlags & 0x48L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.address, addressProviderAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contact, contactProviderContact);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactPhone, contactPhonePhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.scale, scaleProviderShopRentScale);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.infoHint.setVisibility(HintInfoViewVISIBLEViewGONE);
            this.infoInfo.setVisibility(HintInfoViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.mainArrow.setVisibility(IsFormProviderViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.moreInfo.setVisibility(IsFormTenantOrMachineViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.shopBar.setVisibility(HasProviderInfoViewVISIBLEViewGONE);
        }

        // The included row binding is flushed at the end of every pass, whether or not its own bit
        // was set.
        rowProvider.executePendingBindings();
    }

    public static ProviderInfoVmBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ProviderInfoVmBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates the binding for the inflated root.
        return android.databinding.DataBindingUtil.<ProviderInfoVmBinding>inflate(inflater, R.layout.provider_info_vm, root, attachToRoot, bindingComponent);
    }

    public static ProviderInfoVmBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ProviderInfoVmBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout detached, with no parent, then binds its root through the tag check.
        return bind(inflater.inflate(R.layout.provider_info_vm, null, false), bindingComponent);
    }

    public static ProviderInfoVmBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ProviderInfoVmBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's own tag is accepted. Any other view, including one
        // with no tag, causes a RuntimeException.
        if (!"layout/provider_info_vm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProviderInfoVmBinding(bindingComponent, view);
    }
}
