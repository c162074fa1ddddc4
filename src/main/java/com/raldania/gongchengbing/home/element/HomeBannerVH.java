/*
 * Shows the home list's top banner. At construction it reads the cached banner data from
 * BannerSelect. If there are main banner items, it fills an auto-playing Banner with their images.
 * Otherwise it shows a fixed default image instead. Both views get a height of half the display
 * width. Tapping a slide opens that item's page url in the in-app web screen, titled with the
 * item's title.
 */
package com.raldania.gongchengbing.home.element;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.gcb.source.resource.BannerSelect;
import com.raldania.gongchengbing.gcb.source.resource.model.BannerItem;
import com.raldania.gongchengbing.gcb.source.resource.model.ListBannerItem;
import com.raldania.gongchengbing.innerweb.InnerWebRoute;
import com.raldania.library.utils.XString;
import com.raldania.library.utils.XViewHelper;
import com.raldania.library.utils.loader.FrescoImageLoader;
import com.raldania.library.views.banner.Banner;
import com.raldania.library.views.banner.listener.OnBannerClickListener;

import java.util.ArrayList;

public class HomeBannerVH extends RecyclerView.ViewHolder {

    Banner banner;
    ImageView defaultImage;
    /**
     * Guards initBanner, so loader, images, click listener and autoplay are set up at most once
     * per holder.
     */
    private boolean isRunning;

    public HomeBannerVH(View itemView) {
        super(itemView);
        banner = (Banner) itemView.findViewById(R.id.banner);
        defaultImage = (ImageView) itemView.findViewById(R.id.default_image);

        ListBannerItem data = BannerSelect.singleton().getData();
        // No data, no list, or an empty list all fall back to the default image.
        if (data == null || data.getData_list() == null || data.getData_list().length < 1) {
            initDefault();
        } else {
            ArrayList<BannerItem> mainBanner = data.GetMainBanner();
            // A non-empty list can still yield no main banner items, which also leads to the
            // default image.
            if (mainBanner == null || mainBanner.size() < 1) initDefault();
            else {
                initBanner(mainBanner);
            }
        }
    }

    void initBanner(final ArrayList<BannerItem> mainBanner) {
        if (!isRunning) {
            isRunning = true;
            XViewHelper.Hide(defaultImage);
            XViewHelper.Show(banner);
            resetHeight(banner);
            // The mipmap resource is handed to the banner together with the Fresco loader used for
            // every slide.
            banner.setImageLoader(new FrescoImageLoader(), R.mipmap.app_new_banner3);
            ArrayList<String> bannerImages = new ArrayList<>();
            for (BannerItem i : mainBanner) {
                bannerImages.add(i.getImage_url());
            }
            banner.setImages(bannerImages);
            banner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {
                    try {
                        // The click position is treated as 1-based, so position 1 reads mainBanner
                        // index 0. An out-of-range position or any other failure is caught and
                        // only printed.
                        String pageUrl = mainBanner.get(position - 1).getPage_url();
                        // Slides with an empty page url do nothing when tapped.
                        if (!XString.IsEmpty(pageUrl))
                            InnerWebRoute.startWeb(App.getInstance().getLastActivity(), pageUrl, mainBanner.get(position - 1).getTitle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
            banner.setDelayTime(1800);
            banner.start();
        }
    }

    void initDefault() {
        XViewHelper.Hide(banner);
        XViewHelper.Show(defaultImage);
        resetHeight(defaultImage);
        defaultImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The tap is reported to the GrowingIO agent. The default image then only logs and
                // opens nothing.
                VdsAgent.onClick(this, v);
                Log.e("xht", "default click");
            }
        });
    }

    /**
     * The parameter shadows the banner field so one method can size either view. For example, a
     * display width of 1080 gives a height of 540.
     */
    private void resetHeight(View banner) {
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.height = App.DISPLAY_WIDTH / 2;
        banner.setLayoutParams(params);
    }
}
