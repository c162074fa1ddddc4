/*
 * Tests the user centre tab and the screens it opens, against the server replacement. Each test
 * logs in as a member where it needs one, opens Home or a settings screen, and follows the
 * activities that clicks start. It then checks the result in three places: the views, the Session,
 * and requests counted on the server or data read back from it. Waits poll for asynchronous
 * answers before asserting: a session field changing, a toast, a request count, or a config value
 * arriving.
 */
package com.raldania.gongchengbing.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.Reply;
import com.raldania.gongchengbing.databinding.FragmentUserCenterBinding;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.source.resource.AppConfigServer;
import com.raldania.gongchengbing.gcb.umeng.Push;
import com.raldania.gongchengbing.home.activity.HomeActivity;
import com.raldania.gongchengbing.user.activity.ContactGcbActivity;
import com.raldania.gongchengbing.user.activity.FeedBackActivity;
import com.raldania.gongchengbing.user.activity.MyProfileActivity;
import com.raldania.gongchengbing.user.activity.PhoneDetailActivity;
import com.raldania.gongchengbing.user.activity.PhoneHistoryActivity;
import com.raldania.gongchengbing.user.activity.SettingActivity;
import com.raldania.gongchengbing.user.model.UserProfile;
import com.raldania.gongchengbing.wxapi.WXEntryActivity;
import com.umeng.message.PushAgent;

import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The user centre tab and the screens it opens, against the server replacement. */
public class UserCentreJobTest extends UserTestBase {

