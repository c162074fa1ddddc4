/*
 * Adapter for one column of the popup. When firstItem is set, it is drawn as row 0 and data is
 * shifted down by one. With a non-null childAdapter the column acts as a parent: clicking a row
 * with children loads them into the child column and highlights that row through selectedIndex.
 * Example: three data items plus a firstItem give four rows, and position 2 shows data[1].
 */
package com.raldania.gongchengbing.gcb.selector.popselector;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.selector.SelectorDataInterface;

import java.lang.ref.WeakReference;

public class SelectorAdapter extends RecyclerView.Adapter {
    private SelectorDataInterface[] data;
    /**
     * Null for a leaf column; it is handed to every holder and decides whether clicks drill down
     * or report.
     */
    private SelectorAdapter childAdapter;
    private SelectorDataInterface firstItem;
    /**
     * -1 means no row is highlighted.
     */
    private int selectedIndex = -1;
    private WeakReference<PopSelector> wf;
    private ItemSelectListener itemSelectListener;

    public SelectorAdapter(SelectorAdapter child, PopSelector popSelector, ItemSelectListener itemSelectListener) {
        childAdapter = child;
        wf = new WeakReference<>(popSelector);
        this.itemSelectListener = itemSelectListener;
    }

    public void setData(SelectorDataInterface[] data) {
        this.data = data;
    }

    public void setFirstItem(SelectorDataInterface firstItem) {
        this.firstItem = firstItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_selector, parent, false);
        return new SelectorViewHolder(view, childAdapter, wf, itemSelectListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // getItemCount is 0 while data is null, so this only guards against a bind arriving after
        // the data was cleared.
        if (data == null) return;
        final SelectorViewHolder v = (SelectorViewHolder) holder;
        boolean selected = position == selectedIndex;
        // Row 0 is the synthetic first item; every other row reads data at position - 1 to account
        // for it.
        if (position == 0 && firstItem != null) {
            v.setData(firstItem, selected);
        } else if (firstItem != null) {
            v.setData(data[position - 1], selected);
        } else {
            v.setData(data[position], selected);
        }

        // Reinstalled on every bind because position is captured here. The holder's own logic runs
        // first and may reload the child column; only a row with children is then marked as
        // selected.
        v.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                v.getClickListener().onClick(view);
                if (v.hasChildren())
                    setCurrentSelect(position);
            }
        });
    }

    /**
     * Both the old and the new positions are refreshed, so the old row loses its highlight and the
     * new one gains it.
     */
    public void setCurrentSelect(int position) {
        notifyItemChanged(selectedIndex);
        selectedIndex = position;
        notifyItemChanged(selectedIndex);
    }

    /**
     * The row is refreshed before the index is cleared; the rebind happens later in a layout pass,
     * so it already sees -1 and draws the row unselected.
     */
    public void resetSelected() {
        if (selectedIndex > -1)
            notifyItemChanged(selectedIndex);
        selectedIndex = -1;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : firstItem == null ? data.length : data.length + 1;
    }
}
