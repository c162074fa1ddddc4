/*
 * Local server replacement (GcbServer), account area: register with an SMS code, log in by
 * password or SMS code, reset and change the password, referrer code; the member's profile,
 * avatar upload, feedback, share report, daily check-in with points and call records.
 */
package com.raldania.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps the account routes onto handlers that read and change the shared Store in place. Each
 * handler answers with a JSON object, or fails by throwing Req.fail with an error code and a
 * message. Registration and password reset take two calls in order: the sms-verify step spends the
 * code through useSmsCode and records the phone in the request's session (regPhone or resetPhone);
 * the final step accepts only that phone and then clears the field, so one verification serves one
 * registration or reset. Password login, SMS login and registration open a new session for the
 * member and return the full profile, and handlers that call r.member() act on the session's
 * member. Passwords are written and compared as Store.hash values, and a new password needs at
 * least 6 characters. Check-ins are keyed by member id against Store.today(), so signin_points are
 * added at most once a day. Referral points go to the referrer only while the member's referrer_id
 * is still 0.
 */
final class AuthHandler {

    private final Store st;

    AuthHandler(Store st) {
        this.st = st;
    }

    void register(GcbServer s) {
        s.route("POST /login", this::login);
        s.route("POST /fast-login/send-sms", r -> sendSms(r, true));
        s.route("POST /fast-login", this::fastLogin);
        s.route("POST /reg/send-sms", r -> sendSms(r, false));
        s.route("POST /reg/sms-verify", this::regVerify);
        s.route("POST /reg", this::reg);
        s.route("POST /referee-code", this::referee);
        s.route("POST /reset-passwd/send-sms", r -> sendSms(r, true));
        s.route("POST /reset-passwd/sms-verify", this::resetVerify);
        s.route("POST /reset-passwd", this::reset);
        s.route("POST /change-passwd", this::changePassword);
        s.route("GET /member/{id}", this::memberProfile);
        s.route("GET /my-profile/get", r -> st.profile(r.member(), true));
        s.route("POST /my-profile/update", this::updateProfile);
        s.route("POST /my-profile/upload-image", r -> upload(st, r.member(), r));
        s.route("POST /feedback", this::feedback);
        s.route("POST /my/share", this::share);
        s.route("POST /my/signin", this::signin);
        s.route("GET /my/contact-record", this::callList);
        s.route("GET /my/contact-record/member/{id}", this::callDetail);
    }

    private Object login(Req r) {
        JSONObject m = st.memberByPhone(r.p("phone").trim());
        if (m == null || !m.getString("password").equals(Store.hash(r.p("password")))) {
            throw Req.fail(Req.INVALID_FORM_DATA, "手机号或密码错误");
        }
        r.newSession(m.getIntValue("id"));
        return st.profile(m, true);
    }

    /** registered = the flow needs an existing account (fast login, reset), else a new phone. */
    private Object sendSms(Req r, boolean registered) {
        String phone = r.p("phone").trim();
        if (!Store.isPhone(phone)) throw Req.fail(Req.INVALID_DATA, "手机号格式错误");
        JSONObject m = st.memberByPhone(phone);
        if (registered && m == null) throw Req.fail(Req.PHONE_NOT_EXISTS, "该手机号未注册");
        if (!registered && m != null) throw Req.fail(Req.DATA_ALREADY_EXIST, "该手机号已注册");
        st.newSmsCode(phone);
        return new JSONObject();
    }

    private Object fastLogin(Req r) {
        String phone = r.p("phone").trim();
        JSONObject m = st.memberByPhone(phone);
        if (m == null || !st.useSmsCode(phone, r.p("verify_code"))) throw Req.fail(Req.INVALID_DATA, "手机号或验证码错误");
        r.newSession(m.getIntValue("id"));
        return st.profile(m, true);
    }

    private Object regVerify(Req r) {
        String phone = r.p("phone").trim();
        if (st.memberByPhone(phone) != null) throw Req.fail(Req.DATA_ALREADY_EXIST, "该手机号已注册");
        if (!st.useSmsCode(phone, r.p("code"))) throw Req.fail(Req.WRONG_VERIFY_CODE, "验证码错误或已过期");
        r.sessionOrNew().regPhone = phone;
        return new JSONObject();
    }

