/*
 * Feeds a SelectorDataInterface array to a wheel and draws each entry's title into the title view
 * of the row_wheel_selector layout. A null array gives a count of 0, which is how WheelSelector
 * blanks a wheel that has nothing to show.
 */
package com.raldania.gongchengbing.gcb.selector.wheelselector;

import android.content.Context;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.selector.SelectorDataInterface;
import com.raldania.widget.wheel.adapters.AbstractWheelTextAdapter;

public class WheelDataAdapter extends AbstractWheelTextAdapter {
    SelectorDataInterface[] data;

    public SelectorDataInterface[] getData() {
        return data;
    }

    protected WheelDataAdapter(Context context, SelectorDataInterface[] data) {
        super(context, R.layout.row_wheel_selector);
        setItemTextResource(R.id.title);
        this.data = data;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return data == null ? null : data[index].getTitle();
    }

    @Override
    public int getItemsCount() {
        return data == null ? 0 : data.length;
    }
}
