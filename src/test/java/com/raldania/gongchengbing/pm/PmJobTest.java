/*
 * Exercises private messages between members, switching the login within one test so that it plays
 * both sides. A chat is opened through PmRoute from a bare activity and read back through the
 * adapter's data list, newest message first. loaded() waits on the toolbar title, the activity's
 * loading flag and the row count together, because each settles on its own. Sending goes through
 * the bound EditText and the send button, and a push is simulated by handing a UMessage to the
 * push agent.
 */
package com.raldania.gongchengbing.pm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.EditText;

import com.raldania.gongchengbing.AppTestBase;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.auth.activity.LoginActivity;
import com.raldania.gongchengbing.databinding.ActivityPmBinding;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.model.ListXModel;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.message.MessageIndex;
import com.raldania.gongchengbing.message.model.historypm.HistoryPmMsg;
import com.raldania.gongchengbing.pm.activity.PmActivity;
import com.raldania.gongchengbing.pm.model.Pm;
import com.raldania.gongchengbing.user.model.UserProfile;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Private chat between two members through the server. */
public class PmJobTest extends AppTestBase {

    /** The chat with this member, opened through PmRoute as detail screens and chat rows do. */
    private static ActivityController<PmActivity> open(int other) {
        Activity base = Robolectric.buildActivity(Activity.class).setup().get();
        PmRoute.startPmActivity(base, other);
        // The chat is built from the intent the route started, so its extras match what the route
        // sends.
        return Robolectric.buildActivity(PmActivity.class, shadowOf(base).getNextStartedActivity()).setup();
    }

