/*
 * Builds a full-screen popup with cancel and edit buttons and shows it anchored to the bottom of a
 * view; edit forwards to the supplied callback before dismissing.
 */
package com.raldania.gongchengbing.machine.element;

import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.databinding.PwMachineActionBinding;
import com.raldania.gongchengbing.gcb.base.XActivity;

public class MachineActionPW {
    PopupWindow pw;
    MachineActionInterface actionInterface;

    public MachineActionPW(XActivity activity, MachineActionInterface machineActionInterface) {
        actionInterface = machineActionInterface;
        PwMachineActionBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.pw_machine_action, null, false);
        PwMachineActionBinding binding = DataBindingUtil.bind(dataBinding.getRoot());
        // The listeners read pw only when clicked, by which time the constructor below has
        // assigned it.
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
            }
        });
        binding.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first, so it executes while the popup is still showing.
                actionInterface.edit();
                pw.dismiss();
            }
        });
        // Height subtracts the status bar so the popup fills only the area beneath it; the final
        // true makes the popup focusable.
        pw = new PopupWindow(dataBinding.getRoot(), App.DISPLAY_WIDTH, App.DISPLAY_HEIGHT - activity.getStatusBarHeight(), true);
        pw.setAnimationStyle(R.style.mypopwindow_anim_style);
        pw.setOutsideTouchable(false);
    }

    public void show(View view){
        pw.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
