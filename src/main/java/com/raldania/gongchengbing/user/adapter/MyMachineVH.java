/*
 * Binds one of the user's own machine listings into a list row and wires its taps. The constructor
 * binds the row layout, builds a MachineRowVM for the shared machine section and attaches three
 * click handlers once. bindData then replaces the Machine those handlers read from the data field,
 * so a recycled row acts on the item it last bound. Every handler reaches its Activity through the
 * weakly held XFragment's Parent, so the row does not keep the fragment alive, and each handler
 * catches its own failures, including a cleared reference.
 */
package com.raldania.gongchengbing.user.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.databinding.VhMyMachineBinding;
import com.raldania.gongchengbing.gcb.base.XFragment;
import com.raldania.gongchengbing.gcb.source.SpManager;
import com.raldania.gongchengbing.gcb.umeng.Share;
import com.raldania.gongchengbing.gcb.util.XTime;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.machine.MachineRoute;
import com.raldania.gongchengbing.machine.element.MachineActionInterface;
import com.raldania.gongchengbing.machine.element.MachineActionPW;
import com.raldania.gongchengbing.machine.model.Machine;
import com.raldania.gongchengbing.machine.viewmodel.MachineRowVM;
import com.raldania.library.views.dialog.DialogCustom;
import com.raldania.library.views.dialog.DialogInterface;

import java.lang.ref.WeakReference;

public class MyMachineVH extends RecyclerView.ViewHolder {
    /**
     * Generated binding for the row layout; it holds the share and more buttons, the status point
     * and the bindable shelved, info, status and time values.
     */
    VhMyMachineBinding machineBinding;
    MachineRowVM machineRowVM;
    /**
     * Machine last passed to bindData; each click handler reads it at tap time, not when the
     * handler was created.
     */
    Machine data;
    /**
     * May be null; only the whole-row click checks for that, and the other handlers rely on their
     * catch blocks.
     */
    WeakReference<XFragment> weakFragment;

    public MyMachineVH(View rootView, WeakReference<XFragment> weakFragment) {
        super(rootView);
        machineBinding = DataBindingUtil.bind(rootView);

        // Fills the embedded vhBaseMachine section; bindData forwards each Machine to this view
        // model.
        machineRowVM = new MachineRowVM(machineBinding.vhBaseMachine, true);

        this.weakFragment = weakFragment;

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                try {
                    // Without a fragment, the last Activity tracked by App opens the detail screen
                    // instead.
                    if (MyMachineVH.this.weakFragment == null) {
                        MachineRoute.startMachineDetail(App.getInstance().getLastActivity(), data);
                    } else {
                        MachineRoute.startMachineDetail(MyMachineVH.this.weakFragment.get().Parent, data);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        machineBinding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // If the fragment is gone or sharing throws, the user sees a retry toast instead
                // of a crash.
                try {
                    Share.shareMachine(MyMachineVH.this.weakFragment.get().Parent, data);
                } catch (Exception e) {
                    XToast.toast("分享失败请重试");
                }
            }
        });
        machineBinding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                try {
                    XFragment xFragment = MyMachineVH.this.weakFragment.get();
                    // The popup is anchored on the Parent's root view; its edit callback runs the
                    // notice-dialog flow below before editing.
                    MachineActionPW machineActionPW = new MachineActionPW(xFragment.Parent, new MachineActionInterface() {
                        @Override
                        public void edit() {
                            try {
                                final Activity activity = MyMachineVH.this.weakFragment.get().Parent;

                                // A stored "don't show again" choice skips the notice dialog and
                                // opens the editor directly.
                                if (SpManager.getRememberNotShowMachineDialog()) {
                                    MachineRoute.editMachine(activity, data);
                                    return;
                                }
                                DialogCustom.Builder builder = new DialogCustom.Builder(activity);
                                // The notice layout supplies the checkbox that records the "don't
                                // show again" choice.
                                View v = LayoutInflater.from(activity).inflate(R.layout.machine_edit_view, null);
                                final CheckBox checkBox = (CheckBox) v.findViewById(R.id.checkbox);

                                builder.setTitle("温馨提示");
                                builder.setCustomView(v);

                                builder.setOnPositiveClickListener("确认", new DialogInterface.PositiveClickListener() {
                                    @Override
                                    public void onPositiveClick(Dialog dialog) {
                                        dialog.dismiss();
                                        // The choice is saved only on confirm, so cancelling
                                        // leaves the notice enabled for the next edit.
                                        if (checkBox.isChecked()) {
                                            SpManager.setRememberNotShowMachineDialog();
                                        }
                                        MachineRoute.editMachine(activity, data);
                                    }
                                });
                                builder.setOnNegativeClickListener("取消", new DialogInterface.NegativeClickListener() {
                                    @Override
                                    public void onNegativeClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                                DialogCustom dialog = builder.create();
                                dialog.show();

                            } catch (Exception e) {
                            }

                        }
                    });
                    machineActionPW.show(xFragment.Parent.getRoot());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets the status line by state: shelved machines show browse info, and unshelved ones show a
     * review notice while checking or the failure reason when failed.
     */
    public void bindData(Machine machine) {
        this.data = machine;

        machineRowVM.bindData(data);
        machineBinding.statusPoint.setEntityColor(machine.XGetStatusColor());

        machineBinding.setShelved(machine.isShelved());
        if (machine.isShelved()) {
            machineBinding.setInfo(machine.getBrowseInfo());
        } else {
            if (machine.isChecking()) {
                machineBinding.setInfo("正在审核，请耐心等待");
            } else if (machine.isFailed()) {
                String info = "失败原因：" + machine.XGetFailedReason();
                SpannableStringBuilder spannable = new SpannableStringBuilder(info);
                CharacterStyle span1 = new ForegroundColorSpan(Color.parseColor("#F46254"));
                // Colors only indices 0 to 5, which is exactly the five-character prefix 失败原因：, so
                // the reason after it keeps the default color; a ten-character reason gives a
                // 15-character string with only the first five colored.
                spannable.setSpan(span1, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                machineBinding.setInfo(spannable);
            }
        }

        // Status and refresh time are set on every bind, whatever the shelved state; modify_time
        // is formatted by XTime.timeForShowBefore.
        machineBinding.setStatus(machine.getMyMachineStatus());
        machineBinding.setRefreshTime(XTime.timeForShowBefore(machine.modify_time, true));
    }
}
