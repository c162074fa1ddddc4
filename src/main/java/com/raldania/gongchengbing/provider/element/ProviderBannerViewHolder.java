/*
 * View holder for the banner row at the top of the provider list. It fixes the image height from
 * the screen width, loads the banner image, and starts an inner web route when the row is tapped.
 */
package com.raldania.gongchengbing.provider.element;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.gcb.source.resource.model.BannerItem;
import com.raldania.gongchengbing.gcb.util.ImageLoader;
import com.raldania.gongchengbing.innerweb.InnerWebRoute;

public class ProviderBannerViewHolder extends RecyclerView.ViewHolder {

    private SimpleDraweeView imageView;

    public ProviderBannerViewHolder(View itemView) {
        super(itemView);
        imageView = (SimpleDraweeView) itemView.findViewById(R.id.banner);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Integer division runs before the multiply, giving roughly a 25:4 width-to-height ratio.
        // For example, a width of 1080 gives 1080 / 25 = 43, then 43 * 4 = 172.
        layoutParams.height = App.DISPLAY_WIDTH / 25 * 4;
        imageView.setLayoutParams(layoutParams);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The route starts from the last live activity, and any exception it throws is
                // printed instead of escaping the click handler.
                try {
                    InnerWebRoute.startProviderIN(App.getInstance().getAliveLastActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void bind(BannerItem data) {
        ImageLoader.getInstanse().displayImage(itemView.getContext(), data.getImage_url(), imageView, R.mipmap.banner_merchant, R.mipmap.banner_merchant, R.mipmap.banner_merchant);
    }

}
