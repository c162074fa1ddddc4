/*
 * Holds the home list's row of nine feature entries. The constructor looks up each entry view once
 * and gives it a listener. Each listener reports the tap to the GrowingIO agent, then calls the
 * matching HomeFragment method through a weak reference. The holder keeps no other state, and the
 * fragment decides what every entry does.
 */
package com.raldania.gongchengbing.home.element;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.home.fragment.HomeFragment;

import java.lang.ref.WeakReference;

public class HomeFeatureVH extends RecyclerView.ViewHolder {

    /**
     * Shared with the adapter and the other home holders, so every entry reaches the same fragment
     * without this holder keeping it alive.
     */
    WeakReference<HomeFragment> wf;

    View postMachine;
    View postTenant;
    View checkIn;
    View provider;
    View tenantInfo;
    View listLease;
    View projectInfo;
    View market;
    View chatRoom;

    public HomeFeatureVH(View itemView, WeakReference<HomeFragment> wf) {
        super(itemView);
        this.wf = wf;
        // Each id must exist in the layout the adapter inflates for this row (vh_home_feature). A
        // missing one leaves the field null, and the setOnClickListener call below would then
        // throw.
        postMachine = itemView.findViewById(R.id.post_machine);
        postTenant = itemView.findViewById(R.id.post_tenant);
        checkIn = itemView.findViewById(R.id.check_in);
        provider = itemView.findViewById(R.id.provider);
        tenantInfo = itemView.findViewById(R.id.tenant_info);
        listLease = itemView.findViewById(R.id.list_lease);
        projectInfo = itemView.findViewById(R.id.project_info);
        market = itemView.findViewById(R.id.market);
        chatRoom = itemView.findViewById(R.id.chat_room);

        // The order in which listeners are attached has no effect, since each one handles only its
        // own view.
        provider.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Tracking comes first so the tap is recorded before the fragment acts, which may
                // leave the screen.
                VdsAgent.onClick(this, v);
                HomeFeatureVH.this.wf.get().providerClick();
            }
        });
        postMachine.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                HomeFeatureVH.this.wf.get().postMachineClick();
            }
        });
        postTenant.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                HomeFeatureVH.this.wf.get().postTenantClick();
            }
        });
        checkIn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                HomeFeatureVH.this.wf.get().checkInClick();
            }
        });
        tenantInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                HomeFeatureVH.this.wf.get().tenantInfoClick();
            }
        });
        listLease.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                HomeFeatureVH.this.wf.get().listLeaseClick();
            }
        });
        projectInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                HomeFeatureVH.this.wf.get().projectInfoClick();
            }
        });
        market.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                HomeFeatureVH.this.wf.get().marketClick();
            }
        });
        // Same pattern as the entries above: track, then forward to the fragment.
        chatRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                HomeFeatureVH.this.wf.get().chatRoomClick();
            }
        });
    }
}
