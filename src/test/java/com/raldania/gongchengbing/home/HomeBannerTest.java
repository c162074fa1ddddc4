/*
 * Checks the clicks on the home carousel. The test waits until banners are stored under "banner",
 * builds Home in a visible state, and takes the ViewPager inside the Banner. page() finds a page
 * view by its adapter position, and assertOpens() pops the next started screen and checks its URL
 * suffix and title. Pages 1 and 2 hold the two stored banners, and page 0 is the looped copy of
 * the last one.
 */
package com.raldania.gongchengbing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.raldania.gongchengbing.AppTestBase;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.source.resource.model.ListBannerItem;
import com.raldania.gongchengbing.home.activity.HomeActivity;
import com.raldania.gongchengbing.innerweb.InnerWebRoute;
import com.raldania.library.views.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home carousel (Banner in HomeBannerVH) counts click positions from 1 and loops: the page
 * before the first shows the last banner.
 */
public class HomeBannerTest extends AppTestBase {

    /**
     * ViewPager children are in the order they were added, not by position, so the position is
     * read from their LayoutParams by reflection. Only pages the pager has created can be found.
     */
    private static View page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if ((int) ReflectionHelpers.getField(child.getLayoutParams(), "position") == position) return child;
        }
        throw new AssertionError("no page " + position);
    }

    private static void assertOpens(HomeActivity home, String path, String title) {
        // Popping the intent pairs each assertOpens() with exactly one click.
        Intent web = shadowOf(home).getNextStartedActivity();
        assertTrue(web.getStringExtra(InnerWebRoute.INTENT_URL), web.getStringExtra(InnerWebRoute.INTENT_URL).endsWith(path));
        assertEquals(title, web.getStringExtra(InnerWebRoute.INTENT_TITLE));
    }

    @Test
    public void bannerClicksOpenTheirPages() {
        // as after the start's fetch: the carousel reads the stored banners
        waitUntil(() -> ListBannerItem.getDataFromDb("banner") != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        waitUntil(() -> home.findViewById(R.id.banner) != null);
        Banner banner = (Banner) home.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // The carousel starts on item 1, the first real banner, with item 0 before it in the loop.
        assertEquals(1, pager.getCurrentItem());

        page(pager, 1).performClick();
        assertOpens(home, "/guarantee", "设备租赁保障");
        page(pager, 2).performClick();
        assertOpens(home, "/bidding/list", "工程项目信息");
        // With two banners, page 0 is the copy of the second, so it opens the same page as page 2.
        page(pager, 0).performClick();
        assertOpens(home, "/bidding/list", "工程项目信息");
    }
}