    private Object reg(Req r) {
        String phone = r.p("phone").trim();
        if (r.session == null || !phone.equals(r.session.regPhone)) throw Req.fail(Req.WRONG_VERIFY_CODE, "请先验证手机号");
        if (st.memberByPhone(phone) != null) throw Req.fail(Req.DATA_ALREADY_EXIST, "该手机号已注册");
        String password = r.p("password");
        if (password.length() < 6) throw Req.fail(Req.INVALID_FORM_DATA, "密码至少6位");
        int id = st.newId();
        JSONObject m = Store.obj("id", id, "phone", phone, "password", Store.hash(password), "nick_name", "", "first_name", "",
                "last_name", "", "gender", "unknown", "area_id", 0, "avatar", "", "points", 0, "referral_code", "GCB" + id);
        st.members.put(id, m);
        r.session.regPhone = null;
        r.newSession(id);
        GcbServer.log("registered member " + id + " (" + phone + ")");
        return st.profile(m, true);
    }

    private Object referee(Req r) {
        JSONObject m = r.member();
        String code = r.p("code").trim();
        if (code.isEmpty()) return new JSONObject();
        if (m.getIntValue("referrer_id") != 0) throw Req.fail(Req.DATA_ALREADY_EXIST, "已填写过推荐码");
        JSONObject referrer = null;
        for (JSONObject o : st.members.values()) {
            if (code.equalsIgnoreCase(o.getString("referral_code")) || code.equals(o.getString("phone"))) referrer = o;
        }
        if (referrer == null || referrer == m) throw Req.fail(Req.INVALID_DATA, "推荐码不存在");
        m.put("referrer_id", referrer.getIntValue("id"));
        referrer.put("points", referrer.getIntValue("points") + st.cfg("referral_points"));
        return new JSONObject();
    }

    private Object resetVerify(Req r) {
        String phone = r.p("phone").trim();
        if (st.memberByPhone(phone) == null) throw Req.fail(Req.PHONE_NOT_EXISTS, "该手机号未注册");
        if (!st.useSmsCode(phone, r.p("code"))) throw Req.fail(Req.WRONG_VERIFY_CODE, "验证码错误或已过期");
        r.sessionOrNew().resetPhone = phone;
        return new JSONObject();
    }

    private Object reset(Req r) {
        JSONObject m = r.session == null ? null : st.memberByPhone(String.valueOf(r.session.resetPhone));
        if (m == null) throw Req.fail(Req.USER_FORGET_FAILED, "请先验证手机号");
        String password = r.p("password");
        if (!password.equals(r.p("confirm_password"))) throw Req.fail(Req.USER_FORGET_PWD_DIFFER, "两次密码不一致");
        if (password.length() < 6) throw Req.fail(Req.INVALID_FORM_DATA, "密码至少6位");
        m.put("password", Store.hash(password));
        r.session.resetPhone = null;
        return new JSONObject();
    }

    private Object changePassword(Req r) {
        JSONObject m = r.member();
        if (!m.getString("password").equals(Store.hash(r.p("password")))) throw Req.fail(Req.INVALID_FORM_DATA, "原密码错误");
        String password = r.p("new_password");
        if (!password.equals(r.p("confirm_new_password"))) throw Req.fail(Req.USER_FORGET_PWD_DIFFER, "两次密码不一致");
        if (password.length() < 6) throw Req.fail(Req.INVALID_FORM_DATA, "密码至少6位");
        m.put("password", Store.hash(password));
        return new JSONObject();
    }

    private Object memberProfile(Req r) {
        JSONObject m = st.members.get(r.var(0));
        if (m == null) throw Req.fail(Req.INVALID_DATA, "用户不存在");
        return st.profile(m, m.getIntValue("id") == r.memberId());
    }

    private Object updateProfile(Req r) {
        JSONObject m = r.member();
        if (r.has("first_name") || r.has("last_name")) {
            m.put("first_name", r.p("first_name").trim());
            m.put("last_name", r.p("last_name").trim());
        }
        if (r.has("nick_name")) m.put("nick_name", r.p("nick_name").trim());
        if (r.has("gender")) {
            if (!r.p("gender").matches("male|female|unknown")) throw Req.fail(Req.INVALID_FORM_DATA, "性别错误");
            m.put("gender", r.p("gender"));
        }
        if (r.has("area_id")) {
            if (r.i("area_id") != 0 && !st.isArea(r.i("area_id"))) throw Req.fail(Req.INVALID_FORM_DATA, "地区错误");
            m.put("area_id", r.i("area_id"));
        }
        if (r.has("avatar_url")) {
            String path = r.p("avatar_url").trim();
            if (!path.startsWith("http") && !path.isEmpty() && !st.files.containsKey(path)) throw Req.fail(Req.INVALID_DATA, "头像不存在");
            m.put("avatar", path);
        }
        return st.profile(m, true);
    }

