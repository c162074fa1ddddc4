/*
 * Local server replacement (GcbServer), rental-demand ("tenant") area: list with filters, detail,
 * posting and editing (re-shelving), refresh once a day, marking dealt or taking down, the
 * member's and providers' demands, favourites, and the points-paid contact.
 */
package com.raldania.server;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

final class TenantHandler {

    private final Store st;

    TenantHandler(Store st) {
        this.st = st;
    }

    void register(GcbServer s) {
        s.route("GET /tenant", this::list);
        s.route("POST /tenant", this::create);
        s.route("POST /tenant/refresh/{id}", this::refresh);
        s.route("POST /tenant/complete/{flag}/{id}", this::complete);
        s.route("POST /tenant/cancel/{id}", this::cancel);
        s.route("GET /tenant/{id}/edit", r -> st.tenant(own(r, 0), r.memberId()));
        s.route("GET /tenant/{id}", this::detail);
        s.route("PUT /tenant/{id}", this::update);
        s.route("GET /member/{id}/tenant", r -> st.page(publishedOf(r.var(0), r.memberId()), r.i("page"), r.i("count_per_page")));
        s.route("GET /provider/{id}/tenant", this::providerTenants);
        s.route("GET /my/tenant", this::mine);
        s.route("GET /my/favorite-tenant", this::favorites);
        s.route("POST /my/favorite-tenant", this::addFavorite);
        s.route("DELETE /my/favorite-tenant/{id}", this::removeFavorite);
        s.route("GET /my/check-tenant-contacted/{id}", this::checkContacted);
        s.route("GET /my/contact-tenant/{id}", this::contact);
    }

    private JSONObject find(int id) {
        JSONObject t = st.tenants.get(id);
        if (t == null) throw Req.fail(Req.INVALID_DATA, "求租信息不存在");
        return t;
    }

    private JSONObject own(Req r, int var) {
        int me = r.member().getIntValue("id");
        JSONObject t = find(r.var(var));
        if (t.getIntValue("member_id") != me) throw Req.fail(Req.INVALID_DATA, "只能操作自己的求租");
        return t;
    }

