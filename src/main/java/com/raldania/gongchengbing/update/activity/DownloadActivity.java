/*
 * Shows progress for an app-update download. onCreate binds the layout, registers the activity
 * through XBus and sets up the toolbar. DownloadMessage events then reach the @Subscribe handler
 * on the main thread. Only APK-download messages are acted on, and each status is mapped to one
 * call on the bound download view. Registration is undone in onDestroy.
 */
package com.raldania.gongchengbing.update.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.ActivityDownloadBinding;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.util.XBus;
import com.raldania.gongchengbing.update.model.DownloadMessage;
import com.raldania.library.utils.log.MLog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>应用更新 下载页面
 */

public class DownloadActivity extends XActivity {
    private ActivityDownloadBinding binding;
    private Activity act;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps a reference to the activity so calls that need an Activity can take act.
        act = this;
        binding = DataBindingUtil.setContentView(act, R.layout.activity_download);
        // Registration comes after the binding is set, so an event delivered right away finds
        // downloadView ready; it is paired with XBus.Unregister in onDestroy.
        XBus.Register(this);
        initToolBar(binding.toolBarView.toolBar, "应用下载");
    }

    /**
     * ThreadMode.MAIN makes greenrobot EventBus call this on the UI thread whatever thread posted
     * the message, so the view can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDownload(DownloadMessage downloadMessage) {

        MLog.e("downloadMessage === " + downloadMessage.getProgress());

        // The constant comes first in equals, so a message with a null type is skipped instead of
        // throwing, and messages of any other type are ignored.
        if (DownloadMessage.APK_DOWNLOAD.equals(downloadMessage.getDownloadType())) {
            // A status other than the four constants matches no case and leaves the view
            // unchanged.
            switch (downloadMessage.getDownloadStatus()) {

                case DownloadMessage.DOWNLOAD_START:
                    binding.downloadView.performAnimation();
                    break;
                case DownloadMessage.DOWNLOADING:
                    binding.downloadView.updateProgress(downloadMessage.getProgress());
                    break;
                case DownloadMessage.DOWNLOAD_SUCCESS:
                    // Success sets the view to 100 directly instead of using the message's
                    // progress field.
                    binding.downloadView.updateProgress(100);
                    break;
                case DownloadMessage.DOWNLOAD_FAILED:
                    binding.downloadView.onFail();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        XBus.Unregister(this);
    }
}
