/*
 * Exercises the My rental demands screen for several users. Each test logs in through mine, which
 * opens the screen via UserRoute from a plain activity and waits until the fragment's loading flag
 * clears. Rows are found by their title, and the row's more button opens its action window. The
 * actions shown depend on the row's status: 已发布 offers refresh, edit and unshelve, 已完成 offers
 * shelve and service, and 已成交 offers only service. The server keeps state between calls, so the
 * result of a refresh or unshelve is checked by reopening the list or by using a second, older
 * list of the same user.
 */
package com.raldania.gongchengbing.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.VhMyTenantBinding;
import com.raldania.gongchengbing.tenant.activity.PostTenantActivity;
import com.raldania.gongchengbing.user.UserRoute;
import com.raldania.gongchengbing.user.activity.MyTenantActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** My rental demands and the actions their status allows. */
public class MyTenantJobTest extends TenantTestBase {

    /**
     * Every phone used here shares one password, so the phone alone picks the user and with it the
     * rows.
     */
    static MyTenantActivity mine(String phone) {
        login(phone, "123456");
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        UserRoute.gotoMyTenant(start);
        // gotoMyTenant only records an intent on start, and follow is what brings up
        // MyTenantActivity.
        MyTenantActivity mine = follow(start);
        // Waiting on the loading flag rather than on a row count also ends for a user with no
        // demands.
        waitUntil(() -> !myList(mine).loading.get());
        return mine;
    }

