package com.raldania.gongchengbing.gcb.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;

import com.raldania.gongchengbing.R;
import com.raldania.library.views.LoadingDialog;

import java.util.ArrayList;

/**
 * Base activity: toolbar set-up, the shared loading dialog, dialling and the status bar.
 */
public class XActivity extends AppCompatActivity {

    /**
     * Permissions asked for once when the home screen starts: location for XLocation, storage for
     * the update download and image files.
     */
    private static final String[] MAIN_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final int REQUEST_MAIN_PERMISSIONS = 1;

    /**
     * True between onPause and the next onResume; read by the push handler.
     */
    public boolean OnPaused = false;

    private LoadingDialog loadingDialog;

    @Override
    protected void onResume() {
        super.onResume();
        OnPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        OnPaused = true;
    }

    @Override
    protected void onDestroy() {
        cancelLoadingDialog();
        super.onDestroy();
    }

    /**
     * Sets the title and makes the toolbar the action bar. With backIcon the back arrow is shown and
     * tapping it goes through back().
     */
    public void initToolBar(Toolbar toolbar, CharSequence title, boolean backIcon) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        if (backIcon) {
            toolbar.setNavigationIcon(R.mipmap.ic_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    back();
                }
            });
        }
    }

    protected void initToolBar(Toolbar toolbar, CharSequence title) {
        initToolBar(toolbar, title, true);
    }

    /**
     * Leaves the screen. Subclasses that ask for confirmation call this once confirmed.
     */
    protected void back() {
        finish();
    }

    public void showLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void cancelLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Opens the dialler with the number filled in; the user places the call.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Lets the content draw under the status bar (API 19 and up); false gives the bar back.
     */
    public void setStatusBarTranslucent(boolean translucent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (translucent) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    /**
     * Status bar height in pixels, 0 if the system does not say.
     */
    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The content view of the window, used as the anchor for popups.
     */
    public View getRoot() {
        return findViewById(android.R.id.content);
    }

    /**
     * Asks in one request for those of MAIN_PERMISSIONS not granted yet.
     */
    public void permissionsMainCheck() {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : MAIN_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]), REQUEST_MAIN_PERMISSIONS);
        }
    }
}
