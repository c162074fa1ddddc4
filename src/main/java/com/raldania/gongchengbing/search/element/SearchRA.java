/*
 * RecyclerView adapter for one flat list of SearchShowInfo rows that mixes headers, results and
 * "more" footers. getItemViewType maps each row's type code to one of three view kinds.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder passes the row
 * to that holder's bindData. The activity is handed to holders as a weak reference so that rows
 * can route clicks back to it.
 */
package com.raldania.gongchengbing.search.element;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.search.activity.GlobalSearchActivity;
import com.raldania.gongchengbing.search.model.SearchShowInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SearchRA extends RecyclerView.Adapter {
    /**
     * Internal view kinds; several row type codes share each one, e.g. MACHINE_INFO and
     * TENANT_INFO both become TYPE_INFO.
     */
    private final static int TYPE_INFO = 1;
    private final static int TYPE_NOR = 2;
    private final static int TYPE_MORE = 3;


    private WeakReference<GlobalSearchActivity> wf;
    private ArrayList<SearchShowInfo> data;

    public SearchRA(GlobalSearchActivity activity){
        wf = new WeakReference<>(activity);
    }



    /**
     * With append true and a list already present, src is added to the end; otherwise src itself
     * becomes the list, so later appends grow the caller's list object. No change notification is
     * sent here.
     */
    public void setData(ArrayList<SearchShowInfo> src,boolean append) {
        if (data != null && append) {
            data.addAll(src);
        } else {
            data = src;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding;
        RecyclerView.ViewHolder viewHolder = null;
        // getItemViewType only returns these three kinds; any other value would leave the holder
        // null.
        switch (viewType){
            case TYPE_INFO:
                binding = DataBindingUtil.inflate(inflater, R.layout.vh_info,parent,false);
                viewHolder = new InfoVH(binding.getRoot());
                break;
            case TYPE_MORE:
                binding = DataBindingUtil.inflate(inflater, R.layout.vh_search_more,parent,false);
                viewHolder = new SearchMoreVH(binding.getRoot(),wf);
                break;
            case TYPE_NOR:
                binding = DataBindingUtil.inflate(inflater, R.layout.vh_search_result,parent,false);
                viewHolder = new SearchResultVH(binding.getRoot(),wf);
                break;
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchShowInfo searchShowInfo = data.get(position);
        // Dispatches on the holder's kind rather than the row, so each cast matches the holder
        // built in onCreateViewHolder.
        switch (holder.getItemViewType()){
            case TYPE_INFO:
                InfoVH infoVH = (InfoVH)holder;
                infoVH.bindData(searchShowInfo);
                break;
            case TYPE_MORE:
                SearchMoreVH searchMoreVH = (SearchMoreVH) holder;
                searchMoreVH.bindData(searchShowInfo);
                break;
            case TYPE_NOR:
                SearchResultVH searchResultVH = (SearchResultVH) holder;
                searchResultVH.bindData(searchShowInfo);
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Codes 3 and 6 become footers, 1 and 4 become headers, and every other code, including
        // MACHINE (2) and TENANT (5), becomes a result row.
        int viewtype = TYPE_NOR;
        SearchShowInfo searchShowInfo = data.get(position);
        switch (searchShowInfo.type){
            case SearchShowInfo.TENANT_MORE:
            case SearchShowInfo.MACHINE_MORE:
                viewtype = TYPE_MORE;
                break;
            case SearchShowInfo.TENANT_INFO:
            case SearchShowInfo.MACHINE_INFO:
                viewtype = TYPE_INFO;
                break;
            default:
                viewtype = TYPE_NOR;
                break;
        }
        return viewtype;
    }

    @Override
    public int getItemCount() {
        // Zero until setData is first called.
        return data == null ? 0 : data.size();
    }


}
