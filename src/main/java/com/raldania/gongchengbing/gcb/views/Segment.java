/*
 * A row of segmented buttons where the disabled button marks the current choice. setData builds
 * one button per IntString and stores the callback. A tap first reports the item to the callback,
 * then moves the disabled state to that button. setSelectedPos changes the highlight without
 * notifying anyone.
 */
package com.raldania.gongchengbing.gcb.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.model.IntString;

import java.util.ArrayList;

public class Segment extends LinearLayout {
    /**
     * Stays -1 until the first tap, and setSelectedPos does not update it.
     */
    private int currentPos = -1;
    ArrayList<IntString> data;
    private SegmentCallBack itemCallBack;
    private ArrayList<Button> buttons = new ArrayList<>();

    public Segment(Context context) {
        super(context);
    }


    public Segment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Segment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * A pos outside 0..size-1 leaves every button enabled, so nothing appears selected.
     */
    public void setSelectedPos(int pos) {
        if (buttons == null || buttons.size() < 1) {
            return;
        }

        for (int i = 0; i < buttons.size(); i++) {
            if (pos == i) {
                buttons.get(i).setEnabled(false);
            } else {
                buttons.get(i).setEnabled(true);
            }
        }
    }

    /**
     * Buttons are appended to those already present, so calling this twice doubles the row. A
     * defaultPos outside the list selects nothing.
     */
    public void setData(ArrayList<IntString> vs, int defaultPos, SegmentCallBack clickListener) {
        data = vs;
        itemCallBack = clickListener;
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        for (int i = 0; i < data.size(); i++) {
            View v = layoutInflater.inflate(R.layout.view_segment, this, false);
            Button button = (Button) v.findViewById(R.id.segment_botton);
            // With a single item both checks match, and the last-button background wins because it
            // is applied second.
            if (i == 0) {
                button.setBackgroundResource(R.drawable.segment_first_btn);
            }
            if (i == data.size() - 1) {
                button.setBackgroundResource(R.drawable.segment_last_btn);
            }
            if (i == defaultPos) {
                button.setEnabled(false);
            }

            button.setText(data.get(i).getValue());
            // Copied into a final local so each click handler keeps its own position.
            final int index = i;
            addView(button);
            buttons.add(button);
            button.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    itemCallBack.onClick(data.get(index));
                    buttonClick(index);
                }
            });
        }
    }

    private void buttonClick(int index) {
        currentPos = index;
        for (int i = 0; i < buttons.size(); i++) {
            if (i == currentPos) {
                buttons.get(i).setEnabled(false);
            } else {
                buttons.get(i).setEnabled(true);
            }
        }
    }
}
