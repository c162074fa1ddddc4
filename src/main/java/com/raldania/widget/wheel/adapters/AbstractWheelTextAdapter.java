/*
 * getItem returns null for an index outside 0 to getItemsCount() - 1. It inflates a row only when
 * no convertView is given, and otherwise rebinds the given view, so a WheelView can reuse its
 * cached rows.
 */
package com.raldania.widget.wheel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter whose rows are inflated from itemResourceId, with the row text put into the
 * TextView itemTextResourceId (or into the row itself when that id is not set).
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;

    protected AbstractWheelTextAdapter(Context context, int itemResourceId) {
        this.itemResourceId = itemResourceId;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            // Inflating against parent without attaching gives the row layout params, so its
            // layout height can be read.
            convertView = inflater.inflate(itemResourceId, parent, false);
        }
        // With no text id set, a row that is itself a TextView takes the text directly.
        TextView textView = itemTextResourceId == 0 && convertView instanceof TextView
                ? (TextView) convertView : (TextView) convertView.findViewById(itemTextResourceId);
        if (textView != null) {
            CharSequence text = getItemText(index);
            // A null text is shown as empty.
            textView.setText(text == null ? "" : text);
        }
        return convertView;
    }
}
