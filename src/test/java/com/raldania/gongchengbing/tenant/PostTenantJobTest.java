/*
 * Drives the post-demand form from entry to saved result. fill sets every field as a user would:
 * the area wheel confirmed on its first choice, the category selector run as a separate activity
 * whose result is handed back through receiveResult, the date dialog's positive button, typed
 * numbers and a payment choice. Validation is read from one toast that joins every failing rule in
 * a fixed order. The session test clears the HTTP cookie before posting. After saving, the two
 * paths differ: a new post opens My demands with a success dialog that leads to a prefilled next
 * form, while an edit only finishes.
 */
package com.raldania.gongchengbing.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.activity.LoginActivity;
import com.raldania.gongchengbing.gcb.http.HttpIndex;
import com.raldania.gongchengbing.home.activity.HomeActivity;
import com.raldania.gongchengbing.tenant.activity.PostTenantActivity;
import com.raldania.gongchengbing.user.UserRoute;
import com.raldania.gongchengbing.user.activity.MyTenantActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Posting a rental demand, and editing one from My rental demands. */
public class PostTenantJobTest extends TenantTestBase {

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The category selector, answered through the post screen's onActivityResult. */
    static void pickCategory(PostTenantActivity post, String group, String category, String brand) {
        post.findViewById(R.id.choose_device_category).performClick();
        // The post screen asked for a result. The recorded request supplies the intent to build
        // the selector from and the request to answer.
        ShadowActivity.IntentForResult asked = shadowOf(post).getNextStartedActivityForResult();
        Activity selector = Robolectric.buildActivity(
                com.raldania.gongchengbing.gcb.selector.activityselector.SelectorActivity_.class, asked.intent).setup().get();
        row(laidOut((RecyclerView) selector.findViewById(R.id.selector1)), group).performClick();
        row(laidOut((RecyclerView) selector.findViewById(R.id.selector2)), category).performClick();
        // After group and category are picked, the brand is chosen from the first column again, so
        // selector1 is laid out and searched a second time.
        row(laidOut((RecyclerView) selector.findViewById(R.id.selector1)), brand).performClick();
        // Picking the brand completes the choice, and the selector finishes itself with its result
        // set.
        assertTrue(selector.isFinishing());
        // The two activities are built separately, so the selector's result code and data are
        // passed to the post screen by hand.
        shadowOf(post).receiveResult(asked.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    /** Fills every field; area and start date through their wheels (first area, today). */
    static void fill(PostTenantActivity post) {
        post.findViewById(R.id.choose_working_place).performClick();
        // Confirming the area wheel without turning it takes its first area.
        popup().getContentView().findViewById(R.id.confirm).performClick();
        pickCategory(post, "土石方机械", "挖掘机", "三一");
        post.findViewById(R.id.choose_working_time).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date dialog's positive button keeps its preset date, and idling lets that date reach
        // the form.
        shadowOf(Looper.getMainLooper()).idle();
        type(post, R.id.machine_num, "2");
        type(post, R.id.working_day, "20");
        type(post, R.id.rend_price, "30000");
        post.findViewById(R.id.choose_rend_way).performClick();
        post.findViewById(R.id.pay_way_2).performClick();
        type(post, R.id.description, "厂房基础开挖，土方外运");
    }

    @Test
    public void postFromHomeThenMyDemandsOffersToPostTheNextOne() {
        login("13800000001", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> home.findViewById(R.id.post_tenant) != null);
        home.findViewById(R.id.post_tenant).performClick();
        PostTenantActivity post = follow(home);
        // The contact name and phone come prefilled from the logged-in user.
        assertEquals("老王", text(post, R.id.contact_user_name));
        assertEquals("13800000001", text(post, R.id.contact_user_phone));
        fill(post);
        assertEquals("北京市 北京市 东城区", text(post, R.id.working_place));
        assertEquals("挖掘机 三一", text(post, R.id.device_category));
        assertEquals("元/月", text(post, R.id.unit_name));

        post.findViewById(R.id.confirm).performClick();
        // Posting finishes the form, and follow then reads the screen that the form started.
        waitUntil(post::isFinishing);
        MyTenantActivity mine = follow(post);
        // The success dialog appears over My demands once the form has closed.
        assertTrue(dialogShows("求租信息发布成功"));
        RecyclerView rv = (RecyclerView) mine.findViewById(R.id.recyclerview);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        // The new row's title joins brand, category and count: 三一, 挖掘机 and 2 give 求租三一挖掘机2台.
        String shown = texts(row(rv, "求租三一挖掘机2台"));
        // The row text is passed as the failure message, so a failed check shows what was actually
        // displayed.
        assertTrue(shown, shown.contains("已发布") && shown.contains("30000") && shown.contains("20天"));

        dialog("求租信息发布成功").findViewById(R.id.ok).performClick();
        // The success dialog's ok button opens a fresh form from My demands.
        PostTenantActivity next = follow(mine);
        assertEquals("北京市 北京市 东城区", text(next, R.id.working_place));
        assertEquals("20", text(next, R.id.working_day));
        // The next form keeps the area and working days of the last post but leaves the machine
        // count empty.
        assertEquals("", text(next, R.id.machine_num));
    }

    @Test
    public void postingNeedsALoginAndTheFormNamesWhatIsMissingOrWrong() {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        TenantRoute.startPostTenantActivity(start);
        // Without a login the route leads to the login screen instead of the form.
        assertEquals(LoginActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        login("13800000001", "123456");
        TenantRoute.startPostTenantActivity(start);
        PostTenantActivity post = follow(start);
        post.findViewById(R.id.confirm).performClick();
        // With nothing filled in, only the category and the entry time are reported; the other
        // empty fields are not named.
        assertEquals("请选择机械类型，请填写正确的进场时间", ShadowToast.getTextOfLatestToast());

        fill(post);
        type(post, R.id.machine_num, "1000");
        // 1000 is one over the 999 cap, and seven digits is not an accepted phone number, so both
        // errors show together.
        type(post, R.id.contact_user_phone, "1380000");
        post.findViewById(R.id.confirm).performClick();
        assertEquals("最大的机械数量是999台，请填写正确格式的电话号码", ShadowToast.getTextOfLatestToast());
        // An eleven-digit price falls outside 1-999999. Its error is appended after the two that
        // still fail.
        type(post, R.id.rend_price, "99999999999");
        post.findViewById(R.id.confirm).performClick();
        assertEquals("最大的机械数量是999台，请填写正确格式的电话号码，价格区间是1-999999", ShadowToast.getTextOfLatestToast());
        // The form stays open while any rule fails.
        assertFalse(post.isFinishing());
    }

    @Test
    public void aLostServerSessionShowsTheLoginDialog() {
        login("13800000001", "123456");
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        TenantRoute.startPostTenantActivity(start);
        PostTenantActivity post = follow(start);
        fill(post);
        // Clearing the cookie ends the server session while the app still holds its login.
        HttpIndex.clearCookie();
        post.findViewById(R.id.confirm).performClick();
        // The lost session shows the login dialog, and the form stays open.
        waitUntil(() -> dialogShows("您还没有登录，请先登录"));
        assertFalse(post.isFinishing());
    }

    @Test
    public void editingFromMyDemandsLoadsTheDemandAndSavesTheChange() {
        login("13800000002", "123456");
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        UserRoute.gotoMyTenant(start);
        MyTenantActivity mine = follow(start);
        RecyclerView rv = (RecyclerView) mine.findViewById(R.id.recyclerview);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        row(rv, "求租挖掘机2台").findViewById(R.id.item_btn_more).performClick();
        // Edit first asks the user to accept that the demand will be reviewed again.
        popup().getContentView().findViewById(R.id.edit).performClick();
        assertTrue(dialogShows("修改信息后需要重新审核"));
        confirm();
        PostTenantActivity edit = follow(mine);
        // The demand loads after the form opens. working_day reaching its stored 30 marks the load
        // as done.
        waitUntil(() -> text(edit, R.id.working_day).equals("30"));
        // A loaded demand's area is joined with two spaces, unlike the single spaces a freshly
        // picked area shows.
        assertEquals("广东省  广州市  天河区", text(edit, R.id.working_place));
        assertEquals("1400", text(edit, R.id.rend_price));
        assertEquals("元/台班", text(edit, R.id.unit_name));

        type(edit, R.id.working_day, "45");
        edit.findViewById(R.id.confirm).performClick();
        waitUntil(edit::isFinishing);
        // Saving an edit starts no further screen, unlike a new post.
        assertNull(shadowOf(edit).getNextStartedActivity());
        // A fresh MyTenantActivity is built directly to read the saved list. The login made
        // earlier in this test still holds.
        MyTenantActivity again = Robolectric.buildActivity(MyTenantActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) again.findViewById(R.id.recyclerview);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        assertTrue(texts(row(rows, "求租挖掘机2台")).contains("45天"));
    }
}
