/*
 * Shows a list of images full screen in a swipeable pager, starting at a given page. onCreate
 * decodes the ListImageData JSON from the intent extras and hands its array to DevicePagerAdapter.
 * The adapter builds one zoomable PhotoView per page, using the first usable source among
 * drawable, resource id, uri, url and item path. A tap on an image, or beside it, finishes the
 * app's last alive activity.
 */
package com.raldania.gongchengbing.gcb.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.databinding.ActivityImageBinding;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.model.ImageData;
import com.raldania.gongchengbing.gcb.model.ListImageData;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.library.utils.XString;

import java.lang.ref.WeakReference;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ActivityImage extends XActivity {

    /**
     * Extra keys written by GcbRoute.startImageActivity: the JSON-encoded ListImageData and the
     * index of the first page to show.
     */
    public static final String INTENT_IMAGES = "intent_images";
    public static final String INTENT_IMAGE_POS = "intent_images_pos";
    public ListImageData data;
    ActivityImageBinding imageBinding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature and the fullscreen flag are set before super.onCreate and
        // setContentView, because a window feature must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        imageBinding = DataBindingUtil.setContentView(this, R.layout.activity_image);

        Intent intent = getIntent();
        String imagesData = intent.getStringExtra(INTENT_IMAGES);
        // A missing position starts at page 0; a missing or empty JSON string skips the adapter
        // setup and leaves the pager empty.
        int imagePos = intent.getIntExtra(INTENT_IMAGE_POS, 0);
        if (!XString.IsEmpty(imagesData)) {
            data = XJson.DecodeJson(imagesData, ListImageData.class);

            DevicePagerAdapter pagerAdapter = new DevicePagerAdapter(this);
            pagerAdapter.SetData(data.data);

            imageBinding.viewPager.setAdapter(pagerAdapter);
            // Runs after setAdapter so the pager has pages to move to; ViewPager clamps an index
            // that is past the last page.
            imageBinding.viewPager.setCurrentItem(imagePos);
        }
    }

    /**
     * A static nested class that holds the activity only through a WeakReference, so the adapter
     * does not keep a finished activity alive.
     */
    static class DevicePagerAdapter extends PagerAdapter {

        WeakReference<ActivityImage> wf;
        public ListImageData listImageData = new ListImageData();
        public ImageData[] datas;

        public DevicePagerAdapter(ActivityImage imageActivity) {
            wf = new WeakReference<ActivityImage>(imageActivity);
        }


        /**
         * Stores the same array in datas, which drives the pages, and in listImageData. It must
         * run before the pager asks for getCount, which reads datas.length.
         */
        public void SetData(ImageData[] data) {
            this.datas = data;
            listImageData.data = data;

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return datas.length;
        }

        @Override
        public View instantiateItem(ViewGroup viewGroup, int pos) {
            // Each page gets a new PhotoView. Glide loads use the application context, so they are
            // not tied to this activity's lifecycle; they show a loading placeholder, fall back to
            // the no-image drawable on failure, and cache on disk.
            PhotoView viewDevice = new PhotoView(viewGroup.getContext());
            ImageData data = datas[pos];
            Glide.clear(viewDevice);
            if (data.src != null) {
                viewDevice.setImageDrawable(data.src);
            } else if (data.srcId != 0) {
                viewDevice.setImageResource(data.srcId);
            } else if (data.uri != null) {
                Glide.with(App.getInstance()).load(data.uri).placeholder(R.mipmap.deatil_load_picture).error(R.mipmap.no_iamge).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(viewDevice);
            } else if (!XString.IsEmpty(data.url)) {
                Glide.with(App.getInstance()).load(data.url).placeholder(R.mipmap.deatil_load_picture).error(R.mipmap.no_iamge).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(viewDevice);
            } else if (data.imageItem != null) {
                Glide.with(App.getInstance()).load(data.imageItem.path).placeholder(R.mipmap.deatil_load_picture).error(R.mipmap.no_iamge).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(viewDevice);
            } else {
                // No usable source was set, so the no-image drawable is shown directly.
                viewDevice.setImageResource(R.mipmap.no_iamge);
            }
            PhotoView view = viewDevice;

            viewGroup.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Both a tap on the image and a tap beside it close the activity returned by
            // getAliveLastActivity, when there is one.
            view.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    Activity a = App.getInstance().getAliveLastActivity();
                    if (a != null) {
                        a.finish();
                    }
                }
            });
            view.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    Activity a = App.getInstance().getAliveLastActivity();
                    if (a != null) {
                        a.finish();
                    }
                }
            });

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page key is the view itself, so destroyItem removes it from the container and
            // isViewFromObject compares by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }
}
