package com.raldania.gongchengbing.provider.element;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.provider.activity.ProviderDetailActivity;

import java.lang.ref.WeakReference;

/**
 * The two tab buttons under the header of a provider page: the machines for rent and the rental
 * demands. The tapped one is marked selected and its list is shown.
 */
public class ProviderDetailButtonVH extends RecyclerView.ViewHolder {
    private View rentButton;
    private View tenantButton;
    private WeakReference<ProviderDetailActivity> wf;

    public ProviderDetailButtonVH(View itemView, WeakReference<ProviderDetailActivity> wf) {
        super(itemView);
        this.wf = wf;
        rentButton = itemView.findViewById(R.id.rent_button);
        tenantButton = itemView.findViewById(R.id.tenant_button);
        // The activity starts on the machine list.
        rentButton.setSelected(true);
        rentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(true);
            }
        });
        tenantButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(false);
            }
        });
    }

    private void select(boolean isMachine) {
        rentButton.setSelected(isMachine);
        tenantButton.setSelected(!isMachine);
        if (wf.get() != null) {
            wf.get().switchData(isMachine);
        }
    }
}
