/*
 * Runs push handling end to end under Robolectric. push() builds a UMessage from key and value
 * pairs and hands it to PushAgent.deliverMessage. shown() reads the posted notifications, and
 * tap() fires the content intent of the one with a given title. next() and openLink() read the
 * screens that were started from the application's started-activity queue. The tests check where
 * each push or link lands: the message tab for chat and notice pushes, a notification for a chat
 * outside the open conversation, and a detail screen or Home for app links. All helpers share that
 * one queue, and each read removes an entry, so the reads must come in the order the screens were
 * started.
 */
package com.raldania.gongchengbing.gcb.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.raldania.gongchengbing.AppTestBase;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.gongchengbing.home.HomeRoute;
import com.raldania.gongchengbing.home.activity.AppLinkActivity;
import com.raldania.gongchengbing.home.activity.HomeActivity;
import com.raldania.gongchengbing.machine.activity.MachineDetailActivity;
import com.raldania.gongchengbing.machine.model.Machine;
import com.raldania.gongchengbing.pm.PmRoute;
import com.raldania.gongchengbing.pm.activity.PmActivity;
import com.raldania.gongchengbing.tenant.activity.TenantDetailActivity;
import com.raldania.gongchengbing.tenant.model.Tenant;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Pushes handed to the app as the push service does, taps on their notifications, and deep links. */
public class PushJobTest extends AppTestBase {

    /**
     * This is the Robolectric application that every helper goes through: its shadow records the
     * started activities, and its NotificationManager holds the posted notifications.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The extras come as key then value, so push("t", "type", "pm") puts type=pm. With no extras,
     * m.extra is left unset rather than empty. The title also serves as the text.
     */
    private static UMessage push(String title, String... extra) {
        UMessage m = new UMessage();
        m.title = title;
        m.text = title;
        if (extra.length > 0) m.extra = new HashMap<>();
        for (int i = 0; i < extra.length; i += 2) m.extra.put(extra[i], extra[i + 1]);
        PushAgent.getInstance(app()).deliverMessage(m);
        return m;
    }

