/*
 * Recycler view holder for a placeholder row. It binds its view and switches between empty,
 * network-failed or neither through two binding flags. The caller supplies the retry button's
 * listener.
 */
package com.raldania.gongchengbing.gcb.viewholder;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldania.gongchengbing.databinding.VhEmptyBinding;

public class EmptyVH extends RecyclerView.ViewHolder
{
    VhEmptyBinding emptyBinding;

    public EmptyVH(View itemView)
    {
        super(itemView);
        emptyBinding = DataBindingUtil.bind(itemView);
    }

    /**
     * Each method sets both flags, so the empty and failed states are never true together.
     */
    public void showEmpty()
    {
        emptyBinding.setIsEmpty(true);
        emptyBinding.setIsNetWorkFailed(false);
    }

    public void showFailed()
    {
        emptyBinding.setIsEmpty(false);
        emptyBinding.setIsNetWorkFailed(true);
    }

    public void showNormal()
    {
        emptyBinding.setIsEmpty(false);
        emptyBinding.setIsNetWorkFailed(false);
    }

    public void setRetryClick(View.OnClickListener onClickListener)
    {
        emptyBinding.retry.setOnClickListener(onClickListener);
    }
}
