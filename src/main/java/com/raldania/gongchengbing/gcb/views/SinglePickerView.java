/*
 * A bottom popup holding one wheel over a list of IntString items. Scrolling the wheel copies the
 * current item into result1. Confirm dismisses the popup and hands result1 to the callback, while
 * cancel only dismisses. result1 starts as the first item, so confirming without scrolling reports
 * data[0].
 */
package com.raldania.gongchengbing.gcb.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.model.IntString;
import com.raldania.widget.wheel.OnWheelChangedListener;
import com.raldania.widget.wheel.WheelView;
import com.raldania.widget.wheel.adapters.AbstractWheelTextAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SinglePickerView {

    private PopupWindow pw;
    private WheelView w1;
    /**
     * One instance is mutated in place on every wheel change, so a caller that keeps the object it
     * received will see later changes.
     */
    IntString result1 = new IntString();
    private SinglePickerViewCallBack listener;
    private ArrayList<IntString> data;
    TextView titleText;
    /**
     * The activity is held weakly. The adapter fetches it during construction, while the
     * constructor's parameter still holds it strongly.
     */
    WeakReference<XActivity> wf;

    public SinglePickerView(final XActivity activity, final ArrayList<IntString> data, final SinglePickerViewCallBack listener) {
        this.listener = listener;
        this.data = data;
        wf = new WeakReference<>(activity);
        final View v = LayoutInflater.from(activity).inflate(R.layout.pop_picker, null);
        initView(v);
        // Requires a non-empty list; an empty one throws IndexOutOfBoundsException here.
        result1.setValue(data.get(0).getValue());
        result1.setId(data.get(0).getId());
        // The popup covers the full display size and is focusable, so it takes touches and the
        // back key while shown.
        pw = new PopupWindow(v, App.DISPLAY_WIDTH, App.DISPLAY_HEIGHT, true);
    }

    public void show(View root) {
        VdsAgent.showAtLocation(pw, root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void disMiss() {
        if (pw != null) {
            pw.dismiss();
        }
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    private void initView(View v) {
        w1 = (WheelView) v.findViewById(R.id.w1);
        w1.setVisibleItems(5);
        w1.setCurrentItem(1);
        titleText = (TextView) v.findViewById(R.id.title);
        TextView ok = (TextView) v.findViewById(R.id.confirm);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (pw != null) {
                    pw.dismiss();
                }
                if (listener != null) {
                    listener.onSelected(result1);
                }
            }
        });
        TextView cancel = (TextView) v.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (pw != null) {
                    pw.dismiss();
                }
            }
        });
        initWheelView();
    }

    /**
     * The adapter is set after setCurrentItem has already run in initView.
     */
    private void initWheelView() {
        PickerAdapter adapter1 = new PickerAdapter(wf.get(), data);
        w1.setViewAdapter(adapter1);
        w1.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                result1.setId(data.get(newValue).getId());
                result1.setValue(data.get(newValue).getValue());
            }
        });

    }

    /**
     * Supplies wheel rows by putting each item's value into the row layout's title text view. A
     * null list yields zero rows.
     */
    private static class PickerAdapter extends AbstractWheelTextAdapter {
        ArrayList<IntString> data;

        public ArrayList<IntString> getData() {
            return data;
        }

        protected PickerAdapter(Context context, ArrayList<IntString> dataInterfaces) {
            super(context, R.layout.row_wheel_selector);
            setItemTextResource(R.id.title);
            data = dataInterfaces;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return data == null ? null : data.get(index).getValue();
        }

        @Override
        public int getItemsCount() {
            return data == null ? 0 : data.size();
        }
    }
}
