/*
 * Opens the share panel for the app itself, a machine or a tenant, building a web link card from a
 * title, description, thumbnail and target url. shareMachine and shareTenant return early with a
 * failure toast on null. Otherwise they fill a ShareBuilder and pass it to shareContent, which
 * substitutes the default app icon for an empty image url and toasts on any exception. All shares
 * use the one static listener, whose onResult callback reports the share to the user repository.
 */
package com.raldania.gongchengbing.gcb.umeng;

import android.util.Log;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.machine.model.Machine;
import com.raldania.gongchengbing.tenant.model.Tenant;
import com.raldania.gongchengbing.user.UserIndex;
import com.raldania.gongchengbing.user.model.UserProfile;
import com.raldania.library.utils.XString;

/**
 * Umeng SDK封装类
 */
public class Share {

    static final String GCB_IMAGE = "http://static.vendor.example/m/images/gcb.icon.jpg";
    static final String Share_Down = "https://m.vendor.example/download";
    static final String SHARE_APP_CONTENT ="攻城兵汇聚300000台设备，1000家施工单位；找活、找设备请认准攻城兵。";
    static final String SOFT_SHARE_TITLE = "攻城兵机械——最好的工程机械租赁app，赶紧下载吧！";
    static final String SOFT_SHARE_SMS_CONTENT = "推荐一款很好用的工程机械租赁软件，您可以下载下来试一试！http://t.cn/RyBTLW4";

    /**
     * Plain fluent holder: each setter stores its value and returns the same builder, and unset
     * fields stay null. shareContent reads the values back through the getters.
     */
    public static class ShareBuilder {

        private String content;

        private String imageUrl;

        private String targetUrl;

        private String title;


        public ShareBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ShareBuilder setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
            return this;
        }

        public ShareBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ShareBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * Uses only the fixed constants. Unlike shareContent it also offers SMS, and with no try block
     * any exception here reaches the caller.
     */
    public static void shareGCB(final XActivity activity) {
        UMImage image = new UMImage(activity, GCB_IMAGE);
        UMWeb web = new UMWeb(Share_Down);
        web.setTitle(SOFT_SHARE_TITLE);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(SHARE_APP_CONTENT);//描述
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,SHARE_MEDIA.SMS)
                .withMedia(web)
                .withText(SHARE_APP_CONTENT)
                .setCallback(umShareListener)
                .open();

    }

    public static void shareContent(final XActivity activity, final ShareBuilder shareBuilder) {
        try {
            String imgUrl = shareBuilder.getImageUrl();
            // Only the image has a fallback. For example, a machine whose main image url is empty
            // is shared with GCB_IMAGE as its thumbnail, while title, content and target url are
            // passed on as they are.
            if (XString.IsEmpty(imgUrl)) {
                imgUrl = GCB_IMAGE;
            }

            UMImage image = new UMImage(activity, imgUrl);
            UMWeb web = new UMWeb(shareBuilder.getTargetUrl());
            web.setTitle(shareBuilder.getTitle());
            web.setThumb(image);
            web.setDescription(shareBuilder.getContent());
            new ShareAction(activity)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                    .withText(shareBuilder.getContent())
                    .withMedia(web)
                    .setCallback(umShareListener).open();
        } catch (Exception e) {
            // Any exception while building the media or opening the panel is printed and shown as
            // the same failure toast used for null machines and tenants.
            e.printStackTrace();
            XToast.toast("分享失败");
        }
    }

    public static void shareMachine(final XActivity activity, final Machine machine) {
        if (machine == null) {
            XToast.toast("分享失败");
            return;
        }

        shareContent(activity,
                new ShareBuilder()
                        .setContent(machine.description)
                        .setTitle(machine.GetDetailTitle())
                        .setTargetUrl(machine.XGetShareUrl())
                        .setImageUrl(machine.getMainImageUrl())
        );
    }

    public static void shareTenant(final XActivity activity, final Tenant tenant) {
        if (tenant == null) {
            XToast.toast("分享失败");
            return;
        }

        // No image url is set here, so the tenant's thumbnail depends on the empty check in
        // shareContent.
        shareContent(activity,
                new ShareBuilder()
                        .setContent(tenant.remark)
                        .setTitle(tenant.GetDetailTitle())
                        .setTargetUrl(tenant.XGetShareUrl())
        );
    }

    /**
     * Shared by every share call. Only onResult does more than log: it fires the repository's
     * shareGcbUrl request, whose callback here only logs when the request starts.
     */
    private static UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            UserIndex.getRepo().shareGcbUrl(new XApiCallBack<UserProfile>() {

                @Override
                public void onStart() {
                    Log.d("xht","share success");
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("xht", "umeng share error");
            throwable.printStackTrace();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.e("xht", "umeng share cancel");
        }
    };

}
