/*
 * Tests the message tab of HomeActivity, whose list holds the four folder rows followed by any
 * chats, and the bottom-bar badge holding the unread count, which badge reads by reflection from
 * the tab view's count field. tab finds MessageListFragment and takes its data binding; rowAt
 * forces a layout so rows exist before they are tapped. The tests cover opening a chat and a
 * folder, the badge dropping after a folder is read and Home resumes, the logged-out prompt and
 * the retry after a network failure.
 */
package com.raldania.gongchengbing.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldania.gongchengbing.AppTestBase;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.activity.LoginActivity;
import com.raldania.gongchengbing.databinding.FragmentMsgListBinding;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.gongchengbing.home.activity.HomeActivity;
import com.raldania.gongchengbing.message.activity.FavoriteMsgActivity;
import com.raldania.gongchengbing.message.fragment.MessageListFragment;
import com.raldania.gongchengbing.pm.activity.PmActivity;
import com.raldania.gongchengbing.user.model.UserProfile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The message tab of Home. */
public class MessageCentreJobTest extends AppTestBase {

    /** The row at this position, laid out on a tall screen with its bindings done. */
    static View rowAt(RecyclerView list, int position) {
        // Two passes of measure, layout and idling the main looper, so rows bound by tasks posted
        // during the first pass are laid out before the holder is looked up; the 1080×1920 area
        // keeps position 4 on screen.
        for (int i = 0; i < 2; i++) {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which would
        // fail here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static FragmentMsgListBinding tab(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageListFragment) return DataBindingUtil.getBinding(f.getView());
        }
        // Fails with a clear message when Home has no message tab.
        throw new AssertionError("no message tab");
    }

    static Object badge(HomeActivity home, int tab) {
        // The field is null when no count was ever set, as for a logged-out user.
        return ReflectionHelpers.getField(home.findViewById(tab), "count");
    }

    @Test
    public void foldersAndChatsFillTheTabAndTheBadge() {
        login("13800000001", "123456");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.findViewById(R.id.message).performClick();
        RecyclerView list = tab(home).recyclerview;
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        // four folders, then the chat with member 2; unread: a system and a favorite notice, one chat message
        assertEquals("3", badge(home, R.id.message));

        // Position 4 is the chat with member 2, whose profile travels as JSON in the intent.
        rowAt(list, 4).performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(PmActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(2, XJson.DecodeJson(chat.getStringExtra(PmActivity.INTENT_USER), UserProfile.class).id);

        // reading the favorite folder takes it off the badge once Home shows again
        rowAt(list, 3).performClick();
        Intent folder = shadowOf(home).getNextStartedActivity();
        assertEquals(FavoriteMsgActivity.class.getName(), folder.getComponent().getClassName());
        RecyclerView notices = (RecyclerView) Robolectric.buildActivity(FavoriteMsgActivity.class, folder).setup().get()
                .findViewById(R.id.recyclerview);
        waitUntil(() -> notices.getAdapter().getItemCount() == 1);
        // Taking Home through pause, stop, restart and resume makes it reload the count, so the
        // badge goes from 3 to 2.
        controller.pause().stop().restart().resume();
        waitUntil(() -> "2".equals(badge(home, R.id.message)));
    }

    @Test
    public void loggedOutTheTabOffersLogin() {
        Session.logOut();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentMsgListBinding tab = tab(home);
        assertEquals(View.VISIBLE, tab.notLogin.getVisibility());
        // Logged out, the list stays empty and the badge field is never set.
        assertEquals(0, tab.recyclerview.getAdapter().getItemCount());
        assertNull(badge(home, R.id.message));
        tab.notLogin.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkTheTabOffersRetry() {
        login("13800000003", "123456");
        serverDown(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentMsgListBinding tab = tab(home);
        waitUntil(tab::getNetworkFailed);
        assertEquals(View.VISIBLE, tab.networkFailed.getVisibility());
        serverDown(false);
        tab.retry.performClick();
        // This user has no chats, so four rows means the folders came back after the retry.
        waitUntil(() -> tab.recyclerview.getAdapter().getItemCount() == 4);
        assertFalse(tab.getNetworkFailed());
    }
}
