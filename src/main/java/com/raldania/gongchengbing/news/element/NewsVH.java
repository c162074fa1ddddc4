/*
 * Row holder for a News item. It binds the news to the row layout, loads its main image, and on
 * tap opens the item's detail URL with its title through InnerWebRoute. The hosting fragment comes
 * from the adapter as a weak reference. The click listener is created once per holder and reads
 * the data field, so after the holder is reused it opens whichever news item was bound last.
 */
package com.raldania.gongchengbing.news.element;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.VhNewsBinding;
import com.raldania.gongchengbing.gcb.base.XFragment;
import com.raldania.gongchengbing.gcb.util.ImageLoader;
import com.raldania.gongchengbing.innerweb.InnerWebRoute;
import com.raldania.gongchengbing.news.model.News;

import java.lang.ref.WeakReference;

public class NewsVH<T extends XFragment> extends RecyclerView.ViewHolder {
    WeakReference<T> wf;
    VhNewsBinding dataBinding;
    SimpleDraweeView simpleDraweeView;
    News data;
    public NewsVH(View itemView, WeakReference<T> fragment) {
        super(itemView);
        wf=fragment;
        dataBinding= DataBindingUtil.bind(itemView);
        simpleDraweeView=dataBinding.newsImg;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                try {
                    // With nothing bound yet, or with the fragment already collected, data or
                    // wf.get() is null and the call throws. The empty catch swallows this, so the
                    // tap is silently ignored.
                    InnerWebRoute.startWeb(wf.get().Parent, data.getDetail_url(), data.getTitle());
                } catch (Exception e) {
                }
            }
        });
    }
    public void bindData(News news){
        data=news;
        dataBinding.setNews(news);

        // The fragment is dereferenced without a null check here, so a bind after the fragment is
        // gone throws. ImageLoader receives the context, the view, the URL and two mipmap
        // resources.
        ImageLoader.loadImage(wf.get().getContext(), simpleDraweeView,news.getMain_image_url(), R.mipmap.deatil_load_picture,R.mipmap.no_iamge);
    }
}
