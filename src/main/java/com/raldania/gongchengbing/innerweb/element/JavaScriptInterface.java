/*
 * Bridges JavaScript in a WebActivity's WebView to the app: each @JavascriptInterface method can
 * be called from page script. The activity is held only through a weak reference, so the bridge
 * does not keep it alive. Most methods fetch it first and return early once it is gone. They then
 * forward to activity methods, routes or a delayed close of the page.
 */
package com.raldania.gongchengbing.innerweb.element;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.raldania.gongchengbing.auth.AuthRoute;
import com.raldania.gongchengbing.gcb.source.resource.AppConfigServer;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.innerweb.InnerWebRoute;
import com.raldania.gongchengbing.innerweb.activity.WebActivity;

import java.lang.ref.WeakReference;

public class JavaScriptInterface {
    /**
     * Weak, so a page script calling in after the activity is collected finds null instead of a
     * stale screen.
     */
    WeakReference<WebActivity> activityRef;

    public JavaScriptInterface(WebActivity activityWebView) {
        activityRef = new WeakReference<>(activityWebView);
    }

    private WebActivity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    @JavascriptInterface
    public void post_rent() {
        final WebActivity activityWebView = getActivity();
        // With no live activity a toast is shown instead of opening the rent form.
        if (activityWebView == null) {
            XToast.toast("请到主页发布出租");
            return;
        }
        activityWebView.postRent();
    }

    @JavascriptInterface
    public void call_phone() {
        final WebActivity activityWebView = getActivity();
        if (activityWebView == null) return;
        // The number comes from the shared app config, not from the page.
        activityWebView.callPhone(AppConfigServer.singleton().get400Phone());
    }

    @JavascriptInterface
    public void onList() {
    }

    @JavascriptInterface
    public void onDetail() {
    }

    @JavascriptInterface
    public void goToLogin() {
        AuthRoute.startLogin(activityRef.get(), true);
    }

    @JavascriptInterface
    public void onShareData(String param) {
    }

    @JavascriptInterface
    public void complaints_finished() {
        WebActivity activityWebView = getActivity();
        if (activityWebView == null) return;
        // Closes the page one second after the page reports the complaint is done;
        // entrust_finished below does the same.
        new Handler().postDelayed(new runthread(activityWebView), 1000);
    }

    @JavascriptInterface
    public void entrust_finished() {
        WebActivity activityWebView = getActivity();
        if (activityWebView == null) return;
        new Handler().postDelayed(new runthread(activityWebView), 1000);
    }

    @JavascriptInterface
    public void share_start() {
        WebActivity activityWebView = getActivity();
        if (activityWebView == null) return;
        activityWebView.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs script in the page that calls its get_share_msg() and passes the result to
                // onShareData on the object the page exposes as window.projectInfo; loadUrl is
                // called on the UI thread.
                activityWebView.webView.loadUrl("javascript:window.projectInfo.onShareData(get_share_msg())");
            }
        });
    }

    // Closes the given activity when run
    private class runthread implements Runnable {
        /**
         * A strong reference, held until the delayed run fires.
         */
        WebActivity webActivity;

        public runthread(WebActivity webActivity) {
            this.webActivity = webActivity;
        }

        public void run() {
            webActivity.finish();
        }

    }

    @JavascriptInterface
    public void goToDetail(String url) {
        InnerWebRoute.startBidDetail(activityRef.get(), url);
    }
}
