/*
 * Shows a provider card inside another screen's detail page. The arguments carry a load type, a
 * hint flag and the ProviderInfo as JSON, and setArguments decodes them into fields. It therefore
 * has to run before onCreate, which binds the layout, collects the card's views from the nested
 * row binding and fills them in bindData. The load type decides which parts of the card are
 * visible, and hintClick sends taps either to a toast or to rootClick.
 */
package com.raldania.gongchengbing.provider.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.FragmentProviderInfoBinding;
import com.raldania.gongchengbing.gcb.base.XFragment;
import com.raldania.gongchengbing.gcb.source.ServerIcon;
import com.raldania.gongchengbing.gcb.util.ImageLoader;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.gongchengbing.provider.model.ProviderInfo;
import com.raldania.library.utils.XViewHelper;
import com.raldania.library.utils.prompt.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ProviderInfoFragment extends XFragment {
    /**
     * Argument keys read in setArguments; the info key holds JSON that XJson decodes into
     * ProviderInfo.
     */
    public static final String INTENT_LOAD_TYPE = "intent_load_type";
    public static final String INTENT_PROVIDER_INFO = "intent_provider_info";
    public static final String INTENT_PROVIDER_INFO_HINT = "intent_provider_info_hint";

    /**
     * Values for INTENT_LOAD_TYPE. The first two are handled alike, and only FROM_PROVIDER hides
     * the company block up front.
     */
    public static final int FROM_MACHINE = 1;
    public static final int FROM_TENANT = 2;
    public static final int FROM_PROVIDER = 3;

    private int type;

    private View companyInfo;
    private TagFlowLayout tagFlowLayout;
    private SimpleDraweeView logo;
    private SimpleDraweeView supplier;
    private SimpleDraweeView vip;
    private ImageView arrow;
    private ProviderInfo providerInfo;
    private boolean providerInfoHint;

    FragmentProviderInfoBinding dataBinding;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // getInt yields 0 when the key is missing, which matches no case in the switch in
        // bindData, so no type-specific visibility is applied.
        type = args.getInt(INTENT_LOAD_TYPE);
        providerInfoHint = args.getBoolean(INTENT_PROVIDER_INFO_HINT, false);
        String str = args.getString(INTENT_PROVIDER_INFO);
        providerInfo = XJson.DecodeJson(str, ProviderInfo.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound through the host's content view in onCreate, and initViews and
        // bindData then read only from this binding.
        dataBinding = DataBindingUtil.setContentView(Parent, R.layout.fragment_provider_info);
        initViews();
    }

    private void initViews() {
        // Every card view comes from the included row binding rowProvider, not from the fragment
        // layout's own fields.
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

        // When decoding produced null, the card is only flagged as having no info, and nothing
        // else is bound.
        if (providerInfo == null) {
            dataBinding.setHasProviderInfo(false);
        } else {
            dataBinding.setProviderInfo(providerInfo);
            // For example, FROM_TENANT sets the tenant-or-machine flag and hides the arrow.
            // FROM_PROVIDER sets hasProviderInfo and hides the company block, which the branch
            // below leaves hidden even when a provider exists.
            switch (type) {
                case FROM_MACHINE:
                case FROM_TENANT:
                    dataBinding.setIsFormTenantOrMachine(true);
                    XViewHelper.Hide(arrow);
                    break;
                case FROM_PROVIDER:
                    dataBinding.setHasProviderInfo(true);
                    XViewHelper.Hide(companyInfo);
                    break;
            }
            if (providerInfo.hasProvider()) {
                // For the other types, the company block is shown again only when the info
                // actually contains a provider.
                if (type != FROM_PROVIDER) {
                    XViewHelper.Show(companyInfo);
                }
                dataBinding.rowProvider.setProvider(providerInfo.getProvider());
                tagFlowLayout.setAdapter(new TagAdapter<String>(providerInfo.getProvider().category_tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String tag) {
                        LayoutInflater inflater = LayoutInflater.from(Parent);
                        TextView tv = (TextView) inflater.inflate(R.layout.label_category, tagFlowLayout, false);
                        tv.setText(tag);
                        return tv;
                    }
                });
                // Here the badge comes from ServerIcon.loadProvider with the level, not from
                // Provider.loadVip as in the list rows.
                ImageLoader.loadImage(getContext(), logo, providerInfo.getProvider().logo, R.mipmap.ic_picture);
                ServerIcon.loadSupplier(supplier);
                ServerIcon.loadProvider(vip, providerInfo.getProvider().provider_level);
            } else {
                XViewHelper.Hide(companyInfo);
            }
        }
    }

    /**
     * With the hint flag set, a tap only shows a toast message and never reaches rootClick.
     */
    public void hintClick(View view) {
        if (providerInfoHint) {
            ToastUtil.toast(Parent, "仅供应商可以查看");
        } else {
            rootClick(view);
        }
    }

    public void rootClick(View view) {
    }

    public void howToClick(View view) {
    }

}
