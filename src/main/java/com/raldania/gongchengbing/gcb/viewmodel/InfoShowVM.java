/*
 * Renders a titled list of key-value rows. bind stores the binding and the list, then initView
 * sets a machine or project title and rebuilds the container, inflating one row per entry with a
 * divider between rows.
 */
package com.raldania.gongchengbing.gcb.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.VmInfoShowBinding;
import com.raldania.gongchengbing.gcb.model.KeyValue;
import com.raldania.gongchengbing.gcb.util.L;

import java.util.ArrayList;

public class InfoShowVM
{
    VmInfoShowBinding dataBinding;
    public static final int TYPE_MACHINE = 1;
    public static final int TYPE_TENANT = 2;
    int type;
    ArrayList<KeyValue> data;
    LinearLayout info;

    public InfoShowVM(int type)
    {
        this.type = type;
    }

    public void bind(VmInfoShowBinding dataBinding, ArrayList<KeyValue> data)
    {
        this.dataBinding = dataBinding;
        this.data = data;
        initView();
    }

    private void initView()
    {
        switch (type)
        {
            case TYPE_MACHINE:
                dataBinding.setTitle(L.S(R.string.machine_info));
                break;
            case TYPE_TENANT:
                dataBinding.setTitle(L.S(R.string.project_info_info));
                break;
        }

        info = dataBinding.info;
        // Clearing first means a second bind replaces the rows instead of appending to them.
        info.removeAllViews();
        int size = data.size();
        for (int i = 0; i < size; i++)
        {
            // Inflating with the container as parent but not attached applies its layout params
            // and leaves the adding to addView.
            View view = LayoutInflater.from(info.getContext()).inflate(R.layout.show_info_item, info, false);
            TextView keyView = (TextView) view.findViewById(R.id.key);
            TextView valueView = (TextView) view.findViewById(R.id.value);

            KeyValue keyValue = data.get(i);
            keyView.setText(keyValue.getKey());
            valueView.setText(keyValue.getValue());

            info.addView(view);

            // Dividers go only between rows, so three entries give three rows and two lines. An
            // empty list adds nothing, and a null list throws at data.size().
            if (i < size - 1)
            {
                View line = LayoutInflater.from(info.getContext()).inflate(R.layout.line_margin, info, false);
                info.addView(line);
            }
        }
    }
}
