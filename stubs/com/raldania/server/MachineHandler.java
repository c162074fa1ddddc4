/*
 * Local server replacement (GcbServer), machine area: market list with filters, detail, posting
 * and editing, image uploads (single and multi), the member's and providers' machines,
 * favourites and the daily-limited phone number.
 */
package com.raldania.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class MachineHandler {

    private static final String UNITS = "per_month|per_machine_day|per_hour|per_cube|per_km|per_m|per_machine|per_mm";

    private final Store st;

    MachineHandler(Store st) {
        this.st = st;
    }

    void register(GcbServer s) {
        s.route("POST /machine/upload-img", r -> AuthHandler.upload(st, r.member(), r));
        s.route("POST /machine/upload-multi-img", this::uploadMulti);
        s.route("GET /machine", this::market);
        s.route("GET /machine/{id}/edit", r -> st.machine(own(r), r.memberId()));
        s.route("GET /machine/{id}", this::detail);
        s.route("POST /machine", this::create);
        s.route("PUT /machine/{id}", this::update);
        s.route("GET /member/{id}/machine", r -> st.page(shelvedOf(r.var(0), r.memberId()), r.i("page"), r.i("count_per_page")));
        s.route("GET /provider/{id}/machine", this::providerMachines);
        s.route("GET /my/machine", this::mine);
        s.route("GET /my/favorite-machine", this::favorites);
        s.route("POST /my/favorite-machine", this::addFavorite);
        s.route("DELETE /my/favorite-machine/{id}", this::removeFavorite);
        s.route("GET /my/contact-machine/{id}", this::contact);
    }

    private JSONObject find(int id) {
        JSONObject m = st.machines.get(id);
        if (m == null) throw Req.fail(Req.INVALID_DATA, "设备不存在");
        return m;
    }

    private JSONObject own(Req r) {
        JSONObject m = find(r.var(0));
        if (m.getIntValue("member_id") != r.member().getIntValue("id")) throw Req.fail(Req.INVALID_DATA, "只能编辑自己的设备");
        return m;
    }

    private List<JSONObject> sorted(List<JSONObject> raw, int viewer) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : Store.newest(raw, "refresh")) out.add(st.machine(m, viewer));
        return out;
    }

    private List<JSONObject> shelvedOf(int memberId, int viewer) {
        List<JSONObject> raw = new ArrayList<>();
        for (JSONObject m : st.machines.values()) if (Store.shelved(m) && m.getIntValue("member_id") == memberId) raw.add(m);
        return sorted(raw, viewer);
    }

    private Object market(Req r) {
        int area = r.i("area_id");
        int category = r.i("category_id");
        List<JSONObject> raw = new ArrayList<>();
        for (JSONObject m : st.machines.values()) {
            if (Store.shelved(m) && st.inArea(m.getIntValue("area_id"), area)
                    && (category <= 0 || m.getIntValue("category_id") == category)) raw.add(m);
        }
        return st.page(sorted(raw, r.memberId()), r.i("page"), r.i("count_per_page"));
    }

    private Object detail(Req r) {
        JSONObject m = find(r.var(0));
        int viewer = r.memberId();
        int owner = m.getIntValue("member_id");
        if (!Store.shelved(m) && viewer != owner) throw Req.fail(Req.INVALID_DATA, "设备不存在或已下架");
        if (viewer != owner) m.put("browse_count", m.getIntValue("browse_count") + 1);
        JSONObject view = st.machine(m, viewer);
        JSONObject out = Store.obj("machine", view, "is_favorite", view.get("is_favorite"),
                "is_member_ever_got_phone_today", view.get("is_member_ever_got_phone_today"));
        JSONObject p = st.providerOf(owner);
        if (p != null) out.put("provider", st.provider(p));
        return out;
    }

    /** Reads the posted form (MachinePost) into the record. */
    private void fill(JSONObject m, Req r) {
        int category = r.i("category_id");
        if (!st.isCategory(category)) throw Req.fail(Req.INVALID_FORM_DATA, "请选择设备类型");
        if (!st.isArea(r.i("area_id"))) throw Req.fail(Req.INVALID_FORM_DATA, "请选择设备所在地");
        String phone = r.p("contact_phone").trim();
        if (!Store.isPhone(phone)) throw Req.fail(Req.INVALID_FORM_DATA, "联系电话格式错误");
        JSONArray price = new JSONArray();
        for (String s : r.list("price")) {
            JSONObject p;
            try {
                p = JSON.parseObject(s);
            } catch (RuntimeException e) {
                p = null;
            }
            if (p == null || p.getIntValue("amount") < 0 || !String.valueOf(p.getString("unit")).matches(UNITS)) {
                throw Req.fail(Req.INVALID_FORM_DATA, "价格格式错误");
            }
            price.add(Store.obj("amount", p.getIntValue("amount"), "unit", p.getString("unit")));
        }
        JSONArray images = new JSONArray();
        for (String path : r.list("images")) {
            if (!st.files.containsKey(path) && !path.startsWith("c/")) throw Req.fail(Req.INVALID_DATA, "图片不存在，请重新上传");
            images.add(path);
        }
        if (images.isEmpty()) throw Req.fail(Req.INVALID_FORM_DATA, "请上传设备图片");
        String factory = r.p("factory_date").trim();
        String condition = r.p("working_condition");
        String type = r.p("price_type");
        m.put("category_id", category);
        m.put("brand_id", r.i("brand_id"));
        m.put("model_id", r.i("model_id"));
        m.put("area_id", r.i("area_id"));
        m.put("factory_date", factory.matches("\\d{4}-\\d{2}.*") ? factory.substring(0, 7) : "");
        m.put("working_condition", condition.matches("leisure|working") ? condition : "default_condition");
        m.put("description", r.p("description").trim());
        m.put("contact_name", r.p("contact_name").trim());
        m.put("contact_phone", phone);
        m.put("latitude", r.p("latitude"));
        m.put("longitude", r.p("longitude"));
        m.put("price_type", type.equals("negotiation") || price.isEmpty() ? "negotiation" : "custom");
        m.put("price", price);
        m.put("images", images);
        long now = System.currentTimeMillis();
        m.put("modify", now);
        m.put("refresh", now);
        // no reviewer here: a complete form goes on the market at once
        m.put("machine_status", "shelved");
        m.put("failed_reason", "");
    }

    private Object create(Req r) {
        int me = r.member().getIntValue("id");
        JSONObject m = Store.obj("id", st.newId(), "member_id", me, "browse_count", 0, "add", System.currentTimeMillis());
        fill(m, r);
        st.machines.put(m.getInteger("id"), m);
        st.machineShelved(m, true);
        return st.machine(m, me);
    }

    private Object update(Req r) {
        JSONObject m = own(r);
        JSONObject copy = m.clone();
        fill(copy, r);
        m.putAll(copy);
        st.machineShelved(m, false);
        return st.machine(m, r.memberId());
    }

    private Object uploadMulti(Req r) {
        JSONObject member = r.member();
        List<String> keys = new ArrayList<>(r.list("keys"));
        if (keys.isEmpty()) keys.addAll(r.files.keySet());
        if (keys.isEmpty()) throw Req.fail(Req.UPLOAD_IMAGE_FAILED, "没有收到图片");
        JSONObject out = new JSONObject(true);
        for (String key : keys) {
            Req.Upload up = r.files.get(key);
            if (up == null) throw Req.fail(Req.UPLOAD_IMAGE_FAILED, "图片上传失败: " + key);
            if (!AuthHandler.isImage(up.data)) throw Req.fail(Req.INVALID_DATA, "图片格式错误");
        }
        for (String key : keys) {
            String path = st.saveUpload(r.files.get(key));
            out.put(key, Store.obj("path", path, "url", st.url(path)));
        }
        GcbServer.log("member " + member.getIntValue("id") + " uploaded " + keys.size() + " machine images");
        return out;
    }

    private Object providerMachines(Req r) {
        JSONObject p = st.providers.get(r.var(0));
        if (p == null) throw Req.fail(Req.INVALID_DATA, "供应商不存在");
        return st.page(shelvedOf(p.getIntValue("creator_id"), r.memberId()), r.i("page"), r.i("count_per_page"));
    }

    private Object mine(Req r) {
        int me = r.member().getIntValue("id");
        List<String> status = r.list("machine_status");
        List<JSONObject> raw = new ArrayList<>();
        for (JSONObject m : st.machines.values()) {
            if (m.getIntValue("member_id") == me && (status.isEmpty() || status.contains(m.getString("machine_status")))) raw.add(m);
        }
        return st.page(sorted(raw, me), r.i("page"), r.i("count_per_page"));
    }

    private Object favorites(Req r) {
        List<JSONObject> out = Store.favorites(st.favMachines, st.machines, r.member().getIntValue("id"), st::machine);
        return st.page(out, r.i("page"), r.i("count_per_page"));
    }

    private Object addFavorite(Req r) {
        int me = r.member().getIntValue("id");
        JSONObject m = find(r.i("machine_id"));
        int owner = m.getIntValue("member_id");
        if (st.favMachines.add(me + ":" + m.getIntValue("id")) && owner != me) {
            st.message(owner, "favorite", "收藏提醒", "收藏了您的设备 " + st.machineTitle(m), "machine", m.getIntValue("id"), me, 0);
        }
        return new JSONObject();
    }

    private Object removeFavorite(Req r) {
        st.favMachines.remove(r.member().getIntValue("id") + ":" + r.var(0));
        return new JSONObject();
    }

    /** The owner's phone, free for a machine already looked up today, else within the daily limit. */
    private Object contact(Req r) {
        int me = r.member().getIntValue("id");
        JSONObject m = find(r.var(0));
        int id = m.getIntValue("id");
        int owner = m.getIntValue("member_id");
        String prefix = me + ":" + Store.today() + ":";
        JSONObject yes = Store.obj("status", true, "phone", m.getString("contact_phone"));
        if (owner == me || st.machinePhones.contains(prefix + id)) return yes;
        if (!Store.shelved(m)) throw Req.fail(Req.INVALID_DATA, "设备已下架");
        int used = 0;
        for (String key : st.machinePhones) if (key.startsWith(prefix)) used++;
        if (used >= st.cfg("machine_phone_daily_limit")) {
            return new GcbServer.Envelope(0, "今日查看电话次数已用完", Store.obj("status", false, "phone", ""), "");
        }
        st.machinePhones.add(prefix + id);
        st.callRecord(me, owner, "machine", id);
        return yes;
    }
}
