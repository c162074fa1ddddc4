/*
 * In-memory state of the local server replacement (GcbServer), seeded from seed.json: reference
 * lists, members and sessions, SMS codes, providers, machines, rental demands ("tenants"), news,
 * cases, messages, subscriptions, chats, call records and uploaded files. It also builds the JSON
 * views the app parses (UserProfile, Provider, Machine, Tenant, SystemMessage ...). Callers hold
 * the lock on the store.
 */
package com.raldania.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

final class Store {

    static final class Session {
        int memberId;
        String regPhone;
        String resetPhone;
    }

    static final long HOUR = 3600_000L;
    static final long SMS_TTL = 10 * 60_000L;

    final String base;
    final JSONObject seed;
    final JSONObject config;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<Integer, JSONObject> members = new LinkedHashMap<>();
    final Map<Integer, JSONObject> providers = new LinkedHashMap<>();
    final Map<Integer, JSONObject> machines = new LinkedHashMap<>();
    final Map<Integer, JSONObject> tenants = new LinkedHashMap<>();
    final Map<Integer, JSONObject> news = new LinkedHashMap<>();
    final Map<Integer, JSONObject> cases = new LinkedHashMap<>();
    final Map<Integer, JSONObject> messages = new LinkedHashMap<>();
    final Map<Integer, JSONObject> subscriptions = new LinkedHashMap<>();
    final Map<Integer, JSONObject> chats = new LinkedHashMap<>();
    final Map<Integer, JSONObject> callRecords = new LinkedHashMap<>();
    final Map<String, Req.Upload> files = new HashMap<>();
    final List<JSONObject> feedback = new ArrayList<>();
    final List<JSONObject> reports = new ArrayList<>();
    /** "member:machine", "member:tenant" keys, in the order they were added. */
    final Set<String> favMachines = new LinkedHashSet<>();
    final Set<String> favTenants = new LinkedHashSet<>();
    final Set<String> paidTenants = new LinkedHashSet<>();
    final Set<String> readTenants = new LinkedHashSet<>();
    /** "member:day:machine" for the daily limit on machine phone numbers. */
    final Set<String> machinePhones = new LinkedHashSet<>();
    final Map<Integer, String> signins = new HashMap<>();

    final Map<Integer, Integer> areaParent = new HashMap<>();
    final Map<Integer, String> areaTitle = new HashMap<>();
    final Map<Integer, Integer> categoryParent = new HashMap<>();
    final Map<Integer, String> categoryTitle = new HashMap<>();
    final Map<Integer, String> brandTitle = new HashMap<>();
    final Map<Integer, String> modelTitle = new HashMap<>();
    /** Resource payloads by name (the last path segment of /resources/...). */
    final Map<String, Object> resources = new LinkedHashMap<>();

    Store(String base) {
        this.base = base;
        try (InputStream in = GcbServer.class.getResourceAsStream("seed.json")) {
            seed = JSON.parseObject(new String(Req.readAll(in), StandardCharsets.UTF_8));
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("seed.json not found beside GcbServer", e);
        }
        config = seed.getJSONObject("config");
        loadResources();
        loadRecords();
    }

    // ---- seed -------------------------------------------------------------------------------

