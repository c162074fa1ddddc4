/*
 * Binds the provider-info fragment layout to five variables, a ProviderInfo and four boolean
 * flags, and pushes them into its views. Each setter stores its value, ORs one bit into
 * mDirtyFlags, notifies listeners and requests a rebind. executeBindings later snapshots and
 * clears those bits, computes visibilities and texts only for the inputs whose bits are set, and
 * writes only the affected views. The included row binding is invalidated, checked for pending
 * work and executed together with this one. Instances come from inflate or bind, and both paths
 * require the root view to carry this layout's tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.provider.model.Provider;
import com.raldania.gongchengbing.provider.model.ProviderInfo;

public class FragmentProviderInfoBinding extends ViewDataBinding {

    /**
     * Twelve view slots; slot 2 (infoInfo) contains the included row_provider_list layout, whose
     * own binding object is placed in slot 9 and becomes rowProvider.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no bound expressions, mapped to slots 10 and 11; unlike the bound views,
     * the constructor does not clear their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2,
                new String[]{"row_provider_list"},
                new int[]{9},
                new int[]{R.layout.row_provider_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shop_bar_title, 10);
        sViewsWithIds.put(R.id.how_to, 11);
    }

    public final TextView address;
    public final TextView contact;
    public final TextView contactPhone;
    public final TextView howTo;
    public final LinearLayout infoHint;
    public final LinearLayout infoInfo;
    public final LinearLayout mainArrow;
    public final LinearLayout moreInfo;
    public final RowProviderListBinding rowProvider;
    public final TextView scale;
    public final LinearLayout shopBar;
    public final LinearLayout shopBarTitle;
    /**
     * Bit 0x1 marks a row change, 0x2 hintInfo, 0x4 hasProviderInfo, 0x8 providerInfo, 0x10
     * isFormProvider, 0x20 isFormTenantOrMachine, and 0x40 a full invalidation. It starts with all
     * bits set until the constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;
    private boolean mHasProviderInfo;
    private boolean mHintInfo;
    private boolean mIsFormProvider;
    private boolean mIsFormTenantOrMachine;
    private ProviderInfo mProviderInfo;

    public FragmentProviderInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, local id 0, which onFieldChange uses for
        // rowProvider.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[6];
        this.address.setTag(null);
        this.contact = (TextView) bindings[3];
        this.contact.setTag(null);
        this.contactPhone = (TextView) bindings[4];
        this.contactPhone.setTag(null);
        this.howTo = (TextView) bindings[11];
        this.infoHint = (LinearLayout) bindings[8];
        this.infoHint.setTag(null);
        this.infoInfo = (LinearLayout) bindings[2];
        this.infoInfo.setTag(null);
        this.mainArrow = (LinearLayout) bindings[1];
        this.mainArrow.setTag(null);
        this.moreInfo = (LinearLayout) bindings[5];
        this.moreInfo.setTag(null);
        this.rowProvider = (RowProviderListBinding) bindings[9];
        this.scale = (TextView) bindings[7];
        this.scale.setTag(null);
        this.shopBar = (LinearLayout) bindings[0];
        this.shopBar.setTag(null);
        this.shopBarTitle = (LinearLayout) bindings[10];
        setRootTag(root);
        // Schedules the first full bind, so the views show the default field values before any
        // setter runs.
        invalidateAll();
    }

    public static FragmentProviderInfoBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProviderInfoBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return (FragmentProviderInfoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_provider_info, root, attachToRoot, bindingComponent);
    }

    public static FragmentProviderInfoBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProviderInfoBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind so the layout
        // tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_provider_info, null, false), bindingComponent);
    }

    public static FragmentProviderInfoBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProviderInfoBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout fails here instead of being cast into the wrong
        // slots.
        if (!"layout/fragment_provider_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new FragmentProviderInfoBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 falls inside every mask executeBindings tests (0x42, 0x44, 0x48, 0x50, 0x60),
            // so a full invalidation recomputes and writes every bound view.
            mDirtyFlags = 0x40L;
        }
        rowProvider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included row binding counts as pending for this binding too, even
        // when this binding's own bits are clear.
        if (rowProvider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 30, 28, 71, 34 and 35 go to the matching setter. An unknown id returns false. A null
        // value for one of the Boolean ids throws NullPointerException when it is unboxed.
        switch (variableId) {
            case 30:
                setHintInfo((Boolean) variable);
                break;
            case 28:
                setHasProviderInfo((Boolean) variable);
                break;
            case 71:
                setProviderInfo((ProviderInfo) variable);
                break;
            case 34:
                setIsFormProvider((Boolean) variable);
                break;
            case 35:
                setIsFormTenantOrMachine((Boolean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Views do not change here; the bit set under the lock makes the next executeBindings update
     * infoHint and infoInfo.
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
     * Bit 0x8 drives all four text views. Null is accepted and makes executeBindings write null to
     * each of them.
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

    public void setIsFormTenantOrMachine(boolean IsFormTenantOrMachine) {
        this.mIsFormTenantOrMachine = IsFormTenantOrMachine;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public boolean getIsFormTenantOrMachine() {
        return mIsFormTenantOrMachine;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRowProvider((RowProviderListBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 marks bit 0x1 and returns true so the library schedules a rebind; other field ids
     * report no change.
     */
    private boolean onChangeRowProvider(RowProviderListBinding Object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        String addressText = null;
        int infoHintVisibility = 0;
        String contactText = null;
        int shopBarVisibility = 0;
        String phoneText = null;
        String scaleText = null;
        String providerAddress = null;
        boolean hasProvider = false;
        // Taking and clearing the flags under the same lock the setters use means a setter running
        // after the snapshot sets its bit again and triggers another pass, so its change is not
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int infoInfoVisibility = 0;
        int mainArrowVisibility = 0;
        int moreInfoVisibility = 0;
        ProviderInfo providerInfo = mProviderInfo;
        String providerRentScale = null;
        boolean isFormProvider = mIsFormProvider;
        boolean hintInfo = mHintInfo;
        boolean isFormTenantOrMachine = mIsFormTenantOrMachine;
        Provider providerProvider = null;
        boolean hasProviderInfo = mHasProviderInfo;
        // Example: after setHintInfo(true) alone, the flags are 0x2; 0x2 & 0x42 is non-zero, so
        // infoHint becomes VISIBLE and infoInfo GONE, while the masks 0x44, 0x48, 0x50 and 0x60
        // all miss and their views are left untouched.
        if ((dirtyFlags & 0x42) != 0) {
            if ((dirtyFlags & 0x42) != 0) {
                if (hintInfo) {
                    // These higher bits exist only in the local copy and record which branch was
                    // taken; they are never written back to mDirtyFlags.
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000L;
                }
            }
            if (hintInfo) {
                infoHintVisibility = View.VISIBLE;
            } else {
                infoHintVisibility = View.GONE;
            }
            if (hintInfo) {
                infoInfoVisibility = View.GONE;
            } else {
                infoInfoVisibility = View.VISIBLE;
            }
        }
        // shopBar is shown only when hasProviderInfo is true and is removed from layout (GONE)
        // otherwise.
        if ((dirtyFlags & 0x44) != 0) {
            if ((dirtyFlags & 0x44) != 0) {
                if (hasProviderInfo) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if (hasProviderInfo) {
                shopBarVisibility = View.VISIBLE;
            } else {
                shopBarVisibility = View.GONE;
            }
        }
        // With a null providerInfo, contactText and phoneText stay null and hasProvider stays
        // false.
        if ((dirtyFlags & 0x48) != 0) {
            if (providerInfo != null) {
                contactText = providerInfo.getContact();
                phoneText = providerInfo.getPhone();
                hasProvider = providerInfo.hasProvider();
            }
            if ((dirtyFlags & 0x48) != 0) {
                if (hasProvider) {
                    // Setting 0x400 and 0x100000 together when a provider is present is what opens
                    // the provider-detail block below; when hasProvider is false, neither bit is
                    // set and getProvider is not called.
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x80000L;
                }
            }
        }
        if ((dirtyFlags & 0x50) != 0) {
            if ((dirtyFlags & 0x50) != 0) {
                if (isFormProvider) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // The arrow is hidden for provider forms and shown otherwise.
            mainArrowVisibility = isFormProvider ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x60) != 0) {
            if ((dirtyFlags & 0x60) != 0) {
                if (isFormTenantOrMachine) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // moreInfo is hidden for tenant-or-machine forms and shown otherwise.
            moreInfoVisibility = isFormTenantOrMachine ? View.GONE : View.VISIBLE;
        }
        // provider details are only read when the info has a provider
        if ((dirtyFlags & 0x100400L) != 0) {
            if (providerInfo != null) {
                providerProvider = providerInfo.getProvider();
            }
            // The address is read only under 0x100000 and the rent scale only under 0x400. Because
            // both bits are set together, a present provider yields both values, and a null
            // provider leaves both null.
            if ((dirtyFlags & 0x100000L) != 0) {
                if (providerProvider != null) {
                    providerAddress = providerProvider.address;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (providerProvider != null) {
                    providerRentScale = providerProvider.rent_scale;
                }
            }
        }
        // Example: a ProviderInfo whose hasProvider() is false leaves scaleText and addressText
        // null, even if getProvider() would return an object, so both views are blanked.
        if ((dirtyFlags & 0x48) != 0) {
            if (hasProvider) {
                scaleText = providerRentScale;
            }
            if (hasProvider) {
                addressText = providerAddress;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x42) != 0) {
            // api target 1
            {
                // The two visibilities are always opposite, so exactly one of infoHint and
                // infoInfo is visible.
                this.infoHint.setVisibility(infoHintVisibility);
                this.infoInfo.setVisibility(infoInfoVisibility);
            }
        }
        if ((dirtyFlags & 0x50) != 0) {
            // api target 1
            {
                this.mainArrow.setVisibility(mainArrowVisibility);
            }
        }
        if ((dirtyFlags & 0x48) != 0) {
            // api target 1
            {
                // All four texts are written together whenever providerInfo changes or everything
                // is invalidated, never one by one.
                TextViewBindingAdapter.setText(this.address, addressText);
                TextViewBindingAdapter.setText(this.contact, contactText);
                TextViewBindingAdapter.setText(this.contactPhone, phoneText);
                TextViewBindingAdapter.setText(this.scale, scaleText);
            }
        }
        if ((dirtyFlags & 0x60) != 0) {
            // api target 1
            {
                this.moreInfo.setVisibility(moreInfoVisibility);
            }
        }
        if ((dirtyFlags & 0x44) != 0) {
            // api target 1
            {
                this.shopBar.setVisibility(shopBarVisibility);
            }
        }
        // The included row binding is flushed on every pass, after this binding's own views.
        rowProvider.executePendingBindings();
    }
}
