/*
 * Footer row holder that offers more results for one category. On bind it sets the footer text
 * from the row type and installs a click listener. The listener reports the click to VdsAgent and
 * then asks the search activity, reached through a weak reference shared with the adapter, to open
 * the full machine or tenant list.
 */
package com.raldania.gongchengbing.search.element;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.databinding.VhSearchMoreBinding;
import com.raldania.gongchengbing.search.activity.GlobalSearchActivity;
import com.raldania.gongchengbing.search.model.SearchShowInfo;

import java.lang.ref.WeakReference;

public class SearchMoreVH extends RecyclerView.ViewHolder{
    VhSearchMoreBinding moreBinding;
    /**
     * Weak, so holders can call back into the activity without keeping it from being collected.
     */
    WeakReference<GlobalSearchActivity> wf;
    public SearchMoreVH(View itemView,WeakReference<GlobalSearchActivity> wf) {
        super(itemView);
        moreBinding = DataBindingUtil.bind(itemView);
        this.wf = wf;

    }

    public void bindData(SearchShowInfo searchShowInfo){
        if (searchShowInfo.type == SearchShowInfo.MACHINE_MORE){
            moreBinding.setInfo("查看更多机械信息");
            // The listener is replaced on each bind, so a recycled holder that switches between
            // the two footer types calls the action for its current row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    wf.get().moreMachine();
                }
            });
        }else if(searchShowInfo.type == SearchShowInfo.TENANT_MORE){
            moreBinding.setInfo("查看更多求租信息");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    wf.get().moreIntent();
                }
            });
        }
    }
}
