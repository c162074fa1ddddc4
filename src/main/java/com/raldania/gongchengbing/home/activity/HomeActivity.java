package com.raldania.gongchengbing.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ProgressBar;

import com.umeng.analytics.MobclickAgent;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.ActivityHomeBinding;
import com.raldania.gongchengbing.gcb.base.XFragmentActivity;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.umeng.Push;
import com.raldania.gongchengbing.gcb.util.L;
import com.raldania.gongchengbing.gcb.util.XBus;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.home.element.HomeFragmentAdapter;
import com.raldania.gongchengbing.message.model.event.SubscribeUpdateCountEvent;
import com.raldania.gongchengbing.message.model.event.UnReadCountEvent;
import com.raldania.gongchengbing.update.model.DownloadMessage;
import com.raldania.gongchengbing.update.model.UpdateApi;
import com.raldania.gongchengbing.update.model.UpdateStatus;
import com.raldania.library.utils.prompt.ToastUtil;
import com.raldania.library.views.dialog.DialogCustom;
import com.raldania.library.views.dialog.DialogInterface;
import com.raldania.widget.AlphaTab;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeActivity extends XFragmentActivity {

    private ActivityHomeBinding dataBinding;
    private ViewPager viewPager;
    private AlphaTab alphaTab;
    private HomeActivity act;
    private long lastBackPressedTime;
    private DialogCustom dialogCustom;
    private ProgressBar downloadingView;
    /**
     * Badge counts. They are set from bus events, kept across recreation by the instance-state
     * methods, and shown as 0 while logged out.
     */
    private int updateCount;
    private int unReadCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        act = this;
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_home);

        setStatusBarTranslucent(true);
        initViews();

        // Registered after the binding exists because the bus handlers write to dataBinding. It is
        // unregistered in onDestroy.
        XBus.Register(this);

        Push.setUmengAlias();
        checkUpdate();
    }

    /**
     * Skipped while a download is running, so a second check cannot start another one. Any
     * exception is printed and swallowed so the home screen still opens.
     */
    private void checkUpdate() {
        try {
            if (!UpdateStatus.getInstance().isDownloading()) {
                UpdateApi updateApi = new UpdateApi();
                updateApi.checkUpdate(this);
            }
        } catch (Exception e) {
            System.out.print(e.getMessage());
        }
    }

    private void initViews() {
        viewPager = dataBinding.viewPager;
        alphaTab = dataBinding.bottomTab;
        HomeFragmentAdapter adapter = new HomeFragmentAdapter(FM);
        viewPager.setAdapter(adapter);
        alphaTab.setViewPager(viewPager);
        // Keeps two pages on each side of the current tab alive instead of recreating them on
        // every swipe.
        viewPager.setOffscreenPageLimit(2);

        // Launching with "intent_home_message" set to true opens page index 2 instead of the first
        // tab.
        boolean message = getIntent().getBooleanExtra("intent_home_message", false);
        if (message) {
            viewPager.setCurrentItem(2);
        }

        permissionsMainCheck();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stored counts are not cleared when logged out. Only the badges show 0, and they show the
        // real counts again after login.
        if (Session.isLogin()) {
            dataBinding.message.setCount(String.valueOf(unReadCount));
            dataBinding.userCenter.setCount(String.valueOf(updateCount));
        } else {
            dataBinding.message.setCount(String.valueOf(0));
            dataBinding.userCenter.setCount(String.valueOf(0));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDownload(DownloadMessage message) {
        boolean forceUpdate = message.isForceUpdate();
        // DOWNLOAD_START builds the progress dialog and DOWNLOADING updates it. DOWNLOADING needs a prior
        // DOWNLOAD_START, because downloadingView is only created in startDownloadDialog.
        if (DownloadMessage.APK_DOWNLOAD.equals(message.getDownloadType())) {
            switch (message.getDownloadStatus()) {
                case DownloadMessage.DOWNLOAD_START:
                    startDownloadDialog(forceUpdate);
                    break;
                case DownloadMessage.DOWNLOADING:
                    downloadingView.setProgress(message.getProgress());
                    break;
                default:
                    break;
            }
        }
    }

    private void startDownloadDialog(final boolean forceUpdate) {
        downloadingView = (ProgressBar) LayoutInflater.from(this).inflate(R.layout.progress_bar, null);
        // Progress values from DownloadMessage are read on a 0 to 100 scale.
        downloadingView.setMax(100);

        DialogCustom.Builder builder = new DialogCustom.Builder(this);
        builder.setCustomView(downloadingView);
        // For a forced update the dialog cannot be cancelled, and both buttons only show a toast
        // instead of dismissing it.
        builder.setCancelAble(!forceUpdate);
        builder.setTitle("正在下载攻城兵");
        builder.setOnPositiveClickListener(getString(R.string.confirm), new DialogInterface.PositiveClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                if (!forceUpdate) dialog.dismiss();
                else ToastUtil.toastColor(act, "请确保新版本已经安装");
            }
        });
        builder.setOnNegativeClickListener(getString(R.string.cancel), new DialogInterface.NegativeClickListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {
                if (!forceUpdate) dialog.dismiss();
                else ToastUtil.toastColor(act, "请确保新版本已经安装");
            }
        });
        dialogCustom = builder.create();
        dialogCustom.show();
    }

    @Override
    public void onBackPressed() {
        // The first press records the time and shows a hint. A second press within 2000 ms sends
        // the user to the launcher instead of finishing this activity.
        if (lastBackPressedTime > 0 && System.currentTimeMillis() - lastBackPressedTime <= 2000) {
            try {
                // Umeng analytics is told first because the catch below may kill the process.
                MobclickAgent.onKillProcess(this);
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                // Used only when the launcher intent cannot be started.
                Process.killProcess(Process.myPid());
            }
        } else {
            lastBackPressedTime = System.currentTimeMillis();
            XToast.toast(L.S(R.string.one_more_time_exit));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the badges keep their numbers when the activity is recreated.
        outState.putInt("unreadCount", unReadCount);
        outState.putInt("updateCount", updateCount);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.e("xht", "home on onRestoreInstanceState~~");
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // getInt returns 0 for a missing key, so absent counts restore as 0.
            unReadCount = savedInstanceState.getInt("unreadCount");
            updateCount = savedInstanceState.getInt("updateCount");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnReadCount(UnReadCountEvent unReadCountEvent) {
        unReadCount = unReadCountEvent.getCount();
        dataBinding.message.setCount(String.valueOf(unReadCount));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeUpdate(SubscribeUpdateCountEvent updateCountEvent) {
        updateCount = updateCountEvent.XGetShowCount();
        dataBinding.userCenter.setCount(String.valueOf(updateCount));
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no bus event reaches a destroyed activity.
        XBus.Unregister(this);
        super.onDestroy();
    }
}
