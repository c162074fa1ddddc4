/*
 * Stand-in for OkGo 2.x (not served by any registry here): cookies kept per request host in
 * SharedPreferences, so a login survives a restart. Every unexpired cookie of a host goes back
 * to that host; a cookie the server sends already expired removes the stored one.
 */
package com.lzy.okgo.cookie.store;

import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in memory per host and mirrors them into SharedPreferences under "host|name" keys,
 * reloading them in the constructor, which needs OkGo's context set. Saving an expired cookie
 * deletes it; loading returns every unexpired cookie of the URL's host, without checking path or
 * secure flags, and prunes expired ones.
 */
public class PersistentCookieStore {

    private static final String PREFS = "okgo_cookie";

    private final SharedPreferences prefs;
    /** host -> (cookie name -> cookie) */
    private final Map<String, Map<String, Cookie>> cookies = new LinkedHashMap<>();

    public PersistentCookieStore() {
        prefs = OkGo.getContext().getSharedPreferences(PREFS, 0);
        // Entries are stored as "host|name" -> the cookie's Set-Cookie text.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            int split = entry.getKey().indexOf('|');
            HttpUrl url = split > 0 ? HttpUrl.parse("http://" + entry.getKey().substring(0, split) + "/") : null;
            Cookie cookie = url != null ? Cookie.parse(url, String.valueOf(entry.getValue())) : null;
            if (cookie != null) {
                hostCookies(url.host()).put(cookie.name(), cookie);
            }
        }
    }

    public synchronized void saveCookie(HttpUrl url, List<Cookie> list) {
        Map<String, Cookie> hostCookies = hostCookies(url.host());
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : list) {
            String key = url.host() + "|" + cookie.name();
            if (isExpired(cookie)) {
                hostCookies.remove(cookie.name());
                editor.remove(key);
            } else {
                hostCookies.put(cookie.name(), cookie);
                editor.putString(key, cookie.toString());
            }
        }
        editor.apply();
    }

    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Iterator<Cookie> it = hostCookies(url.host()).values().iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next();
            if (isExpired(cookie)) {
                it.remove();
                prefs.edit().remove(url.host() + "|" + cookie.name()).apply();
            } else {
                result.add(cookie);
            }
        }
        return result;
    }

    public synchronized List<Cookie> getAllCookie() {
        List<Cookie> result = new ArrayList<>();
        for (Map<String, Cookie> hostCookies : cookies.values()) {
            result.addAll(hostCookies.values());
        }
        return result;
    }

    public synchronized void removeAllCookie() {
        cookies.clear();
        prefs.edit().clear().apply();
    }

    private Map<String, Cookie> hostCookies(String host) {
        Map<String, Cookie> hostCookies = cookies.get(host);
        if (hostCookies == null) {
            hostCookies = new LinkedHashMap<>();
            cookies.put(host, hostCookies);
        }
        return hostCookies;
    }

    private static boolean isExpired(Cookie cookie) {
        return cookie.expiresAt() < System.currentTimeMillis();
    }
}
