/*
 * Holds the footer row of the home list. Its single button reports the tap to the GrowingIO agent
 * and then calls the HomeFragment's viewMoreClick.
 */
package com.raldania.gongchengbing.home.element;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.home.fragment.HomeFragment;

import java.lang.ref.WeakReference;

public class HomeBottomVH extends RecyclerView.ViewHolder {

    /**
     * Held weakly so that this holder does not keep the fragment alive.
     */
    WeakReference<HomeFragment> wf;
    Button viewMore;

    public HomeBottomVH(View itemView, WeakReference<HomeFragment> wf) {
        super(itemView);
        this.wf = wf;
        viewMore = (Button) itemView.findViewById(R.id.view_more);
        viewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // What "view more" opens is decided by the fragment.
                HomeBottomVH.this.wf.get().viewMoreClick();
            }
        });
    }
}
