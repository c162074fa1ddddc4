/*
 * One request to the local server replacement (GcbServer): path segments, query and form fields
 * (url-encoded or multipart, "key[]" kept as sent), uploaded files, and the session found by the
 * session cookie.
 */
package com.raldania.server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {

    static final String COOKIE = "gcb_session";

    // error codes as the app's ApiResult names them
    static final int INVALID_HTTP_METHOD = 1;
    static final int PERMISSION_DENIED = 2;
    static final int INVALID_DATA = 3;
    static final int UNRECOGNIZED_DATA = 4;
    static final int INVALID_FORM_DATA = 5;
    static final int PHONE_NOT_EXISTS = 9;
    static final int WRONG_VERIFY_CODE = 11;
    static final int USER_FORGET_FAILED = 14;
    static final int USER_FORGET_PWD_DIFFER = 15;
    static final int RES_NOT_MODIFIED = 20;
    static final int UPLOAD_IMAGE_FAILED = 21;
    static final int DATA_ALREADY_EXIST = 22;

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static Fail fail(int code, String message) {
        return new Fail(code, message);
    }

    static final class Upload {
        final String name;
        final byte[] data;

        Upload(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern NAME = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    final String method;
    final String path;
    final String[] seg;
    final List<String> vars = new ArrayList<>();
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final Map<String, Upload> files = new LinkedHashMap<>();
    final Headers headers;
    private final Store store;
    private final String cookie;
    Store.Session session;
    String newCookie;

    Req(HttpExchange ex, Store store) throws IOException {
        this.store = store;
        method = ex.getRequestMethod().toUpperCase();
        headers = ex.getRequestHeaders();
        path = ex.getRequestURI().getPath();
        seg = split(path);
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = headers.getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, type);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
        cookie = cookie(headers.get("Cookie"));
    }

    static String[] split(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    void bindSession() {
        session = cookie == null ? null : store.sessions.get(cookie);
    }

    /** Starts a fresh session (login, or a flow that must remember a phone) and sets its cookie. */
    Store.Session newSession(int memberId) {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        newCookie = Store.hex(b);
        session = new Store.Session();
        session.memberId = memberId;
        store.sessions.put(newCookie, session);
        return session;
    }

    Store.Session sessionOrNew() {
        return session != null ? session : newSession(0);
    }

    JSONObject memberOrNull() {
        return session == null || session.memberId == 0 ? null : store.members.get(session.memberId);
    }

    /** The logged-in member; code 2 (PERMISSION_DENIED) when there is none. */
    JSONObject member() {
        JSONObject m = memberOrNull();
        if (m == null) throw fail(PERMISSION_DENIED, "请先登录");
        return m;
    }

    int memberId() {
        JSONObject m = memberOrNull();
        return m == null ? 0 : m.getIntValue("id");
    }

    /** Browser loads (the M_SITE pages) carry neither the client key nor OkGo's X-Requested-With. */
    boolean isWeb() {
        return headers.getFirst("X-Gcb-Client-Key") == null && headers.getFirst("X-Requested-With") == null;
    }

    String p(String key) {
        List<String> v = params.get(key);
        return v == null || v.isEmpty() ? "" : v.get(v.size() - 1);
    }

    int i(String key) {
        return toInt(p(key));
    }

    boolean has(String key) {
        return params.containsKey(key);
    }

    /** Values sent as repeated "key[]" (or a single plain "key"). */
    List<String> list(String key) {
        List<String> v = params.get(key + "[]");
        if (v == null) v = params.get(key);
        return v == null ? Collections.<String>emptyList() : v;
    }

    int var(int index) {
        int v = toInt(vars.get(index));
        if (v <= 0) throw fail(INVALID_DATA, "参数错误");
        return v;
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void add(String key, String value) {
        List<String> v = params.get(key);
        if (v == null) params.put(key, v = new ArrayList<>());
        v.add(value);
    }

    private void parseForm(String raw) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            add(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private void parseMultipart(byte[] body, String type) {
        String boundary = null;
        for (String part : type.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = NAME.matcher(head);
            Matcher file = FILENAME.matcher(head);
            if (name.find()) {
                if (file.find()) {
                    files.put(name.group(1), new Upload(file.group(1), data));
                } else {
                    add(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String cookie(List<String> lines) {
        if (lines == null) return null;
        String found = null;
        for (String line : lines) {
            for (String c : line.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) found = kv[1].trim();
            }
        }
        return found;
    }
}
