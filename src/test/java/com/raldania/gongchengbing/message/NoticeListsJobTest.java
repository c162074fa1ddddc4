/*
 * Tests the four notice list screens: tapFirst logs in, builds a list activity, waits for its
 * rows, taps the first one and returns the intent it started, and extra checks that intent's
 * target before decoding its JSON extra. The screen and list are kept in fields so that the
 * failed-review and share tests can reach the same row after tapping. Rows are laid out with the
 * helper from MessageCentreJobTest.
 */
package com.raldania.gongchengbing.message;

import static com.raldania.gongchengbing.message.MessageCentreJobTest.rowAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.AppTestBase;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.ActivityMsgListBinding;
import com.raldania.gongchengbing.databinding.VhSubscribeMsgBinding;
import com.raldania.gongchengbing.databinding.VhSystemMsgBinding;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.gongchengbing.machine.activity.MachineDetailActivity;
import com.raldania.gongchengbing.machine.activity.MachinePostInfoActivity;
import com.raldania.gongchengbing.machine.model.Machine;
import com.raldania.gongchengbing.message.activity.FavoriteMsgActivity;
import com.raldania.gongchengbing.message.activity.RecommendMachineActivity;
import com.raldania.gongchengbing.message.activity.SubscribeMsgActivity;
import com.raldania.gongchengbing.message.activity.SystemMsgActivity;
import com.raldania.gongchengbing.provider.activity.ProviderDetailActivity;
import com.raldania.gongchengbing.tenant.activity.TenantDetailActivity;
import com.raldania.gongchengbing.tenant.model.Tenant;
import com.raldania.gongchengbing.user.model.UserProfile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The four notice lists, each row opening what it names. */
public class NoticeListsJobTest extends AppTestBase {

    private Activity screen;
    private RecyclerView list;

    private Intent tapFirst(Class<? extends Activity> type, String phone) {
        // Logging in before the screen is built makes it load that user's notices.
        login(phone, "123456");
        screen = Robolectric.buildActivity(type).setup().get();
        list = (RecyclerView) screen.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        View row = rowAt(list, 0);
        // a demand notice takes the tap on its content only
        ViewDataBinding b = DataBindingUtil.getBinding(row);
        (b instanceof VhSubscribeMsgBinding ? ((VhSubscribeMsgBinding) b).content : row).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static <T> T extra(Intent intent, Class<? extends Activity> target, String key, Class<T> type) {
        // The target is checked before decoding, so a wrong screen fails here and not in the JSON.
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return XJson.DecodeJson(intent.getStringExtra(key), type);
    }

    @Test
    public void systemNoticeOpensTheMachine() {
        Intent open = tapFirst(SystemMsgActivity.class, "13800000001");
        // The first system notice of member 1 concerns machine 1.
        assertEquals(1, extra(open, MachineDetailActivity.class, MachineDetailActivity.INTENT_MACHINE, Machine.class).id);
    }

    @Test
    public void favoriteNoticeOpensWhoFavorited() {
        Intent open = tapFirst(FavoriteMsgActivity.class, "13800000001");
        // A favorite notice opens the profile of member 2, who favorited.
        assertEquals(2, extra(open, ProviderDetailActivity.class, ProviderDetailActivity.INTENT_USER_PROFILE, UserProfile.class).id);
    }

    @Test
    public void recommendedMachineOpensItsDetail() {
        Intent open = tapFirst(RecommendMachineActivity.class, "13800000002");
        assertEquals(1, extra(open, MachineDetailActivity.class, MachineDetailActivity.INTENT_MACHINE, Machine.class).id);
    }

    @Test
    public void subscriptionNoticeOpensTheDemand() {
        Intent open = tapFirst(SubscribeMsgActivity.class, "13800000002");
        assertEquals(2, extra(open, TenantDetailActivity.class, TenantDetailActivity.INTENT_TENANT, Tenant.class).id);
    }

    private static VhSystemMsgBinding notice(RecyclerView list) {
        // Lays out and casts the first row's binding; a row of another type would fail the cast.
        return DataBindingUtil.getBinding(rowAt(list, 0));
    }

    @Test
    public void failedReviewOpensTheEditorAndOffersNoShare() {
        Intent open = tapFirst(SystemMsgActivity.class, "13800000002");
        // For member 2 the first system notice is a failed review: it opens machine 6 in the
        // editor in edit mode, and its row has no share button.
        assertEquals(6, extra(open, MachinePostInfoActivity.class, "intent_machine", Machine.class).id);
        assertTrue(open.getBooleanExtra("intent_machine_edit", false));
        assertEquals(View.GONE, notice(list).share.getVisibility());
    }

    @Test
    public void sharingWithoutNetworkSaysSo() {
        tapFirst(SystemMsgActivity.class, "13800000001");
        // The server goes down only after the list has loaded, so the share request alone fails;
        // the wait ends on the network-error toast.
        serverDown(true);
        notice(list).share.performClick();
        waitUntil(() -> screen.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        serverDown(false);
    }

    @Test
    public void emptyFolderShowsTheEmptyView() {
        login("13800000003", "123456");
        // Member 3 has no recommendations; the binding is taken from the first child of the
        // content view.
        Activity a = Robolectric.buildActivity(RecommendMachineActivity.class).setup().get();
        ActivityMsgListBinding b = DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
        // The adapter count is already 0 before loading, so the empty flag is what marks the load
        // as done.
        waitUntil(b.centerEmpty::getIsEmpty);
        assertEquals(View.VISIBLE, b.centerEmpty.empty.getVisibility());
    }
}
