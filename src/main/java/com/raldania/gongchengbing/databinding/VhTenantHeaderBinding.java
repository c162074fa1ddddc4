/*
 * Binds twelve header strings, three booleans and three included sub-layouts to a tenant header
 * view tree. Each setter stores its value, raises its own bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits and updates only the views whose mask
 * intersects them, where bit 262144 means refresh everything. Three booleans drive visibility:
 * hasMore shows or hides one inner container, isPriceNe hides priceInfo, and isSupplier hides the
 * supplier image. The included bindings are invalidated, checked for pending work and executed
 * together with this one.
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

public class VhTenantHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private String mAttr;
    private String mBrand;
    private String mCategory;
    private String mCode;
    private String mCountInfo;
    /**
     * Bits 1, 2 and 4 are the included vmDes, vmInfoShow and vmDetailMerchant. Then 8 is category,
     * 16 attr, 32 payWay, 64 hasMore, 128 model, 256 titleStr, 512 isPriceNe, 1024 brand, 2048
     * code, 4096 refreshTime, 8192 price, 16384 isSupplier, 32768 countInfo, 65536 unit and 131072
     * viewInfo. Bit 262144 (bit 18) forces a full rebind. The field is guarded by this object's
     * lock.
     */
    private long mDirtyFlags;
    private boolean mHasMore;
    private boolean mIsPriceNe;
    private boolean mIsSupplier;
    private String mModel;
    private String mPayWay;
    private String mPrice;
    private String mRefreshTime;
    private String mTitleStr;
    private String mUnit;
    private String mViewInfo;
    public final TextView attr;
    public final TextView brand;
    public final TextView browseCount;
    public final TextView category;
    public final TextView code;
    public final TextView count;
    public final ImageView icon1;
    public final ImageView icon2;
    public final TextView inform;
    public final SimpleDraweeView isSupplier;
    public final View line;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView16;
    private final LinearLayout mboundView7;
    public final RelativeLayout middle;
    public final TextView model;
    public final TextView otherMachine;
    public final TextView payWay;
    public final TextView price;
    public final TextView priceInfo;
    public final LinearLayout report;
    public final TextView score;
    public final SimpleDraweeView status;
    public final LinearLayout tenantInfo;
    public final TextView tenantPhoneWorn;
    public final  TextView title;
    public final RelativeLayout titleBar;
    public final  TextView updateTime;
    /**
     * Included sub-layout bindings. This binding drives their invalidation and execution alongside
     * its own.
     */
    public final VmDesBinding vmDes;
    public final VmDetailShowMerchantBinding vmDetailMerchant;
    public final VmInfoShowBinding vmInfoShow;

    static {
        // There are 31 binding slots. The root (slot 0) includes three layouts whose bindings land
        // in slots 17, 18 and 19, in the same order as the names and layout ids.
        sIncludes = new IncludedLayouts(31);
        sIncludes.setIncludes(0, new String[]{"vm_info_show", "vm_des", "vm_detail_show_merchant"}, new int[]{17, 18, 19}, new int[]{R.layout.vm_info_show, R.layout.vm_des, R.layout.vm_detail_show_merchant});
        // Views known only by id, not by binding tag, are placed in slots 20 through 30.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 20);
        sViewsWithIds.put(R.id.middle, 21);
        sViewsWithIds.put(R.id.icon1, 22);
        sViewsWithIds.put(R.id.icon2, 23);
        sViewsWithIds.put(R.id.score, 24);
        sViewsWithIds.put(R.id.status, 25);
        sViewsWithIds.put(R.id.tenant_phone_worn, 26);
        sViewsWithIds.put(R.id.line, 27);
        sViewsWithIds.put(R.id.report, 28);
        sViewsWithIds.put(R.id.inform, 29);
        sViewsWithIds.put(R.id.other_machine, 30);
    }

    public VhTenantHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the count of observed local fields, which are the three included bindings that
        // onFieldChange dispatches as ids 0 to 2.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.attr = (TextView) bindings[12];
        this.attr.setTag(null);
        this.brand = (TextView) bindings[10];
        this.brand.setTag(null);
        this.browseCount = (TextView) bindings[5];
        this.browseCount.setTag(null);
        this.category = (TextView) bindings[8];
        this.category.setTag(null);
        this.code = (TextView) bindings[3];
        this.code.setTag(null);
        this.count = (TextView) bindings[9];
        this.count.setTag(null);
        this.icon1 = (ImageView) bindings[22];
        this.icon2 = (ImageView) bindings[23];
        this.inform = (TextView) bindings[29];
        this.isSupplier = (SimpleDraweeView) bindings[2];
        this.isSupplier.setTag(null);
        this.line = (View) bindings[27];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.middle = (RelativeLayout) bindings[21];
        this.model = (TextView) bindings[11];
        this.model.setTag(null);
        this.otherMachine = (TextView) bindings[30];
        this.payWay = (TextView) bindings[15];
        this.payWay.setTag(null);
        this.price = (TextView) bindings[13];
        this.price.setTag(null);
        this.priceInfo = (TextView) bindings[14];
        this.priceInfo.setTag(null);
        this.report = (LinearLayout) bindings[28];
        this.score = (TextView) bindings[24];
        this.status = (SimpleDraweeView) bindings[25];
        this.tenantInfo = (LinearLayout) bindings[6];
        this.tenantInfo.setTag(null);
        this.tenantPhoneWorn = (TextView) bindings[26];
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.titleBar = (RelativeLayout) bindings[20];
        this.updateTime = (TextView) bindings[4];
        this.updateTime.setTag(null);
        this.vmDes = (VmDesBinding) bindings[18];
        this.vmDetailMerchant = (VmDetailShowMerchantBinding) bindings[19];
        this.vmInfoShow = (VmInfoShowBinding) bindings[17];
        setRootTag(root);
        // Overwrites the -1 above with the full-rebind bit and also invalidates the three included
        // bindings before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 262144;
        }
        // Included bindings keep their own flags, so they must be invalidated separately or their
        // views would not be filled on the next pass.
        this.vmInfoShow.invalidateAll();
        this.vmDes.invalidateAll();
        this.vmDetailMerchant.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here, since executeBindings runs
        // their passes too.
        if (this.vmInfoShow.hasPendingBindings() || this.vmDes.hasPendingBindings() || this.vmDetailMerchant.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each recognised id casts and forwards to its setter and returns true, and unknown ids
        // return false. A null passed for a Boolean id throws NullPointerException on unboxing,
        // and a wrong type throws ClassCastException.
        boolean z = true;
        switch (variableId) {
            case 4:
                setAttr((String) variable);
                break;
            case 6:
                setBrand((String) variable);
                break;
            case 10:
                setCategory((String) variable);
                break;
            case 11:
                setCode((String) variable);
                break;
            case 16:
                setCountInfo((String) variable);
                break;
            case 26:
                setHasMore((Boolean) variable);
                break;
            case 39:
                setIsPriceNe((Boolean) variable);
                break;
            case 44:
                setIsSupplier((Boolean) variable);
                break;
            case 46:
                setModel((String) variable);
                break;
            case 61:
                setPayWay((String) variable);
                break;
            case 63:
                setPrice((String) variable);
                break;
            case 73:
                setRefreshTime((String) variable);
                break;
            case 102:
                setTitleStr((String) variable);
                break;
            case 103:
                setUnit((String) variable);
                break;
            case 109:
                setViewInfo((String) variable);
                break;
            default:
                return false;
        }
        return z;
    }

    public void setCategory(String category) {
        // Every setter follows this pattern: store the value, raise its own bit under the lock,
        // announce the property id, then request a rebind. The view changes only when
        // executeBindings runs.
        this.mCategory = category;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public String getCategory() {
        return this.mCategory;
    }

    public void setAttr(String attr) {
        this.mAttr = attr;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public String getAttr() {
        return this.mAttr;
    }

    public void setPayWay(String payWay) {
        this.mPayWay = payWay;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public String getPayWay() {
        return this.mPayWay;
    }

    public void setHasMore(boolean hasMore) {
        // Bit 64 also triggers the visibility update of mboundView16 in executeBindings.
        this.mHasMore = hasMore;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public boolean getHasMore() {
        return this.mHasMore;
    }

    public void setModel(String model) {
        this.mModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    public String getModel() {
        return this.mModel;
    }

    public void setTitleStr(String titleStr) {
        this.mTitleStr = titleStr;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    public String getTitleStr() {
        return this.mTitleStr;
    }

    public void setIsPriceNe(boolean isPriceNe) {
        // Bit 512 drives priceInfo's visibility, while priceInfo's text comes from unit through
        // bit 65536.
        this.mIsPriceNe = isPriceNe;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public boolean getIsPriceNe() {
        return this.mIsPriceNe;
    }

    public void setBrand(String brand) {
        this.mBrand = brand;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public String getBrand() {
        return this.mBrand;
    }

    public void setCode(String code) {
        this.mCode = code;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public String getCode() {
        return this.mCode;
    }

    public void setRefreshTime(String refreshTime) {
        this.mRefreshTime = refreshTime;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    public String getRefreshTime() {
        return this.mRefreshTime;
    }

    public void setPrice(String price) {
        this.mPrice = price;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    public String getPrice() {
        return this.mPrice;
    }

    public void setIsSupplier(boolean isSupplier) {
        // Bit 16384 controls only the visibility of the isSupplier image.
        this.mIsSupplier = isSupplier;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public boolean getIsSupplier() {
        return this.mIsSupplier;
    }

    public void setCountInfo(String countInfo) {
        // countInfo is shown in the count view, while viewInfo below fills browseCount.
        this.mCountInfo = countInfo;
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public String getCountInfo() {
        return this.mCountInfo;
    }

    public void setUnit(String unit) {
        this.mUnit = unit;
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    public String getUnit() {
        return this.mUnit;
    }

    public void setViewInfo(String viewInfo) {
        this.mViewInfo = viewInfo;
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    public String getViewInfo() {
        return this.mViewInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which included binding changed: 0 is vmDes, 1 is vmInfoShow and 2 is
        // vmDetailMerchant. Only fieldId 0 of each raises a bit (1, 2 or 4) and returns true, and
        // every other change is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeVmDes((VmDesBinding) object, fieldId);
            case 1:
                return onChangeVmInfoShow((VmInfoShowBinding) object, fieldId);
            case 2:
                return onChangeVmDetailMerc((VmDetailShowMerchantBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVmDes(VmDesBinding vmDes, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeVmInfoShow(VmInfoShowBinding vmInfoShow, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeVmDetailMerc(VmDetailShowMerchantBinding vmDetailMerchant, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        int hasMoreVISIBLEViewGO;
        // 8 is View.GONE, the value priceInfo keeps when isPriceNe is true.
        int priceInfoVisibility = 8;
        long dirtyFlags;
        // Flags are read and zeroed together, so setters called during this pass raise bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String category = this.mCategory;
        String attr = this.mAttr;
        String payWay = this.mPayWay;
        boolean hasMore = this.mHasMore;
        String model = this.mModel;
        String titleStr = this.mTitleStr;
        boolean isPriceNe = this.mIsPriceNe;
        String brand = this.mBrand;
        String code = this.mCode;
        String refreshTime = this.mRefreshTime;
        String price = this.mPrice;
        boolean isSupplier = this.mIsSupplier;
        String countInfo = this.mCountInfo;
        String unit = this.mUnit;
        String viewInfo = this.mViewInfo;
        // 262208 is the full-rebind bit plus the hasMore bit (262144 + 64). hasMore true gives 0
        // (View.VISIBLE) and false gives 8 (View.GONE), so setHasMore(false) hides mboundView16 on
        // the next pass.
        if ((dirtyFlags & 262208) != 0) {
            if ((dirtyFlags & 262208) != 0) {
                if (hasMore) {
                    dirtyFlags |= 4194304;
                } else {
                    dirtyFlags |= 2097152;
                }
            }
            if (hasMore) {
                hasMoreVISIBLEViewGO = 0;
            } else {
                hasMoreVISIBLEViewGO = 8;
            }
        } else {
            // This value is not used when hasMore is not dirty, because the visibility write below
            // checks the same mask.
            hasMoreVISIBLEViewGO = 0;
        }
        int priceInfoGONEPriceInfoVISI = 0;
        // 262656 = 262144 + 512. isPriceNe true keeps 8 and hides priceInfo, and false shows it
        // with 0.
        if ((dirtyFlags & 262656) != 0) {
            if ((dirtyFlags & 262656) != 0) {
                if (isPriceNe) {
                    dirtyFlags |= 16777216;
                } else {
                    dirtyFlags |= 8388608;
                }
            }
            if (isPriceNe) {
            } else {
                priceInfoVisibility = 0;
            }
            priceInfoGONEPriceInfoVISI = priceInfoVisibility;
        }
        int isSupplierVISIBLEVie = 0;
        // 278528 = 262144 + 16384. isSupplier true shows the isSupplier image, and false hides it
        // with 8.
        if ((dirtyFlags & 278528) != 0) {
            if ((dirtyFlags & 278528) != 0) {
                if (isSupplier) {
                    dirtyFlags |= 1048576;
                } else {
                    dirtyFlags |= 524288;
                }
            }
            if (isSupplier) {
                isSupplierVISIBLEVie = 0;
            } else {
                isSupplierVISIBLEVie = 8;
            }
        }
        // Each text write checks the full-rebind bit plus its own variable's bit. For attr that is
        // 262160 = 262144 + 16, so setting one value touches only its view.
        if ((dirtyFlags & 262160) != 0) {
            TextViewBindingAdapter.setText(this.attr, attr);
        }
        if ((dirtyFlags & 263168) != 0) {
            TextViewBindingAdapter.setText(this.brand, brand);
        }
        // 393216 = 262144 + 131072, so viewInfo goes into browseCount.
        if ((dirtyFlags & 393216) != 0) {
            TextViewBindingAdapter.setText(this.browseCount, viewInfo);
        }
        if ((dirtyFlags & 262152) != 0) {
            TextViewBindingAdapter.setText(this.category, category);
        }
        if ((dirtyFlags & 264192) != 0) {
            TextViewBindingAdapter.setText(this.code, code);
        }
        // 294912 = 262144 + 32768, so countInfo goes into count.
        if ((dirtyFlags & 294912) != 0) {
            TextViewBindingAdapter.setText(this.count, countInfo);
        }
        if ((dirtyFlags & 278528) != 0) {
            this.isSupplier.setVisibility(isSupplierVISIBLEVie);
        }
        if ((dirtyFlags & 262208) != 0) {
            this.mboundView16.setVisibility(hasMoreVISIBLEViewGO);
        }
        if ((dirtyFlags & 262272) != 0) {
            TextViewBindingAdapter.setText(this.model, model);
        }
        if ((dirtyFlags & 262176) != 0) {
            TextViewBindingAdapter.setText(this.payWay, payWay);
        }
        if ((dirtyFlags & 270336) != 0) {
            TextViewBindingAdapter.setText(this.price, price);
        }
        // 327680 = 262144 + 65536, so the unit string becomes priceInfo's text. Its visibility is
        // set separately below from isPriceNe.
        if ((dirtyFlags & 327680) != 0) {
            TextViewBindingAdapter.setText(this.priceInfo, unit);
        }
        if ((dirtyFlags & 262656) != 0) {
            this.priceInfo.setVisibility(priceInfoGONEPriceInfoVISI);
        }
        if ((dirtyFlags & 262400) != 0) {
            TextViewBindingAdapter.setText(this.title, titleStr);
        }
        if ((dirtyFlags & 266240) != 0) {
            TextViewBindingAdapter.setText(this.updateTime, refreshTime);
        }
        // The included bindings run their own pending passes after this one, whether or not bits
        // 1, 2 or 4 were raised.
        this.vmInfoShow.executePendingBindings();
        this.vmDes.executePendingBindings();
        this.vmDetailMerchant.executePendingBindings();
    }

    public static VhTenantHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VhTenantHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VhTenantHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.vh_tenant_header, root, attachToRoot, bindingComponent);
    }

    public static VhTenantHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VhTenantHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and passes the root through bind's tag check.
        return bind(inflater.inflate(R.layout.vh_tenant_header, null, false), bindingComponent);
    }

    public static VhTenantHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VhTenantHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for the vh_tenant_header layout is accepted. Any other tag, null
        // included, throws a RuntimeException quoting that tag.
        if ("layout/vh_tenant_header_0".equals(view.getTag())) {
            return new VhTenantHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
