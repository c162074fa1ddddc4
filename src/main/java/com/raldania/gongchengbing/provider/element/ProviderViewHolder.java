/*
 * Binds one provider row of a list. The constructor looks up the row's views once and attaches a
 * click listener, and bind fills those views from a Provider each time the row is reused. The
 * click handler reads the provider field that bind last stored, so a click opens the detail screen
 * for whichever provider the row shows at that moment. The owning list activity is held only
 * through a weak reference, so a click after that activity has been released does nothing.
 */
package com.raldania.gongchengbing.provider.element;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.databinding.RowProviderListBinding;
import com.raldania.gongchengbing.gcb.source.ServerIcon;
import com.raldania.gongchengbing.gcb.util.ImageLoader;
import com.raldania.gongchengbing.provider.ProviderRoute;
import com.raldania.gongchengbing.provider.activity.ProviderListActivity;
import com.raldania.gongchengbing.provider.model.Provider;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.ref.WeakReference;

public class ProviderViewHolder extends RecyclerView.ViewHolder {
    private TagFlowLayout tagFlowLayout;
    private SimpleDraweeView logo;
    private SimpleDraweeView supplier;
    private SimpleDraweeView vip;
    private Provider provider;
    private RowProviderListBinding binding;

    private SimpleDraweeView arrow;
    /**
     * Holds the list screen weakly; each click checks for both a null reference and a cleared
     * referent before navigating.
     */
    private WeakReference<ProviderListActivity> wf;

    public ProviderViewHolder(final View itemView, WeakReference<ProviderListActivity> wf) {
        super(itemView);
        // The binding and the views found below come from the same inflated row, so bind relies on
        // all of these ids being present in that layout.
        binding = DataBindingUtil.bind(itemView);
        tagFlowLayout = itemView.findViewById(R.id.tags);
        logo = itemView.findViewById(R.id.shop_image);
        supplier = itemView.findViewById(R.id.is_supplier);
        vip = itemView.findViewById(R.id.vip);

        this.wf = wf;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Navigation is skipped when no reference was passed or the activity is gone;
                // before the first bind, provider is still null.
                if (ProviderViewHolder.this.wf != null && ProviderViewHolder.this.wf.get() != null) {
                    ProviderRoute.startProviderDetail((Activity) ProviderViewHolder.this.wf.get(), provider);
                }
            }
        });
    }

    /**
     * Called on every (re)bind. The tag adapter is replaced on every bind, with an empty one when
     * the provider has no category tag.
     */
    public void bind(Provider data) {
        provider = data;
        binding.setProvider(provider);
        if (provider.category_tags != null && provider.category_tags.length > 0) {
            tagFlowLayout.setAdapter(new TagAdapter<String>(provider.category_tags) {
                @Override
                public View getView(FlowLayout parent, int position, String tag) {
                    // Inflating with attachToRoot false lets the flow layout add each label
                    // itself, while the layout parameters still come from tagFlowLayout.
                    LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
                    TextView tv = (TextView) inflater.inflate(R.layout.label_category, tagFlowLayout, false);
                    tv.setText(tag);
                    return tv;

                }
            });
        } else {
            tagFlowLayout.setAdapter(new TagAdapter<String>(new String[0]) {
                @Override
                public View getView(FlowLayout parent, int position, String tag) {
                    return null;
                }
            });
        }
        // The level badge is picked inside Provider from provider_level. The supplier badge and
        // the logo load the same way for every row, and the logo call passes the same placeholder
        // drawable in all three image slots that ImageLoader accepts.
        provider.loadVip(vip);
        ServerIcon.loadSupplier(supplier);
        ImageLoader.getInstanse().displayImage(App.getInstance(), provider.logo, logo, R.mipmap.ic_picture,
                R.mipmap.ic_picture, R.mipmap.ic_picture);
    }

}
