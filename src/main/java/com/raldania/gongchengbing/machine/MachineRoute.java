/*
 * Static navigation helpers for the machine feature. Each builds an Intent for a machine screen
 * and passes Machine or MachinePost objects as JSON strings made by XJson. All helpers except the
 * two that don't open a post screen first check Session.isLogin and open the login screen instead
 * when no one is logged in. The library fragment is chosen by platform version.
 */
package com.raldania.gongchengbing.machine;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.raldania.gongchengbing.auth.AuthRoute;
import com.raldania.gongchengbing.gcb.base.XFragment;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.gongchengbing.machine.activity.MachineDetailActivity;
import com.raldania.gongchengbing.machine.activity.MachinePostImageActivity;
import com.raldania.gongchengbing.machine.activity.MachinePostInfoActivity;
import com.raldania.gongchengbing.machine.fragment.MachineLibFragment;
import com.raldania.gongchengbing.machine.fragment.MachineLibFragmentLow;
import com.raldania.gongchengbing.machine.model.Machine;
import com.raldania.gongchengbing.machine.model.MachinePost;

public class MachineRoute {

    /**
     * Extra key carrying the boolean given to startPostMachine(Activity, boolean).
     */
    public static final String INTENT_CONTINUE = "intent_continue";

    public static XFragment getMachineLibFragment() {
        // Devices below API 21 (Lollipop) get MachineLibFragmentLow; all others get
        // MachineLibFragment.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? new MachineLibFragmentLow() : new MachineLibFragment();
    }

    public static void startMachineDetail(Activity activity, Machine machine) {
        Intent intent = new Intent(activity, MachineDetailActivity.class);
        // MachineDetailActivity reads this JSON back from the same key in onCreate and closes
        // itself if it is empty. No login check is made before opening details.
        intent.putExtra(MachineDetailActivity.INTENT_MACHINE, XJson.EncodeJsonString(machine));
        activity.startActivity(intent);
    }

    public static void startPostMachine(Activity activity) {
        if (!Session.isLogin()) {
            // The post-info helpers pass false as the second login argument, while the post-image
            // helpers pass true.
            AuthRoute.startLogin(activity, false);
        } else {
            Intent intent = new Intent(activity, MachinePostInfoActivity.class);
            activity.startActivity(intent);
        }
    }

    public static void startPostMachine(Activity activity, boolean isEdit) {
        if (!Session.isLogin()) {
            AuthRoute.startLogin(activity, false);
        } else {
            Intent intent = new Intent(activity, MachinePostInfoActivity.class);
            // The same screen opens with no extra from the one-argument overload above.
            intent.putExtra(INTENT_CONTINUE, isEdit);
            activity.startActivity(intent);
        }
    }

    public static void editMachine(Activity activity, Machine machine) {
        if (!Session.isLogin()) {
            AuthRoute.startLogin(activity, false);
        } else {
            Intent intent = new Intent(activity, MachinePostInfoActivity.class);
            // Editing reuses the post-info screen, marked by this flag plus the machine as JSON
            // under a literal key.
            intent.putExtra("intent_machine_edit", true);
            intent.putExtra("intent_machine", XJson.EncodeJsonString(machine));
            activity.startActivity(intent);
        }
    }

    public static void startPostMachineImage(Activity activity, int requestCode) {
        if (!Session.isLogin()) {
            AuthRoute.startLogin(activity, true);
        } else {
            Intent intent = new Intent(activity, MachinePostImageActivity.class);
            // The picked images come back to the caller's onActivityResult under the given
            // requestCode.
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void startPostMachineImage(Activity activity, int requestCode, MachinePost machinePost) {
        if (!Session.isLogin()) {
            AuthRoute.startLogin(activity, true);
        } else {
            Intent intent = new Intent(activity, MachinePostImageActivity.class);
            // Passes the post being built so the image screen can start from it.
            intent.putExtra("intent_machine_post", XJson.EncodeJsonString(machinePost));
            activity.startActivityForResult(intent, requestCode);
        }
    }

}
