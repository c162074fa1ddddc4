/*
 * Stand-in for the flowlayout library (com.zhy.view.flowlayout): supplies the items of a
 * TagFlowLayout and builds one view per item.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> data;

    public TagAdapter(T[] data) {
        this.data = new ArrayList<T>(Arrays.asList(data));
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
