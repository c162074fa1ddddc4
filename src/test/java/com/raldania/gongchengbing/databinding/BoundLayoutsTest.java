/*
 * Inflates every data-bound layout in LAYOUTS under Robolectric in two ways, through
 * DataBindingUtil.inflate and through plain inflation followed by DataBindingUtil.bind, and checks
 * that each way yields the binding class whose name is built from the layout name. The first pass
 * also walks each binding's public final View and binding fields by reflection, recursing into
 * included bindings, and asserts that none is null. setUp creates a themed Host activity and
 * initializes SimpleDraweeView before any inflation, and tearDown shuts it down, so layouts that
 * hold drawee views can be built. A third test drives two layouts: home tabs tracking a ViewPager,
 * and login fields writing back into an Auth.
 */
package com.raldania.gongchengbing.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.model.Auth;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Inflates each of the data-bound layouts the mapper names into its binding class and checks that
 * every view and included binding the code reads from it is there.
 */
@RunWith(RobolectricTestRunner.class)
public class BoundLayoutsTest {

    /**
     * The layout ids under check; the first test asserts that there are exactly 90 of them, so
     * adding or removing one also means changing that count.
     */
    private static final int[] LAYOUTS = {
            R.layout.activity_contact_gcb, R.layout.activity_download, R.layout.activity_feedback,
            R.layout.activity_home, R.layout.activity_image, R.layout.activity_launch, R.layout.activity_login,
            R.layout.activity_machine_detail, R.layout.activity_machine_post_image,
            R.layout.activity_machine_post_info, R.layout.activity_modify_password, R.layout.activity_msg_list,
            R.layout.activity_my_fav, R.layout.activity_my_machine, R.layout.activity_my_profile,
            R.layout.activity_my_tenant, R.layout.activity_news, R.layout.activity_password, R.layout.activity_pm,
            R.layout.activity_provider_detail, R.layout.activity_recommender, R.layout.activity_register,
            R.layout.activity_search, R.layout.activity_setting, R.layout.activity_subscribe_add,
            R.layout.activity_suscribe, R.layout.activity_tenant_detail, R.layout.activity_validation,
            R.layout.activity_web, R.layout.base_activity_web, R.layout.chat_time_line, R.layout.chat_user_icon,
            R.layout.detail_bottom_bar, R.layout.fragment_base_recyclerview, R.layout.fragment_home,
            R.layout.fragment_machine_lib, R.layout.fragment_machine_lib_low, R.layout.fragment_msg_list,
            R.layout.fragment_my_fav_machine, R.layout.fragment_my_fav_tenant, R.layout.fragment_my_machine,
            R.layout.fragment_my_tenant, R.layout.fragment_provider_info, R.layout.fragment_subscribe_list,
            R.layout.fragment_user_center, R.layout.index_selector, R.layout.network_failed,
            R.layout.phone_detail_activity, R.layout.phone_detail_call_list, R.layout.phone_detail_tip,
            R.layout.phone_detail_top, R.layout.phone_history_activity, R.layout.phone_history_item,
            R.layout.provider_info_vm, R.layout.pw_machine_action, R.layout.pw_tenant_action,
            R.layout.row_provider_detail_header, R.layout.row_provider_list, R.layout.tenant_phone_worn_dialog,
            R.layout.toolbar_simple_data_binding, R.layout.vh_case, R.layout.vh_empty, R.layout.vh_favorite_msg,
            R.layout.vh_image_add, R.layout.vh_image_show, R.layout.vh_index_selector_index_item,
            R.layout.vh_index_selector_select_item, R.layout.vh_info, R.layout.vh_machine,
            R.layout.vh_machine_header, R.layout.vh_main_msg, R.layout.vh_my_machine, R.layout.vh_my_tenant,
            R.layout.vh_news, R.layout.vh_pm_other, R.layout.vh_pm_self, R.layout.vh_price, R.layout.vh_price_add,
            R.layout.vh_recommend_machine_msg, R.layout.vh_search_more, R.layout.vh_search_result,
            R.layout.vh_subscribe, R.layout.vh_subscribe_msg, R.layout.vh_system_msg, R.layout.vh_tag,
            R.layout.vh_tenant_header, R.layout.vm_des, R.layout.vm_detail_show_merchant, R.layout.vm_info_show,
            R.layout.vm_price_show
    };

    /** Stands where PmActivity does: activity_pm hosts the emoji fragment, which calls back into it. */
    public static class Host extends AppCompatActivity implements EmojiconGridFragment.OnEmojiconClickedListener,
            EmojiconsFragment.OnEmojiconBackspaceClickedListener {
        /**
         * Left empty: activity_pm only needs its host to implement both listener interfaces, and
         * nothing here checks what an emoji tap does.
         */
        @Override
        public void onEmojiconClicked(Emojicon emojicon) {
        }

        @Override
        public void onEmojiconBackspaceClicked(View v) {
        }
    }

