/*
 * View holder for one picked image: it loads the image into the bound main view and forwards taps
 * on the delete button to the adapter.
 */
package com.raldania.gongchengbing.machine.element.image;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.databinding.VhImageShowBinding;
import com.raldania.gongchengbing.gcb.model.ImageData;

public class ImageShowVH extends RecyclerView.ViewHolder {

    VhImageShowBinding showBinding;
    ImageListAdapter imageListAdapter;

    public ImageShowVH(View itemView, ImageListAdapter adapter) {
        super(itemView);
        showBinding = DataBindingUtil.bind(itemView);
        imageListAdapter = adapter;
    }

    /**
     * pos is the adapter position, not the list index. The listener keeps the value from this
     * bind, and deleteByPos subtracts one to skip the add tile.
     */
    public void bindView(final ImageData imageData, final int pos) {
        imageData.loadImage(itemView.getContext(), showBinding.mainImage);
        showBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                imageListAdapter.deleteByPos(pos);
            }
        });
    }
}
