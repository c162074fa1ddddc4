/*
 * Downloads an APK update as a started Android service and then hands the file to the installer.
 * onStartCommand reads the UpdateDetail extra and calls getApk unless UpdateStatus reports a
 * download already running. The download callbacks update one reused notification (id 1000) and
 * one reused DownloadMessage, which is posted on XBus after each change. On success the service
 * launches the package installer and stops; on failure it makes the notification dismissible and
 * stops. The UpdateStatus downloading flag is set when the download starts and cleared on success
 * or error.
 */
package com.raldania.gongchengbing.update;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.NotificationCompat;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.util.XBus;
import com.raldania.gongchengbing.update.model.DownloadMessage;
import com.raldania.gongchengbing.update.model.SimpleDownloadCallback;
import com.raldania.gongchengbing.update.model.UpdateApi;
import com.raldania.gongchengbing.update.model.UpdateDetail;
import com.raldania.gongchengbing.update.model.UpdateStatus;
import com.raldania.library.utils.log.MLog;

import java.io.File;

public class DownloadService extends Service {

    private UpdateDetail updateDetail;
    private NotificationManager manager;
    private NotificationCompat.Builder builder;
    private UpdateApi updateApi;
    private DownloadMessage message;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so binding returns null.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        MLog.i("DownloadService onCreate ");

        updateApi = new UpdateApi();

        // Gives updateNotify a non-null detail before any intent arrives; onStartCommand replaces
        // it.
        updateDetail = new UpdateDetail();

        builder = new NotificationCompat.Builder(this);
        // Ongoing keeps the notification from being swiped away while downloading; onError clears
        // it.
        builder.setContentTitle("下载更新")
                .setOngoing(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true);

        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The notification appears as soon as the service is created, before any download starts;
        // later updates reuse id 1000 and replace it.
        manager.notify(1000, builder.build());

        message = new DownloadMessage();
        message.setDownloadType(DownloadMessage.APK_DOWNLOAD);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        MLog.i("DownloadService onStartCommand ");

        // A null intent arrives when the system restarts the service; there is no update detail to
        // read, so nothing is downloaded.
        if (intent == null)
            return super.onStartCommand(intent, flags, startId);

        updateDetail = (UpdateDetail) intent.getSerializableExtra(UpdateRoute.VERSION_UPDATE);

        // The UpdateStatus check stops a second start command from launching a parallel download
        // while one is in progress.
        if (updateDetail != null && !UpdateStatus.getInstance().isDownloading())
            getApk();

        return super.onStartCommand(intent, flags, startId);
    }

    private void getApk() {

        updateApi.getNewApk(updateDetail, new SimpleDownloadCallback() {
            @Override
            public void onStart() {
                message.setDownloadStatus(DownloadMessage.DOWNLOAD_START);
                updateNotify(0, "开始下载");
                UpdateStatus.getInstance().setDownloading(true);
            }

            @Override
            public void onSuccess(int progress, File file) {
                UpdateStatus.getInstance().setDownloading(false);
                message.setDownloadStatus(DownloadMessage.DOWNLOAD_SUCCESS);
                // Progress text is the number plus a percent sign, e.g. 100 shows as "100%".
                updateNotify(progress, progress + "%");
                startInstall(file);

            }

            @Override
            public void downloadProgress(int progress) {
                message.setDownloadStatus(DownloadMessage.DOWNLOADING);
                updateNotify(progress, progress + "%");
            }

            @Override
            public void onError() {
                UpdateStatus.getInstance().setDownloading(false);
                message.setDownloadStatus(DownloadMessage.DOWNLOAD_FAILED);
                // Clearing ongoing lets the user dismiss the failure notice, which remains after
                // the service stops.
                builder.setOngoing(false);
                updateNotify(0, "下载失败");
                stopSelf();
            }
        });

    }

    private void startInstall(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // A new-task flag is required when an activity is started from a Service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        stopSelf();
    }


    private void updateNotify(int progress, String title) {
        // Determinate bar with a maximum of 100, so progress is a percentage; e.g. 37 fills 37 of
        // 100 and the text reads "37%".
        builder.setProgress(100, progress, false);
        builder.setContentText(title);
        manager.notify(1000, builder.build());

        message.setProgress(progress);
        // Read on every update, so updateDetail must not be null when any callback fires.
        message.setForceUpdate(updateDetail.isForce_update());
        // The same message object is changed and posted again each time, so subscribers see its
        // latest status, progress and force flag.
        XBus.Post(message);
    }
}
