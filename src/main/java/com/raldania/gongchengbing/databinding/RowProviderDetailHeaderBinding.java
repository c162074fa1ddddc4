/*
 * Binds the provider-detail header row. It holds the row's views, a nested ProviderInfoVmBinding,
 * an isProvider flag and a Provider, and writes them into the views when a rebind runs. Each
 * setter stores its value, sets a bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later snapshots and clears those bits and updates only the views the set bits
 * cover. isProvider chooses which of shopBar and userBar is shown, the Provider fills companyName
 * and companyInfo, and every pass also flushes the nested binding.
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
import com.raldania.gongchengbing.user.model.UserProfile;
import com.raldania.widget.ExpandableTextView;

public class RowProviderDetailHeaderBinding extends ViewDataBinding {
    /**
     * Fourteen binding slots in all; the static block records that the view in slot 5 holds the
     * included provider_info_vm layout, whose binding is stored in slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding
            .IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(5, new String[]{"provider_info_vm"}, new int[]{6}, new
                int[]{R.layout.provider_info_vm});
        // Views found only by resource id take slots 7 to 13, after the tagged views in 0 to 5 and
        // the include in 6; each slot here must match the cast the constructor applies to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 7);
        sViewsWithIds.put(R.id.company_logo, 8);
        sViewsWithIds.put(R.id.is_supplier, 9);
        sViewsWithIds.put(R.id.vip, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.user_avatar, 12);
        sViewsWithIds.put(R.id.user_name, 13);
    }

    private final LinearLayout mboundView0;
    private final LinearLayout mboundView5;
    /**
     * Bit 0x1 marks a change inside providerInfoVm, 0x2 a new isProvider, 0x8 a new provider and
     * 0x10 a full invalidation; the starting value of -1 sets every bit until the constructor's
     * invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1;
    private boolean mIsProvider;
    private Provider mProvider;
    public final ImageView bg;
    public final ExpandableTextView companyInfo;
    public final SimpleDraweeView companyLogo;
    public final TextView companyName;
    public final SimpleDraweeView isSupplier;
    public final View line;
    public final ProviderInfoVmBinding providerInfoVm;
    public final RelativeLayout shopBar;
    public final SimpleDraweeView userAvatar;
    public final LinearLayout userBar;
    public final TextView userName;
    public final SimpleDraweeView vip;

    public RowProviderDetailHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; field 0 is the included binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes,
                 sViewsWithIds);
        this.bg = (ImageView) bindings[7];
        this.companyInfo = (ExpandableTextView) bindings[3];
        // Views located through their tag have it cleared here; views found by id through
        // sViewsWithIds keep theirs.
        this.companyInfo.setTag(null);
        this.companyLogo = (SimpleDraweeView) bindings[8];
        this.companyName = (TextView) bindings[2];
        this.companyName.setTag(null);
        this.isSupplier = (SimpleDraweeView) bindings[9];
        this.line = (View) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.providerInfoVm = (ProviderInfoVmBinding) bindings[6];
        this.shopBar = (RelativeLayout) bindings[1];
        this.shopBar.setTag(null);
        this.userAvatar = (SimpleDraweeView) bindings[12];
        this.userBar = (LinearLayout) bindings[4];
        this.userBar.setTag(null);
        this.userName = (TextView) bindings[13];
        this.vip = (SimpleDraweeView) bindings[10];
        setRootTag(root);
        // Marks everything dirty so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits; 0x10 falls in both masks
                // 0x12 and 0x18, so one pass redraws both visibility and text.
                mDirtyFlags = 0x10L;
        }
        // The nested binding is invalidated too, so its views also redraw on the next pass.
        providerInfoVm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind is pending if either this object or the nested binding still has dirty bits.
        if (providerInfoVm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes a numeric variable id to its typed setter; unknown ids return false so the caller
        // can tell the value was not taken.
        switch (variableId) {
            case 105 :
                // the user variable is not bound in this layout
                break;
            case 40 :
                // The cast and unboxing throw ClassCastException for a non-Boolean and
                // NullPointerException for null.
                setIsProvider((Boolean) variable);
                break;
            case 70 :
                setProvider((Provider) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setUser(UserProfile User) {
    }
    public UserProfile getUser() {
        return null;
    }

    public void setIsProvider(boolean IsProvider) {
        this.mIsProvider = IsProvider;
        // Setting the bit under the lock keeps it from being lost between executeBindings' read
        // and reset of mDirtyFlags.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public boolean getIsProvider() {
        return mIsProvider;
    }

    public void setProvider(Provider Provider) {
        this.mProvider = Provider;
        synchronized(this) {
            // 0x8 lies only in mask 0x18, so a new provider rewrites the two text views but leaves
            // visibility alone.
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
        // Local field 0 is the included providerInfoVm; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProviderInfo((ProviderInfoVmBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProviderInfo(ProviderInfoVmBinding ProviderInfo, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the nested binding sets 0x1; 0x1 is in neither mask 0x12 nor
            // 0x18, so the next pass changes no view here beyond flushing the nested binding.
            case 0 :
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock; a setter that runs during the rest of the pass sets
        // its bit again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isProviderGONEViewVI = 0;
        int isProviderVISIBLEVie = 0;
        java.lang.String shortNameProvider = null;
        boolean isProvider = mIsProvider;
        java.lang.String providerIntroduction = null;
        com.raldania.gongchengbing.provider.model.Provider provider = mProvider;

        // Mask 0x12 means isProvider changed or everything was invalidated. Example:
        // setIsProvider(true) sets 0x2, so shopBar becomes VISIBLE and userBar GONE; false swaps
        // the two.
        if ((dirtyFlags & 0x12L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if(isProvider) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            isProviderGONEViewVI = isProvider ? View.GONE : View.VISIBLE;
            isProviderVISIBLEVie = isProvider ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // A null provider leaves both strings null, and null is what the text views then
                // receive.
                if (provider != null) {
                    shortNameProvider = provider.short_name;
                    providerIntroduction = provider.provider_introduction;
                }
        }
        // Mask 0x18 means the provider changed or everything was invalidated; a change to
        // isProvider alone skips these writes.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.companyInfo, providerIntroduction);
            TextViewBindingAdapter.setText(this.companyName, shortNameProvider);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.shopBar.setVisibility(isProviderVISIBLEVie);
            this.userBar.setVisibility(isProviderGONEViewVI);
        }
        // Runs on every pass, even with no local bits set, so pending changes in the nested
        // binding are applied with this row.
        providerInfoVm.executePendingBindings();
    }

    public static RowProviderDetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RowProviderDetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
             boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RowProviderDetailHeaderBinding)DataBindingUtil.inflate(inflater, R.layout
                .row_provider_detail_header, root, attachToRoot, bindingComponent);
    }
    public static RowProviderDetailHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RowProviderDetailHeaderBinding inflate(LayoutInflater inflater,
             DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the view is not attached; bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.row_provider_detail_header, null, false),
                 bindingComponent);
    }
    public static RowProviderDetailHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RowProviderDetailHeaderBinding bind(View view,
             DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one with no tag,
        // throws before any cast is made.
        if (!"layout/row_provider_detail_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowProviderDetailHeaderBinding(bindingComponent, view);
    }
}
