/*
 * Shows a merchant detail block whose texts and section visibility follow four variables: a
 * contact phone, a contact name, a provider flag and a Provider object. Each setter records one
 * bit in a shared dirty mask and requests a rebind. executeBindings then takes and clears that
 * mask under the lock and updates only the views tied to the set bits. The flag chooses which of
 * two sections is visible, and the Provider supplies the area and short name texts. Construction
 * goes through the inflate and bind factories, and the static id table is filled at class load so
 * the constructor can read its slots.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.provider.model.Provider;

public class VmDetailShowMerchantBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block at the end, mapping the resource ids of views with no bound
     * expression to array slots 7 to 15.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView callPhone;
    public final SimpleDraweeView isSupplier;
    public final TextView keyContract;
    public final View line;
    public final TextView machineArea;
    public final TextView machineFactoryDate;
    public final TextView otherMachine;
    public final SimpleDraweeView providerImage;
    private final TextView contactNameView;
    public final LinearLayout root;
    private final LinearLayout nonProviderSection;
    public final TextView title;
    public final RelativeLayout titleBar;
    public final TextView valueContractPhone;
    public final SimpleDraweeView vip;
    private final RelativeLayout providerSection;
    private String mContactPhone;
    private String mContactName;
    private boolean mIsProvider;
    private Provider mProvider;

    public VmDetailShowMerchantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 16-slot array holds tagged views in slots 0 to 6 and id-mapped views in slots 7 to
        // 15; only the tagged ones have their tags cleared, since the rest were found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.callPhone = (ImageView) bindings[15];
        this.isSupplier = (SimpleDraweeView) bindings[11];
        this.keyContract = (TextView) bindings[9];
        this.line = (View) bindings[14];
        this.machineArea = (TextView) bindings[6];
        this.machineArea.setTag(null);
        this.machineFactoryDate = (TextView) bindings[13];
        this.nonProviderSection = (LinearLayout) bindings[1];
        this.nonProviderSection.setTag(null);
        this.contactNameView = (TextView) bindings[2];
        this.contactNameView.setTag(null);
        this.providerSection = (RelativeLayout) bindings[4];
        this.providerSection.setTag(null);
        this.otherMachine = (TextView) bindings[8];
        this.providerImage = (SimpleDraweeView) bindings[10];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.title = (TextView) bindings[5];
        this.title.setTag(null);
        this.titleBar = (RelativeLayout) bindings[7];
        this.valueContractPhone = (TextView) bindings[3];
        this.valueContractPhone.setTag(null);
        this.vip = (SimpleDraweeView) bindings[12];
        // Here root is the constructor's View parameter, which shadows the LinearLayout field of
        // the same name.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit, and every mask tested in executeBindings includes it,
            // so the first pass after construction sets all six bound views.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 13:
                setContactName((String) variable);
                break;
            case 14:
                setContactPhone((String) variable);
                break;
            case 40:
                setIsProvider((Boolean) variable);
                break;
            case 70:
                setProvider((Provider) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setContactPhone(String ContactPhone) {
        this.mContactPhone = ContactPhone;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public String getContactPhone() {
        return mContactPhone;
    }

    public void setContactName(String ContactName) {
        this.mContactName = ContactName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public String getContactName() {
        return mContactName;
    }

    public void setIsProvider(boolean IsProvider) {
        this.mIsProvider = IsProvider;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public boolean getIsProvider() {
        return mIsProvider;
    }

    public void setProvider(Provider Provider) {
        this.mProvider = Provider;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public Provider getProvider() {
        return mProvider;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String contactPhone = mContactPhone;
        String contactName = mContactName;
        boolean isProvider = mIsProvider;
        // The masks tested below are 0x11 for the phone, 0x12 for the name, 0x14 for the provider
        // flag and 0x18 for the Provider, each including the full-rebind bit 0x10. Setting only
        // the Provider gives 0x8, which matches 0x18 but not 0x14, so visibility is left as it
        // was.
        int isProviderViewGONEViewVISIBLE = 0;
        int isProviderViewVISIBLEViewGONE = 0;
        String providerAreaName = null;
        Provider provider = mProvider;
        String providerShortName = null;
        if ((dirtyFlags & 0x14L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (isProvider) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            // 8 and 0 are View.GONE and View.VISIBLE. When isProvider is true the non-provider
            // section is hidden and the provider section is shown; when it is false the reverse
            // holds, so exactly one of the two sections is visible.
            isProviderViewGONEViewVISIBLE = (isProvider) ? 8 : 0;
            isProviderViewVISIBLEViewGONE = (isProvider) ? 0 : 8;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null Provider leaves both strings null, and the two texts below are then set from
            // null.
            if (provider != null) {
                // read provider.area_name
                providerAreaName = provider.area_name;
                // read provider.short_name
                providerShortName = provider.short_name;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Area and short name are written together because both come from the one Provider
            // variable and share mask 0x18.
            TextViewBindingAdapter.setText(this.machineArea, providerAreaName);
            TextViewBindingAdapter.setText(this.title, providerShortName);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.nonProviderSection.setVisibility(isProviderViewGONEViewVISIBLE);
            this.providerSection.setVisibility(isProviderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // This private name view changes only when bit 0x2 or the full-rebind bit is set.
            TextViewBindingAdapter.setText(this.contactNameView, contactName);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.valueContractPhone, contactPhone);
        }
    }

    /**
     * The all-ones initializer is overwritten by invalidateAll in the constructor body, so the
     * first pending mask is 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static VmDetailShowMerchantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VmDetailShowMerchantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VmDetailShowMerchantBinding) DataBindingUtil.<VmDetailShowMerchantBinding>inflate(inflater, com.raldania.gongchengbing.R.layout.vm_detail_show_merchant, root, attachToRoot, bindingComponent);
    }

    public static VmDetailShowMerchantBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VmDetailShowMerchantBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.raldania.gongchengbing.R.layout.vm_detail_show_merchant, null, false), bindingComponent);
    }

    public static VmDetailShowMerchantBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VmDetailShowMerchantBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as this layout's root, throwing with the actual tag, before
        // slots are read from it.
        if (!"layout/vm_detail_show_merchant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VmDetailShowMerchantBinding(bindingComponent, view);
    }

    static {
        // Runs at class load, before any constructor, so mapBindings can place these id-only views
        // into slots 7 to 15, which the constructor then casts.
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.other_machine, 8);
        sViewsWithIds.put(R.id.key_contract, 9);
        sViewsWithIds.put(R.id.provider_image, 10);
        sViewsWithIds.put(R.id.is_supplier, 11);
        sViewsWithIds.put(R.id.vip, 12);
        sViewsWithIds.put(R.id.machine_factory_date, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.call_phone, 15);
    }
}
