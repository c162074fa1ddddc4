/*
 * Binds one provider list row. A single Provider variable fills the title with its short name and
 * the area view with its area name. setProvider stores the value, sets a dirty bit under the lock
 * and asks for a rebind. executeBindings snapshots and clears the bits, then rewrites both texts.
 * The other views are only looked up by id and exposed as fields.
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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.provider.model.Provider;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RowProviderListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id-only views take slots 3 to 8, after the root in 0, title in 1 and area in 2; the
        // constructor's casts rely on these slot numbers.
        sViewsWithIds.put(R.id.arrow, 3);
        sViewsWithIds.put(R.id.shop_image, 4);
        sViewsWithIds.put(R.id.is_supplier, 5);
        sViewsWithIds.put(R.id.vip, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.tags, 8);
    }

    /**
     * Bit 0x1 marks a new provider and 0x2 a full invalidation; mask 0x3 in executeBindings
     * accepts either, and -1 sets every bit until invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    private Provider mProvider;
    public final TextView area;
    public final ImageView arrow;
    public final LinearLayout companyInfo;
    public final SimpleDraweeView isSupplier;
    public final View line;
    public final SimpleDraweeView shopImage;
    public final TagFlowLayout tags;
    public final TextView title;
    public final SimpleDraweeView vip;

    public RowProviderListBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes,
                 sViewsWithIds);
        this.area = (TextView) bindings[2];
        this.area.setTag(null);
        this.arrow = (ImageView) bindings[3];
        this.companyInfo = (LinearLayout) bindings[0];
        this.companyInfo.setTag(null);
        this.isSupplier = (SimpleDraweeView) bindings[5];
        this.line = (View) bindings[7];
        this.shopImage = (SimpleDraweeView) bindings[4];
        this.tags = (TagFlowLayout) bindings[8];
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.vip = (SimpleDraweeView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which still satisfies mask 0x3, so the next
                // pass writes both texts.
                mDirtyFlags = 0x2L;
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
        // Any id other than 70 returns false and leaves the binding unchanged.
        switch (variableId) {
            case 70 :
                setProvider((Provider) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setProvider(Provider Provider) {
        this.mProvider = Provider;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost between executeBindings'
            // read and reset of the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public Provider getProvider() {
        return mProvider;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String areaNameProvider = null;
        // Snapshot and reset under the lock, so a setProvider during the pass sets 0x1 again and
        // causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shortNameProvider = null;
        com.raldania.gongchengbing.provider.model.Provider provider = mProvider;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: a provider whose area_name is null writes null to area while title
                // still gets short_name; a null provider writes null to both.
                if (provider != null) {
                    areaNameProvider = provider.area_name;
                    shortNameProvider = provider.short_name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.area, areaNameProvider);
            TextViewBindingAdapter.setText(this.title, shortNameProvider);
        }
    }

    public static RowProviderListBinding inflate(LayoutInflater inflater, ViewGroup root,
             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RowProviderListBinding inflate(LayoutInflater inflater, ViewGroup root,
             boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RowProviderListBinding)DataBindingUtil.inflate(inflater, R.layout
                .row_provider_list, root, attachToRoot, bindingComponent);
    }
    public static RowProviderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RowProviderListBinding inflate(LayoutInflater inflater,
             DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the root to bind, which checks its layout tag.
        return bind(inflater.inflate(R.layout.row_provider_list, null, false), bindingComponent);
    }
    public static RowProviderListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RowProviderListBinding bind(View view,
             DataBindingComponent bindingComponent) {
        // Only a root tagged for row_provider_list is accepted; any other tag, or none, throws a
        // RuntimeException that includes the tag found.
        if (!"layout/row_provider_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowProviderListBinding(bindingComponent, view);
    }
}
