/*
 * Tests the "my machines" screen, with tabs for shelved, in-review and failed machines, sharing a
 * row and editing it. open starts the screen from a bare host and waits for all three tab
 * fragments to finish loading. tab finds a fragment by its type argument (1, 2 or 3), and list and
 * shows read its rows and visible texts. The tests also cover the login requirement, an empty tab,
 * and a failed refresh that replaces the empty text with a network message.
 */
package com.raldania.gongchengbing.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.activity.LoginActivity;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.machine.MachineTestBase;
import com.raldania.gongchengbing.machine.activity.MachinePostInfoActivity;
import com.raldania.gongchengbing.user.activity.MyMachineActivity;
import com.raldania.gongchengbing.user.frgamnet.MyMachineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** My machines in three tabs (shelved, in review, failed), with share and edit. */
public class MyMachineJobTest extends MachineTestBase {

    final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Routes to the screen, follows the started activity and lets queued work run before the three
     * loading flags are polled.
     */
    MyMachineActivity open() {
        UserRoute.gotoMyMachine(host);
        MyMachineActivity mine = follow(host);
        settle();
        // the three tabs share one loading dialog, which the first answer closes
        waitUntil(() -> !tab(mine, 1).loading.get() && !tab(mine, 2).loading.get() && !tab(mine, 3).loading.get());
        return mine;
    }

    /** The tab's fragment: 1 shelved, 2 in review, 3 failed. */
    static MyMachineFragment tab(MyMachineActivity mine, int type) {
        // Matches fragments by the type stored in their arguments, not by position, and returns
        // the first match.
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt(MyMachineFragment.TYPE_ARG) == type) return (MyMachineFragment) f;
        }
        throw new AssertionError("no tab " + type);
    }

    static RecyclerView list(MyMachineActivity mine, int type) {
        return laidOut((RecyclerView) tab(mine, type).getView().findViewById(R.id.recyclerview));
    }

    static boolean shows(MyMachineActivity mine, int type, String text) {
        // Lets pending frames run so visibility reflects the latest load before isShown is read.
        frames();
        return byText(tab(mine, type).getView(), text).isShown();
    }

    @Test
    public void tabsSortMyMachinesByStatusAndARowCanBeSharedAndEdited() {
        login("13800000002", "123456");
        MyMachineActivity mine = open();
        TabLayout tabs = (TabLayout) mine.findViewById(R.id.tab_layout);
        // The tab titles run from shelved at index 0 to failed at index 2, while the fragment
        // types run from 1 to 3.
        assertEquals("已上架", tabs.getTabAt(0).getText().toString());
        assertEquals("审核失败", tabs.getTabAt(2).getText().toString());
        View shelved = row(list(mine, 1), "卡特彼勒320D挖掘机");
        assertTrue(shows(mine, 2, "没有审核中的机械"));
        // A failed machine's row shows the review's failure reason.
        assertTrue(texts(row(list(mine, 3), "中联ZLJ5440泵车")).contains("失败原因：设备描述过于简单，请补充设备情况"));

        // The request count is taken first, so the wait expects exactly one new share request.
        int before = server.requests("/my/share");
        click(shelved, "分享");
        // Choosing item 1 of the share list is expected to add one report to /my/share.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitUntil(() -> server.requests("/my/share") == before + 1);

        shelved.findViewById(R.id.more).performClick();
        click(popup().getContentView(), "编辑");
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("修改信息后需要重新审核，是否确认修改？"));
        ((CheckBox) dialog().findViewById(R.id.checkbox)).setChecked(true);
        click(dialog().getWindow().getDecorView(), "确认");
        Intent edit = next(mine);
        assertEquals(MachinePostInfoActivity.class.getName(), edit.getComponent().getClassName());
        // The edit intent carries the machine as JSON with id 5.
        assertTrue(edit.getStringExtra(MachinePostInfoActivity.INTENT_MACHINE).contains("\"id\":5"));
        shelved.findViewById(R.id.more).performClick();
        click(popup().getContentView(), "编辑");
        assertEquals(MachinePostInfoActivity.class.getName(), next(mine).getComponent().getClassName());
    }

    @Test
    public void myMachinesNeedLoginAndAFailedLoadSaysSo() {
        // Logged out, the route opens LoginActivity instead of the screen.
        Session.logOut();
        UserRoute.gotoMyMachine(host);
        assertEquals(LoginActivity.class.getName(), next(host).getComponent().getClassName());

        // This member has no machines, so the shelved tab first shows its empty text.
        login("13800000004", "123456");
        MyMachineActivity mine = open();
        assertTrue(shows(mine, 1, "没有已上架的机械"));
        // With the server down, the refresh must show the network failure text in place of the
        // empty text; the server is restored at the end.
        serverDown(true);
        tab(mine, 1).pullRefresh();
        settle();
        waitUntil(() -> !tab(mine, 1).loading.get());
        assertTrue(shows(mine, 1, "网络连接失败"));
        assertFalse(shows(mine, 1, "没有已上架的机械"));
        serverDown(false);
    }
}
