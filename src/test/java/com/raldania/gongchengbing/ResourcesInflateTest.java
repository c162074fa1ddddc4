/*
 * Checks the app's plain layouts, menus and splash animations outside the running app, under a
 * bare Application so that App's own start-up does not run. Each layout in LAYOUTS is inflated
 * into a fresh parent, and every id listed after it must be found in the result. Each menu in
 * MENUS must contain its item, and the search menu's item must build the support SearchView as its
 * action view. setUp gives every test a themed context and gives drawee views a controller
 * supplier; tearDown removes that supplier again.
 */
package com.raldania.gongchengbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.support.v7.view.SupportMenuInflater;
import android.support.v7.view.menu.MenuBuilder;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates every plain (not data-bound) layout, menu and anim the code uses, and checks that each
 * layout holds the views the code looks up in it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesInflateTest {

    /** Layout, then the ids the code finds in it. */
    private static final int[][] LAYOUTS = {
            {R.layout.actionbar_phone_history, R.id.current_mode},
            {R.layout.actionbar_search, R.id.search_input, R.id.search_clear_layout},
            {R.layout.activity_launcher, R.id.splash_container},
            {R.layout.activity_post_tenant, R.id.root, R.id.tool_bar, R.id.contact_user_name, R.id.contact_user_phone,
                    R.id.choose_working_place, R.id.working_place, R.id.choose_device_category, R.id.device_category,
                    R.id.machine_num, R.id.rend_price, R.id.choose_working_time, R.id.working_time, R.id.working_day,
                    R.id.choose_rend_way, R.id.pay_way_1, R.id.pay_way_2, R.id.pay_way_3, R.id.unit_name,
                    R.id.description, R.id.confirm},
            {R.layout.activity_provider_list, R.id.tool_bar, R.id.tab_selector, R.id.swipe_refresh, R.id.recyclerview,
                    R.id.choose_area, R.id.choose_category, R.id.empty, R.id.network_failed},
            {R.layout.activity_selector, R.id.tool_bar, R.id.selector1, R.id.selector2},
            {R.layout.activity_tenant_list, R.id.tool_bar, R.id.tab_selector, R.id.choose_area, R.id.choose_category,
                    R.id.choose_status, R.id.swipe_refresh, R.id.recyclerview},
            {R.layout.dialog_back, R.id.content, R.id.cancel, R.id.ok},
            {R.layout.dialog_custom, R.id.alert_title, R.id.alert_sub_title, R.id.custom_view, R.id.alert_btn_1x,
                    R.id.alert_btn_2x},
            {R.layout.dialog_custom_text, R.id.alert_title, R.id.info_text, R.id.alert_btn_1x, R.id.alert_btn_2x},
            {R.layout.dialog_loading},
            {R.layout.dialog_not_login, R.id.cancel, R.id.ok},
            {R.layout.dialog_release_dialog, R.id.content, R.id.cancel, R.id.ok},
            {R.layout.dialog_set_gender, R.id.selector, R.id.male, R.id.female, R.id.cancel, R.id.ok},
            {R.layout.dialog_set_real_name, R.id.title, R.id.first_name, R.id.last_name, R.id.cancel, R.id.ok},
            {R.layout.empty_view, R.id.center_empty},
            {R.layout.label_category},
            {R.layout.line_margin},
            {R.layout.machine_edit_view, R.id.checkbox},
            {R.layout.menu_pop_phone_histroy, R.id.menu_all, R.id.menu_missed, R.id.menu_pop_root_view},
            {R.layout.msg_view, R.id.msg_icon, R.id.msg_title, R.id.msg_sub_title},
            {R.layout.num_protect_popup},
            {R.layout.pop_picker, R.id.w1, R.id.title, R.id.confirm, R.id.cancel},
            {R.layout.pop_price, R.id.cancel, R.id.confirm, R.id.bar1, R.id.bar2, R.id.bar3, R.id.add_bar,
                    R.id.price1, R.id.price2, R.id.price3, R.id.delete1, R.id.delete2, R.id.delete3, R.id.add,
                    R.id.price_unit1, R.id.price_unit2, R.id.price_unit3},
            {R.layout.pop_publish, R.id.root, R.id.publish_machine, R.id.publish_tenant, R.id.close},
            {R.layout.pop_selector, R.id.selector1, R.id.selector2},
            {R.layout.pop_wheel, R.id.w1, R.id.w2, R.id.w3, R.id.title, R.id.confirm, R.id.cancel, R.id.pop_layout},
            {R.layout.progress_bar},
            {R.layout.row_provider_banner, R.id.banner},
            {R.layout.row_provider_detail_button, R.id.rent_button, R.id.tenant_button},
            {R.layout.row_selector, R.id.title},
            {R.layout.row_tenant_list, R.id.status, R.id.is_supplier, R.id.title, R.id.price, R.id.price_unit,
                    R.id.update_time, R.id.working_day, R.id.begin_working_day, R.id.score, R.id.area,
                    R.id.working_day_title, R.id.score_title},
            {R.layout.row_wheel_selector, R.id.title},
            {R.layout.show_info_item, R.id.key, R.id.value},
            {R.layout.tab_item_selector, R.id.title, R.id.arrow, R.id.bottom_line},
            {R.layout.tag_price, R.id.price_tag, R.id.price},
            {R.layout.tenant_unshelve_view, R.id.platform_finish, R.id.downline_finish, R.id.deal_cancel},
            {R.layout.vh_home_banner, R.id.banner, R.id.default_image},
            {R.layout.vh_home_bottom, R.id.view_more},
            {R.layout.vh_home_feature, R.id.post_machine, R.id.post_tenant, R.id.check_in, R.id.provider,
                    R.id.tenant_info, R.id.list_lease, R.id.project_info, R.id.market, R.id.chat_room},
            {R.layout.view_me_item, R.id.my_item_icon, R.id.my_item_title, R.id.my_item_line, R.id.new_msg_ball,
                    R.id.item_tip},
            {R.layout.view_segment, R.id.segment_botton},
            {R.layout.view_splash_logo},
            {R.layout.view_splash_logo_bottom},
            {R.layout.view_splash_type1, R.id.btn_skip, R.id.iv_splash_ad},
            {R.layout.view_splash_type2, R.id.btn_skip, R.id.iv_splash_ad, R.id.fl_splash_logo},
    };

    /** Menu, then the id of the item the code looks for. */
    private static final int[][] MENUS = {
            {R.menu.login_menu, R.id.to_register},
            {R.menu.pm_list_menu, R.id.more},
            {R.menu.search_icon_menu, R.id.action_search},
            {R.menu.search_menu, R.id.action_search},
            {R.menu.phone_history_menu, R.id.phone_history_menu},
            {R.menu.provider_detail_menu, R.id.share},
    };

    /**
     * Themed context built fresh before each test and shared by every inflater the test creates.
     */
    private Context context;

    /**
     * Runs before each test, so each test gets its own context and a newly initialized drawee
     * supplier.
     */
    @Before
    public void setUp() {
        // Wrapped in AppTheme because theme attributes used in the layouts and menus only resolve
        // against a theme, and support widgets look up their styles from it.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // Drawee views only need a controller builder when given an image; Fresco's pipeline is native.
        SimpleDraweeView.initialize(() -> null);
    }

    /**
     * SimpleDraweeView keeps its supplier in static state, which outlives a Robolectric test;
     * shutting it down stops it from carrying over into the next test.
     */
    @After
    public void tearDown() {
        SimpleDraweeView.shutDown();
    }

    /**
     * One pass over LAYOUTS: a row whose only entry is the layout, such as dialog_loading, is only
     * checked for inflating without an exception.
     */
    @Test
    public void plainLayoutsInflateWithTheViewsTheCodeFinds() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each row is the layout id at index 0, followed by the ids that must be present in it.
        for (int[] row : LAYOUTS) {
            // A new parent for every layout, so that ids found in one layout cannot satisfy the
            // lookups for the next.
            FrameLayout parent = new FrameLayout(context);
            // Attached to the parent, because a layout whose root is a merge tag can only be
            // inflated into a parent, and the root's layout parameters are resolved against the
            // FrameLayout.
            inflater.inflate(row[0], parent, true);
            // The entry name is used only in the failure message, so a failure names the layout
            // and the missing id instead of two raw integers.
            String name = context.getResources().getResourceEntryName(row[0]);
            for (int i = 1; i < row.length; i++) {
                // findViewById on the parent searches the whole inflated tree, so a view nested at
                // any depth counts.
                View view = parent.findViewById(row[i]);
                // For example, a row_tenant_list without a score_title view fails with a message
                // naming row_tenant_list and score_title.
                assertNotNull(name + " lacks " + context.getResources().getResourceEntryName(row[i]), view);
            }
        }
    }

    /**
     * Inflates each menu through the support inflater, which reads the app: attributes that the
     * platform inflater would ignore.
     */
    @Test
    public void menusInflateWithTheirItems() {
        for (int[] row : MENUS) {
            // A new MenuBuilder for each row, so an item from an earlier menu cannot satisfy a
            // later lookup.
            MenuBuilder menu = new MenuBuilder(context);
            new SupportMenuInflater(context).inflate(row[0], menu);
            assertNotNull(menu.findItem(row[1]));
        }
        // search_menu is inflated once more here because its action view is built only from the
        // item's action view class.
        MenuBuilder menu = new MenuBuilder(context);
        new SupportMenuInflater(context).inflate(R.menu.search_menu, menu);
        // Requires the exact class, so the platform SearchView or any subclass would fail the
        // check.
        assertEquals(android.support.v7.widget.SearchView.class,
                menu.findItem(R.id.action_search).getActionView().getClass());
    }

    /**
     * loadAnimation parses the anim resource; a missing or malformed splash anim makes it throw,
     * so the assertions mostly guard against a null result.
     */
    @Test
    public void splashAnimsLoad() {
        assertNotNull(AnimationUtils.loadAnimation(context, R.anim.activity_splash_in));
        assertNotNull(AnimationUtils.loadAnimation(context, R.anim.activity_splash_out));
    }
}
