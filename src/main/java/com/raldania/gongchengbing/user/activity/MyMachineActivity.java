/*
 * Hosts the user's machine listings as tabbed pages, plus a button to post a new machine. When the
 * screen is opened with the intent_from_release flag, it first shows a release-success dialog.
 * That dialog's OK button opens the posting screen again, this time passing true, and then closes
 * the dialog.
 */
package com.raldania.gongchengbing.user.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.ActivityMyMachineBinding;
import com.raldania.gongchengbing.gcb.base.XFragmentActivity;
import com.raldania.gongchengbing.gcb.dailog.ReleaseSuccessDialog;
import com.raldania.gongchengbing.gcb.util.L;
import com.raldania.gongchengbing.machine.MachineRoute;
import com.raldania.gongchengbing.user.adapter.MyMachineFragmentAdapter;

public class MyMachineActivity extends XFragmentActivity {

    ActivityMyMachineBinding myMachineBinding;
    MyMachineFragmentAdapter adapter;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myMachineBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_machine);
        initViews();
    }

    private void initViews() {
        initToolBar(myMachineBinding.toolBar, "我的机械", true);
        showReleaseSuccessDialog();
        viewPager = myMachineBinding.viewPager;
        tabLayout = myMachineBinding.tabLayout;
        adapter = new MyMachineFragmentAdapter(FM);
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate their fragments.
        viewPager.setOffscreenPageLimit(3);
        // Creates one tab per adapter page and keeps tab selection and swiping in step, so this
        // call must come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void showReleaseSuccessDialog() {
        // The flag defaults to false, so an ordinary launch skips the dialog.
        boolean fromRelease = getIntent().getBooleanExtra("intent_from_release", false);
        if (fromRelease) {
            ReleaseSuccessDialog dialog = new ReleaseSuccessDialog(this);
            dialog.SetContent(L.S(R.string.release_success_rent));
            dialog.SetOkListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    MachineRoute.startPostMachine(MyMachineActivity.this, true);
                    dialog.cancel();
                }
            });
            dialog.show();
        }
    }

    public void onPostMachineClick(View view) {
        // Unlike the dialog path, this call passes no true flag.
        MachineRoute.startPostMachine(this);
    }
}
