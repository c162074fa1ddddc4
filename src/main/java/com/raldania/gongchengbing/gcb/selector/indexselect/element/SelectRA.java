/*
 * Adapter for the main selectable list, holding the IndexData list, the tap callback, the
 * currently marked id and whether keys are shown. Each bind sets the name, marks the row whose id
 * equals the current id, and shows the key on the first row of each run. A tap moves the mark to
 * the tapped row and reports that item through the callback.
 */
package com.raldania.gongchengbing.gcb.selector.indexselect.element;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.selector.indexselect.IndexData;
import com.raldania.gongchengbing.gcb.selector.indexselect.IndexSelectorInter;

import java.util.ArrayList;

public class SelectRA extends RecyclerView.Adapter{
    ArrayList<IndexData> data;
    IndexSelectorInter indexSelectorInter;
    /**
     * The -2001 initializer is always replaced by the constructor argument.
     */
    int defaultId = -2001; //默认值
    boolean needIndex;

    public SelectRA(IndexSelectorInter indexSelectorInter, int defaultId, boolean needIndex) {
        this.indexSelectorInter = indexSelectorInter;
        this.defaultId = defaultId;
        this.needIndex = needIndex;
    }

    public void setData(ArrayList<IndexData> data) {
        this.data = data;
    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.vh_index_selector_select_item, parent, false);
        return new SelectItemVH(binding.getRoot());
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        SelectItemVH selectItemVH = (SelectItemVH)holder;
        selectItemVH.bindData(data.get(position));
        selectItemVH.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Finds the first row carrying the previously marked id and refreshes it so its
                // mark clears; if none matches, oldindex stays -1 and only the tapped row is
                // refreshed.
                int oldindex = -1;
                for (int index =0;index<data.size();index++){
                    if(defaultId==data.get(index).getId()){
                        oldindex = index;
                        break;
                    }
                }
                if(oldindex>-1){
                    notifyItemChanged(oldindex);
                }
                // The new id is stored before the refresh so that rebinding this row sees it as
                // marked.
                defaultId = data.get(position).getId();
                indexSelectorInter.onSelect(data.get(position));
                notifyItemChanged(position);
            }
        });
        //利用defaultId 显示默认值
        if(defaultId==data.get(position).getId()){
            ((SelectItemVH)holder).setSelect(true);
        } else {
            ((SelectItemVH)holder).setSelect(false);
        }

        //是否显示右边的索引
        //显示的话，需要判断 如果src[postion]==src[position-1]那么不显示否则显示
        if(needIndex){
            showInfo((SelectItemVH)holder,position);
        }else{
            ((SelectItemVH)holder).setIsShowIndex(false);
        }
    }

    @Override
    public int getItemCount() {
        // Null data, before setData or after setData(null), counts as zero rows.
        return data==null?0:data.size();
    }

    /**
     * Row 0 always shows its key; a later row shows it only when isIndexSame says it differs from
     * the row above, so keys A, A, B show on rows 0 and 2.
     */
    public void showInfo(SelectItemVH selectItemVH,int index){
        if(index==0){
            selectItemVH.setIsShowIndex(true);
        } else{
            IndexData currentData = data.get(index);
            IndexData lastData = data.get(index-1);
            if(currentData.isIndexSame(lastData)){
                selectItemVH.setIsShowIndex(false);
            }else{
                selectItemVH.setIsShowIndex(true);
            }
        }


    }
}
