/*
 * Tests the Home check-in shortcut and the "my points" page it leads to. openHome() builds
 * HomeActivity and drains what it starts. checkIn() clicks the shortcut and waits for a started
 * screen. pointsPage() checks that the screen is the web view titled 我的兵币 and fetches its URL
 * through OkGo, so the page text reflects the session the client holds. The tests cover a first
 * and a repeated check-in, the user-centre row, and the not-logged-in, offline and expired-session
 * cases.
 */
package com.raldania.gongchengbing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.lzy.okgo.OkGo;
import com.raldania.gongchengbing.AppTestBase;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.activity.LoginActivity;
import com.raldania.gongchengbing.databinding.FragmentUserCenterBinding;
import com.raldania.gongchengbing.gcb.dailog.DialogNotLogin;
import com.raldania.gongchengbing.gcb.http.HttpIndex;
import com.raldania.gongchengbing.home.activity.HomeActivity;
import com.raldania.gongchengbing.innerweb.InnerWebRoute;
import com.raldania.gongchengbing.innerweb.activity.TBSWebActivity;
import com.raldania.gongchengbing.user.frgamnet.UserCenterFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home "check in" shortcut and the user centre's "my points". */
public class CheckInJobTest extends AppTestBase {

    /**
     * Built fresh by openHome() in each test; started screens are read through its shadow.
     */
    private HomeActivity home;

    private void openHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ; // the permission request
    }

    private Intent checkIn() {
        home.findViewById(R.id.check_in).performClick();
        // The web screen is not started within the click, so this polls until one is queued and
        // then pops it.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    /** The points page the web view opens, as the mobile site shows it to this session. */
    private static String pointsPage(Intent web) throws Exception {
        assertEquals(TBSWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("我的兵币", web.getStringExtra(InnerWebRoute.INTENT_TITLE));
        // A synchronous fetch on the test thread, made with the client's session cookies.
        return OkGo.get(web.getStringExtra(InnerWebRoute.INTENT_URL)).execute().body().string();
    }

    @Test
    public void checkInOnceADayThenMyPointsShowsIt() throws Exception {
        login("13800000003", "123456");
        openHome();
        String before = pointsPage(checkIn());
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        // The page text is passed as the assertion message, so a failure shows what the site
        // returned.
        assertTrue(before, before.contains("已签到"));

        // the same day again: the server keeps the points, no success toast, the page says so
        ShadowToast.reset();
        String after = pointsPage(checkIn());
        assertEquals(0, ShadowToast.shownToastCount());
        // An unchanged page means the points were not added a second time.
        assertEquals(before, after);

        // the user centre tab's "my points" row opens the same page
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment center = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserCenterFragment).findFirst().get();
        // myIntegration in this binding is the "my points" row.
        FragmentUserCenterBinding binding = DataBindingUtil.getBinding(center.getView());
        binding.myIntegration.performClick();
        assertEquals(after, pointsPage(shadowOf(home).getNextStartedActivity()));
    }

    @Test
    public void checkInNeedsLoginAndErrorsReachTheScreen() {
        openHome();
        home.findViewById(R.id.check_in).performClick();
        // When logged out, the click starts LoginActivity at once and waits for nothing.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        login("13800000004", "123456");
        serverDown(true);
        // With the server down, the click ends in the network-error toast.
        home.findViewById(R.id.check_in).performClick();
        waitUntil(() -> home.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));

        serverDown(false);
        HttpIndex.clearCookie(); // the server no longer knows this session: code 2
        home.findViewById(R.id.check_in).performClick();
        waitUntil(() -> "签到失败".equals(ShadowToast.getTextOfLatestToast()));
        // Code 2 shows the not-logged-in dialog and starts no screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogNotLogin);
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
