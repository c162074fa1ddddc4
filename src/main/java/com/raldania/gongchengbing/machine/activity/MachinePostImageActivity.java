/*
 * Lets the user attach photos to a machine post, uploading each picked image right away and
 * keeping the server's upload result in imageResult. One required main image is stored under
 * MAIN_IMAGE_KEY, and up to several extra images are stored under keys "image" plus a running
 * number taken from imageIndex. postClick gathers the stored paths, main image first, into
 * machinePost.images and submits the post as an update or a new post. Leaving by back returns
 * machinePost, with imageResult attached, as JSON. The caller can feed that back through
 * INTENT_MACHINE_POST, and initViews then restores the earlier uploads.
 */
package com.raldania.gongchengbing.machine.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.databinding.ActivityMachinePostImageBinding;
import com.raldania.gongchengbing.gcb.base.XRecyclerViewActivity;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.ApiResult;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.model.ImageData;
import com.raldania.gongchengbing.gcb.model.ImageRes;
import com.raldania.gongchengbing.gcb.model.MultiImageRes;
import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.gongchengbing.gcb.util.Compress;
import com.raldania.gongchengbing.gcb.util.ImagePickerHelper;
import com.raldania.gongchengbing.gcb.util.L;
import com.raldania.gongchengbing.gcb.util.XBus;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.machine.MachineIndex;
import com.raldania.gongchengbing.machine.element.image.ImageListAdapter;
import com.raldania.gongchengbing.machine.model.CloseSelfEvent;
import com.raldania.gongchengbing.machine.model.MachinePost;
import com.raldania.gongchengbing.user.UserRoute;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 描述 ：发布时上传图片
 */
public class MachinePostImageActivity extends XRecyclerViewActivity {
    /**
     * Intent extra that carries the MachinePost as JSON into this screen; onCreate decodes it
     * right away.
     */
    public static final String INTENT_MACHINE_POST = "intent_machine_post";
    public static final String INTENT_RESULT = "intent_result";
    /**
     * Map key for the required image. Every other key is IMAGE_PRE_KEY followed by a decimal
     * number.
     */
    public static final String MAIN_IMAGE_KEY = "imageMain";
    public static final String IMAGE_PRE_KEY = "image";
    /**
     * Request codes passed to the image picker; onActivityResult uses them to tell a main-image
     * pick from an extra-image pick.
     */
    public static final int MAIN_IMAGE = 1001;
    public static final int OTHER_IMAGE = 1002;
    ActivityMachinePostImageBinding imageBinding;

    RecyclerView recyclerView;


    ImageListAdapter imageListAdapter;

    String tip1= "工地方对有清晰照片的机械更感兴趣";
    String tip2="您可以拍摄前侧方图、正前方图、正后方图和施工图等照片";

    MachinePost machinePost;
    /**
     * Upload results by key. Filled by both upload callbacks, trimmed by delete, and read by
     * postClick and finishForResult.
     */
    HashMap<String, ImageRes> imageResult = new HashMap<>();
    /**
     * Number for the next extra-image key. It only grows, so a number is never handed out twice
     * during one visit.
     */
    int imageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String mStr = getIntent().getStringExtra(INTENT_MACHINE_POST);