    /**
     * The tests take the last element of this list as the notification of the latest push.
     */
    private static List<Notification> shown() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Taps the notification with this title; what the app starts then. */
    private static Intent tap(String title) throws Exception {
        // Every notification with a matching title is sent, so two pushes with the same title
        // would both fire.
        for (Notification n : shown()) {
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) n.contentIntent.send();
        }
        // Idles the main looper so that work posted by the tap runs before next() reads the queue.
        shadowOf(Looper.getMainLooper()).idle();
        return next();
    }

    /** The next screen started, past the permission requests Home makes. */
    private static Intent next() {
        Intent i;
        // Intents without a component are skipped, and null is returned once the queue is empty.
        do {
            i = shadowOf(app()).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        return i;
    }

    /** Opens a link as the system does for a VIEW intent; the screen AppLinkActivity starts. */
    private static Intent openLink(Intent link) {
        // Checks that the manifest resolves the VIEW intent to AppLinkActivity before building it,
        // so a missing intent filter fails here.
        assertEquals(AppLinkActivity.class.getName(), app().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // setup() runs create, start and resume, and AppLinkActivity starts its target during that
        // call.
        Robolectric.buildActivity(AppLinkActivity.class, link).setup();
        return next();
    }

    private static Intent link(String url) {
        // A null url gives a bare link with no url parameter. Otherwise the url is
        // percent-encoded, so that "/machine/3/?from=share" stays a single query value.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("gongchengbing://open" + (url == null ? "" : "?url=" + Uri.encode(url))));
    }

    private static String pm(int from) {
        // The from_id is the sender's member id: pm(2) comes from member 2, whose conversation the
        // second test opens.
        return "{\"id\":1,\"from_id\":" + from + ",\"content\":\"在吗\"}";
    }

    @Test
    public void aChatPushRefreshesTheMessageTabAndItsTapOpensIt() throws Exception {
        login("13800000001", "123456");
        // Reads PushAgent's private alias map by reflection: after login, the member id "1" must
        // be bound under Push.UMENG_ALIAS.
        Map<String, Set<String>> aliases = ReflectionHelpers.getField(PushAgent.getInstance(app()), "aliases");
        assertTrue(aliases.get(Push.UMENG_ALIAS).contains("1"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.message).performClick();
        waitUntil(() -> server.requests("/message/dir") > 0);
        // Records the loads made so far, so that the push's refresh shows up as a further request.
        int loads = server.requests("/message/dir");

        push("会员2 发来私信", "type", "pm", "production", "true", "message", pm(2));
        waitUntil(() -> server.requests("/message/dir") > loads);
        // The same push also leaves a notification, and tapping it opens Home with the message
        // flag set.
        Intent opened = tap("会员2 发来私信");
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra(HomeRoute.INTENT_HOME_MESSAGE, false));
    }

    @Test
    public void aChatPushForAnotherConversationIsANotification() {
        login("13800000001", "123456");
        Activity base = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the chat with member 2; next() takes that intent, and PmActivity is built from it
        // so the conversation is on screen.
        PmRoute.startPmActivity(base, 2);
        Robolectric.buildActivity(PmActivity.class, next()).setup();
        // Member 3 is not the open conversation, so this push must show up as a notification.
        push("会员3 发来私信", "type", "pm", "production", "true", "message", pm(3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("会员3 发来私信", shown().get(shown().size() - 1).extras.getString(Notification.EXTRA_TITLE));
        // a test push carries no production flag and is a notification as it stands
        push("测试私信", "type", "pm", "message", pm(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("测试私信", shown().get(shown().size() - 1).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void tapsRouteByTypeWithNoScreenOpen() throws Exception {
        // The detail URL of machine 3 on the test server, wrapped in a gongchengbing link and sent
        // as the push's url extra.
        String share = server.getUrl() + "/machine/3";
        push("推荐设备", "type", "applink", "url", link(share).getDataString());
        push("系统通知", "type", "notice");
        // Lets both notifications be posted before either is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        Intent applink = tap("推荐设备");
        assertEquals(AppLinkActivity.class.getName(), applink.getComponent().getClassName());
        // Follows the link AppLinkActivity received to the machine detail, whose JSON extra must
        // decode to id 3.
        Intent detail = openLink(applink);
        assertEquals(MachineDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, XJson.DecodeJson(detail.getStringExtra(MachineDetailActivity.INTENT_MACHINE), Machine.class).id);

        Intent notice = tap("系统通知");
        assertEquals(HomeActivity.class.getName(), notice.getComponent().getClassName());
        assertTrue(notice.getBooleanExtra(HomeRoute.INTENT_HOME_MESSAGE, false));
    }

    @Test
    public void linksOpenTheDetailTheyNameOrElseHome() {
        Intent tenant = openLink(link(server.getUrl() + "/tenant/5"));
        assertEquals(TenantDetailActivity.class.getName(), tenant.getComponent().getClassName());
        // The id comes from the path: /tenant/5 gives a tenant whose id is 5.
        assertEquals(5, XJson.DecodeJson(tenant.getStringExtra("intent_tenant"), Tenant.class).id);

        // A trailing slash and a query still resolve to machine 3.
        Intent shared = openLink(link(server.getUrl() + "/machine/3/?from=share"));
        assertEquals(3, XJson.DecodeJson(shared.getStringExtra(MachineDetailActivity.INTENT_MACHINE), Machine.class).id);

        for (String other : new String[]{server.getUrl() + "/page/news/2", null}) {
            Intent home = openLink(link(other));
            assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
            // With a default of true, this passes only when the flag is present and false.
            assertTrue(!home.getBooleanExtra(HomeRoute.INTENT_HOME_MESSAGE, true));
        }
    }
}
