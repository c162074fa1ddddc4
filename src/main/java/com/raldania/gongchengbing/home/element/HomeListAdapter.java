/*
 * Drives the home page list. Position 0 is the banner, position 1 the feature row, and the last
 * position the footer. Every position in between shows data at that position minus two.
 * setDataAndNotify builds a new list by replacing or appending. When nothing was shown before, it
 * swaps the list in with a full refresh. Otherwise it diffs old against new and sends
 * notifications shifted past the two fixed top rows. Only case and news rows are bound in
 * onBindViewHolder; the other holders set themselves up when created.
 */
package com.raldania.gongchengbing.home.element;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.gongchengbing.gcb.model.XModelDiffCallBack;
import com.raldania.gongchengbing.home.fragment.HomeFragment;
import com.raldania.gongchengbing.news.element.CaseVH;
import com.raldania.gongchengbing.news.element.NewsVH;
import com.raldania.gongchengbing.news.model.Case;
import com.raldania.gongchengbing.news.model.News;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class HomeListAdapter extends RecyclerView.Adapter {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_BANNER = 1;
    private static final int TYPE_FEATURE = 2;
    private static final int TYPE_CASE = 3;
    private static final int TYPE_NEWS = 4;
    private static final int TYPE_END = 5;

    WeakReference<HomeFragment> wf;
    /**
     * Holds only the case and news items; the three fixed rows are not stored here.
     */
    ArrayList<XModel> data;

    public HomeListAdapter(WeakReference<HomeFragment> wf) {
        this.wf = wf;
    }

    /**
     * Replaces the list without notifying, so the caller must refresh the view itself.
     */
    public void setData(ArrayList<XModel> data) {
        this.data = data;
    }

    /**
     * Synchronized so two updates cannot interleave the read of the old list with its replacement.
     */
    public synchronized void setDataAndNotify(XModel[] appendData, boolean append) {
        ArrayList<XModel> newData = new ArrayList<>();
        boolean force;
        // Nothing was shown yet, so a full refresh is used instead of a diff.
        if (data == null || data.size() <= 0) force = true;
        else {
            force = false;
            // With append false, the old items are not copied, so the call replaces the list with
            // appendData alone.
            if (append) {
                for (XModel model : data) {
                    newData.add(model);
                }
            }
        }
        // appendData must not be null; an empty array with append false clears every item.
        for (XModel model : appendData) {
            newData.add(model);
        }
        if (force) {
            data = newData;
            notifyDataSetChanged();
        } else {
            // Compares the old list with the new one through an anonymous subclass of
            // XModelDiffCallBack.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                    new XModelDiffCallBack<XModel>(data, newData) {
                    });
            // data is swapped before dispatch so getItemCount already reflects the new list when
            // the callbacks fire. The diff counts items only, so each position moves past the
            // banner and feature rows.
            data = newData;
            diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
                @Override
                public void onInserted(int position, int count) {
                    // For example, an insertion at data index 0 becomes adapter position 2, just
                    // below the feature row.
                    notifyItemRangeInserted(position + 2, count);
                }

                @Override
                public void onRemoved(int position, int count) {
                    notifyItemRangeRemoved(position + 2, count);
                }

                @Override
                public void onMoved(int fromPosition, int toPosition) {
                    notifyItemMoved(fromPosition + 2, toPosition + 2);
                }

                @Override
                public void onChanged(int position, int count, Object payload) {
                    notifyItemRangeChanged(position + 2, count, payload);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater l = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case TYPE_BANNER: {
                View bannerView = l.inflate(R.layout.vh_home_banner, parent, false);
                vh = new HomeBannerVH(bannerView);
                break;
            }
            case TYPE_FEATURE: {
                View featureView = l.inflate(R.layout.vh_home_feature, parent, false);
                vh = new HomeFeatureVH(featureView, wf);
                break;
            }
            case TYPE_END: {
                View endView = l.inflate(R.layout.vh_home_bottom, parent, false);
                vh = new HomeBottomVH(endView, wf);
                break;
            }
            case TYPE_CASE: {
                ViewDataBinding v = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.vh_case, parent, false);
                vh = new CaseVH<>(v.getRoot(), wf);
                break;
            }
            case TYPE_NEWS: {
                ViewDataBinding v = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.vh_news, parent, false);
                vh = new NewsVH<>(v.getRoot(), wf);
                break;
            }
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Banner, feature and footer holders have no case here because they need no per-position
        // data.
        switch (holder.getItemViewType()) {
            case TYPE_NEWS: {
                News news = (News) getItem(position);
                NewsVH newsVH = (NewsVH) holder;
                newsVH.bindData(news);
                break;
            }
            case TYPE_CASE: {
                Case item = (Case) getItem(position);
                CaseVH caseVH = (CaseVH) holder;
                caseVH.bindData(item);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 items give 8 rows: the banner, the feature row, items at positions 2 to
        // 6, and the footer at 7. An empty or null list gives 3.
        return data == null || data.size() == 0 ? 3 : data.size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test follows positions 0 and 1. With no items, position 2 is the footer, so
        // getItem is never reached on an empty list.
        if (position == 0) return TYPE_BANNER;
        else if (position == 1) return TYPE_FEATURE;
        else if (position == getItemCount() - 1) return TYPE_END;
        else {
            // An item that is neither Case nor News is given the feature layout.
            if (getItem(position) instanceof Case) return TYPE_CASE;
            else if (getItem(position) instanceof News) return TYPE_NEWS;
            else return TYPE_FEATURE;
        }
    }

    private XModel getItem(int pos) {
        // Shifts past the banner and feature rows, so position p reads data index p - 2.
        return data.get(pos - 2);
    }

}