    /** Logged out the tab offers login; logged in it shows the member, the subscription badge and its links. */
    @Test
    public void userCentreShowsLoginThenTheMemberAndItsLinks() {
        // The controller is kept so the test can pause and resume Home, as when returning from the
        // login screen.
        ActivityController<HomeActivity> c = home();
        HomeActivity home = c.get();
        FragmentUserCenterBinding centre = userTab(home);
        assertEquals(View.VISIBLE, centre.loginBtn.getVisibility());
        centre.loginBtn.performClick();
        // started is compared with a simple class name.
        assertEquals("LoginActivity", started(home));

        login("13800000002", "123456");
        c.pause().resume(); // back from the login screen
        // Lets the resumed tab redraw before its views are checked.
        frames();
        assertEquals(View.GONE, centre.loginBtn.getVisibility());
        assertEquals("李工", centre.userName.getText().toString());
        // The subscription badge turns visible only after an asynchronous answer, so it is polled.
        waitUntil(() -> centre.subscribe.findViewById(R.id.new_msg_ball).getVisibility() == View.VISIBLE);

        // Rows and screen names are paired by index; a row added to one array needs its screen at
        // the same place in the other.
        View[] rows = {centre.myRent, centre.myTenant, centre.myFavs, centre.myIntegration, centre.myShop,
                centre.userBar, centre.mySetting, centre.subscribe, centre.callHistory};
        String[] screens = {"MyMachineActivity", "MyTenantActivity", "MyFavActivity", "TBSWebActivity",
                "ProviderDetailActivity", "MyProfileActivity", "SettingActivity", "SubscribeListActivity", "PhoneHistoryActivity"};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertEquals(screens[i], started(home));
        }
        centre.service.performClick();
        // The service row starts a dial intent rather than a screen.
        assertEquals(Intent.ACTION_DIAL, next(home).getAction());
    }

    /** Avatar, real name, nickname, gender and area, each saved on the server and in the session. */
    @Test
    public void profileEditsAreSavedOnTheServerAndInTheSession() {
        login("13800000004", "123456");
        HomeActivity home = home().get();
        userTab(home).userBar.performClick();
        MyProfileActivity profile = follow(home);

        click(profile, "头像");
        Intent pick = next(profile);
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        // Delivers the image picker's result with one picked image, as if the user had chosen it.
        shadowOf(profile).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, picked(1));
        // The avatar URL is set only after the upload is answered, so the test waits until it is
        // non-empty.
        waitUntil(() -> !Session.getSession().avatar_url.isEmpty());
        click(profile, "真实姓名");
        // The real name is entered as two parts, which the session joins as 赵小明.
        fillNames("赵", "小明");
        waitUntil(() -> "赵小明".equals(Session.getSession().XGetRealName()));
        click(profile, "昵称");
        ((EditText) dialog().findViewById(R.id.first_name)).setText("小赵");
        dialog().findViewById(R.id.ok).performClick();
        waitUntil(() -> "小赵".equals(Session.getSession().nick_name));
        click(profile, "性别");
        ((RadioButton) dialog().findViewById(R.id.female)).setChecked(true);
        dialog().findViewById(R.id.ok).performClick();
        waitUntil(() -> "female".equals(Session.getSession().gender));
        click(profile, "所在地区");
        // Confirming the area popup without changing it is expected to give 东城区 as the district.
        popup().getContentView().findViewById(R.id.confirm).performClick();
        waitUntil(() -> Session.getSession().XGetArea().endsWith("东城区"));
        // Lets the profile screen redraw before its texts are read.
        frames();

        String shown = texts(profile.getWindow().getDecorView());
        // The shown texts are joined with "|", so the bars make each check match a whole value
        // rather than part of one.
        assertTrue(shown, shown.contains("|赵小明|") && shown.contains("|小赵|") && shown.contains("|女|")
                && shown.contains("北京市 北京市 东城区"));
        // The profile is read back from the server through the repository, which shows the edits
        // were saved there and not only in the session.
        Reply<UserProfile> stored = new Reply<>();
        UserIndex.getRepo().getMyProfile(stored);
        UserProfile p = stored.await().one;
        assertEquals("赵小明|小赵|female|北京市 北京市 东城区|" + Session.getSession().avatar_url,
                p.XGetRealName() + "|" + p.nick_name + "|" + p.gender + "|" + p.XGetArea() + "|" + p.avatar_url);
    }

    /** Rate opens the market, terms the web page; log out confirmed clears alias, session and cookies, then Home. */
    @Test
    public void settingsRateTermsAndLogOut() {
        login("13800000003", "123456");
        HomeActivity home = home().get();
        userTab(home).mySetting.performClick();
        SettingActivity setting = follow(home);
        click(setting, "给我们评分");
        // Rating opens the market URI for this package.
        assertEquals("market://details?id=" + setting.getPackageName(), next(setting).getDataString());
        click(setting, "用户协议");
        assertEquals("TBSWebActivity", started(setting));

        click(setting, "退出登录");
        // Confirms the log-out dialog; the checks below then expect the session, cookies and push
        // alias to be cleared.
        answer(true);
        assertFalse(Session.isLogin());
        assertTrue(OkGo.getInstance().getCookieJar().getCookieStore().getAllCookie().isEmpty());
        // The push agent's alias map is read by reflection; member id "3" must be gone from the
        // app's alias set.
        Map<String, Set<String>> aliases = ReflectionHelpers.getField(PushAgent.getInstance(setting), "aliases");
        assertFalse(aliases.get(Push.UMENG_ALIAS).contains("3"));
        HomeActivity again = follow(setting);
        assertEquals(View.VISIBLE, userTab(again).loginBtn.getVisibility());
    }

    /** Feedback from the settings screen reaches the server; the field is emptied. */
    @Test
    public void feedbackIsSent() {
        // Built directly, without a login.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, "意见与反馈");
        FeedBackActivity feedback = follow(setting);
        EditText content = (EditText) feedback.findViewById(R.id.feed_back_content);
        content.setText("希望增加夜间施工的筛选");
        click(feedback, "提交");
        waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one feedback request reached the server, and the field was emptied after the
        // success toast.
        assertEquals(1, server.requests("/feedback"));
        assertEquals("", content.getText().toString());
    }

    /** The service number comes from the stored app config; tapping it dials. */
    @Test
    public void contactUsDialsTheConfiguredNumber() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, "联系我们");
        assertEquals("ContactGcbActivity", started(setting));
        // The service number comes from app config that loads asynchronously, so the test waits
        // for it.
        waitUntil(() -> "400-000-1234".equals(AppConfigServer.singleton().get400Phone()));
        // ContactGcbActivity is built here, because started only names the screen that was
        // started.
        ContactGcbActivity contact = Robolectric.buildActivity(ContactGcbActivity.class).setup().get();
        click(contact, "拨打客服电话");
        Intent dial = next(contact);
        // Action and data are joined so that a single assertion checks the dial intent and the
        // configured number.
        assertEquals(Intent.ACTION_DIAL + " tel:400-000-1234", dial.getAction() + " " + dial.getDataString());
    }

    /** Call records list each contact; a row opens the calls with that contact. */
    @Test
    public void callRecordsOpenTheContactsCalls() {
        login("13800000001", "123456");
        HomeActivity home = home().get();
        userTab(home).callHistory.performClick();
        PhoneHistoryActivity history = follow(home);
        settle();
        row(laidOut((RecyclerView) history.findViewById(R.id.recycler_view)), "李工").performClick();
        PhoneDetailActivity detail = follow(history);
        // The row passes the contact's member id as a string extra.
        assertEquals("2", detail.getIntent().getStringExtra(UserRoute.PHONE_MEMBER_ID));
        settle();
        String shown = texts(laidOut((RecyclerView) detail.findViewById(R.id.record_list)));
        assertTrue(shown, shown.contains("李工"));
    }

    /** Share the app (WeChat, Moments, QQ or SMS); a completed share is reported; the WeChat callback is declared. */
    @Test
    public void shareTheAppIsReported() throws Exception {
        login("13800000002", "123456");
        HomeActivity home = home().get();
        userTab(home).shareSoftWare.performClick();
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("分享到", shadowOf(share).getTitle().toString());
        assertEquals("短信", shadowOf(share).getItems()[3].toString());
        // Item 3 is SMS; picking it is expected to report one share to the server.
        shadowOf(share).clickOnItem(3);
        waitUntil(() -> server.requests("/my/share") == 1);
        // The WeChat callback activity must be declared exported in the manifest.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(home, WXEntryActivity.class), 0).exported);
    }
}