    private List<JSONObject> sorted(List<JSONObject> raw, int viewer) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : Store.newest(raw, "refresh")) out.add(st.tenant(t, viewer));
        return out;
    }

    private List<JSONObject> publishedOf(int memberId, int viewer) {
        List<JSONObject> raw = new ArrayList<>();
        for (JSONObject t : st.tenants.values()) if (Store.published(t) && t.getIntValue("member_id") == memberId) raw.add(t);
        return sorted(raw, viewer);
    }

    /** completed_or_unshelved: 0 in progress, 1 dealt or closed, 2 (default) all. */
    private Object list(Req r) {
        int area = r.i("area_id");
        int category = r.i("category_id");
        int state = r.has("completed_or_unshelved") ? r.i("completed_or_unshelved") : 2;
        List<JSONObject> raw = new ArrayList<>();
        for (JSONObject t : st.tenants.values()) {
            if (!Store.published(t) || !st.inArea(t.getIntValue("area_id"), area)) continue;
            if (category > 0 && t.getIntValue("category_id") != category) continue;
            if (state == 0 && !st.tenantOpen(t) || state == 1 && st.tenantOpen(t)) continue;
            raw.add(t);
        }
        return st.page(sorted(raw, r.memberId()), r.i("page"), r.i("count_per_page"));
    }

    private Object detail(Req r) {
        JSONObject t = find(r.var(0));
        int viewer = r.memberId();
        int owner = t.getIntValue("member_id");
        int id = t.getIntValue("id");
        if (!Store.published(t) && viewer != owner) throw Req.fail(Req.INVALID_DATA, "求租信息不存在");
        if (viewer != owner) {
            t.put("browse_count", t.getIntValue("browse_count") + 1);
            if (viewer != 0) st.readTenants.add(viewer + ":" + id);
        }
        JSONObject out = Store.obj("tenant", st.tenant(t, viewer), "is_favorite", st.favTenants.contains(viewer + ":" + id),
                "is_member_points_deducted", st.paidTenants.contains(viewer + ":" + id));
        JSONObject p = st.providerOf(owner);
        if (p != null) out.put("provider", st.provider(p));
        return out;
    }

    /** Reads the posted form (TenantPostForm) into the record. */
    private void fill(JSONObject t, Req r) {
        if (!st.isArea(r.i("area_id"))) throw Req.fail(Req.INVALID_FORM_DATA, "请选择施工地点");
        if (!st.isCategory(r.i("category_id"))) throw Req.fail(Req.INVALID_FORM_DATA, "请选择设备类型");
        if (r.i("demand_num") < 1) throw Req.fail(Req.INVALID_FORM_DATA, "请填写需求数量");
        if (r.i("duration_day") < 1) throw Req.fail(Req.INVALID_FORM_DATA, "请填写工期");
        String start;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            start = f.format(f.parse(r.p("start_date").trim()));
        } catch (Exception e) {
            throw Req.fail(Req.INVALID_FORM_DATA, "进场时间格式错误");
        }
        String phone = r.p("phone").trim();
        if (!Store.isPhone(phone)) throw Req.fail(Req.INVALID_FORM_DATA, "联系电话格式错误");
        if (r.p("contact").trim().isEmpty()) throw Req.fail(Req.INVALID_FORM_DATA, "请填写联系人");
        boolean negotiated = r.i("is_price_negotiated") == 1;
        if (!negotiated && (r.i("price") <= 0 || !r.p("unit").matches("per_machine_day|per_month"))) {
            throw Req.fail(Req.INVALID_FORM_DATA, "请填写预算和单位");
        }
        String pay = r.p("payment_method");
        t.put("area_id", r.i("area_id"));
        t.put("category_id", r.i("category_id"));
        t.put("brand_id", r.i("brand_id"));
        t.put("demand_num", r.i("demand_num"));
        t.put("duration_day", r.i("duration_day"));
        t.put("start_date", start);
        t.put("payment_method", pay.matches("cash|after_end") ? pay : "negotiated");
        t.put("remark", r.p("remark").trim());
        t.put("contact", r.p("contact").trim());
        t.put("phone", phone);
        t.put("is_price_negotiated", negotiated);
        t.put("price", negotiated ? 0 : r.i("price"));
        t.put("unit", negotiated ? "" : r.p("unit"));
        long now = System.currentTimeMillis();
        t.put("modify", now);
        t.put("refresh", now);
        // no reviewer here: a complete form is published at once; editing also re-shelves
        t.put("check_status", "published");
        t.put("is_unshelved", false);
        t.put("is_tran_abnormal", false);
    }

    private Object create(Req r) {
        int me = r.member().getIntValue("id");
        JSONObject t = Store.obj("id", st.newId(), "member_id", me, "model_id", 0, "attr_value", "", "browse_count", 0,
                "refresh_count", 0, "is_completed", false, "add", System.currentTimeMillis());
        fill(t, r);
        st.tenants.put(t.getInteger("id"), t);
        st.tenantPublished(t, true);
        return st.tenant(t, me);
    }

    private Object update(Req r) {
        JSONObject t = own(r, 0);
        if (t.getBooleanValue("is_completed")) throw Req.fail(Req.INVALID_DATA, "已成交的求租不能编辑");
        JSONObject copy = t.clone();
        fill(copy, r);
        t.putAll(copy);
        st.tenantPublished(t, false);
        return st.tenant(t, r.memberId());
    }

    private Object refresh(Req r) {
        JSONObject t = own(r, 0);
        if (!st.tenantOpen(t)) throw Req.fail(Req.INVALID_DATA, "当前状态不能刷新");
        if (Store.today().equals(t.getString("refresh_day"))) throw Req.fail(Req.DATA_ALREADY_EXIST, "今天已经刷新过了");
        t.put("refresh", System.currentTimeMillis());
        t.put("refresh_day", Store.today());
        t.put("refresh_count", t.getIntValue("refresh_count") + 1);
        return new JSONObject();
    }

    /** flag 1: dealt through the platform, 0: dealt elsewhere. */
    private Object complete(Req r) {
        int flag = Req.toInt(r.vars.get(0));
        JSONObject t = own(r, 1);
        if (flag != 0 && flag != 1 || !Store.published(t) || t.getBooleanValue("is_completed")) {
            throw Req.fail(Req.INVALID_DATA, "当前状态不能设为成交");
        }
        t.put("is_completed", true);
        t.put("completed_via", flag == 1 ? "platform" : "other");
        t.put("modify", System.currentTimeMillis());
        return new JSONObject();
    }

    private Object cancel(Req r) {
        JSONObject t = own(r, 0);
        if (t.getBooleanValue("is_completed") || t.getBooleanValue("is_unshelved")) throw Req.fail(Req.INVALID_DATA, "当前状态不能下架");
        t.put("is_unshelved", true);
        t.put("modify", System.currentTimeMillis());
        return new JSONObject();
    }

    private Object providerTenants(Req r) {
        JSONObject p = st.providers.get(r.var(0));
        if (p == null) throw Req.fail(Req.INVALID_DATA, "供应商不存在");
        return st.page(publishedOf(p.getIntValue("creator_id"), r.memberId()), r.i("page"), r.i("count_per_page"));
    }

    private Object mine(Req r) {
        int me = r.member().getIntValue("id");
        List<JSONObject> raw = new ArrayList<>();
        for (JSONObject t : st.tenants.values()) if (t.getIntValue("member_id") == me) raw.add(t);
        return st.page(sorted(raw, me), r.i("page"), r.i("count_per_page"));
    }

    private Object favorites(Req r) {
        List<JSONObject> out = Store.favorites(st.favTenants, st.tenants, r.member().getIntValue("id"), st::tenant);
        return st.page(out, r.i("page"), r.i("count_per_page"));
    }

    private Object addFavorite(Req r) {
        int me = r.member().getIntValue("id");
        JSONObject t = find(r.i("tenant_id"));
        int owner = t.getIntValue("member_id");
        if (st.favTenants.add(me + ":" + t.getIntValue("id")) && owner != me) {
            st.message(owner, "favorite", "收藏提醒", "收藏了您的求租 " + st.tenantTitle(t), "tenant", t.getIntValue("id"), me, 0);
        }
        return new JSONObject();
    }

    private Object removeFavorite(Req r) {
        st.favTenants.remove(r.member().getIntValue("id") + ":" + r.var(0));
        return new JSONObject();
    }

    private Object checkContacted(Req r) {
        int me = r.member().getIntValue("id");
        JSONObject t = find(r.var(0));
        boolean ok = t.getIntValue("member_id") == me || st.paidTenants.contains(me + ":" + t.getIntValue("id"));
        return Store.obj("status", ok, "phone", ok ? t.getString("phone") : "");
    }

    /** Spends the member's points (兵币) once per demand to get the poster's phone. */
    private Object contact(Req r) {
        JSONObject m = r.member();
        int me = m.getIntValue("id");
        JSONObject t = find(r.var(0));
        int id = t.getIntValue("id");
        JSONObject yes = Store.obj("status", true, "phone", t.getString("phone"));
        if (t.getIntValue("member_id") == me || st.paidTenants.contains(me + ":" + id)) return yes;
        if (!st.tenantOpen(t) || st.tenantExpired(t)) throw Req.fail(Req.INVALID_DATA, "该求租已关闭");
        int cost = st.cfg("contact_tenant_points");
        if (m.getIntValue("points") < cost) {
            return new GcbServer.Envelope(0, "账户兵币不足", Store.obj("status", false, "phone", ""), "");
        }
        m.put("points", m.getIntValue("points") - cost);
        st.paidTenants.add(me + ":" + id);
        st.callRecord(me, t.getIntValue("member_id"), "tenant", id);
        return yes;
    }
}
