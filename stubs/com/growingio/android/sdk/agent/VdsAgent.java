/*
 * Stand-in for the GrowingIO Android SDK: the static hooks its bytecode agent injected into the
 * app. Tracking hooks do nothing. Hooks that replaced an Android call still make that call, so
 * toasts, popups and the web chrome client keep working.
 */
package com.growingio.android.sdk.agent;

import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Toast;

public class VdsAgent {

    private VdsAgent() {
    }

    public static void onClick(Object listener, View view) {
    }

    public static void onCheckedChanged(Object listener, RadioGroup group, int checkedId) {
    }

    public static void onMenuItemClick(Object listener, MenuItem item) {
    }

    public static void onOptionsItemSelected(Object listener, MenuItem item) {
    }

    public static void handleClickResult(Boolean result) {
    }

    /**
     * Replaces toast.show().
     */
    public static void showToast(Toast toast) {
        toast.show();
    }

    /**
     * Replaces popup.showAtLocation(parent, gravity, x, y).
     */
    public static void showAtLocation(PopupWindow popup, View parent, int gravity, int x, int y) {
        popup.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Replaces webView.setWebChromeClient(client).
     */
    public static void setWebChromeClient(WebView webView, WebChromeClient client) {
        webView.setWebChromeClient(client);
    }
}
