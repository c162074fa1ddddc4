/*
 * Backs the provider list: an optional banner row comes first, then one row per provider. The
 * banner is read once from the banner singleton when the adapter is built. It is shown only if it
 * exists and is marked to show, and while it is shown every provider position shifts down by one.
 * New pages enter through setDataAndNotify, which chooses between a full refresh and a DiffUtil
 * update.
 */
package com.raldania.gongchengbing.provider.element;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.source.resource.BannerSelect;
import com.raldania.gongchengbing.gcb.source.resource.model.BannerItem;
import com.raldania.gongchengbing.gcb.source.resource.model.ListBannerItem;
import com.raldania.gongchengbing.provider.activity.ProviderListActivity;
import com.raldania.gongchengbing.provider.model.Provider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ProviderListAdapter extends RecyclerView.Adapter {
    public final static int TYPE_BANNER = 1;

    public final static int TYPE_NORMAL = 2;

    private WeakReference<ProviderListActivity> wf;

    /**
     * This list is null until the first page arrives, and the activity also sets it to null to
     * clear the rows.
     */
    private ArrayList<Provider> providers;

    private BannerItem providerBanner;

    public ArrayList<Provider> getProviders() {
        return providers;
    }

    public void setProviders(ArrayList<Provider> providers) {
        this.providers = providers;
    }

    public ProviderListAdapter(ProviderListActivity listActivity) {
        wf = new WeakReference<>(listActivity);
        // Banner data is read only here, so a banner loaded later does not appear until a new
        // adapter is made.
        ListBannerItem listBannerItems = BannerSelect.singleton().getData();
        if (listBannerItems != null) {
            providerBanner = listBannerItems.GetProviderBanner();
        }
    }


    /**
     * With no current rows, or with the banner row in front (the diff counts positions without it),
     * the whole list is refreshed; otherwise old and new lists are diffed.
     * When append is false, the new list holds only the incoming page. data must be non-null,
     * because the loop below dereferences it.
     */
    public void setDataAndNotify(Provider[] data, boolean append) {
        ArrayList<Provider> newData = new ArrayList<>();
        boolean notifyAll = true;
        if (providers != null && providers.size() > 0) {
            notifyAll = false;
            if (append) {
                // Appending keeps the current rows ahead of the incoming page.
                newData.addAll(providers);
            }
        }

        for (Provider provider : data) {
            newData.add(provider);
        }

        if (notifyAll || showBanner()) {
            setProviders(newData);
            notifyDataSetChanged();
        } else {
            // The diff is computed against the old list before providers is replaced, then
            // dispatched to this adapter.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ProviderDiffCallBack(providers, newData));
            setProviders(newData);
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case TYPE_NORMAL:
                ViewDataBinding binding = DataBindingUtil
                        .inflate(LayoutInflater.from(parent.getContext()), R.layout.row_provider_list, parent, false);
                holder = new ProviderViewHolder(binding.getRoot(), wf);
                break;
            case TYPE_BANNER:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_provider_banner, parent, false);
                holder = new ProviderBannerViewHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With no providers nothing is bound, and that includes the banner row.
        if (providers == null || providers.size() < 1) return;
        switch (holder.getItemViewType()) {
            case TYPE_NORMAL:
                ProviderViewHolder viewHolder = (ProviderViewHolder) holder;
                // Example: with the banner shown, position 3 binds providers index 2.
                int dataPos = showBanner() ? position - 1 : position;
                viewHolder.bind(providers.get(dataPos));
                break;
            case TYPE_BANNER:
                if (providerBanner == null) return;
                ProviderBannerViewHolder bannerViewHolder = (ProviderBannerViewHolder) holder;
                bannerViewHolder.bind(providerBanner);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Null providers give 0 rows even when a banner is set. Ten providers give 11 rows with
        // the banner and 10 without it.
        return providers == null ? 0 : !showBanner() ? providers.size() : providers.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (showBanner()) {
            if (position == 0) return TYPE_BANNER;
        }
        return TYPE_NORMAL;
    }


    private boolean showBanner() {
        return providerBanner != null && providerBanner.is_show();
    }
}
