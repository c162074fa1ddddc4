/*
 * Robolectric tests, run against the AppTestBase server replacement, that drive the user-centre
 * screens as a user would. They tap rows and dialog buttons, then check the started intent, the
 * latest toast, the rows a list binds and how many requests the server saw for a path. Each test
 * begins logged out through AppTestBase.freshStart, so the logged-in cases call login first and
 * the others rely on having no session. Steps that reach the network are followed by settle or
 * waitUntil, so answers arriving on other threads are handled on the main looper before anything
 * is asserted.
 */
package com.raldania.gongchengbing.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.Reply;
import com.raldania.gongchengbing.databinding.FragmentUserCenterBinding;
import com.raldania.gongchengbing.gcb.dailog.DialogNotLogin;
import com.raldania.gongchengbing.gcb.model.PointStatus;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.umeng.Share;
import com.raldania.gongchengbing.home.activity.HomeActivity;
import com.raldania.gongchengbing.machine.model.MachineApi;
import com.raldania.gongchengbing.user.activity.FeedBackActivity;
import com.raldania.gongchengbing.user.activity.MyProfileActivity;
import com.raldania.gongchengbing.user.activity.PhoneHistoryActivity;
import com.raldania.gongchengbing.user.activity.SettingActivity;
import com.raldania.gongchengbing.user.element.SetGenderDialog;
import com.raldania.gongchengbing.user.element.SetNickNameDialog;
import com.raldania.gongchengbing.user.element.SetRealNameDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the user-centre jobs rest on, and the mistakes their screens catch with their own messages. */
public class UserCentreRulesTest extends UserTestBase {

    /** Logged out: the member's rows lead to login, settings hides log out, call records meet the server's refusal. */
    @Test
    public void loggedOutRowsLeadToLogin() {
        HomeActivity home = home().get();
        FragmentUserCenterBinding centre = userTab(home);
        // Each member-only row is checked right after its own click, so a row that fails to lead
        // to login is the one the failure points at.
        for (View row : new View[]{centre.myRent, centre.myTenant, centre.myFavs, centre.myIntegration, centre.myShop,
                centre.userBar, centre.subscribe}) {
            row.performClick();
            assertEquals("LoginActivity", started(home));
        }
        centre.mySetting.performClick();
        SettingActivity setting = follow(home);
        frames();
        // byText does not skip hidden views, so it still finds the log-out row in the layout; its
        // GONE visibility is what shows it is hidden from a guest.
        assertEquals(View.GONE, byText(setting.getWindow().getDecorView(), "退出登录").getVisibility());

        centre.callHistory.performClick();
        PhoneHistoryActivity history = follow(home);
        // The call-records screen asks the server, and the refusal shows up only once its answer
        // has crossed to the main looper, hence the wait for that dialog type.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogNotLogin);
        DialogNotLogin refused = shown(DialogNotLogin.class);
        // Lets the request's loading dialog close before the refusal's ok button is pressed.
        settle();
        refused.findViewById(R.id.ok).performClick();
        assertEquals("LoginActivity", started(history));
    }

    /** Names must not be empty; cancelling the gender dialog sends nothing. */
    @Test
    public void profileDialogsRefuseEmptyNames() {
        login("13800000003", "123456");
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        click(profile, "真实姓名");
        // An empty first field brings the surname message and an empty second field the given-name
        // message; in both cases the dialog must stay open for a correction.
        fillNames("", "丽");
        assertEquals("请填写您的姓氏", ShadowToast.getTextOfLatestToast());
        fillNames("张", "");
        assertEquals("请填写您的名字", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(SetRealNameDialog.class).isShowing());
        click(profile, "昵称");
        ((EditText) shown(SetNickNameDialog.class).findViewById(R.id.first_name)).setText("");
        dialog().findViewById(R.id.ok).performClick();
        assertEquals("请填写您的昵称", ShadowToast.getTextOfLatestToast());
        click(profile, "性别");
        shown(SetGenderDialog.class).findViewById(R.id.cancel).performClick();
        frames();
        // None of the three dialogs may reach the server: refused names and a cancelled gender
        // choice all stop before the update request.
        assertEquals(0, server.requests("/my-profile/update"));
    }

    /** Cancelling the log-out question keeps the member logged in. */
    @Test
    public void logOutCancelledKeepsTheSession() {
        login("13800000002", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, "退出登录");
        // Takes the negative answer, after which neither the session nor the started screens may
        // change.
        answer(false);
        assertTrue(Session.isLogin());
        assertNull(shadowOf(setting).getNextStartedActivity());
    }

    /** Empty feedback is refused before sending; a failed send keeps the text for a resend. */
    @Test
    public void emptyFeedbackIsRefused() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        click(feedback, "提交");
        assertEquals("请填写您的建议", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requests("/feedback"));

        EditText content = (EditText) feedback.findViewById(R.id.feed_back_content);
        content.setText("联系不上机主");
        // With the server on a closed port, the send fails with the network-error string; the
        // typed text must survive that failure.
        serverDown(true);
        click(feedback, "提交");
        waitUntil(() -> feedback.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        // Restored before the last assert, so a failing assert cannot leave the server down for
        // later tests.
        serverDown(false);
        assertEquals("联系不上机主", content.getText().toString());
    }

    /** The toolbar's mode popup shows all contacts or only those whose last call came in unanswered. */
    @Test
    public void callRecordsFilterAllOrMissed() {
        login("13800000001", "123456");
        Reply<PointStatus> called = new Reply<>();
        new MachineApi().contactMachine(3, called); // 老王 calls 张经理 about machine 3
        // code() waits for the reply; 0 means the call was recorded, which is what puts 张经理 among
        // the contacts.
        assertEquals(0, called.code());
        PhoneHistoryActivity history = Robolectric.buildActivity(PhoneHistoryActivity.class).setup().get();
        settle();
        RecyclerView rows = (RecyclerView) history.findViewById(R.id.recycler_view);
        assertEquals("张经理|李工", contacts(rows));

        // The toolbar button shows the current mode's label, so after choosing 未接 it is tapped by
        // that text to switch back.
        click(history, "全部");
        click(popup().getContentView(), "未接");
        settle();
        assertEquals("李工", contacts(rows));
        click(history, "未接");
        click(popup().getContentView(), "全部");
        settle();
        assertEquals("张经理|李工", contacts(rows));
    }

    /**
     * Lays the list out first, so that rows bound only on the next frame are counted; an empty
     * list gives the empty string.
     */
    private static String contacts(RecyclerView rows) {
        StringBuilder sb = new StringBuilder();
        laidOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            sb.append(i > 0 ? "|" : "").append(((TextView) rows.getChildAt(i).findViewById(R.id.contact_name)).getText());
        }
        return sb.toString();
    }

    /** Closing the share panel without a choice reports nothing; nothing to share shows the code's message. */
    @Test
    public void shareWithoutAChoiceReportsNothing() {
        HomeActivity home = home().get();
        userTab(home).shareSoftWare.performClick();
        // Dismissing the share chooser counts as making no choice.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        Share.shareTenant(home, null);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // Lets any delayed handling run before the request count is read.
        frames();
        assertEquals(0, server.requests("/my/share"));
    }
}
