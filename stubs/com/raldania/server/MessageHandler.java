/*
 * Local server replacement (GcbServer), message area: notice folders with unread counts, notice
 * lists per folder, rental-demand subscriptions and their matches, and chat between two members.
 */
package com.raldania.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MessageHandler {

    private static final String[][] FOLDERS = {
            {"system", "系统消息"}, {"subscribe", "订阅消息"}, {"recommend_machine", "推荐设备"}, {"favorite", "收藏消息"}};

    private final Store st;

    MessageHandler(Store st) {
        this.st = st;
    }

    void register(GcbServer s) {
        s.route("GET /message/dir", this::folders);
        s.route("GET /message", this::notices);
        s.route("GET /my/subscribe", this::subscriptions);
        s.route("POST /my/subscribe", this::subscribe);
        s.route("DELETE /my/subscribe/{id}", this::unsubscribe);
        s.route("GET /chat/outter-list", this::conversations);
        s.route("GET /chat/inner-list/{member}/{page}", this::chat);
        s.route("POST /chat", this::send);
        s.route("GET /chat", this::readOne);
    }

    private List<JSONObject> messagesOf(int member, String dir) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : st.messages.values()) {
            if (m.getIntValue("member_id") == member && m.getString("msg_dir").equals(dir)) out.add(m);
        }
        return Store.newest(out, "add");
    }

    private Object folders(Req r) {
        int me = r.member().getIntValue("id");
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < FOLDERS.length; i++) {
            List<JSONObject> msgs = messagesOf(me, FOLDERS[i][0]);
            int unread = 0;
            for (JSONObject m : msgs) if (!m.getBooleanValue("is_read")) unread++;
            JSONObject last = msgs.isEmpty() ? null : msgs.get(0);
            out.add(Store.obj("id", i + 1, "title", FOLDERS[i][1], "body", last == null ? "暂无消息" : last.getString("body"),
                    "entity_id", last == null ? 0 : last.getIntValue("entity_id"), "msg_dir", FOLDERS[i][0],
                    "entity_type", last == null ? "" : last.getString("entity_type"),
                    "add_time", last == null ? "" : Store.time(last.getLongValue("add")), "unread_count", unread));
        }
        return Store.list(out);
    }

    /** One folder, newest first; entity_id narrows "subscribe" to one subscription. The page sent is then read. */
    private Object notices(Req r) {
        int me = r.member().getIntValue("id");
        int subscription = r.i("entity_id");
        List<JSONObject> raw = new ArrayList<>();
        for (JSONObject m : messagesOf(me, r.p("msg_dir"))) {
            if (subscription == 0 || m.getIntValue("subscribe_id") == subscription) raw.add(m);
        }
        JSONObject page = st.page(raw, r.i("page"), 0);
        List<JSONObject> views = new ArrayList<>();
        for (Object m : (List<?>) page.get("data_list")) {
            views.add(st.systemMessage((JSONObject) m, me));
            ((JSONObject) m).put("is_read", true);
        }
        page.put("data_list", views);
        return page;
    }

    private JSONObject subscription(JSONObject s) {
        int unread = 0;
        for (JSONObject m : st.messages.values()) {
            if (m.getIntValue("subscribe_id") == s.getIntValue("id") && !m.getBooleanValue("is_read")) unread++;
        }
        int area = s.getIntValue("area_id");
        return Store.obj("id", s.getIntValue("id"), "category_id", s.getIntValue("category_id"),
                "category_name", st.categoryName(s.getIntValue("category_id")), "area_id", area,
                "area_name", area == 0 ? "全国" : st.areaName(area), "member_id", s.getIntValue("member_id"),
                "entity_type", "tenant", "unread_count", unread);
    }

    private Object subscriptions(Req r) {
        int me = r.member().getIntValue("id");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : st.subscriptions.values()) if (s.getIntValue("member_id") == me) out.add(0, subscription(s));
        return Store.list(out);
    }

    private Object subscribe(Req r) {
        int me = r.member().getIntValue("id");
        int area = r.i("area_id");
        int category = r.i("category_id");
        if (!st.isCategory(category)) throw Req.fail(Req.INVALID_FORM_DATA, "请选择设备类型");
        if (area != 0 && !st.isArea(area)) throw Req.fail(Req.INVALID_FORM_DATA, "地区错误");
        for (JSONObject s : st.subscriptions.values()) {
            if (s.getIntValue("member_id") == me && s.getIntValue("area_id") == area && s.getIntValue("category_id") == category) {
                throw Req.fail(Req.DATA_ALREADY_EXIST, "已订阅过相同的求租信息");
            }
        }
        JSONObject s = Store.obj("id", st.newId(), "member_id", me, "area_id", area, "category_id", category,
                "add", System.currentTimeMillis());
        st.subscriptions.put(s.getInteger("id"), s);
        return subscription(s);
    }

    private Object unsubscribe(Req r) {
        int me = r.member().getIntValue("id");
        JSONObject s = st.subscriptions.get(r.var(0));
        if (s == null || s.getIntValue("member_id") != me) throw Req.fail(Req.INVALID_DATA, "订阅不存在");
        st.subscriptions.remove(s.getInteger("id"));
        for (Iterator<JSONObject> it = st.messages.values().iterator(); it.hasNext(); ) {
            if (it.next().getIntValue("subscribe_id") == s.getIntValue("id")) it.remove();
        }
        return new JSONObject();
    }

    private JSONObject pm(JSONObject c) {
        return Store.obj("id", c.getIntValue("id"), "content", c.getString("content"), "add_time", Store.time(c.getLongValue("add")),
                "from_member", st.profile(c.getIntValue("from_id")), "to_member", st.profile(c.getIntValue("to_id")),
                "status", 0, "local_id", 0);
    }

    /** One row per chat partner: the latest message and how many of theirs are unread. */
    private Object conversations(Req r) {
        int me = r.member().getIntValue("id");
        Map<Integer, JSONObject> byOther = new LinkedHashMap<>();
        for (JSONObject c : Store.involving(st.chats.values(), me)) {
            int other = c.getIntValue("from_id") == me ? c.getIntValue("to_id") : c.getIntValue("from_id");
            JSONObject row = byOther.get(other);
            if (row == null) {
                byOther.put(other, row = pm(c));
                row.remove("status");
                row.remove("local_id");
                row.put("unread_count", 0);
            }
            if (c.getIntValue("to_id") == me && !c.getBooleanValue("is_read")) row.put("unread_count", row.getIntValue("unread_count") + 1);
        }
        return Store.list(new ArrayList<>(byOther.values()));
    }

    /** Messages with one member, newest first; the other member's messages become read. */
    private Object chat(Req r) {
        int me = r.member().getIntValue("id");
        int other = r.var(0);
        if (!st.members.containsKey(other)) throw Req.fail(Req.INVALID_DATA, "用户不存在");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject c : Store.involving(st.chats.values(), me)) {
            if (c.getIntValue("from_id") == other || c.getIntValue("to_id") == other) {
                all.add(pm(c));
                if (c.getIntValue("to_id") == me) c.put("is_read", true);
            }
        }
        return st.page(all, r.var(1), st.cfg("chat_page_size"));
    }

    private Object send(Req r) {
        int me = r.member().getIntValue("id");
        int to = r.i("to_id");
        String content = r.p("content").trim();
        if (!st.members.containsKey(to) || to == me) throw Req.fail(Req.INVALID_DATA, "联系对象不存在");
        if (content.isEmpty()) throw Req.fail(Req.INVALID_FORM_DATA, "消息不能为空");
        JSONObject c = Store.obj("id", st.newId(), "from_id", me, "to_id", to, "content", content,
                "add", System.currentTimeMillis(), "is_read", false);
        st.chats.put(c.getInteger("id"), c);
        return pm(c);
    }

    /** Fetched when a pushed message arrives while the chat is open: marks it read. */
    private Object readOne(Req r) {
        int me = r.member().getIntValue("id");
        JSONObject c = st.chats.get(r.i("id"));
        if (c == null || c.getIntValue("from_id") != me && c.getIntValue("to_id") != me) throw Req.fail(Req.INVALID_DATA, "消息不存在");
        if (c.getIntValue("to_id") == me) c.put("is_read", true);
        return pm(c);
    }
}
