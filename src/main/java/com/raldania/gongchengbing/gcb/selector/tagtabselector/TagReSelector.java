/*
 * Shows a horizontal row of equal-width tag buttons in a RecyclerView, with at most one tag drawn
 * disabled to mark it as selected. init installs the layout manager and an Adapter over the
 * TagData list. The Adapter keeps the selected index, and each TagVH renders one button. A click
 * moves the selection, redraws every row, and then passes that row's data to the
 * TagSelectedInterface.
 */
package com.raldania.gongchengbing.gcb.selector.tagtabselector;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.databinding.VhTagBinding;
import com.raldania.library.utils.XUtil;

import java.util.ArrayList;

/*
* 横向排版可以重选的标签筛选器
* */
public class TagReSelector extends RecyclerView {
    Adapter adapter;

    public TagReSelector(Context context) {
        super(context);
    }

    public TagReSelector(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TagReSelector(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Must run before the view shows anything, since the layout manager, adapter and data are all
     * installed here; the list starts with position 0 selected.
     */
    public void init(TagSelectedInterface tagSelectedInterface, ArrayList<TagData> tagData) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        setHasFixedSize(true);
        adapter = new Adapter(tagSelectedInterface);
        setAdapter(adapter);
        adapter.setData(tagData);
    }

    /**
     * Has no effect before init, while adapter is still null; an id that matches no tag sets the
     * selection to -1, so every button is enabled.
     */
    public void setSelectById(int id) {
        if (adapter != null) {
            adapter.setSelectPosById(id);
            adapter.notifyDataSetChanged();
        }
    }

    private static class Adapter extends RecyclerView.Adapter {
        ArrayList<TagData> tagData;
        /**
         * Index into tagData of the selected tag, or -1 when nothing is selected.
         */
        int selectPos = 0;
        TagSelectedInterface tagSelectedInterface;

        public Adapter(TagSelectedInterface tagSelectedInterface) {
            this.tagSelectedInterface = tagSelectedInterface;
        }

        public void setData(ArrayList<TagData> tagData) {
            this.tagData = tagData;
            notifyDataSetChanged();
        }

        /**
         * Linear scan that stops at the first matching id, so with duplicate ids the earliest tag
         * wins.
         */
        public void setSelectPosById(int id) {
            for (int i = 0; i < tagData.size(); i++) {
                if (tagData.get(i).getId() == id) {
                    selectPos = i;
                    return;
                }
            }
            selectPos = -1;//清空选中
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.vh_tag, parent, false);
            return new TagVH(dataBinding.getRoot(), tagSelectedInterface);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (tagData != null) {
                TagVH tagVH = (TagVH) holder;
                // Both branches are needed because holders are recycled and may still carry the
                // enabled state of a previous row.
                if (selectPos == position) {
                    tagVH.setEnabled(false);
                } else {
                    tagVH.setEnabled(true);
                }
                tagVH.bindData(tagData.get(position));
                // The full notifyDataSetChanged rebinds every row, so the old selection is
                // re-enabled and the new one disabled.
                tagVH.setOnClick(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectPos = position;
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return tagData == null ? 0 : tagData.size();
        }
    }

    private static class TagVH extends RecyclerView.ViewHolder {
        /**
         * Shared by every holder and computed once, when the first holder is built: a quarter of
         * the display width less the converted 80 dp, but never below the converted 66 dp. For
         * example, with a width of 1080 and converted values of 240 and 198, (1080 - 240) / 4 =
         * 210, which is kept because it exceeds 198.
         */
        static int defaultWidth = 0;
        VhTagBinding dataBinding;
        Button tag;
        TagData tagData;
        TagSelectedInterface tagSelectedInterface;

        public TagVH(View itemView, TagSelectedInterface tagSelectedInterface) {
            super(itemView);
            this.tagSelectedInterface = tagSelectedInterface;
            dataBinding = DataBindingUtil.bind(itemView);
            tag = dataBinding.tagItem;
            ViewGroup.LayoutParams params = tag.getLayoutParams();
            if (defaultWidth == 0) {
                defaultWidth = App.DISPLAY_WIDTH - XUtil.convertDpToPixel(80, App.getInstance());
                defaultWidth = defaultWidth / 4;
                int originWidth = XUtil.convertDpToPixel(66, App.getInstance());
                if (defaultWidth < originWidth) {
                    defaultWidth = originWidth;
                }
            }
            params.width = defaultWidth;
            tag.setLayoutParams(params);
        }

        public void bindData(TagData tagData) {
            dataBinding.setTagData(tagData);
            this.tagData = tagData;
        }

        public void setEnabled(boolean enabled) {
            tag.setEnabled(enabled);
        }

        /**
         * The adapter's listener runs first, so the selection has already moved when
         * tagSelectedInterface.selected receives the data last bound to this holder.
         */
        public void setOnClick(final View.OnClickListener listener) {
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(view);
                    tagSelectedInterface.selected(tagData);
                }
            });
        }
    }
}
