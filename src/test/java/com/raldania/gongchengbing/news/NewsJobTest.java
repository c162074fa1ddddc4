/*
 * Checks the news screen's two tabs, news and project cases. Their rows load, each row opens the
 * in-app web page with a title and URL, scrolling loads the next page, and a retry view appears
 * while the server is down. Each test first builds NewsActivity into the news field, which list
 * and assertOpens then read, so that field must be set before either helper is used.
 */
package com.raldania.gongchengbing.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldania.gongchengbing.AppTestBase;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.innerweb.InnerWebRoute;
import com.raldania.gongchengbing.innerweb.activity.TBSWebActivity;
import com.raldania.gongchengbing.news.activity.NewsActivity;
import com.raldania.gongchengbing.news.fragment.CaseFragment;
import com.raldania.gongchengbing.news.fragment.NewsFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The news and project-case tabs, paged, each row opening its detail page. */
public class NewsJobTest extends AppTestBase {

    private NewsActivity news;

    /**
     * Finds a tab by fragment class among the fragments the activity's manager holds, so the case
     * tab can be found only after caseClick has switched to it.
     */
    private RecyclerView list(Class<? extends Fragment> tab) {
        for (Fragment f : news.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return (RecyclerView) f.getView().findViewById(R.id.recyclerview);
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /**
     * The scroll animates on the main looper. Idling it sixty times at 16 ms advances roughly one
     * second of frames, so the scroll reaches the last row and can trigger the next page.
     */
    private void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        for (int i = 0; i < 60; i++) ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    private void assertOpens(View row, String title, String path) {
        row.performClick();
        Intent web = shadowOf(news).getNextStartedActivity();
        assertEquals(TBSWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(title, web.getStringExtra(InnerWebRoute.INTENT_TITLE));
        // Only the ending of the URL is checked, so the test passes whatever host the URL starts
        // with.
        assertTrue(web.getStringExtra(InnerWebRoute.INTENT_URL).endsWith(path));
    }

    @Test
    public void newsAndCaseRowsOpenTheirDetailPages() {
        news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        RecyclerView newsList = list(NewsFragment.class);
        waitUntil(() -> newsList.getAdapter().getItemCount() > 0);
        assertOpens(newsList.getChildAt(0), "一季度工程机械租赁市场回暖", "/page/news/1");

        // Switching tabs brings up the case fragment, which is looked up only after this call.
        news.caseClick(null);
        RecyclerView cases = list(CaseFragment.class);
        waitUntil(() -> cases.getAdapter().getItemCount() > 0);
        assertEquals(2, cases.getAdapter().getItemCount());
        assertOpens(cases.getChildAt(1), "产业园钢结构吊装", "/page/case/2");
    }

    @Test
    public void scrollingLoadsTheNextPageThenSaysItWasTheLast() {
        news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        RecyclerView newsList = list(NewsFragment.class);
        waitUntil(() -> newsList.getAdapter().getItemCount() > 0);
        // The first page is expected to hold ten rows and the next page two, twelve in all.
        assertEquals(10, newsList.getAdapter().getItemCount());
        scrollToEnd(newsList);
        waitUntil(() -> newsList.getAdapter().getItemCount() > 10);
        assertEquals(12, newsList.getAdapter().getItemCount());

        scrollToEnd(newsList);
        // A scroll past the last page is expected to show the last-page toast and add no rows.
        assertEquals("最后一页了~~", ShadowToast.getTextOfLatestToast());
        assertEquals(12, newsList.getAdapter().getItemCount());
    }

    @Test
    public void noNetworkShowsRetryWhichReloads() {
        serverDown(true);
        news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        View retry = news.findViewById(R.id.retry);
        // The retry button's parent is the container that shows and hides, so the wait checks the
        // parent rather than the button.
        waitUntil(() -> ((View) retry.getParent()).getVisibility() == View.VISIBLE);

        serverDown(false);
        retry.performClick();
        RecyclerView newsList = list(NewsFragment.class);
        waitUntil(() -> newsList.getAdapter().getItemCount() > 0);
        // Idling the main looper once more lets pending UI updates run before the container is
        // expected to be hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, ((View) retry.getParent()).getVisibility());
    }
}
