/*
 * Holds one machine row: the row view-model renders the bound machine, and tapping the row opens
 * that machine's detail screen.
 */
package com.raldania.gongchengbing.machine.element;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.databinding.VhMachineBinding;
import com.raldania.gongchengbing.gcb.base.XFragment;
import com.raldania.gongchengbing.machine.MachineRoute;
import com.raldania.gongchengbing.machine.model.Machine;
import com.raldania.gongchengbing.machine.viewmodel.MachineRowVM;

import java.lang.ref.WeakReference;

public class MachineVH extends RecyclerView.ViewHolder {
    Machine data;
    MachineRowVM machineRowVM;
    /**
     * Null when created by the detail list, which makes clicks fall back to the app's last
     * activity.
     */
    WeakReference<XFragment> wf;

    public MachineVH(View itemView, WeakReference<XFragment> f) {
        super(itemView);
        VhMachineBinding binding = DataBindingUtil.bind(itemView);
        machineRowVM = new MachineRowVM(binding);
        wf = f;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (wf == null) {
                        MachineRoute.startMachineDetail(App.getInstance().getLastActivity(), data);
                    } else {
                        // Uses the fragment's Parent as the launching context.
                        MachineRoute.startMachineDetail(wf.get().Parent, data);
                    }
                }
                catch (Exception ex) {
                    // Any failure, such as a cleared weak reference, is only printed, and the tap
                    // has no effect.
                    ex.printStackTrace();
                }
            }
        });
    }

    public void bindData(Machine machine) {
        // Stored so the click listener opens the most recently bound machine.
        data = machine;
        machineRowVM.bindData(data);
    }
}