    /**
     * Supplies the context, theme and resources for every inflation; it is only taken through
     * create(), never started or resumed.
     */
    private Host activity;
    /**
     * Taken from the themed activity, so every view it inflates resolves theme attributes from the
     * app's style.
     */
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // Registers the controller supplier that SimpleDraweeView needs before any drawee view can
        // be constructed; it yields null here, as no test loads an image.
        SimpleDraweeView.initialize(() -> null);
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        // The theme must be set before create(), otherwise the activity and the views inflated
        // from it would not see the app's style attributes.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.create().get();
        inflater = activity.getLayoutInflater();
    }

    @After
    public void tearDown() {
        // Undoes the initialize call so the next test registers its supplier afresh.
        SimpleDraweeView.shutDown();
    }

    @Test
    public void everyLayoutInflatesIntoItsBindingWithAllFieldsSet() throws Exception {
        // Guards the list against silent shrinking or growth; keep this number in step with
        // LAYOUTS.
        assertEquals(90, LAYOUTS.length);
        for (int layout : LAYOUTS) {
            // The entry name, for example "activity_login", serves both as the assertion message
            // and as the source of the expected class name.
            String name = activity.getResources().getResourceEntryName(layout);
            // A throwaway parent with attachToRoot false lets the root's layout params resolve
            // without attaching it; a null binding means the layout is not a data-binding layout.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(activity), false);
            assertNotNull(name, binding);
            // For example "activity_login" must give ActivityLoginBinding.
            assertEquals(name, bindingClassName(name), binding.getClass().getSimpleName());
            // Evaluates the binding expressions once with no variables set, so a layout whose
            // expressions fail in that state fails here.
            binding.executePendingBindings();
            assertFieldsSet(name, binding);
        }
    }

    @Test
    public void everyRootTagLeadsBackToItsBinding() {
        // Inflated without DataBindingUtil, so bind() must find the binding class from the root
        // view alone.
        for (int layout : LAYOUTS) {
            String name = activity.getResources().getResourceEntryName(layout);
            View root = inflater.inflate(layout, new FrameLayout(activity), false);
            ViewDataBinding binding = DataBindingUtil.bind(root);
            assertNotNull(name, binding);
            assertEquals(name, bindingClassName(name), binding.getClass().getSimpleName());
        }
    }

    @Test
    public void homeTabsFollowThePagerAndLoginFieldsWriteBackToTheUser() {
        ActivityHomeBinding home = DataBindingUtil.inflate(inflater, R.layout.activity_home, new FrameLayout(activity), false);
        // Four plain pages, enough for tab indices 2 and 3 used below; each page is added to and
        // removed from the container as the pager asks.
        home.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Links the tab bar and the pager, so a change on either side should move the selection on
        // the other.
        home.bottomTab.setViewPager(home.viewPager);
        // Tapping the message tab must move the pager to page 2 and mark that tab selected.
        home.message.performClick();
        assertEquals(2, home.viewPager.getCurrentItem());
        assertTrue(home.message.isSelected());
        // Paging directly to 3 must select the user center tab and clear the message tab, so the
        // link works from the pager side as well.
        home.viewPager.setCurrentItem(3);
        assertTrue(home.userCenter.isSelected());
        assertEquals(false, home.message.isSelected());

        ActivityLoginBinding login = DataBindingUtil.inflate(inflater, R.layout.activity_login, new FrameLayout(activity), false);
        Auth auth = new Auth();
        // The user is set and bound before typing, so the two-way bindings are attached to this
        // Auth when the text changes.
        login.setUser(auth);
        login.executePendingBindings();
        // setText alone must reach the Auth; no executePendingBindings is run between typing and
        // reading the getters.
        login.loginUserName.setText("13800000000");
        login.loginPassword.setText("secret1");
        assertEquals("13800000000", auth.getPhone());
        assertEquals("secret1", auth.getPassword());
        // The parent of the login valid view stays hidden while quick sign is off.
        assertEquals(View.GONE, ((View) login.loginValid.getParent()).getVisibility());
        auth.setQuickSign(true);
        // The user is set again before executing, so the changed flag reaches the layout even if
        // the binding gets no other signal of the change.
        login.setUser(auth);
        login.executePendingBindings();
        assertEquals(View.VISIBLE, ((View) login.loginValid.getParent()).getVisibility());
    }

    /**
     * Splits on underscores and capitalises the first letter of each part, so "vh_pm_self" gives
     * "Vh" + "Pm" + "Self" + "Binding" = "VhPmSelfBinding"; each part must be non-empty, since
     * charAt(0) is read.
     */
    private static String bindingClassName(String layout) {
        StringBuilder sb = new StringBuilder();
        for (String part : layout.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.append("Binding").toString();
    }

    /** Public final View and binding fields, the included bindings' fields too. */
    private static void assertFieldsSet(String where, ViewDataBinding binding) throws IllegalAccessException {
        // getDeclaredFields returns only the generated class's own fields, not those
        // ViewDataBinding declares.
        for (Field field : binding.getClass().getDeclaredFields()) {
            int mod = field.getModifiers();
            boolean view = View.class.isAssignableFrom(field.getType());
            boolean included = ViewDataBinding.class.isAssignableFrom(field.getType());
            // Only public final fields typed as a View or a binding are checked; variables and
            // private state are skipped.
            if (!Modifier.isPublic(mod) || !Modifier.isFinal(mod) || !(view || included)) {
                continue;
            }
            Object value = field.get(binding);
            assertNotNull(where + "." + field.getName(), value);
            // Included bindings are checked with a dotted path such as "layout.field.innerField",
            // so a failure names the exact missing view.
            if (included) {
                assertFieldsSet(where + "." + field.getName(), (ViewDataBinding) value);
            }
        }
    }
}
