/*
 * Adapter that shows an add-image tile at position 0, followed by one row per ImageData. Adapter
 * positions are therefore offset by one from list indexes: position p shows data.get(p - 1). Rows
 * arrive through append and appendPicker. deleteByPos first tells the activity which unit name to
 * delete, then drops the row and refreshes the list.
 */
package com.raldania.gongchengbing.machine.element.image;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lzy.imagepicker.bean.ImageItem;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.model.ImageData;
import com.raldania.gongchengbing.machine.activity.MachinePostImageActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ImageListAdapter extends RecyclerView.Adapter {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_NOR = 2;
    /**
     * Null until setData, append or appendPicker supplies a list; getItemCount and getItem treat
     * null as empty.
     */
    ArrayList<ImageData> data;
    WeakReference<MachinePostImageActivity> activityRef;

    public void setData(ArrayList<ImageData> data) {
        this.data = data;
    }

    public void append(ImageData imageData) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.add(imageData);
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Pairs src and unitNames by index, so unitNames needs at least src.size() entries; with two
     * picked items, they get the names at indexes 0 and 1 and land after any existing rows.
     */
    public void appendPicker(ArrayList<ImageItem> src, ArrayList<String> unitNames) {
        if (data == null) {
            data = new ArrayList<>();
        }
        for (int i = 0; i < src.size(); i++) {
            ImageData imageData = new ImageData();
            imageData.imageItem = src.get(i);
            imageData.unitName = unitNames.get(i);
            data.add(imageData);
        }
        notifyDataSetChanged();
    }

    /**
     * pos is an adapter position, so for pos 3 the entry at index 2 is removed. The activity call
     * is wrapped so that a failure there is only printed and the row is still removed.
     */
    public void deleteByPos(int pos) {
        try {
            ImageData imageData = data.get(pos - 1);
            activityRef.get().delete(imageData.unitName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        data.remove(pos - 1);
        notifyDataSetChanged();
    }

    public ImageListAdapter(MachinePostImageActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding dataBinding;
        switch (viewType) {
            case TYPE_ADD:
                dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.vh_image_add, parent, false);
                holder = new ImageAddVH(dataBinding.getRoot(), activityRef);
                break;
            case TYPE_NOR:
                dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.vh_image_show, parent, false);
                holder = new ImageShowVH(dataBinding.getRoot(), this);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_NOR:
                final ImageShowVH imageShowVH = (ImageShowVH) holder;
                imageShowVH.bindView(getItem(position), position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add tile, so an empty or null list still shows one row.
        return data == null ? 1 : data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_ADD : TYPE_NOR;
    }

    private ImageData getItem(int pos) {
        // Position 0 is the add tile and carries no data, so it yields null.
        return pos == 0 || null == data ? null : data.get(pos - 1);
    }
}
