/*
 * Local server replacement (GcbServer), everything else: providers, news and project cases,
 * search, resource lists with xETag, server time, splash events, the update check and its APK,
 * stored files (uploads, and plain one-colour PNG placeholders named c/rrggbb[_WxH].png), and the
 * mobile-site web pages as simple HTML.
 */
package com.raldania.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class InfoHandler {

    private static final Pattern COLOUR = Pattern.compile("([0-9a-fA-F]{6})(?:_(\\d{1,4})x(\\d{1,4}))?\\.png");

    private final Store st;

    InfoHandler(Store st) {
        this.st = st;
    }

    void register(GcbServer s) {
        // browser pages first: /machine/{id} and /tenant/{id} are also API paths
        s.route("WEB /machine/{id}", this::machinePage);
        s.route("WEB /tenant/{id}", this::tenantPage);
        s.route("GET /protocol", r -> GcbServer.Raw.html("用户协议", "<p>本平台为工程机械出租方与承租方提供信息发布与撮合服务。"
                + "用户应保证所发布设备与求租信息真实有效，平台有权下架违规信息。</p><p>客服电话：" + phone() + "</p>"));
        s.route("GET /supplier", r -> GcbServer.Raw.html("供应商入驻", "<p>已有 " + st.providers.size()
                + " 家供应商入驻。入驻后可开通店铺、展示全部设备并获得认证标识。</p><p>咨询电话：" + phone() + "</p>"));
        s.route("GET /guarantee", r -> GcbServer.Raw.html("租赁保障", "<p>通过平台成交的租赁可申请保障：设备与描述不符、"
                + "未按约定进场的，可联系客服协调处理。</p><p>客服电话：" + phone() + "</p>"));
        s.route("GET /bidding/list", this::biddingPage);
        s.route("GET /home/member-points/list", this::pointsPage);
        s.route("GET /report-form/{type}/{id}", this::reportPage);
        s.route("POST /report-form/{type}/{id}", this::report);
        s.route("GET /page/{kind}/{id}", this::articlePage);
        s.route("GET /files/{dir}/{name}", this::file);
        s.route("GET /download/{name}", this::apk);

        s.route("GET /provider", this::providers);
        s.route("GET /provider/{id}", this::provider);
        s.route("GET /article", r -> st.page(articles(st.news.values(), "news"), r.i("page"), r.i("count_per_page")));
        s.route("GET /project-case", r -> st.page(articles(st.cases.values(), "case"), r.i("page"), r.i("count_per_page")));
        s.route("POST /search-both", this::searchBoth);
        s.route("POST /search-machine/{page}", r -> st.page(searchMachines(r.p("text")), r.var(0), 0));
        s.route("POST /search-tenant/{page}", r -> st.page(searchTenants(r.p("text")), r.var(0), 0));
        s.route("GET /resources/{name}", this::resource);
        s.route("GET /server-timestamp", r -> Store.obj("timestamp", System.currentTimeMillis() / 1000));
        s.route("GET /app-launch-event", this::splash);
        s.route("GET /app-version-check", this::updateCheck);
    }

    private String phone() {
        return Req.esc(st.config.getString("service_phone"));
    }

    // ---- providers, news, search -------------------------------------------------------------

    private Object providers(Req r) {
        int area = r.i("area_id");
        int category = r.i("category_id");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : st.providers.values()) {
            if (!st.inArea(p.getIntValue("area_id"), area)) continue;
            boolean has = category <= 0;
            for (JSONObject m : st.machines.values()) {
                // the list filters on a category group (its selector has one column) or a category
                int c = m.getIntValue("category_id");
                has |= m.getIntValue("member_id") == p.getIntValue("creator_id") && Store.shelved(m)
                        && (c == category || Integer.valueOf(category).equals(st.categoryParent.get(c)));
            }
            if (has) out.add(st.provider(p));
        }
        out.sort((a, b) -> b.getIntValue("provider_level") - a.getIntValue("provider_level"));
        return st.page(out, r.i("page"), r.i("count_per_page"));
    }

    private Object provider(Req r) {
        JSONObject p = st.providers.get(r.var(0));
        if (p == null) throw Req.fail(Req.INVALID_DATA, "供应商不存在");
        return st.provider(p);
    }

    private List<JSONObject> articles(Collection<JSONObject> items, String kind) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : Store.newest(new ArrayList<>(items), "modify")) {
            JSONObject o = Store.obj("id", a.getIntValue("id"), "title", a.getString("title"), "description", a.getString("description"),
                    "modify_time", Store.time(a.getLongValue("modify")), "main_image_url", st.url(a.getString("image")),
                    "detail_url", st.base + "/page/" + kind + "/" + a.getIntValue("id"));
            if (kind.equals("case")) o.put("machine_list", Store.str(a, "machine_list"));
            out.add(o);
        }
        return out;
    }

    private static boolean matches(String text, String... fields) {
        String q = text.trim().toLowerCase();
        if (q.isEmpty()) return true;
        for (String word : q.split("\\s+")) {
            boolean found = false;
            for (String f : fields) found |= f != null && f.toLowerCase().contains(word);
            if (!found) return false;
        }
        return true;
    }

    private List<JSONObject> searchMachines(String text) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : Store.newest(new ArrayList<>(st.machines.values()), "refresh")) {
            String title = st.machineTitle(m);
            String area = st.areaName(m.getIntValue("area_id"));
            if (Store.shelved(m) && matches(text, title, area, m.getString("description"))) {
                out.add(Store.obj("entity_id", m.getIntValue("id"), "entity_type", "m", "title", title,
                        "content", area + " " + Store.str(m, "description")));
            }
        }
        return out;
    }

    private List<JSONObject> searchTenants(String text) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : Store.newest(new ArrayList<>(st.tenants.values()), "refresh")) {
            String title = st.tenantTitle(t);
            String area = st.areaName(t.getIntValue("area_id"));
            if (Store.published(t) && matches(text, title, area, t.getString("remark"))) {
                out.add(Store.obj("entity_id", t.getIntValue("id"), "entity_type", "t", "title", title,
                        "content", area + " " + Store.str(t, "remark")));
            }
        }
        return out;
    }

    private Object searchBoth(Req r) {
        List<JSONObject> machines = searchMachines(r.p("text"));
        List<JSONObject> tenants = searchTenants(r.p("text"));
        return Store.obj("machines", machines.subList(0, Math.min(3, machines.size())),
                "tenants", tenants.subList(0, Math.min(3, tenants.size())));
    }

    // ---- resources, splash, update -----------------------------------------------------------

    /** Full list with its xETag, or code 20 when the client's X-E-Tag is already current. */
    private Object resource(Req r) throws Exception {
        Object payload = st.resources.get(r.vars.get(0));
        if (payload == null) throw Req.fail(Req.INVALID_DATA, "资源不存在");
        byte[] json = JSON.toJSONString(payload).getBytes(StandardCharsets.UTF_8);
        String eTag = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(json)));
        if (eTag.equals(r.headers.getFirst("X-E-Tag"))) return new GcbServer.Envelope(Req.RES_NOT_MODIFIED, "数据未被更改", "", eTag);
        return new GcbServer.Envelope(0, GcbServer.OK, payload, eTag);
    }

    private Object splash(Req r) {
        int version = r.i("version_code");
        List<JSONObject> out = new ArrayList<>();
        for (Object o : st.seed.getJSONArray("splash")) {
            JSONObject e = (JSONObject) o;
            if (version < e.getIntValue("min_version_code")) continue;
            out.add(Store.obj("id", e.getLongValue("id"), "name", e.getString("name"), "show_type", e.getString("show_type"),
                    "show_resource", st.url(e.getString("image")), "level", e.getIntValue("level"), "skip", e.getBooleanValue("skip"),
                    "skip_time", e.getIntValue("skip_time"), "browser", e.getString("browser"),
                    "browser_url", st.base + e.getString("page"), "web_view_title", e.getString("web_view_title")));
        }
        return out;
    }

    /** Compares the client's version code with the latest release; forced below the minimum. */
    private Object updateCheck(Req r) {
        JSONObject v = st.seed.getJSONObject("app_version");
        int client = r.i("version_code");
        if (client >= v.getIntValue("version_code")) {
            return new GcbServer.Envelope(Req.RES_NOT_MODIFIED, "已是最新版本", new JSONObject(), "");
        }
        return Store.obj("version_code", v.getIntValue("version_code"), "version_name", v.getString("version_name"),
                "alert_text", v.getString("alert_text"), "force_update", client > 0 && client < v.getIntValue("min_version_code"),
                "download_url", st.base + "/download/" + v.getString("apk"));
    }

    private Object apk(Req r) throws IOException {
        String name = st.seed.getJSONObject("app_version").getString("apk");
        if (!name.equals(r.vars.get(0))) return new GcbServer.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("placeholder update package " + st.seed.getJSONObject("app_version").getString("version_name"))
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return new GcbServer.Raw(200, "application/vnd.android.package-archive", out.toByteArray(), "attachment; filename=" + name);
    }

    // ---- files ---------------------------------------------------------------------------------

    private Object file(Req r) throws IOException {
        String path = r.vars.get(0) + "/" + r.vars.get(1);
        Req.Upload up = st.files.get(path);
        if (up != null) {
            String type = path.endsWith(".png") ? "image/png" : path.endsWith(".gif") ? "image/gif"
                    : path.endsWith(".webp") ? "image/webp" : "image/jpeg";
            return new GcbServer.Raw(200, type, up.data, null);
        }
        Matcher m = COLOUR.matcher(r.vars.get(1));
        if (r.vars.get(0).equals("c") && m.matches()) {
            int w = m.group(2) == null ? 160 : Integer.parseInt(m.group(2));
            int h = m.group(3) == null ? 120 : Integer.parseInt(m.group(3));
            return new GcbServer.Raw(200, "image/png", png(Integer.parseInt(m.group(1), 16), w, h), null);
        }
        return new GcbServer.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int rgb, int w, int h) throws IOException {
        byte[] row = new byte[1 + w * 3];
        for (int x = 0; x < w; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        Deflater deflater = new Deflater();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int y = 0; y < h; y++) {
            deflater.setInput(row);
            while (!deflater.needsInput()) idat.write(buf, 0, deflater.deflate(buf));
        }
        deflater.finish();
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int n = data.length;
        long c = crc.getValue();
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        out.write(t);
        out.write(data);
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    // ---- web pages -----------------------------------------------------------------------------

    private static String row(String key, Object value) {
        return "<p><b>" + Req.esc(key) + "：</b>" + Req.esc(String.valueOf(value)) + "</p>";
    }

    private Object machinePage(Req r) {
        JSONObject m = st.machines.get(r.var(0));
        if (m == null || !Store.shelved(m)) return GcbServer.Raw.html("设备不存在", "<p>该设备已下架。</p>");
        JSONObject v = st.machine(m, 0);
        StringBuilder sb = new StringBuilder();
        for (Object img : v.getJSONArray("images")) sb.append("<img width=\"160\" src=\"").append(((JSONObject) img).getString("url")).append("\"> ");
        StringBuilder price = new StringBuilder();
        for (Object p : v.getJSONArray("price")) price.append(((JSONObject) p).getIntValue("amount")).append(" ").append(((JSONObject) p).getString("unit")).append("  ");
        return GcbServer.Raw.html(st.machineTitle(m), sb + row("所在地", v.get("area_name")) + row("价格", price.length() == 0 ? "面议" : price)
                + row("联系人", v.get("contact_name")) + row("电话", v.get("contact_phone")) + row("描述", v.get("description")));
    }

    private Object tenantPage(Req r) {
        JSONObject t = st.tenants.get(r.var(0));
        if (t == null || !Store.published(t)) return GcbServer.Raw.html("求租不存在", "<p>该求租已关闭。</p>");
        JSONObject v = st.tenant(t, 0);
        return GcbServer.Raw.html(v.getString("title"), row("施工地点", v.get("area_name")) + row("进场时间", t.get("start_date"))
                + row("工期", v.get("duration_day") + "天") + row("预算", t.getBooleanValue("is_price_negotiated") ? "面议" : v.get("price") + v.getString("unit_name"))
                + row("联系人", v.get("contact")) + row("电话", v.get("phone")) + row("说明", v.get("remark")));
    }

    private Object biddingPage(Req r) {
        StringBuilder sb = new StringBuilder("<ul>");
        for (JSONObject t : Store.newest(new ArrayList<>(st.tenants.values()), "refresh")) {
            if (!st.tenantOpen(t)) continue;
            sb.append("<li><a href=\"").append(st.base).append("/tenant/").append(t.getIntValue("id")).append("\">")
                    .append(Req.esc(st.tenantTitle(t))).append("</a> ").append(Req.esc(st.areaName(t.getIntValue("area_id")))).append("</li>");
        }
        return GcbServer.Raw.html("工程项目信息", sb.append("</ul>").toString());
    }

    private Object pointsPage(Req r) {
        JSONObject m = r.memberOrNull();
        String rules = "<p>每日签到 +" + st.cfg("signin_points") + " 兵币；推荐好友注册 +" + st.cfg("referral_points")
                + " 兵币；查看求租联系方式 -" + st.cfg("contact_tenant_points") + " 兵币。</p>";
        if (m == null) return GcbServer.Raw.html("我的兵币", "<p>登录后可查看兵币余额。</p>" + rules);
        return GcbServer.Raw.html("我的兵币", row("当前兵币", m.getIntValue("points")) + row("我的推荐码", m.getString("referral_code"))
                + row("今日签到", Store.today().equals(st.signins.get(m.getIntValue("id"))) ? "已签到" : "未签到") + rules);
    }

    private Object reportPage(Req r) {
        String type = r.vars.get(0);
        if (!type.matches("machine|tenant")) throw Req.fail(Req.INVALID_DATA, "参数错误");
        return GcbServer.Raw.html("举报", "<form method=\"post\"><p>举报" + (type.equals("machine") ? "设备" : "求租") + " #" + r.var(1)
                + "</p><textarea name=\"reason\" rows=\"4\" cols=\"30\"></textarea><p><button type=\"submit\">提交</button></p></form>");
    }

    private Object report(Req r) {
        String type = r.vars.get(0);
        int id = r.var(1);
        boolean exists = type.equals("machine") ? st.machines.containsKey(id) : type.equals("tenant") && st.tenants.containsKey(id);
        if (!exists || r.p("reason").trim().isEmpty()) return GcbServer.Raw.html("举报失败", "<p>请填写举报原因。</p>");
        st.reports.add(Store.obj("type", type, "id", id, "member_id", r.memberId(), "reason", r.p("reason").trim(),
                "add", System.currentTimeMillis()));
        GcbServer.log("report on " + type + " " + id + ": " + r.p("reason").trim());
        return GcbServer.Raw.html("举报已提交", "<p>感谢您的反馈，我们会尽快处理。</p>");
    }

    private Object articlePage(Req r) {
        String kind = r.vars.get(0);
        int id = r.var(1);
        JSONObject a = kind.equals("news") ? st.news.get(id) : kind.equals("case") ? st.cases.get(id) : null;
        if (a != null) {
            return GcbServer.Raw.html(a.getString("title"), "<img width=\"240\" src=\"" + st.url(a.getString("image")) + "\">"
                    + "<p>" + Req.esc(a.getString("body")) + "</p>" + (kind.equals("case") ? row("使用设备", a.getString("machine_list")) : ""));
        }
        for (Object o : st.seed.getJSONArray("splash")) {
            JSONObject e = (JSONObject) o;
            if (kind.equals("event") && e.getIntValue("id") == id) {
                return GcbServer.Raw.html(e.getString("web_view_title"), "<img width=\"240\" src=\"" + st.url(e.getString("image")) + "\">"
                        + "<p>" + Req.esc(e.getString("name")) + "：活动期间发布设备即可获得首页推荐。</p>");
            }
        }
        return GcbServer.Raw.html("页面不存在", "<p>该内容已下线。</p>");
    }
}