    /** Stores the multipart file part "image" (also used by the machine image upload); returns {path, url}. */
    static JSONObject upload(Store st, JSONObject member, Req r) {
        Req.Upload up = r.files.get("image");
        if (up == null || up.data.length == 0) throw Req.fail(Req.UPLOAD_IMAGE_FAILED, "没有收到图片");
        if (!isImage(up.data)) throw Req.fail(Req.INVALID_DATA, "图片格式错误");
        String path = st.saveUpload(up);
        GcbServer.log("member " + member.getIntValue("id") + " uploaded " + path + " (" + up.data.length + " bytes)");
        return Store.obj("path", path, "url", st.url(path));
    }

    static boolean isImage(byte[] d) {
        return d.length > 4 && ((d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G'
                || (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8
                || d[0] == 'G' && d[1] == 'I' && d[2] == 'F'
                || d.length > 12 && d[0] == 'R' && d[1] == 'I' && d[8] == 'W' && d[9] == 'E' && d[10] == 'B' && d[11] == 'P');
    }

    private Object feedback(Req r) {
        String content = r.p("content").trim();
        if (content.isEmpty()) throw Req.fail(Req.INVALID_FORM_DATA, "请填写反馈内容");
        st.feedback.add(Store.obj("member_id", r.memberId(), "content", content, "add", System.currentTimeMillis()));
        GcbServer.log("feedback from member " + r.memberId() + ": " + content);
        return new JSONObject();
    }

    /** Share report: counted for a logged-in member; a share made while logged out is accepted too. */
    private Object share(Req r) {
        JSONObject m = r.memberOrNull();
        if (m != null) m.put("shares", m.getIntValue("shares") + 1);
        return new JSONObject();
    }

    /** Daily check-in: points once a day; a second check-in the same day gets status false. */
    private Object signin(Req r) {
        JSONObject m = r.member();
        int id = m.getIntValue("id");
        if (Store.today().equals(st.signins.get(id))) {
            return new GcbServer.Envelope(0, "今日已签到", Store.obj("status", false, "phone", ""), "");
        }
        st.signins.put(id, Store.today());
        m.put("points", m.getIntValue("points") + st.cfg("signin_points"));
        return Store.obj("status", true, "phone", "");
    }

    private String entityTitle(JSONObject c) {
        int id = c.getIntValue("entity_id");
        if ("tenant".equals(c.getString("entity_type"))) {
            JSONObject t = st.tenants.get(id);
            return t == null ? "" : st.tenantTitle(t);
        }
        JSONObject m = st.machines.get(id);
        return m == null ? "" : st.machineTitle(m);
    }

    private JSONObject callRecord(JSONObject c, int other) {
        return Store.obj("id", c.getIntValue("id"), "duration", Store.time(c.getLongValue("add")).substring(0, 16),
                "from_member_name", st.displayName(other), "to_member_id", String.valueOf(other),
                "tenant_title", entityTitle(c), "add_time", Store.time(c.getLongValue("add")));
    }

    /**
     * One row per contact, the latest call first. status "missed": only contacts whose latest call came
     * in and was not returned (whether a dialled call was picked up is not known here).
     */
    private Object callList(Req r) {
        int me = r.member().getIntValue("id");
        boolean missed = "missed".equals(r.p("status"));
        Map<Integer, JSONObject> byOther = new LinkedHashMap<>();
        for (JSONObject c : Store.involving(st.callRecords.values(), me)) {
            int other = c.getIntValue("from_id") == me ? c.getIntValue("to_id") : c.getIntValue("from_id");
            if (!byOther.containsKey(other)) byOther.put(other, missed && other != c.getIntValue("from_id") ? null : callRecord(c, other));
        }
        byOther.values().removeIf(c -> c == null);
        return st.page(new ArrayList<>(byOther.values()), r.i("page"), r.i("count_per_page"));
    }

    /** All calls with one contact, grouped by date. */
    private Object callDetail(Req r) {
        int me = r.member().getIntValue("id");
        int other = r.var(0);
        JSONObject m = st.members.get(other);
        if (m == null) throw Req.fail(Req.INVALID_DATA, "用户不存在");
        Map<String, List<JSONObject>> byDay = new LinkedHashMap<>();
        for (JSONObject c : Store.involving(st.callRecords.values(), me)) {
            if (c.getIntValue("from_id") != other && c.getIntValue("to_id") != other) continue;
            String day = Store.day(c.getLongValue("add"));
            if (!byDay.containsKey(day)) byDay.put(day, new ArrayList<JSONObject>());
            byDay.get(day).add(callRecord(c, other));
        }
        List<JSONObject> groups = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> e : byDay.entrySet()) {
            groups.add(Store.obj("date", e.getKey(), "record_list", Store.obj("data_list", e.getValue(), "total_page_count", 1)));
        }
        return Store.obj("member_display_name", st.displayName(other), "avatar_url", st.url(m.getString("avatar")),
                "record_group_list", groups);
    }
}
