/*
 * View holder for the fixed first row of the image list: a tap anywhere on the row passes the
 * click to VdsAgent, then asks the owning activity, held through a weak reference, to select
 * another image.
 */
package com.raldania.gongchengbing.machine.element.image;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.machine.activity.MachinePostImageActivity;

import java.lang.ref.WeakReference;

public class ImageAddVH extends RecyclerView.ViewHolder{
    /**
     * Shared with the adapter, so this holder does not keep the activity strongly reachable.
     */
    WeakReference<MachinePostImageActivity> activityRef;
    public ImageAddVH(View itemView, WeakReference<MachinePostImageActivity> activityRef) {
        super(itemView);
        this.activityRef=activityRef;
        itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                ImageAddVH.this.activityRef.get().selectOtherImage();
            }
        });
    }
}
