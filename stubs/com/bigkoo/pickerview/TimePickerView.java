/*
 * Stand-in for Android-PickerView 2.1.x (com.bigkoo.pickerview), the TimePickerView API that
 * TenantPostForm and MachinePostInfoActivity call. show() opens a dialog with number wheels for
 * year, month and (for YEAR_MONTH_DAY) day, built in code; OK hands the chosen date to
 * OnTimeSelectListener.onTimeSelect. With YEAR_MONTH the date is the first of the month. The
 * time of day is always 00:00:00.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private final Type type;
    private int startYear;
    private int endYear;
    /**
     * The date the wheels start at; updated by every confirmed choice.
     */
    private final Calendar time = Calendar.getInstance();
    private boolean cyclic = true;
    private boolean cancelable = true;
    private OnTimeSelectListener onTimeSelectListener;

    /**
     * Until setRange is called the years run from 50 years before to 50 years after this year.
     */
    public TimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type;
        int year = time.get(Calendar.YEAR);
        startYear = year - 50;
        endYear = year + 50;
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setTime(Date date) {
        time.setTime(date);
    }

    /**
     * Whether the wheels wrap around from their last value to their first.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
    }

    public void show() {
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);

        final NumberPicker year = addWheel(wheels, startYear, endYear, time.get(Calendar.YEAR), "年");
        final NumberPicker month = addWheel(wheels, 1, 12, time.get(Calendar.MONTH) + 1, "月");
        final NumberPicker day = type == Type.YEAR_MONTH_DAY
                ? addWheel(wheels, 1, daysInMonth(year.getValue(), month.getValue()), time.get(Calendar.DAY_OF_MONTH), "日")
                : null;
        if (day != null) {
            // The day wheel follows the length of the chosen month.
            NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    day.setMaxValue(daysInMonth(year.getValue(), month.getValue()));
                    day.setWrapSelectorWheel(cyclic);
                }
            };
            year.setOnValueChangedListener(monthLength);
            month.setOnValueChangedListener(monthLength);
        }

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        time.clear();
                        time.set(year.getValue(), month.getValue() - 1, day != null ? day.getValue() : 1);
                        if (onTimeSelectListener != null) {
                            onTimeSelectListener.onTimeSelect(time.getTime());
                        }
                    }
                })
                .create();
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    private NumberPicker addWheel(LinearLayout wheels, int min, int max, int value, String unit) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(cyclic);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(picker);
        TextView label = new TextView(context);
        label.setText(unit);
        label.setPadding(8, 0, 24, 0);
        wheels.addView(label);
        return picker;
    }

    private static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
