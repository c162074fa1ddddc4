/*
 * Feeds a ViewPager with one ImageView per image, choosing a local drawable, resource, URI or URL
 * as the source, and opens a full-screen viewer when a URL-backed image is tapped. The activity is
 * held weakly and used both as the Glide context and as the viewer's launcher.
 */
package com.raldania.gongchengbing.machine.element;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.GcbRoute;
import com.raldania.gongchengbing.gcb.model.ImageData;
import com.raldania.gongchengbing.gcb.model.ListImageData;
import com.raldania.gongchengbing.machine.activity.MachineDetailActivity;
import com.raldania.library.utils.XString;

import java.lang.ref.WeakReference;

public class MachineImageAdapter extends PagerAdapter {
    /**
     * Shares the same array as datas, so the viewer receives every page and not just the tapped
     * one.
     */
    public ListImageData listImageData = new ListImageData();
    public ImageData[] datas;
    WeakReference<MachineDetailActivity> wf;

    public MachineImageAdapter(MachineDetailActivity activityDeviceDetail) {
        this.wf = new WeakReference<MachineDetailActivity>(activityDeviceDetail);
    }


    /**
     * Sets the images to show and refreshes the pager.
     *
     * @param d images to show
     */
    public void SetData(ImageData[] d) {
        datas = d;
        listImageData.data = datas;
        // Makes the pager re-read getCount for the new array.
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return datas.length;
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        ImageView photoView = new ImageView(container.getContext());
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final ImageData data = this.datas[position];
        // Cancels any Glide request still attached to the view before a new source is chosen.
        Glide.clear(photoView);
        // Sources are tried in the order drawable, resource id, URI, URL; with none set, the
        // no-image placeholder is shown.
        if (data.src != null) {
            photoView.setImageDrawable(data.src);
        } else if (data.srcId != 0) {
            photoView.setImageResource(data.srcId);
        } else if (data.uri != null) {
            Glide.with(wf.get()).load(data.uri).placeholder(R.mipmap.deatil_load_picture).error(R.mipmap.no_iamge).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(photoView);
        } else if (!XString.IsEmpty(data.url)) {

            Glide.with(wf.get()).load(data.url).placeholder(R.mipmap.deatil_load_picture).error(R.mipmap.no_iamge).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(photoView);
        } else {
            photoView.setImageResource(R.mipmap.no_iamge);
        }
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only URL images open the viewer, which starts at this page's index.
                if (!XString.IsEmpty(data.url)) {
                    GcbRoute.startImageActivity(wf.get(),  listImageData,  position);
                }
            }
        });
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity match works because instantiateItem returns the page view itself as its key.
        return view == object;
    }
}