    private void loadResources() {
        resources.put("areas", list(tree(seed.getJSONArray("areas"), 0, areaTitle, areaParent)));
        resources.put("categories", list(tree(seed.getJSONArray("categories"), 0, categoryTitle, categoryParent)));
        JSONArray brands = new JSONArray();
        JSONObject bySeed = seed.getJSONObject("brands");
        for (String cat : bySeed.keySet()) {
            JSONArray children = tree(bySeed.getJSONArray(cat), 0, brandTitle, new HashMap<Integer, Integer>());
            for (Object b : children) {
                for (Object m : ((JSONObject) b).getJSONArray("children")) {
                    JSONObject model = (JSONObject) m;
                    modelTitle.put(model.getInteger("id"), model.getString("title"));
                }
            }
            brands.add(node(Integer.parseInt(cat), categoryTitle.get(Integer.parseInt(cat)), "", children));
        }
        resources.put("brands-models", list(brands));
        JSONObject attrs = new JSONObject(true);
        JSONObject attrSeed = seed.getJSONObject("category_attrs");
        for (String cat : attrSeed.keySet()) {
            JSONArray out = new JSONArray();
            for (Object a : attrSeed.getJSONArray(cat)) {
                JSONArray attr = (JSONArray) a;
                JSONArray values = new JSONArray();
                JSONArray texts = attr.getJSONArray(2);
                for (int i = 0; i < texts.size(); i++) values.add(obj("value_id", i + 1, "value_text", texts.getString(i)));
                out.add(obj("attr_key", attr.getString(0), "attr_name", attr.getString(1), "attr_values", values));
            }
            attrs.put(cat, out);
        }
        resources.put("category-attr-value", obj("data_list", attrs));
        JSONArray banners = new JSONArray();
        for (Object o : seed.getJSONArray("banners")) {
            JSONObject b = (JSONObject) o;
            banners.add(obj("id", b.getIntValue("id"), "position", b.getString("type"), "title", b.getString("title"),
                    "image_url", url(b.getString("image")), "page_url", base + b.getString("page"), "is_show", true));
        }
        resources.put("banners", list(banners));
        resources.put("app-config", obj("400_phone", config.getString("service_phone")));
    }

    /** Tree nodes in the seed are [id, title, letter?, [children]?]. */
    private JSONArray tree(JSONArray nodes, int parent, Map<Integer, String> titles, Map<Integer, Integer> parents) {
        JSONArray out = new JSONArray();
        for (Object o : nodes) {
            JSONArray n = (JSONArray) o;
            int id = n.getIntValue(0);
            String letter = "";
            JSONArray children = new JSONArray();
            for (int i = 2; i < n.size(); i++) {
                if (n.get(i) instanceof JSONArray) children = tree(n.getJSONArray(i), id, titles, parents);
                else letter = n.getString(i);
            }
            titles.put(id, n.getString(1));
            parents.put(id, parent);
            out.add(node(id, n.getString(1), letter, children));
        }
        return out;
    }

    private static JSONObject node(int id, String title, String letter, JSONArray children) {
        return obj("id", id, "title", title, "full_letter", letter, "guidance_price", 0, "children", children);
    }

    private void loadRecords() {
        long now = System.currentTimeMillis();
        for (JSONObject m : seedList("members")) {
            m.put("password", hash(m.getString("password")));
            members.put(m.getInteger("id"), m);
        }
        for (JSONObject p : seedList("providers")) {
            p.put("modify", now);
            providers.put(p.getInteger("id"), p);
        }
        for (JSONObject m : seedList("machines")) {
            long t = now - m.getLongValue("age_h") * HOUR;
            m.put("add", t);
            m.put("refresh", t);
            m.put("modify", t);
            if (!m.containsKey("price_type")) m.put("price_type", "custom");
            machines.put(m.getInteger("id"), m);
        }
        for (JSONObject t : seedList("tenants")) {
            long at = now - t.getLongValue("age_h") * HOUR;
            t.put("add", at);
            t.put("refresh", at);
            t.put("modify", at);
            t.put("start_date", day(now + t.getLongValue("start_in") * 24 * HOUR));
            if (!t.containsKey("check_status")) t.put("check_status", "published");
            tenants.put(t.getInteger("id"), t);
        }
        for (JSONObject n : seedList("news")) {
            n.put("modify", now - n.getLongValue("age_h") * HOUR);
            news.put(n.getInteger("id"), n);
        }
        for (JSONObject c : seedList("cases")) {
            c.put("modify", now - c.getLongValue("age_h") * HOUR);
            cases.put(c.getInteger("id"), c);
        }
        for (JSONObject m : seedList("messages")) {
            JSONObject msg = message(m.getIntValue("member_id"), m.getString("msg_dir"), m.getString("title"), m.getString("body"),
                    m.getString("entity_type"), m.getIntValue("entity_id"), m.getIntValue("from_id"), 0);
            msg.put("add", now - m.getLongValue("age_h") * HOUR);
        }
        for (JSONObject s : seedList("subscriptions")) {
            s.put("id", newId());
            s.put("add", now);
            subscriptions.put(s.getInteger("id"), s);
        }
        for (JSONObject t : tenants.values()) tellSubscribers(t);
        for (JSONObject c : seedList("chats")) {
            c.put("id", newId());
            c.put("add", now - c.getLongValue("age_h") * HOUR);
            c.put("is_read", false);
            chats.put(c.getInteger("id"), c);
        }
        for (JSONObject c : seedList("call_records")) {
            c.put("id", newId());
            c.put("add", now - c.getLongValue("age_h") * HOUR);
            callRecords.put(c.getInteger("id"), c);
        }
        for (JSONObject f : seedList("favorites")) {
            if (f.containsKey("machine_id")) favMachines.add(f.getIntValue("member_id") + ":" + f.getIntValue("machine_id"));
            if (f.containsKey("tenant_id")) favTenants.add(f.getIntValue("member_id") + ":" + f.getIntValue("tenant_id"));
        }
    }

