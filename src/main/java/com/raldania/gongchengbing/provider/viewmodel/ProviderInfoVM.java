/*
 * Fills a provider-info layout through its data binding and handles its clicks. The constructor
 * fixes the context, the entry type and the hint flag. bind() stores the binding and the
 * ProviderInfo, caches the row's views and then writes the data. The type chooses which flags the
 * layout gets and whether the arrow or the company block is hidden. Whether a provider is present
 * decides if tags, logo and badge icons are loaded.
 */
package com.raldania.gongchengbing.provider.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.ProviderInfoVmBinding;
import com.raldania.gongchengbing.gcb.source.ServerIcon;
import com.raldania.gongchengbing.gcb.util.ImageLoader;
import com.raldania.gongchengbing.provider.model.ProviderInfo;
import com.raldania.library.utils.XViewHelper;
import com.raldania.library.utils.prompt.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ProviderInfoVM {

    private ProviderInfoVmBinding dataBinding;
    private ProviderInfo providerInfo;
    private TagFlowLayout tagFlowLayout;
    private SimpleDraweeView logo;
    private ImageView arrow;
    private SimpleDraweeView supplier;
    private SimpleDraweeView vip;
    private View companyInfo;
    private Context ctx;
    /**
     * One of FROM_MACHINE, FROM_TENANT or FROM_PROVIDER; any other value matches no case in
     * bindData, so the switch sets no type flag and hides no view.
     */
    private int type;
    /**
     * When true, hintClick shows a toast instead of forwarding to rootClick; the same value is
     * pushed to the layout as hintInfo.
     */
    private boolean providerInfoHint;

    public static final int FROM_MACHINE = 1;
    public static final int FROM_TENANT = 2;
    public static final int FROM_PROVIDER = 3;

    public ProviderInfoVM(Context context, int type, boolean hintProviderInfo) {
        ctx = context;
        this.type = type;
        this.providerInfoHint = hintProviderInfo;

    }

    public void bind(ProviderInfoVmBinding dataBinding, ProviderInfo providerInfo) {
        this.dataBinding = dataBinding;
        this.providerInfo = providerInfo;
        initViews();
    }

    private void initViews() {
        tagFlowLayout = dataBinding.rowProvider.tags;
        logo = dataBinding.rowProvider.shopImage;
        supplier = dataBinding.rowProvider.isSupplier;
        vip = dataBinding.rowProvider.vip;
        arrow = dataBinding.rowProvider.arrow;
        companyInfo = dataBinding.rowProvider.companyInfo;

        bindData();
    }

    private void bindData() {
        dataBinding.setHintInfo(providerInfoHint);

        // A null ProviderInfo only sets hasProviderInfo to false, and no view is cached data or
        // shown or hidden beyond what the layout itself does.
        if (providerInfo == null) {
            dataBinding.setHasProviderInfo(false);
        } else {
            dataBinding.setProviderInfo(providerInfo);

            switch (type) {
                case FROM_MACHINE:
                case FROM_TENANT:
                    dataBinding.setIsFormTenantOrMachine(true);

                    XViewHelper.Hide(arrow);
                    break;
                case FROM_PROVIDER:
                    dataBinding.setHasProviderInfo(true);
                    dataBinding.setIsFormProvider(true);

                    XViewHelper.Hide(companyInfo);
                    break;
            }

            // hasProvider() decides the company block: with a provider it is shown again for
            // machine and tenant entries, and without one it is hidden for every type.
            if (providerInfo.hasProvider()) {

                if (type != FROM_PROVIDER) {
                    XViewHelper.Show(companyInfo);
                }

                dataBinding.rowProvider.setProvider(providerInfo.getProvider());

                // Tags are bound only when the array is non-null and non-empty. Each tag is
                // inflated into its own TextView with attachToRoot false, so the adapter, not the
                // inflater, adds it to the flow layout.
                if (providerInfo.getProvider().category_tags != null && providerInfo.getProvider().category_tags.length > 0) {
                    tagFlowLayout.setAdapter(new TagAdapter<String>(providerInfo.getProvider().category_tags) {
                        @Override
                        public View getView(FlowLayout parent, int position, String o) {
                            TextView tv = (TextView) LayoutInflater.from(ctx).inflate(R.layout.label_category, tagFlowLayout, false);
                            tv.setText(o);
                            return tv;
                        }
                    });
                }

                // The logo falls back to the ic_picture placeholder, and the vip badge is chosen
                // by provider_level.
                ImageLoader.loadImage(ctx, logo, providerInfo.getProvider().logo, R.mipmap.ic_picture);
                ServerIcon.loadSupplier(supplier);
                ServerIcon.loadProvider(vip, providerInfo.getProvider().provider_level);
            } else {
                XViewHelper.Hide(companyInfo);
            }

        }

    }

    public void rootClick(View view) {

    }

    public void howToClick(View view) {

    }

    public void hintClick(View view) {
        if (providerInfoHint) {
            ToastUtil.toast(ctx, "仅供应商可以查看");
        } else {
            rootClick(view);
        }
    }
}