    /**
     * The fragment sits in the content container and owns the loading flag that every wait here
     * polls.
     */
    static com.raldania.gongchengbing.user.frgamnet.MyTenantFragment myList(MyTenantActivity mine) {
        return (com.raldania.gongchengbing.user.frgamnet.MyTenantFragment)
                mine.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Opens the action window of the row showing this title. */
    static View actions(MyTenantActivity mine, String title) {
        // The action window belongs to the row's more button, and popup returns the window that
        // this click opened.
        row((RecyclerView) mine.findViewById(R.id.recyclerview), title).findViewById(R.id.item_btn_more).performClick();
        return popup().getContentView();
    }

    static boolean shown(View actions, int id) {
        return actions.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static void reload(MyTenantActivity mine) {
        // Used after an action that makes the list load again, so rows are read only once that
        // load is done.
        waitUntil(() -> !myList(mine).loading.get());
    }

    @Test
    public void refreshTheRankingOnceADayFromTheActionWindow() {
        MyTenantActivity mine = mine("13800000002");
        RecyclerView rv = (RecyclerView) mine.findViewById(R.id.recyclerview);
        // This user has one published demand and one dealt demand.
        assertTrue(texts(row(rv, "求租挖掘机2台")).contains("已发布"));
        assertTrue(texts(row(rv, "求租泵车1台")).contains("已成交"));

        View actions = actions(mine, "求租挖掘机2台");
        // A published demand allows refresh, edit and unshelve, but not shelve or service.
        assertTrue(shown(actions, R.id.refresh) && shown(actions, R.id.edit) && shown(actions, R.id.unshelve));
        assertFalse(shown(actions, R.id.shelve) || shown(actions, R.id.service));
        actions.findViewById(R.id.refresh).performClick();
        assertTrue(dialogShows("每天可以刷新一次"));
        confirm();
        waitUntil(() -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast the list loads again, and the refresh action then stays visible
        // but no longer responds for the day.
        reload(mine);
        assertFalse(actions(mine, "求租挖掘机2台").findViewById(R.id.refresh).isClickable());
    }

    @Test
    public void aStaleListCannotRefreshTwiceInADay() {
        MyTenantActivity stale = mine("13800000003");
        // Both lists belong to the same user and are opened before any refresh. The older one
        // still offers refresh, so only the server can refuse the second attempt.
        MyTenantActivity fresh = mine("13800000003");
        actions(fresh, "求租装载机3台").findViewById(R.id.refresh).performClick();
        confirm();
        waitUntil(() -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()));
        actions(stale, "求租装载机3台").findViewById(R.id.refresh).performClick();
        confirm();
        // The refusal shows as a failure toast; the older list has no way to hide the button.
        waitUntil(() -> "刷新失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unshelveWithAReasonThenReshelveThroughTheEditForm() {
        MyTenantActivity mine = mine("13800000002");
        actions(mine, "求租挖掘机2台").findViewById(R.id.unshelve).performClick();
        assertTrue(dialogShows("请选择下架原因"));
        // deal_cancel is one of the reasons in the dialog and leads to 已完成, while platform_finish
        // below leads to 已成交.
        dialog("请选择下架原因").findViewById(R.id.deal_cancel).performClick();
        confirm();
        waitUntil(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        // Opened anew: the list redraws a row only when its refresh_time moves, which a change within
        // the same second as the last refresh does not do.
        mine = mine("13800000002");
        RecyclerView rv = (RecyclerView) mine.findViewById(R.id.recyclerview);
        assertTrue(texts(row(rv, "求租挖掘机2台")).contains("已完成"));

        View actions = actions(mine, "求租挖掘机2台");
        // A completed demand offers only shelve and service.
        assertTrue(shown(actions, R.id.shelve) && shown(actions, R.id.service));
        assertFalse(shown(actions, R.id.refresh) || shown(actions, R.id.edit) || shown(actions, R.id.unshelve));
        actions.findViewById(R.id.shelve).performClick();
        confirm();
        Intent edit = shadowOf(mine).getNextStartedActivity();
        // Shelving goes back through the edit form, and the started class name is
        // PostTenantActivity with a trailing underscore, not the plain class.
        assertEquals(PostTenantActivity.class.getName() + "_", edit.getComponent().getClassName());
        // The trailing comma keeps id 1 from matching longer ids such as 10 or 12.
        assertTrue(edit.getStringExtra(PostTenantActivity.INTENT_TENANT).contains("\"id\":1,"));

        MyTenantActivity other = mine("13800000003");
        // Reset so that the success toast awaited below cannot be the one left over from the first
        // unshelve.
        ShadowToast.reset();
        actions(other, "求租装载机3台").findViewById(R.id.unshelve).performClick();
        dialog("请选择下架原因").findViewById(R.id.platform_finish).performClick();
        confirm();
        waitUntil(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        // Opened anew, the list shows 已成交 for a demand taken down with the platform_finish reason.
        assertTrue(texts(row((RecyclerView) mine("13800000003").findViewById(R.id.recyclerview), "求租装载机3台")).contains("已成交"));
    }

    @Test
    public void aDealtDemandOffersTheServiceCallAndSharingAndNoDemandsShowTheEmptyView() {
        MyTenantActivity mine = mine("13800000002");
        View actions = actions(mine, "求租泵车1台");
        assertTrue(shown(actions, R.id.service));
        // A dealt demand offers only the service call among the status actions.
        assertFalse(shown(actions, R.id.refresh) || shown(actions, R.id.edit) || shown(actions, R.id.unshelve) || shown(actions, R.id.shelve));
        actions.findViewById(R.id.service).performClick();
        Intent call = shadowOf(mine).getNextStartedActivity();
        // Action and scheme are joined into one string so that a single assertion covers both.
        assertEquals(Intent.ACTION_DIAL + " tel", call.getAction() + " " + call.getScheme());

        View row = row((RecyclerView) mine.findViewById(R.id.recyclerview), "求租泵车1台");
        // The share button is reached through the row's data binding rather than by an id lookup.
        VhMyTenantBinding binding = DataBindingUtil.getBinding(row);
        binding.itemBtnShare.performClick();
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // A user with no demands sees the empty text in the content container, and the adapter
        // holds zero rows.
        MyTenantActivity none = mine("13800000001");
        assertTrue(texts(none.findViewById(R.id.content)).contains("还没有发布求租"));
        assertTrue(((RecyclerView) none.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 0);
    }
}
