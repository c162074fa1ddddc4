/*
 * Tests Home's check against the server's latest release, the APK download and the install offer.
 * A Statuses subscriber registered on XBus around each test records the status of every
 * DownloadMessage. installed sets the version code Robolectric reports for the app, openHome
 * builds Home and waits until a new check has been answered, and download confirms the offer and
 * runs DownloadService by hand. The order matters: installed before openHome, and serverDown set
 * after the check but around the download, so that only the download fails.
 */
package com.raldania.gongchengbing.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.raldania.gongchengbing.AppTestBase;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.util.XBus;
import com.raldania.gongchengbing.home.activity.HomeActivity;
import com.raldania.gongchengbing.update.model.DownloadMessage;
import com.raldania.gongchengbing.update.model.UpdateStatus;
import com.raldania.library.views.dialog.DialogCustom;
import com.raldania.library.views.dialog.DialogCustomText;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipFile;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home's update check against the server's latest release (4.5.8, code 458), the APK download and the install offer. */
public class UpdateJobTest extends AppTestBase {

    /** The status each DownloadMessage carries when it reaches the bus. */
    public static class Statuses {
        /**
         * Statuses are kept in arrival order, so the tests compare whole sequences such as [1, 2,
         * 3] or [1, 4].
         */
        final List<Integer> seen = new ArrayList<>();

        @Subscribe
        public void on(DownloadMessage m) {
            seen.add(m.getDownloadStatus());
        }
    }

    /**
     * JUnit makes a new test instance for each test method, so each test starts with an empty
     * list.
     */
    private final Statuses statuses = new Statuses();
    private HomeActivity home;

    @Before
    public void listen() {
        // Registered before Home is built, so the first DownloadMessage is not missed.
        XBus.Register(statuses);
    }

    @After
    public void stopListening() {
        // Unregistered so that a later test's download does not reach this instance.
        XBus.Unregister(statuses);
    }

    /** As if this version code were installed. */
    private static void installed(int versionCode) {
        Context app = RuntimeEnvironment.getApplication();
        // Changes the version code in Robolectric's package info; the next openHome compares it
        // with the server's 458, so 458 gives no offer and 399 gives a forced one.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = versionCode;
    }

    /** Home opens and its update check has been answered; the offer it shows, or null. */
    private DialogCustomText openHome() {
        // The request count is taken first, so the wait needs a new check request and not one left
        // from an earlier Home in the same test.
        int checks = server.requests("/app-version-check");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Both conditions are needed: a new request at the server, and no OkHttp call still
        // running, so the reply has been received before the dialog is read.
        waitUntil(() -> server.requests("/app-version-check") > checks
                && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null unless the newest dialog is a showing DialogCustomText, which is how the
        // test tells there was no offer.
        return d instanceof DialogCustomText && d.isShowing() ? (DialogCustomText) d : null;
    }

    /** The dialogs answer a click 10 ms later. */
    private static void press(Dialog d, int button) {
        d.findViewById(button).performClick();
        // Idling the main looper for 20 ms runs the dialog's click handling, which arrives 10 ms
        // after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Confirms the offer; Home starts DownloadService, run here as the system would. */
    private void download(DialogCustomText offer) {
        press(offer, R.id.alert_btn_1x);
        // Robolectric records the service start instead of running it; the intent is taken off
        // that record and its target class is checked.
        Intent start = shadowOf(home).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        // Creates the service and delivers the start with flags 0 and start id 1, as the system
        // would.
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        // At least two statuses mean both the start and an end state have arrived: 1 and 3 on
        // success, 1 and 4 on failure.
        waitUntil(() -> !UpdateStatus.getInstance().isDownloading() && statuses.seen.size() > 1);
    }

    /** The install offer among the started activities (Home also asks for permissions), or null. */
    private static Intent installOffer() {
        Intent i;
        do {
            // Started activities are taken off the queue until an ACTION_VIEW intent appears;
            // returns null once the queue is empty.
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (i != null && !Intent.ACTION_VIEW.equals(i.getAction()));
        return i;
    }

    private static Notification notice() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The download notification is read under id 1000.
        return shadowOf(nm).getNotification(1000);
    }

    @Test
    public void newerReleaseIsDownloadedAndOfferedForInstall() throws Exception {
        DialogCustomText offer = openHome();
        assertTrue(((TextView) offer.findViewById(R.id.info_text)).getText().toString().startsWith("最新版本：4.5.8\n更新内容：\n1. "));
        assertTrue(shadowOf(offer).isCancelable());

        download(offer);
        // started, downloading, done: each message carries the status it reports
        assertEquals(Arrays.asList(1, 2, 3), statuses.seen);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof DialogCustom && progress.isShowing());
        // The progress bar is the first child of the dialog's custom_view, and it must read 100
        // when the download completes.
        assertEquals(100, ((ProgressBar) ((ViewGroup) progress.findViewById(R.id.custom_view)).getChildAt(0)).getProgress());
        assertEquals("100%", notice().extras.getString(Notification.EXTRA_TEXT));

        Intent install = installOffer();
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals("gcb-4.5.8.apk", apk.getName());
        // Opening the file as a zip and finding README.txt shows the full archive was written to
        // the named APK.
        try (ZipFile zip = new ZipFile(apk)) {
            assertTrue(zip.getEntry("README.txt") != null);
        }
    }

    @Test
    public void theInstalledReleaseIsLeftAloneAndAVeryOldOneMustUpdate() {
        // The installed code equals the server's 458, so no offer is shown.
        installed(458);
        assertNull(openHome());

        installed(399);
        DialogCustomText forced = openHome();
        assertFalse(shadowOf(forced).isCancelable());
        // The forced offer has an empty second button, and pressing it must leave the dialog
        // showing.
        assertEquals("", ((TextView) forced.findViewById(R.id.alert_btn_2x)).getText().toString());
        press(forced, R.id.alert_btn_2x);
        assertTrue(forced.isShowing());
    }

    @Test
    public void aFailedForcedDownloadIsReportedAndItsDialogStays() {
        installed(399);
        DialogCustomText forced = openHome();
        // The check has already succeeded; only the download runs against the stopped server.
        serverDown(true);
        download(forced);
        serverDown(false);
        // A failed download reports started and then failed (4), with no downloading status
        // between.
        assertEquals(Arrays.asList(1, 4), statuses.seen);
        assertEquals("下载失败", notice().extras.getString(Notification.EXTRA_TEXT));
        assertNull(installOffer());

        Dialog progress = ShadowDialog.getLatestDialog();
        // On the progress dialog of a forced update, the second button only shows a toast and the
        // dialog stays open.
        press(progress, R.id.alert_btn_2x);
        assertEquals("请确保新版本已经安装", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(progress.isShowing());
    }
}
