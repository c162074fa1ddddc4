/*
 * Result row holder that shows a category icon, title and content for one SearchResult and opens
 * its detail on tap. Each bind stores the row's result in a field that the click listener reads at
 * click time, so a tap acts on the result bound last.
 */
package com.raldania.gongchengbing.search.element;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.VhSearchResultBinding;
import com.raldania.gongchengbing.search.activity.GlobalSearchActivity;
import com.raldania.gongchengbing.search.model.SearchResult;
import com.raldania.gongchengbing.search.model.SearchShowInfo;

import java.lang.ref.WeakReference;

public class SearchResultVH extends RecyclerView.ViewHolder{
    WeakReference<GlobalSearchActivity> wf;
    SearchResult searchResult;
    VhSearchResultBinding resultBinding;
    public SearchResultVH(View itemView,WeakReference<GlobalSearchActivity> wf) {
        super(itemView);
        this.wf = wf;
        resultBinding = DataBindingUtil.bind(itemView);
    }

    public void bindData(SearchShowInfo searchShowInfo){
        searchResult = searchShowInfo.searchResult;
        // MACHINE picks the machine icon and TENANT the tenant icon; any other type keeps
        // whichever icon the recycled view showed before.
        if (searchShowInfo.type == SearchShowInfo.MACHINE){
            resultBinding.tag.setImageResource(R.mipmap.search_ic_machine);
        }else if(searchShowInfo.type == SearchShowInfo.TENANT){
            resultBinding.tag.setImageResource(R.mipmap.search_ic_tenant);
        }

        resultBinding.setContent(searchResult.content);
        resultBinding.setTitle(searchResult.title);
        // After reporting the click to VdsAgent, the listener hands the stored result to the
        // activity's detail method.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                wf.get().detail(searchResult);
            }
        });
    }
}
