/*
 * Header row holder for the search list: it binds its layout once, then on each bind sets the
 * header text to the machine or tenant label according to the row type.
 */
package com.raldania.gongchengbing.search.element;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldania.gongchengbing.databinding.VhInfoBinding;
import com.raldania.gongchengbing.search.model.SearchShowInfo;

public class InfoVH extends RecyclerView.ViewHolder{
    VhInfoBinding infoBinding;
    public InfoVH(View itemView) {
        super(itemView);
        infoBinding = DataBindingUtil.bind(itemView);
    }

    public void bindData(SearchShowInfo searchShowInfo){
        // Any other type sets no text, so a recycled holder keeps its previous label.
        if (searchShowInfo.type == SearchShowInfo.MACHINE_INFO){
            infoBinding.setInfo("机械信息");
        }else if(searchShowInfo.type == SearchShowInfo.TENANT_INFO){
            infoBinding.setInfo("求租信息");
        }
    }
}
