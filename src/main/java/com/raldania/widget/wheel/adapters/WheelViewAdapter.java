package com.raldania.widget.wheel.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the rows of a WheelView.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    /**
     * The row view for index, reusing convertView when it is not null.
     */
    View getItem(int index, View convertView, ViewGroup parent);
}
