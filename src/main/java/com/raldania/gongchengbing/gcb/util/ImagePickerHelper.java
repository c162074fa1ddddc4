/*
 * Configures the shared ImagePicker singleton and then launches its ImageGridActivity with
 * startActivityForResult, so the result returns to the calling activity's onActivityResult under
 * the given request code. The singleton keeps its settings between calls, so each entry point sets
 * the options it depends on. The modes are a single pick without cropping, a single pick with an
 * 800x800 rectangular crop, or a multi-pick up to a limit. All three draw thumbnails through the
 * nested Glide-based loader.
 */
package com.raldania.gongchengbing.gcb.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.raldania.gongchengbing.R;

public class ImagePickerHelper {
    public static void pickOne(Activity activity, int requestCode) {
        //通过创建ImagePicker的单例对象，然后设置相关配置项，具体参数含义参考该类
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideLoader());   //设置图片加载器
        Log.e("xht","select other~~");
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setMultiMode(false);//单选
        imagePicker.setCrop(false);        //不进行裁剪
        // Drops selections left in the singleton by an earlier pick so they do not carry into this
        // one.
        imagePicker.clearSelectedImages();
        imagePicker.setOutPutX(1000);//裁剪后输出图片的限制
        imagePicker.setOutPutY(1000);//裁剪后输出图片的限制
        Intent intent = new Intent(activity, ImageGridActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Unlike pickOne and pickMulti, this does not clear earlier selections, and it sets the select
     * limit to 1 explicitly. The crop box and the output size are both 800 pixels square, so the
     * saved image keeps the box's dimensions.
     */
    public static void pickOneCrop(Activity activity, int requestCode) {
        //通过创建ImagePicker的单例对象，然后设置相关配置项，具体参数含义参考该类
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setMultiMode(false);//单选
        imagePicker.setCrop(true);        //进行裁剪
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(1);//选一次
        imagePicker.setStyle(CropImageView.Style.RECTANGLE); //裁剪框的形状
        imagePicker.setFocusWidth(800);            //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);           //裁剪框的高度。单位像素
        imagePicker.setOutPutX(800);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(800);//保存文件的高度。单位像素
        Intent intent = new Intent(activity, ImageGridActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * limit is handed straight to setSelectLimit. For example, 3 allows up to three images in one
     * pick.
     */
    public static void pickMulti(Activity activity, int limit, int requestCode) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideLoader());   //设置图片加载器
        Log.e("xht","select other~~");
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setMultiMode(true);//多选
        imagePicker.setCrop(false);        //不进行裁剪
        imagePicker.clearSelectedImages();
        imagePicker.setSelectLimit(limit);
        imagePicker.setOutPutX(1000);//裁剪后输出图片的限制
        imagePicker.setOutPutY(1000);//裁剪后输出图片的限制
        Intent intent = new Intent(activity, ImageGridActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }



    /**
     * Lets the picker draw its grid through Glide. It holds no state, so creating a fresh instance
     * per call is enough.
     */
    private static class GlideLoader implements com.lzy.imagepicker.loader.ImageLoader {

        @Override
        public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
            // Cancels any earlier Glide request on this view first, so a reused view does not get
            // an older image after the new one.
            Glide.clear(imageView);
            Glide.with(activity)                             //配置上下文
                    .load(path).placeholder(R.mipmap.no_iamge)
                    .fitCenter()
                    .into(imageView);
        }

        /**
         * Left empty, so a cache-clear request from the picker does nothing here.
         */
        @Override
        public void clearMemoryCache() {
            //这里是清除缓存的方法,根据需要自己实现
        }
    }
}
