/*
 * Tests Home's shell: the four fragment pages behind the AlphaTab bar, the unread badge on the
 * message tab, HomeRoute.goHomeMessage, and leaving by pressing back twice. Started screens are
 * read from the application's shadow through nextStarted(), which pops them. The tests therefore
 * drain that queue before the step they check. The @After method logs out so that no test inherits
 * a session.
 */
package com.raldania.gongchengbing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.raldania.gongchengbing.AppTestBase;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.home.activity.HomeActivity;
import com.raldania.gongchengbing.home.fragment.HomeFragment;
import com.raldania.gongchengbing.machine.fragment.MachineLibFragment;
import com.raldania.gongchengbing.message.fragment.MessageListFragment;
import com.raldania.gongchengbing.splashscreen.LauncherActivity;
import com.raldania.gongchengbing.user.frgamnet.UserCenterFragment;
import com.raldania.widget.AlphaTab;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Home's four pages behind the bottom tabs, the message badge, the message route and back twice to leave. */
public class HomeShellJobTest extends AppTestBase {

    @Test
    public void launcherOpensHomeWithFourPagesAndTheUnreadBadge() {
        login("13800000001", "123456");
        while (nextStarted() != null) {
            // drops what earlier screens started
        }
        // The launcher starts Home after a delay; the one-element array lets the lambda hand out
        // the intent it popped.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        // Home is built from the launcher's own intent, so any extras it carries take effect.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
        ViewPager pager = (ViewPager) home.findViewById(R.id.view_pager);
        AlphaTab tabs = (AlphaTab) home.findViewById(R.id.bottom_tab);
        assertEquals(0, pager.getCurrentItem());
        // Child 3 is the fourth tab, the user centre.
        tabs.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        List<Class<?>> pages = new ArrayList<>();
        // Only membership is checked, not the order of pages in the fragment manager.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) pages.add(f.getClass());
        assertTrue(pages.containsAll(Arrays.asList(HomeFragment.class, MachineLibFragment.class,
                MessageListFragment.class, UserCenterFragment.class)));

        // the message page posts its unread count
        waitUntil(() -> badge(home) != null);
        // The badge keeps its count as a string, so it is parsed before the comparison.
        assertTrue(Integer.parseInt(badge(home)) > 0);
    }

    @After
    public void logOut() {
        // the session outlives the test in this JVM
        Session.logOut();
    }

    @Test
    public void goHomeMessageOpensTheMessageTab() {
        // Called with a null context; the started intent is read from the application's queue and
        // must open page 2, the message page.
        HomeRoute.goHomeMessage(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup().get();
        assertEquals(2, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        while (nextStarted() != null) {
            // drops the permission request
        }
        String hint = home.getString(R.string.one_more_time_exit);
        home.onBackPressed();
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
        // Sleeps past the two-second window, so the next press counts as a first press again and
        // starts nothing.
        Thread.sleep(2100);
        home.onBackPressed();
        assertNull(nextStarted());
        // A second press within the window starts the device home screen (MAIN with the HOME
        // category).
        home.onBackPressed();
        Intent launcher = nextStarted();
        assertEquals(Intent.ACTION_MAIN, launcher.getAction());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
    }

    private static String badge(HomeActivity home) {
        // Reads the message tab's private count field by reflection; it is null until the message
        // page posts a count.
        return ReflectionHelpers.getField(home.findViewById(R.id.message), "count");
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
