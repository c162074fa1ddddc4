/*
 * Handles version updates in two separate flows. checkUpdate fills a local UpdateDetail from the
 * activity and sends its parameters in a GET to the check URL. It parses the reply into Update
 * and, on the success message, passes the result to converUpdate. converUpdate compares version
 * codes and shows a dialog whose confirm button hands the UpdateDetail to
 * UpdateRoute.startDownload. getNewApk downloads the file at the detail's URL and relays OkGo's
 * file events to a SimpleDownloadCallback.
 */
package com.raldania.gongchengbing.update.model;

import android.app.Activity;
import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.GetRequest;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.http.xokgo.XOkGo;
import com.raldania.gongchengbing.update.UpdateRoute;
import com.raldania.library.utils.PackageHelper;
import com.raldania.library.views.dialog.DialogCustomText;
import com.raldania.library.views.dialog.DialogInterface;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

/***
 * <p/>
 * 版本 更新
 */
public class UpdateApi {
    /**
     * 检查更新
     */
    private static final String CHECK_UPDATE = "https://api.example/app-version-check?";

    /**
     * 检查更新
     *
     * @param context
     */
    public void checkUpdate(final Activity context) {
        // buildPost is called before postParams so the query parameters come from the filled-in
        // local details.
        UpdateDetail localInfo = new UpdateDetail();
        localInfo.buildPost(context);
        // Tagging the request with its own URL lets OkGo cancel it by that tag.
        XOkGo.get(CHECK_UPDATE)
                .tag(CHECK_UPDATE)
                .params(localInfo.postParams())
                .execute(new AbsCallback<Update>() {
                    @Override
                    public Update convertSuccess(Response response) throws Exception {
                        // Reads the whole body as a string and maps it onto Update with fastjson;
                        // the body stream can be read only once.
                        return JSON.parseObject(response.body().string(), Update.class);
                    }

                    @Override
                    public void onSuccess(Update updateModel, Call call, Response response) {
                        // Success is judged by the message text alone, not by the code; any other
                        // message ends the check with no dialog.
                        if ("成功".equals(updateModel.getXGcbJsonMessage())) {
                            converUpdate(updateModel.getXGcbJsonResult(), context);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed check only reaches the base class, so the user sees nothing.
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * <p>
     * 通知到前台或下载
     *
     * @param netInfo
     * @param context
     */
    private void converUpdate(UpdateDetail netInfo, Activity context) {
        if (netInfo != null) {
            PackageHelper helper = new PackageHelper(context.getApplicationContext());
            // Only a strictly greater server code prompts: with a local code of 12, a server code
            // of 12 does nothing, while 13 shows the dialog.
            if (netInfo.getVersion_code() > helper.getLocalVersionCode()) {
                // The two branches differ only in the flag, which is always the value of
                // isForce_update().
                if (!netInfo.isForce_update()) {
                    showDownloadDialog(context, netInfo, false);
                } else {
                    showDownloadDialog(context, netInfo, true);
                }
            }
        }
    }

    /**
     * <p>
     * 显示更新内容的dialog
     *
     * @param context
     * @param netInfo
     * @param forceUpdate 是否强制更新
     */
    private void showDownloadDialog(final Activity context,
                                    final UpdateDetail netInfo,
                                    boolean forceUpdate) {
        DialogCustomText.Builder builder = new DialogCustomText.Builder(context);
        // A forced update makes the dialog non-cancellable; with no negative button added below,
        // confirm is the only way out.
        builder.setCancelAble(!forceUpdate);
        builder.setTitle("更新提示");
        // The message is the version name on one line, then a label and the server's alert text.
        builder.setMessage("最新版本：" + netInfo.getVersion_name() + "\n" +
                "更新内容：\n" +
                netInfo.getAlert_text());
        builder.setOnPositiveClickListener(context.getString(R.string.confirm), new DialogInterface.PositiveClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        // The dialog is dismissed before the download route is started.
                        dialog.dismiss();
                        UpdateRoute.startDownload(context, netInfo);
                    }
                });
        // A cancel button is added only for optional updates.
        if (!forceUpdate) {
            builder.setOnNegativeClickListener(context.getString(R.string.cancel), new DialogInterface.NegativeClickListener() {
                @Override
                public void onNegativeClick(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
        DialogCustomText dialogCustomText = builder.create();
        dialogCustomText.show();
    }

    /***
     * <p>
     * 开始下载新版本
     *
     * @param updateModel
     * @param callback
     */
    public void getNewApk(UpdateDetail updateModel, final SimpleDownloadCallback callback) {
        // Tagged with the download URL so this transfer can be cancelled by that URL.
        GetRequest request = XOkGo.get(updateModel.getDownload_url())
                .tag(updateModel.getDownload_url());
        request.execute(new FileCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                // onStart fires from onBefore, before the request is sent, after the base class
                // has run.
                callback.onStart();
            }

            @Override
            public void onSuccess(File file, Call call, Response response) {
                // Success always reports 100 together with the saved file, whatever progress was
                // last sent.
                callback.onSuccess(100, file);
            }

            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                // OkGo reports progress as a fraction from 0 to 1; it is scaled and truncated, so
                // 0.257 becomes 25.
                callback.downloadProgress((int) (progress * 100));
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only the fact of the failure is passed on; the call, response and exception are
                // dropped.
                callback.onError();
            }
        });
    }
}