    private List<JSONObject> seedList(String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = seed.getJSONArray(key);
        if (a != null) for (Object o : a) out.add(((JSONObject) o).clone());
        return out;
    }

    // ---- small helpers -----------------------------------------------------------------------

    int newId() {
        return nextId++;
    }

    int cfg(String key) {
        return config.getIntValue(key);
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static JSONObject list(List<?> items) {
        return obj("data_list", items);
    }

    static String str(JSONObject o, String key) {
        String s = o.getString(key);
        return s == null ? "" : s;
    }

    static String time(long millis) {
        return millis <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    static String today() {
        return day(System.currentTimeMillis());
    }

    static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("gcb:" + password).getBytes(StandardCharsets.UTF_8));
            return hex(d);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static String mask(String phone) {
        return phone == null ? "" : phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** A stored file path (seed "c/rrggbb.png" or an upload) as a URL on this server. */
    String url(String path) {
        if (path == null || path.isEmpty()) return "";
        if (path.startsWith("http")) return path;
        return base + "/files/" + path;
    }

    /** One page of items, in the ListXModel shape {data_list, total_page_count}. */
    JSONObject page(List<?> items, int page, int per) {
        if (per <= 0) per = cfg("page_size");
        if (page < 1) page = 1;
        int from = Math.min(items.size(), (page - 1) * per);
        int to = Math.min(items.size(), from + per);
        return obj("data_list", new ArrayList<>(items.subList(from, to)), "total_page_count", (items.size() + per - 1) / per);
    }

    String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        lastSms.put(phone, code);
        GcbServer.log("SMS to " + phone + ": verification code " + code);
        return code;
    }

    /** True once for a matching, unexpired code; the code is then used up. */
    boolean useSmsCode(String phone, String code) {
        String[] sent = sms.get(phone);
        if (sent == null || code == null || !sent[0].equals(code.trim())) return false;
        sms.remove(phone);
        return System.currentTimeMillis() - Long.parseLong(sent[1]) < SMS_TTL;
    }

    JSONObject memberByPhone(String phone) {
        for (JSONObject m : members.values()) if (m.getString("phone").equals(phone)) return m;
        return null;
    }

    JSONObject providerOf(int memberId) {
        for (JSONObject p : providers.values()) if (p.getIntValue("creator_id") == memberId) return p;
        return null;
    }

    // ---- areas and categories ----------------------------------------------------------------

    /** Area ids from the province down to this one. */
    List<Integer> areaChain(int areaId) {
        List<Integer> chain = new ArrayList<>();
        for (int a = areaId; a != 0 && areaTitle.containsKey(a); a = areaParent.get(a)) chain.add(0, a);
        return chain;
    }

    String areaName(int areaId) {
        StringBuilder sb = new StringBuilder();
        for (int a : areaChain(areaId)) sb.append(sb.length() == 0 ? "" : " ").append(areaTitle.get(a));
        return sb.toString();
    }

    JSONObject areaTree(int areaId) {
        List<Integer> c = areaChain(areaId);
        return obj("province_id", c.size() > 0 ? c.get(0) : 0, "city_id", c.size() > 1 ? c.get(1) : 0,
                "county_id", c.size() > 2 ? c.get(2) : 0);
    }

    /** filter 0 means everywhere; otherwise the item's area must be the filter area or lie under it. */
    boolean inArea(int itemArea, int filter) {
        return filter <= 0 || areaChain(itemArea).contains(filter);
    }

    boolean isArea(int areaId) {
        return areaTitle.containsKey(areaId);
    }

    boolean isCategory(int categoryId) {
        Integer parent = categoryParent.get(categoryId);
        return parent != null && parent != 0;
    }

    String categoryName(int id) {
        return categoryTitle.getOrDefault(id, "");
    }

    String brandName(int id) {
        return brandTitle.getOrDefault(id, "");
    }

    String modelName(int id) {
        return modelTitle.getOrDefault(id, "");
    }

    // ---- views the app parses ----------------------------------------------------------------

    /** UserProfile; another member's phone is only shown masked. */
    JSONObject profile(JSONObject m, boolean self) {
        int area = m.getIntValue("area_id");
        String phone = str(m, "phone");
        JSONObject o = obj("id", m.getIntValue("id"), "avatar_url", url(m.getString("avatar")), "nick_name", str(m, "nick_name"),
                "gender", m.getString("gender") == null ? "unknown" : m.getString("gender"), "area_name", areaName(area),
                "area_tree", areaTree(area), "member_phone", self ? phone : mask(phone), "phone", self ? phone : "",
                "first_name", str(m, "first_name"), "last_name", str(m, "last_name"));
        JSONObject p = providerOf(m.getIntValue("id"));
        if (p != null) o.put("provider", provider(p));
        return o;
    }

    JSONObject profile(int memberId) {
        JSONObject m = members.get(memberId);
        return m == null ? obj("id", memberId, "nick_name", "", "first_name", "", "last_name", "", "avatar_url", "")
                : profile(m, false);
    }

    String displayName(int memberId) {
        JSONObject m = members.get(memberId);
        if (m == null) return "";
        return str(m, "nick_name").isEmpty() ? mask(m.getString("phone")) : m.getString("nick_name");
    }

    JSONObject provider(JSONObject p) {
        int owner = p.getIntValue("creator_id");
        int count = 0;
        Set<String> tags = new LinkedHashSet<>();
        for (JSONObject m : machines.values()) {
            if (m.getIntValue("member_id") == owner && shelved(m)) {
                count++;
                tags.add(categoryName(m.getIntValue("category_id")));
            }
        }
        return obj("id", p.getIntValue("id"), "logo", url(p.getString("logo")), "short_name", str(p, "short_name"),
                "creator_id", owner, "category_tags", new ArrayList<>(tags), "provider_introduction", str(p, "provider_introduction"),
                "rent_scale", str(p, "rent_scale"), "area_name", areaName(p.getIntValue("area_id")), "address", str(p, "address"),
                "machine_count", count, "modify_time", time(p.getLongValue("modify")), "area_id", p.getIntValue("area_id"),
                "contact", str(p, "contact"), "contact_phone", str(p, "contact_phone"), "provider_level", p.getIntValue("provider_level"));
    }

    String machineTitle(JSONObject m) {
        return brandName(m.getIntValue("brand_id")) + modelName(m.getIntValue("model_id")) + categoryName(m.getIntValue("category_id"));
    }

    JSONObject machine(JSONObject m, int viewer) {
        int id = m.getIntValue("id");
        int owner = m.getIntValue("member_id");
        JSONArray images = new JSONArray();
        for (Object path : m.getJSONArray("images")) images.add(obj("path", path, "url", url((String) path)));
        JSONArray price = new JSONArray();
        for (Object p : m.getJSONArray("price")) {
            JSONObject pm = (JSONObject) p;
            price.add(obj("amount", pm.getIntValue("amount"), "unit", str(pm, "unit")));
        }
        String factory = str(m, "factory_date");
        return obj("id", id, "code", String.format("M%06d", id), "category_id", m.getIntValue("category_id"),
                "category_name", categoryName(m.getIntValue("category_id")), "brand_id", m.getIntValue("brand_id"),
                "brand_name", brandName(m.getIntValue("brand_id")), "model_id", m.getIntValue("model_id"),
                "model_name", modelName(m.getIntValue("model_id")), "area_id", m.getIntValue("area_id"),
                "area_name", areaName(m.getIntValue("area_id")), "area_tree", areaTree(m.getIntValue("area_id")),
                "description", str(m, "description"), "working_condition", str(m, "working_condition"),
                "contact_name", str(m, "contact_name"),
                "contact_phone", viewer == owner ? str(m, "contact_phone") : mask(m.getString("contact_phone")),
                "price", price, "price_type", str(m, "price_type"),
                "factory_date", factory.length() == 7 ? factory + "-01 00:00:00" : factory, "images", images,
                "browse_count", m.getIntValue("browse_count"), "refresh_time", time(m.getLongValue("refresh")),
                "modify_time", time(m.getLongValue("modify")), "member_id", owner, "is_belong_to_provider", providerOf(owner) != null,
                "machine_status", str(m, "machine_status"), "failed_reason", str(m, "failed_reason"),
                "mobile_share_url", base + "/machine/" + id,
                "is_member_ever_got_phone_today", machinePhones.contains(viewer + ":" + today() + ":" + id),
                "is_favorite", favMachines.contains(viewer + ":" + id),
                "is_complaint", reported("machine", id, viewer));
    }

    boolean reported(String type, int id, int viewer) {
        for (JSONObject r : reports) {
            if (type.equals(r.getString("type")) && r.getIntValue("id") == id && viewer != 0 && r.getIntValue("member_id") == viewer) return true;
        }
        return false;
    }

    String tenantTitle(JSONObject t) {
        return "求租" + brandName(t.getIntValue("brand_id")) + categoryName(t.getIntValue("category_id")) + t.getIntValue("demand_num") + "台";
    }

    boolean tenantExpired(JSONObject t) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(t.getString("start_date")));
        } catch (Exception e) {
            return false;
        }
        c.add(Calendar.DAY_OF_MONTH, Math.max(t.getIntValue("duration_day"), 1));
        return !t.getBooleanValue("is_completed") && c.getTimeInMillis() < System.currentTimeMillis();
    }

    static boolean shelved(JSONObject m) {
        return "shelved".equals(m.getString("machine_status"));
    }

    static boolean published(JSONObject t) {
        return "published".equals(t.getString("check_status"));
    }

    /** Open = published and neither dealt nor taken down. */
    boolean tenantOpen(JSONObject t) {
        return published(t) && !t.getBooleanValue("is_completed")
                && !t.getBooleanValue("is_unshelved") && !t.getBooleanValue("is_tran_abnormal");
    }

    /** Tenant view; refresh_time moves on any change too: the app redraws a row only when it does. */
    JSONObject tenant(JSONObject t, int viewer) {
        int id = t.getIntValue("id");
        int owner = t.getIntValue("member_id");
        boolean self = viewer == owner;
        boolean completed = t.getBooleanValue("is_completed");
        boolean unshelved = t.getBooleanValue("is_unshelved");
        boolean abnormal = t.getBooleanValue("is_tran_abnormal");
        boolean published = published(t);
        String unit = str(t, "unit");
        String role = providerOf(owner) != null ? "provider" : "member";
        return obj("id", id, "code", String.format("T%06d", id), "title", tenantTitle(t), "price", t.getIntValue("price"),
                "duration_day", t.getIntValue("duration_day"), "payment_method", str(t, "payment_method"),
                "demand_num", String.valueOf(t.getIntValue("demand_num")), "is_price_negotiated", t.getBooleanValue("is_price_negotiated"),
                "start_date", str(t, "start_date") + " 00:00:00", "unit", unit, "unit_name", unit.equals("per_machine_day") ? "元/台班" : "元/月",
                "area_id", t.getIntValue("area_id"), "area_name", areaName(t.getIntValue("area_id")),
                "area_tree", areaTree(t.getIntValue("area_id")), "brand_id", t.getIntValue("brand_id"),
                "brand_name", brandName(t.getIntValue("brand_id")), "model_id", t.getIntValue("model_id"),
                "model_name", modelName(t.getIntValue("model_id")), "category_id", t.getIntValue("category_id"),
                "category_name", categoryName(t.getIntValue("category_id")), "attr_value", str(t, "attr_value"),
                "is_completed", completed, "check_status", str(t, "check_status"), "is_unshelved", unshelved,
                "is_tran_abnormal", abnormal, "is_read", readTenants.contains(viewer + ":" + id),
                "can_set_unshelved", self && published && !completed && !unshelved && !abnormal,
                "can_re_shelve", self && !completed && (unshelved || abnormal), "is_expired", tenantExpired(t),
                "refresh_count", t.getIntValue("refresh_count"), "refresh_time", time(Math.max(t.getLongValue("refresh"), t.getLongValue("modify"))),
                "member_id", owner, "contact", str(t, "contact"),
                "phone", self || paidTenants.contains(viewer + ":" + id) ? str(t, "phone") : mask(t.getString("phone")),
                "remark", str(t, "remark"), "call_right", role, "member_character", role,
                "browse_count", t.getIntValue("browse_count"), "mobile_share_url", base + "/tenant/" + id,
                "modify_time", time(t.getLongValue("modify")), "score", t.getIntValue("refresh_count"), "can_edit", self && !completed,
                "today_is_refreshed", today().equals(t.getString("refresh_day")), "address", areaName(t.getIntValue("area_id")));
    }

    // ---- messages and events -----------------------------------------------------------------

    JSONObject message(int memberId, String dir, String title, String body, String entityType, int entityId, int fromId, int subscribeId) {
        JSONObject msg = obj("id", newId(), "member_id", memberId, "msg_dir", dir, "title", title, "body", body,
                "entity_type", entityType == null ? "" : entityType, "entity_id", entityId, "from_id", fromId,
                "subscribe_id", subscribeId, "add", System.currentTimeMillis(), "is_read", false);
        messages.put(msg.getInteger("id"), msg);
        return msg;
    }

    JSONObject systemMessage(JSONObject msg, int viewer) {
        String type = str(msg, "entity_type");
        int entity = msg.getIntValue("entity_id");
        int from = msg.getIntValue("from_id");
        JSONObject o = obj("id", msg.getIntValue("id"), "msg_dir", msg.getString("msg_dir"), "title", str(msg, "title"),
                "body", str(msg, "body"), "entity_id", entity, "add_time", time(msg.getLongValue("add")),
                "is_read", msg.getBooleanValue("is_read"), "member", from > 0 ? profile(from) : profile(members.get(viewer), true),
                "message_type", type.isEmpty() ? "" : "system_" + type);
        if (type.equals("machine") && machines.containsKey(entity)) o.put("machine", machine(machines.get(entity), viewer));
        if (type.equals("tenant") && tenants.containsKey(entity)) o.put("tenant", tenant(tenants.get(entity), viewer));
        return o;
    }

    /** A machine went on the market: tell its owner, and recommend a new one to open demands nearby. */
    void machineShelved(JSONObject m, boolean isNew) {
        int owner = m.getIntValue("member_id");
        int id = m.getIntValue("id");
        message(owner, "system", "设备已上架", "您发布的" + machineTitle(m) + "已通过审核并上架", "machine", id, 0, 0);
        if (!isNew) return;
        Set<Integer> told = new LinkedHashSet<>();
        for (JSONObject t : tenants.values()) {
            int who = t.getIntValue("member_id");
            List<Integer> chain = areaChain(t.getIntValue("area_id"));
            if (who != owner && tenantOpen(t) && t.getIntValue("category_id") == m.getIntValue("category_id")
                    && inArea(m.getIntValue("area_id"), chain.isEmpty() ? 0 : chain.get(0)) && told.add(who)) {
                message(who, "recommend_machine", "推荐设备", machineTitle(m) + " · " + areaName(m.getIntValue("area_id")), "machine", id, owner, 0);
            }
        }
    }

    /** A demand was published: tell its owner, and every matching subscription of other members. */
    void tenantPublished(JSONObject t, boolean isNew) {
        int owner = t.getIntValue("member_id");
        int id = t.getIntValue("id");
        message(owner, "system", "求租已发布", "您的求租「" + tenantTitle(t) + "」已发布", "tenant", id, 0, 0);
        if (isNew) tellSubscribers(t);
    }

    /** Tells every other member whose subscription matches the demand. */
    void tellSubscribers(JSONObject t) {
        int owner = t.getIntValue("member_id");
        int id = t.getIntValue("id");
        for (JSONObject s : subscriptions.values()) {
            if (s.getIntValue("member_id") != owner && s.getIntValue("category_id") == t.getIntValue("category_id")
                    && inArea(t.getIntValue("area_id"), s.getIntValue("area_id"))) {
                message(s.getIntValue("member_id"), "subscribe", "订阅更新", tenantTitle(t) + " · " + areaName(t.getIntValue("area_id")),
                        "tenant", id, owner, s.getIntValue("id"));
            }
        }
    }

    void callRecord(int from, int to, String entityType, int entityId) {
        JSONObject c = obj("id", newId(), "from_id", from, "to_id", to, "entity_type", entityType, "entity_id", entityId,
                "add", System.currentTimeMillis());
        callRecords.put(c.getInteger("id"), c);
    }

    /** Newest first by a time field. */
    static List<JSONObject> newest(List<JSONObject> items, String field) {
        Collections.sort(items, (a, b) -> Long.compare(b.getLongValue(field), a.getLongValue(field)));
        return items;
    }

    /** The items sent from or to the member, newest first. */
    static List<JSONObject> involving(Collection<JSONObject> items, int member) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : items) if (c.getIntValue("from_id") == member || c.getIntValue("to_id") == member) out.add(c);
        return newest(out, "add");
    }

    /** The member's favourites among items ("member:id" keys), latest first, as the view shows them. */
    static List<JSONObject> favorites(Set<String> favs, Map<Integer, JSONObject> items, int me, BiFunction<JSONObject, Integer, JSONObject> view) {
        List<JSONObject> out = new ArrayList<>();
        for (String key : favs) {
            String[] kv = key.split(":");
            JSONObject item = items.get(Integer.parseInt(kv[1]));
            if (Integer.parseInt(kv[0]) == me && item != null) out.add(0, view.apply(item, me));
        }
        return out;
    }

    String saveUpload(Req.Upload up) {
        String name = up.name.toLowerCase();
        String ext = name.endsWith(".png") ? "png" : name.endsWith(".gif") ? "gif" : name.endsWith(".webp") ? "webp" : "jpg";
        byte[] b = new byte[8];
        random.nextBytes(b);
        String path = "u/" + hex(b) + "." + ext;
        files.put(path, up);
        return path;
    }
}
