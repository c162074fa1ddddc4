/*
 * Web page screen that reads the url and title extras and loads the url in a WebView with
 * JavaScript enabled. A JavaScriptInterface is exposed to pages under the name "projectInfo".
 * Before the page loads, the app's HTTP cookies are copied into the WebView cookie store. The
 * binding flags showWeb, showProgressBar and networkFailed switch between the page, the progress
 * bar and a retry view, and retry reloads the page. Links containing "tel:400" are turned into a
 * phone call to a configured number.
 */
package com.raldania.gongchengbing.innerweb.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.ActivityWebBinding;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.http.HttpIndex;
import com.raldania.gongchengbing.gcb.source.resource.AppConfigServer;
import com.raldania.gongchengbing.innerweb.InnerWebRoute;
import com.raldania.gongchengbing.innerweb.element.JavaScriptInterface;
import com.raldania.gongchengbing.machine.MachineRoute;

import java.util.List;

import okhttp3.Cookie;

public class WebActivity extends XActivity {
    private ActivityWebBinding webBinding;

    private String url;

    private String title;

    public WebView webView;

    private ProgressBar progressbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webBinding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        url = getIntent().getStringExtra(InnerWebRoute.INTENT_URL);
        title = getIntent().getStringExtra(InnerWebRoute.INTENT_TITLE);
        Log.e("xht", "url:" + url);
        initView();
    }

    private void initView() {
        initToolBar(webBinding.toolbarView.toolBar, title, true);
        webView = webBinding.webview;
        progressbar = webBinding.progressBar;

        // initWebView also runs setCookie, so the cookies are in place before loadUrl below.
        initWebView();
        // Registered before loadUrl so that the first page can call window.projectInfo.
        webView.addJavascriptInterface(new JavaScriptInterface(this), "projectInfo");
        webView.loadUrl(url);


        webBinding.retry.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                webView.reload();
            }
        });
    }


    private void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                super.onPageStarted(view, s, bitmap);
                Log.e("xht", "network success");
                // Each page start resets the view state: progress visible, page visible, failure
                // cleared. This undoes an earlier error after a retry.
                webBinding.setShowProgressBar(true);
                webBinding.setShowWeb(true);
                webBinding.setNetworkFailed(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing "tel:400" is handled here, and returning true stops the
                // WebView from loading it. The number dialled comes from AppConfigServer, not from
                // the URL.
                if (url.contains("tel:400")) {
                    callPhone(AppConfigServer.singleton().get400Phone());
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("xht", "on page finished:" + url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e("xht", "load failed");
                // Only main-frame failures switch to the error view; failed subresources leave the
                // page showing. This overload is called on API 23 and later.
                if (request.isForMainFrame()) {
                    webBinding.setNetworkFailed(true);
                    webBinding.setShowWeb(false);
                }

            }
        });
        WebChromeClient client = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // Progress below 100 shows the bar and updates it, and reaching 100 hides it.
                if (newProgress < 100) {
                    webBinding.setShowProgressBar(true);
                    progressbar.setProgress(newProgress);
                } else {
                    webBinding.setShowProgressBar(false);
                }
            }
        };

        if (!(webView instanceof WebView)) {
            webView.setWebChromeClient(client);
        } else {
            VdsAgent.setWebChromeClient((WebView) webView, client);
        }
        initWebViewSettings();
        setCookie();
    }

    private void initWebViewSettings() {
        webView.getSettings().setAllowFileAccess(true); // 设置在WebView内部是否允许访问文件
        webView.getSettings().setJavaScriptEnabled(true); // 设置WebView是否支持JavaScript
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true); // 支持缩放
        webView.getSettings().setUseWideViewPort(true);
        webView.requestFocus();

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }

    private void setCookie() {
        // The CookieSyncManager instance is created first so that sync() at the end can push the
        // cookies through on older platforms.
        CookieSyncManager instance = CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, third-party cookies are accepted for this WebView. Earlier
            // versions only enable cookies in general.
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        } else {
            cookieManager.setAcceptCookie(true);
        }

        // Everything stored before is cleared, so afterwards the store holds only the cookies from
        // HttpIndex.getGcbCookie.
        cookieManager.removeAllCookie();

        List<okhttp3.Cookie> cookies = HttpIndex.getGcbCookie();
        if (cookies != null && cookies.size() > 0) {
            for (Cookie cookie : cookies) {
                Log.e("xht", "cookie~~~~~~~~~~:" + cookie.domain() + "  " + cookie.name());
                // Every cookie is set against the getMSite() URL whatever its own domain is.
                // Cookie.toString gives a Set-Cookie style string that includes its attributes.
                cookieManager.setCookie(HttpIndex.getMSite(), cookie.toString());

            }
        }
        instance.sync();
    }


    /**
     * Public so that code outside this class can open the machine posting screen from this
     * activity.
     */
    public void postRent() {
        MachineRoute.startPostMachine(this);
    }

}