    /** The messages the chat shows, newest first. */
    private static List<Pm> shown(PmActivity chat) {
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.recyclerview);
        // The adapter's list is read by reflection under the field name "data", so renaming that
        // field breaks these tests. Before the first load the field may be null, which is mapped
        // to an empty list.
        List<Pm> data = ReflectionHelpers.getField(list.getAdapter(), "data");
        return data == null ? Collections.<Pm>emptyList() : data;
    }

    /** Waits until the other member's name heads the chat and the page has arrived. */
    private static void loaded(PmActivity chat, int count) {
        Toolbar bar = (Toolbar) chat.findViewById(R.id.tool_bar);
        // The toolbar starts with the generic title "私信" and is expected to change to the other
        // member's name. All three conditions must hold at once; otherwise a page still loading
        // could match the count early.
        waitUntil(() -> !"私信".equals(bar.getTitle()) && !chat.loading.get() && shown(chat).size() == count);
    }

    private static EditText input(PmActivity chat) {
        // The EditText is reached through the data binding on the content view's first child, not
        // by id.
        ActivityPmBinding b = DataBindingUtil.getBinding(((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0));
        return b.editText;
    }

    private static void send(PmActivity chat, String text) {
        input(chat).setText(text);
        chat.findViewById(R.id.chat_send).performClick();
    }

    /** Member 1's chat row with member 2, as the message tab gets it. */
    private static HistoryPmMsg chatRow() {
        // The callback writes into an array that the waiting lambda polls. Only the first entry of
        // the list is kept, so this expects member 1's chat with member 2 to come first.
        HistoryPmMsg[] row = new HistoryPmMsg[1];
        MessageIndex.getHistoryPmRepo().getList(null, new XApiCallBack<HistoryPmMsg>() {
            @Override
            public void onSuccess(ListXModel<HistoryPmMsg> list) {
                row[0] = list.getData()[0];
            }
        });
        waitUntil(() -> row[0] != null);
        return row[0];
    }

    @Test
    public void twoMembersExchangeMessagesAndAPushAppends() {
        login("13800000001", "123456");
        ActivityController<PmActivity> mine = open(2);
        loaded(mine.get(), 2);
        EditText input = input(mine.get());
        input.setText("好的");
        // The cursor is placed after the two characters so the emoji lands at the end, giving "好的"
        // followed by the emoji as the expected content.
        input.setSelection(2);
        mine.get().findViewById(R.id.icon_change).performClick();
        mine.get().onEmojiconClicked(Emojicon.fromCodePoint(0x1F44C));
        mine.get().findViewById(R.id.chat_send).performClick();
        waitUntil(() -> shown(mine.get()).get(0).isSuccess());
        // The chat is paused and stopped but not destroyed, so it can be restarted later in the
        // test.
        mine.pause().stop();

        // member 2 reads it and answers
        login("13800000002", "123456");
        ActivityController<PmActivity> theirs = open(1);
        // Member 2 is expected to see the two earlier messages plus the new one, which is three
        // rows.
        loaded(theirs.get(), 3);
        assertEquals("好的\uD83D\uDC4C", shown(theirs.get()).get(0).content);
        assertFalse(shown(theirs.get()).get(0).isFromSelf());
        send(theirs.get(), "收到");
        waitUntil(() -> shown(theirs.get()).get(0).isSuccess());
        theirs.pause().stop().destroy();

        // back on member 1's open chat, the push for the answer appends it and marks it read
        login("13800000001", "123456");
        mine.restart().resume();
        HistoryPmMsg answer = chatRow();
        // The answer counts as unread before the push arrives. The push carries this chat row's id
        // and the answer text as JSON in the "message" extra, under type "pm".
        assertEquals(1, answer.unread_count);
        UMessage push = new UMessage();
        push.extra = new HashMap<>();
        push.extra.put("type", "pm");
        push.extra.put("production", "true");
        push.extra.put("message", "{\"id\":" + answer.id + ",\"from_id\":2,\"content\":\"收到\"}");
        PushAgent.getInstance(App.getInstance()).deliverMessage(push);
        // The push is expected to append the answer to the open chat, taking it from three rows to
        // four, and then to mark the chat read, which is polled through chatRow.
        waitUntil(() -> shown(mine.get()).size() == 4);
        assertEquals("收到", shown(mine.get()).get(0).content);
        assertFalse(shown(mine.get()).get(0).isFromSelf());
        waitUntil(() -> chatRow().unread_count == 0);
    }

    @Test
    public void aFailedSendIsKeptAndShownAgain() {
        login("13800000003", "123456");
        ActivityController<PmActivity> first = open(1);
        PmActivity chat = first.get();
        // Member 3 starts with no messages to member 1.
        loaded(chat, 0);
        send(chat, " ");
        // A blank message is refused with a toast.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        serverDown(true);
        send(chat, "在吗");
        // With the server down, the message is expected to stay in the list marked as failed
        // rather than be dropped.
        waitUntil(() -> shown(chat).size() == 1 && shown(chat).get(0).isFailed());
        serverDown(false);
        first.pause().stop().destroy();

        reopenStores(); // as after a restart: the store is read back from its file
        PmActivity again = open(1).get();
        loaded(again, 1);
        assertEquals("在吗", shown(again).get(0).content);
        // The failed message is expected to survive the store reload, with its failed mark intact.
        assertTrue(shown(again).get(0).isFailed());
    }

    @Test
    public void pullingLoadsOlderPages() {
        login("13800000004", "123456");
        // Twenty-one messages are posted one after another, each waiting for its callback, so
        // their order is fixed. The first page of twenty then shows messages 21 down to 2, and one
        // pull brings message 1 to the bottom.
        for (int i = 1; i <= 21; i++) {
            boolean[] done = {false};
            UserProfile to = new UserProfile();
            to.id = 3;
            Pm pm = new Pm("第" + i + "条", 0, to);
            PmIndex.getPmRepo().post(pm.getPostData(), new XApiCallBack<Pm>() {
                @Override
                public void onSuccess(Pm p) {
                    done[0] = true;
                }
            });
            waitUntil(() -> done[0]);
        }
        PmActivity chat = open(3).get();
        loaded(chat, 20);
        assertEquals("第21条", shown(chat).get(0).content);
        chat.pullRefresh();
        loaded(chat, 21);
        assertEquals("第1条", shown(chat).get(20).content);
        chat.pullRefresh();
        // A further pull finds nothing older and shows the last-page toast.
        assertEquals("最后一页了~~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutTheChatAsksForLogin() {
        Session.logOut();
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        PmRoute.startPmActivity(detail, 2);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logged out, the route is expected to open login and finish the calling screen.
        assertTrue(detail.isFinishing());
    }
}
