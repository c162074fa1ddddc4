package com.raldania.gongchengbing.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.FragmentUserCenterBinding;
import com.raldania.gongchengbing.home.activity.HomeActivity;
import com.raldania.gongchengbing.machine.MachineTestBase;
import com.raldania.gongchengbing.user.frgamnet.UserCenterFragment;
import com.raldania.widget.AlphaTab;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The user centre as a member reaches it: Home's fourth tab, then the screens its rows open. */
abstract class UserTestBase extends MachineTestBase {

    static ActivityController<HomeActivity> home() {
        return Robolectric.buildActivity(HomeActivity.class).setup();
    }

    /** Home's fourth tab, the user centre, with its views. */
    static FragmentUserCenterBinding userTab(HomeActivity home) {
        while (shadowOf(home).getNextStartedActivity() != null) ; // the permission request
        ((AlphaTab) home.findViewById(R.id.bottom_tab)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCenterFragment) return DataBindingUtil.getBinding(f.getView());
        }
        throw new AssertionError("no user centre");
    }

    /** The simple class name of the screen the activity started last. */
    static String started(Activity from) {
        String name = next(from).getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** Types into the name fields of the dialog shown last and presses its OK. */
    static void fillNames(String first, String last) {
        ((EditText) dialog().findViewById(R.id.first_name)).setText(first);
        ((EditText) dialog().findViewById(R.id.last_name)).setText(last);
        dialog().findViewById(R.id.ok).performClick();
    }

    /** The confirm (true) or cancel button of the app's confirm dialog, which answers 10 ms later. */
    static void answer(boolean confirm) {
        dialog().findViewById(confirm ? R.id.alert_btn_1x : R.id.alert_btn_2x).performClick();
        frames();
    }
}