        machinePost = XJson.DecodeJson(mStr, MachinePost.class);
        imageBinding = DataBindingUtil.setContentView(this, R.layout.activity_machine_post_image);
        initToolBar(imageBinding.toolBar, "上传照片", true);
        initViews();
    }

    private void initViews() {
        recyclerView = imageBinding.recyclerview;
        initRecyclerView(recyclerView, false);
        imageListAdapter = new ImageListAdapter(this);
        recyclerView.setAdapter(imageListAdapter);
        imageListAdapter.notifyDataSetChanged();


        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tip1);
        CharacterStyle foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF9500"));
        // Colours characters at index 5 through 8 of tip1; the end index 9 is exclusive.
        spannableStringBuilder.setSpan(foregroundColorSpan, 5, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        imageBinding.setTip1(spannableStringBuilder);

        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(tip2);
        CharacterStyle foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#FF9500"));
        CharacterStyle foregroundColorSpan3 = new ForegroundColorSpan(Color.parseColor("#FF9500"));

        // Two separate span objects are needed because the same span instance cannot cover two
        // ranges of one text.
        spannableStringBuilder2.setSpan(foregroundColorSpan2, 5, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder2.setSpan(foregroundColorSpan3, 20, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        imageBinding.setTip2(spannableStringBuilder2);

        // Restores uploads from an earlier visit. imageIndex becomes one past the highest restored
        // key number, which is where new keys will start.
        if (machinePost.imageResult != null && machinePost.imageResult.size() > 0) {
            // Takes over the restored map itself, so later uploads and deletes change the same map
            // that machinePost holds.
            imageResult = machinePost.imageResult;
            if (imageResult.get(MAIN_IMAGE_KEY) != null) {
                Glide.clear(imageBinding.mainImage);
                Glide.with(this).load(imageResult.get(MAIN_IMAGE_KEY).url).placeholder(R.mipmap.no_iamge).into(imageBinding.mainImage);
            }

            Iterator<Map.Entry<String, ImageRes>> iterator = imageResult.entrySet().iterator();
            ArrayList<ImageData> imageDatas = new ArrayList<ImageData>();
            while (iterator.hasNext()) {
                Map.Entry<String, ImageRes> entry = iterator.next();
                if (!entry.getKey().equals(MAIN_IMAGE_KEY)) {
                    ImageData imageData = new ImageData();
                    imageData.unitName = entry.getKey();
                    imageData.url = entry.getValue().url;
                    imageDatas.add(imageData);
                    // Every non-main key must be the prefix followed by an integer, or parseInt
                    // throws. For example, "image3" gives substring "3", so imageIndex becomes at
                    // least 4.
                    int keyNumber = Integer.parseInt(entry.getKey().substring(IMAGE_PRE_KEY.length()));
                    imageIndex = Math.max(imageIndex, keyNumber + 1);
                }
            }
            imageListAdapter.setData(imageDatas);
            imageListAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void initRecyclerView(RecyclerView recyclerView, boolean isRefreshLayout) {
        // Lays the extra images out in one horizontal row. This replaces the base setup, so the
        // isRefreshLayout flag is ignored here.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
    }

    public void selectOtherImage() {
        // How many more images the picker may return is 6 minus the adapter's current item count.
        // At zero or below, the picker is not opened and a toast is shown instead.
        int maxNums = 6 - imageListAdapter.getItemCount();
        if (maxNums <= 0) {
            XToast.toast("最多上传5张照片");
            return;
        }
        ImagePickerHelper.pickMulti(this, maxNums, OTHER_IMAGE);
    }

    public void selectMainImage(View view) {
        ImagePickerHelper.pickOne(this, MAIN_IMAGE);
    }

    /**
     * Removes only the stored upload result, so postClick and finishForResult no longer include
     * that image.
     */
    public void delete(String unitName) {
        imageResult.remove(unitName);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code, such as a cancelled pick, is ignored without a message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                if (requestCode == MAIN_IMAGE) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    // Only the first picked item is used for the main image.
                    if (images == null || images.size() < 1) {
                        XToast.toast("获取照片错误,请您换个方式");
                        return;
                    }
                    ImageItem imageItem = images.get(0);
                    postMainImage(imageItem.path);
                }

                if (requestCode == OTHER_IMAGE) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    postMultiImage(images);
                }

            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void postClick(View v) {

        ArrayList<String> paths = new ArrayList<String>();
        // With nothing uploaded at all, the main image is certainly absent, so the same message is
        // shown.
        if (imageResult == null || imageResult.size() < 1) {
            XToast.toast("必须上传必填图片");
            return;
        }
        ImageRes mainImageRes = imageResult.get(MAIN_IMAGE_KEY);
        if (mainImageRes == null) {
            XToast.toast("必须上传必填图片");
        } else {
            // The main image path always comes first in the submitted list.
            paths.add(mainImageRes.path);
            // Walks the numbers 0 through imageIndex inclusive, so the extra paths end up in
            // key-number order. Gaps left by deleted or failed uploads are skipped. For example,
            // with imageIndex 3 and keys image0 and image2, the list is the main path, then
            // image0's path, then image2's.
            for (int i = 0; i < imageIndex + 1; i++) {
                ImageRes imageRes = imageResult.get(IMAGE_PRE_KEY + i);
                if (imageRes == null) {
                    continue;
                } else {
                    paths.add(imageRes.path);
                }
            }

            machinePost.images = paths;
            XApiCallBack<XModel> apiCallBack = new XApiCallBack<XModel>(){

                @Override
                public void onStart() {
                    showLoadingDialog();
                }

                @Override
                public void onSuccess(XModel xModel) {
                    cancelLoadingDialog();
                    // A post without an id (id < 1) is new, so the user is sent to their machine
                    // list as well.
                    if (machinePost.id < 1) {
                        UserRoute.gotoMyMachine(MachinePostImageActivity.this, true);
                    }
                    // Broadcasts CloseSelfEvent on the bus before this screen finishes.
                    XBus.Post(new CloseSelfEvent());
                    finish();
                }

                @Override
                public void onError(ApiError apiError) {
                    cancelLoadingDialog();
                    // A network failure gets only the network message. Other errors go through the
                    // base handling first, then show a message that depends on edit versus create.
                    if (apiError.getCode() == ApiError.NET_WORK_ERROR) {
                        XToast.toast(L.S(R.string.network_error));
                    } else {
                        super.onError(apiError);
                        if (machinePost.id > 0) {
                            XToast.toast("修改失败");
                        } else {
                            XToast.toast("发布失败");
                        }
                    }
                }
            };
            // A positive id means an existing post is being edited, so update is called instead of
            // post.
            if (machinePost.id > 0) {
                MachineIndex.getMachineRepo().update(machinePost.id, machinePost.xGetHttpParams(), apiCallBack);
            } else {
                MachineIndex.getMachineRepo().post(machinePost.xGetHttpParams(), apiCallBack);
            }
        }
    }

    /**
     * Compresses the picked file before sending it. The loading dialog stays up from onStart until
     * success or error.
     */
    private void postMainImage(final String path) {
        MachineIndex.getMachineRepo().postImage(Compress.compressMachineImage(MachinePostImageActivity.this, path), new XApiCallBack<ImageRes>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(ImageRes imageRes) {
                cancelLoadingDialog();
                // Replaces any earlier main image result, so only the latest main upload is
                // submitted.
                imageResult.put(MAIN_IMAGE_KEY, imageRes);
                Glide.clear(imageBinding.mainImage);
                // Shows the local file the user picked, not the server URL, after the upload
                // succeeds.
                Glide.with(App.getInstance()).load(path).into(imageBinding.mainImage);
            }

            @Override
            public void onError(ApiError apiError) {
                cancelLoadingDialog();
                super.onError(apiError);
                // An INVALID_DATA error gets a message about image format; every other error gets
                // a general upload failure message.
                if (apiError.getCode() == ApiResult.INVALID_DATA) {
                    XToast.toast("图片格式不对，请选择jpg或png格式的图片");
                } else {
                    XToast.toast("上传图片失败");
                }
            }
        });
    }

    private void postMultiImage(final ArrayList<ImageItem> images) {
        HashMap<String, File> hashMap = new HashMap<>();
        final ArrayList<String> stringArrayList = new ArrayList<>();

        // Keys are assigned and imageIndex is advanced before the request is sent. A failed upload
        // therefore still uses up its numbers. For example, with imageIndex at 2 and three images,
        // the keys are image2, image3 and image4, and imageIndex ends at 5.
        for (ImageItem image : images) {
            String key = IMAGE_PRE_KEY + imageIndex;
            stringArrayList.add(key);
            hashMap.put(key, Compress.compressMachineImage(MachinePostImageActivity.this, image.path));
            imageIndex++;
        }

        MachineIndex.getMachineRepo().postMultiImage(hashMap, new XApiCallBack<MultiImageRes>() {

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onError(ApiError apiError) {
                super.onError(apiError);
                cancelLoadingDialog();
                XToast.toast("上传图片失败");
            }

            @Override
            public void onSuccess(MultiImageRes multiImageRes) {
                cancelLoadingDialog();
                // The adapter gets the picked items with the same keys used for the upload, in the
                // same order.
                imageListAdapter.appendPicker(images, stringArrayList);
                // Copies every returned key and result into imageResult, overwriting any entry
                // that has the same key.
                Iterator<Map.Entry<String, ImageRes>> iterator = multiImageRes.imgs.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, ImageRes> entry = iterator.next();
                    imageResult.put(entry.getKey(), entry.getValue());
                }
            }
        });
    }

    @Override
    protected void back() {
        // Both toolbar back and system back return through finishForResult, so the uploads are
        // handed back to the caller either way.
        finishForResult();
    }

    /**
     * Returns machinePost, with the current imageResult attached, to the caller as JSON under
     * INTENT_RESULT with RESULT_OK.
     */
    public void finishForResult() {

        Intent intent = new Intent();

        if (imageResult != null || imageResult.size() > 1) {
            machinePost.imageResult = imageResult;
        }

        // The whole post goes back, not only its images. The caller can pass the JSON in again,
        // and initViews then rebuilds the main image, the extra image list and imageIndex from it.
        intent.putExtra(INTENT_RESULT, XJson.EncodeJsonString(machinePost));
        setResult(RESULT_OK, intent);

        finish();
    }

    /**
     * Skips the default back behaviour so the activity finishes only after setting its result.
     */
    @Override
    public void onBackPressed() {
        finishForResult();
    }

}
