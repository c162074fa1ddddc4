/*
 * RecyclerView adapter holding a mixed list of XModel items: News items get a NewsVH row and every
 * other item gets a CaseVH row. The list changes only through appendData, which builds a new list
 * and then either refreshes everything or dispatches a computed diff, and through resetData, which
 * empties it. The fragment is held weakly, and the same reference is handed to every holder so
 * rows can reach its context and Parent.
 */
package com.raldania.gongchengbing.news.element;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.base.XFragment;
import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.gongchengbing.gcb.model.XModelDiffCallBack;
import com.raldania.gongchengbing.news.model.Case;
import com.raldania.gongchengbing.news.model.News;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ListFragmentAdapter extends RecyclerView.Adapter {
    private static final int TYPE_NEWS = 1;
    private static final int TYPE_CASE = 2;

    WeakReference<XFragment> wf;
    ArrayList<XModel> data;
    public ListFragmentAdapter(XFragment fragment) {
        wf=new WeakReference<>(fragment);
    }

    public void appendData(XModel[] src) {
        ArrayList<XModel> ndata = new ArrayList<>();
        // A full refresh is used when there is nothing to diff against, meaning the current data
        // is null or empty.
        boolean notifyAll = true;
        if (data != null && data.size() > 0) {
            notifyAll = false;
            for (XModel v : data) ndata.add(v);
        }
        // src must be non-null. An empty src still replaces data: null data plus an empty array
        // leaves an empty list.
        for (XModel v : src) ndata.add(v);
        if (notifyAll) {
            data = ndata;
            notifyDataSetChanged();
        } else {
            // The diff is computed against the old list before data is swapped, then dispatched
            // after the swap, so getItemCount already reports the new size when the updates
            // arrive. For example, 10 old items plus 5 appended ones give 15 items afterwards.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new XModelDiffCallBack<XModel>(data, ndata) {
            });
            data = ndata;
            result.dispatchUpdatesTo(this);
        }
    }

    public void resetData() {
        data = null;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type would leave vh null, but getItemViewType only yields the two known
        // types.
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case TYPE_NEWS:
                ViewDataBinding dataBindingNews = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.vh_news, parent, false);
                vh = new NewsVH<>(dataBindingNews.getRoot(), wf);
                break;
            case TYPE_CASE:
                ViewDataBinding dataBindingCase = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.vh_case, parent, false);
                vh = new CaseVH<>(dataBindingCase.getRoot(), wf);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With null data there is nothing to bind, and getItemCount reports 0.
        if (data != null) {
            switch (holder.getItemViewType()) {
                case TYPE_NEWS:
                    News news=(News) getItem(position);
                    NewsVH newsVH=(NewsVH) holder;
                    newsVH.bindData(news);
                    break;
                case TYPE_CASE:
                    Case aCase=(Case) getItem(position);
                    CaseVH caseVH=(CaseVH)  holder;
                    caseVH.bindData(aCase);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a News, including other XModel subclasses, gets TYPE_CASE and is
        // later cast to Case in onBindViewHolder.
        return getItem(position) instanceof News ? TYPE_NEWS : TYPE_CASE;
    }

    private XModel getItem(int pos) {
        return data.get(pos);
    }
}
