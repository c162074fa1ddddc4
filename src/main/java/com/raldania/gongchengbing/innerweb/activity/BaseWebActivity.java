package com.raldania.gongchengbing.innerweb.activity;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.BaseActivityWebBinding;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.http.HttpIndex;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

import okhttp3.Cookie;

/**
 * In-app browser on the X5 WebView of base_activity_web. Subclasses set mHomeUrl in their
 * onCreate; it is loaded once onCreate has finished. The app's session cookies are handed to the
 * mobile site first, so its pages see the logged-in user.
 */
public abstract class BaseWebActivity extends XActivity {

    protected BaseActivityWebBinding binding;

    protected String mHomeUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.base_activity_web);
        initWebView(binding.webView);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setCookie();
        binding.webView.loadUrl(onServer(mHomeUrl));
    }

    @Override
    protected void onDestroy() {
        binding.webView.destroy();
        super.onDestroy();
    }

    /**
     * True when the activity handles the url itself; false lets the WebView load it.
     */
    protected abstract boolean urlFilter(String url);

    private void initWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return urlFilter(url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar1.setProgress(newProgress);
                binding.progressBar1.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * With the server setting gcb.server, pages come from that scheme, host and port, as every API
     * call does; path and query are kept.
     */
    private static String onServer(String url) {
        String server = System.getProperty("gcb.server");
        if (url == null || server == null || server.trim().isEmpty()) {
            return url;
        }
        Uri base = Uri.parse(server.trim());
        return Uri.parse(url).buildUpon().scheme(base.getScheme()).encodedAuthority(base.getEncodedAuthority()).build().toString();
    }

    private void setCookie() {
        CookieSyncManager syncManager = CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
        List<Cookie> cookies = HttpIndex.getGcbCookie();
        if (cookies != null) {
            for (Cookie cookie : cookies) {
                cookieManager.setCookie(onServer(HttpIndex.getMSite()), cookie.toString());
            }
        }
        syncManager.sync();
    }
}
