/*
 * Adapter for one column of the two-column selector. It shows either an array of Attr values or an
 * array of SelectorDataInterface items, optionally preceded by a fixed first item. A parent
 * adapter holds a child adapter and hands it to every view holder, which fills the child column
 * when a row with children is tapped. The child adapter is built with no child of its own.
 * currentIndex marks the highlighted row and moves only after a click on a row that has children.
 */
package com.raldania.gongchengbing.gcb.selector.activityselector;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.selector.SelectorDataInterface;
import com.raldania.gongchengbing.gcb.source.resource.model.Attr;

import java.lang.ref.WeakReference;

public class ASelectorAdapter extends RecyclerView.Adapter {

    private SelectorDataInterface[] datas;
    private SelectorDataInterface firstItem;

    private int currentIndex = -1;

    private ASelectorAdapter childAdapter;

    private WeakReference<SelectorActivity> activityRef;


    /**
     * When non-null, attr takes priority over datas and firstItem in both binding and item count.
     */
    Attr[] attr;

    public ASelectorAdapter(ASelectorAdapter child, SelectorActivity selectorActivity) {
        this.childAdapter = child;
        this.activityRef = new WeakReference<>(selectorActivity);
    }

    public void setAttr(Attr[] attr) {
        this.attr = attr;
    }

    /**
     * This does not notify the RecyclerView; callers call notifyDataSetChanged afterwards.
     */
    public void setData(SelectorDataInterface[] data, SelectorDataInterface firstItem) {
        this.datas = data;
        this.firstItem = firstItem;
    }

    public SelectorDataInterface getFirstItem() {
        return firstItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_selector, parent, false);
        return new ASelectorViewHolder(view, childAdapter, activityRef);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        boolean selected;
        if (currentIndex == position) {
            selected = true;
        } else {
            selected = false;
        }
        final ASelectorViewHolder aSelectorViewHolder = (ASelectorViewHolder) holder;

        if (attr != null) {
            aSelectorViewHolder.setAttr(attr[position], selected);
        } else if (position == 0 && firstItem != null) {
            aSelectorViewHolder.setData(firstItem, selected);
        } else if (firstItem != null) {
            aSelectorViewHolder.setData(datas[position - 1], selected);
        } else {
            aSelectorViewHolder.setData(datas[position], selected);
        }
        aSelectorViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The holder's listener runs first, so the child column is refilled before the
                // highlight moves to this row.
                aSelectorViewHolder.getClickListener().onClick(v);
                if (aSelectorViewHolder.hasChildren()) {
                    setCurrentSelect(position);
                }
            }
        });
    }

    /**
     * Rebinds both the old and the new row so that only the new one draws as selected.
     */
    private void setCurrentSelect(int pos) {
        notifyItemChanged(currentIndex);
        currentIndex = pos;
        notifyItemChanged(currentIndex);
    }


    @Override
    public int getItemCount() {
        // Example: 5 datas plus a first item gives 6 rows, and null datas gives 0 rows.
        return attr != null ? attr.length : datas == null ? 0 : firstItem != null ? datas.length + 1 : datas.length;
    }
}
