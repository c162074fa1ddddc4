/*
 * Shows a full-screen popup where the user edits up to three price rows, each an amount field and
 * a unit label backed by one PriceM. show() fills the rows from an existing list, text watchers
 * copy every edit into the matching PriceM, and tapping a unit label opens a picker offering only
 * units not shown in any row. Confirm passes the rows with a positive amount to the callback in
 * row order, and any dismissal closes the keyboard. Row visibility decides which row the add
 * buttons reveal next and whether they stay enabled.
 */
package com.raldania.gongchengbing.machine.element.price;

import android.content.Context;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.model.IntString;
import com.raldania.gongchengbing.gcb.model.PriceUnit;
import com.raldania.gongchengbing.gcb.util.XKeyboard;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.gcb.views.SinglePickerView;
import com.raldania.gongchengbing.gcb.views.SinglePickerViewCallBack;
import com.raldania.gongchengbing.machine.model.PriceM;
import com.raldania.library.utils.XString;
import com.raldania.library.utils.XViewHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PricePop {

    /**
     * Back rows 1 to 3. delete and initData replace these objects, so listeners read the fields at
     * event time rather than keeping a reference.
     */
    PriceM priceM1 = new PriceM();
    PriceM priceM2 = new PriceM();
    PriceM priceM3 = new PriceM();

    /**
     * Assigned at the end of the constructor; the click listeners only read it when clicked, after
     * it exists.
     */
    PopupWindow pw;

    /**
     * Holds the activity weakly, so get() returns null once the activity has been collected.
     */
    private WeakReference<XActivity> wf;

    public PricePop(final XActivity activity, final PricePopCallBack pricePopCallBack) {

        wf = new WeakReference<XActivity>(activity);

        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.pop_price, null);

        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView ok = (TextView) view.findViewById(R.id.confirm);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                XKeyboard.Close(wf.get());
                pw.dismiss();
            }
        });

        // Confirm builds a list in row order with only the rows whose amount is above zero, e.g.
        // amounts 0, 200, 50 give [priceM2, priceM3]; the callback gets these same PriceM objects,
        // not copies.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                ArrayList<PriceM> priceMs = new ArrayList<>();

                if (priceM1.getAmount() > 0) {
                    priceMs.add(priceM1);
                }

                if (priceM2.getAmount() > 0) {
                    priceMs.add(priceM2);
                }

                if (priceM3.getAmount() > 0) {
                    priceMs.add(priceM3);
                }

                // With no positive amount, a toast is shown and the popup stays open.
                if (priceMs == null || priceMs.size() < 1) {
                    XToast.toast("请设置价格");
                    return;
                }

                pricePopCallBack.onSelect(priceMs);

                XKeyboard.Close(wf.get());

                pw.dismiss();
            }
        });

        initViews(view);

        // The true flag makes the popup focusable so its EditTexts can take keyboard input.
        pw = new PopupWindow(view, App.DISPLAY_WIDTH, App.DISPLAY_HEIGHT, true);
        pw.setOutsideTouchable(false);
        // Runs on every dismissal, so the keyboard is also closed when the popup goes away without
        // cancel or confirm.
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                XKeyboard.Close(wf.get());
            }
        });
    }

    LinearLayout bar1, bar2, bar3, add_bar;

    EditText price1, price2, price3;

    Button delete1, delete2, delete3, add;

    TextView unit1, unit2, unit3;

    /**
     * Binds the row views and wires each row's listeners with its index 1 to 3, which initPicker
     * and delete use to pick the row.
     */
    private void initViews(View view) {

        bar1 = (LinearLayout) view.findViewById(R.id.bar1);
        bar2 = (LinearLayout) view.findViewById(R.id.bar2);
        bar3 = (LinearLayout) view.findViewById(R.id.bar3);

        add_bar = (LinearLayout) view.findViewById(R.id.add_bar);

        price1 = (EditText) view.findViewById(R.id.price1);
        price2 = (EditText) view.findViewById(R.id.price2);
        price3 = (EditText) view.findViewById(R.id.price3);

        delete1 = (Button) view.findViewById(R.id.delete1);
        delete2 = (Button) view.findViewById(R.id.delete2);
        delete3 = (Button) view.findViewById(R.id.delete3);
        add = (Button) view.findViewById(R.id.add);

        unit1 = (TextView) view.findViewById(R.id.price_unit1);
        unit2 = (TextView) view.findViewById(R.id.price_unit2);
        unit3 = (TextView) view.findViewById(R.id.price_unit3);

        unit1.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                initPicker(1);
            }
        });

        unit2.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                initPicker(2);
            }
        });

        unit3.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                initPicker(3);
            }
        });

        //价格输入框监听
        price1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including programmatic setText, so typing "12" stores 1 and
                // then 12.
                priceM1.setAmount(XString.ToInt(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        price2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                priceM2.setAmount(XString.ToInt(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        price3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                priceM3.setAmount(XString.ToInt(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        delete1.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                delete(1);
            }
        });

        delete2.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                delete(2);
            }
        });

        delete3.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                delete(3);
            }
        });

        // The add bar and the add button both reveal the next hidden row.
        add_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                addBar();
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                addBar();
            }
        });
    }

    /**
     * Add stays enabled while any of the three rows is hidden.
     */
    private void showAdd() {

        if (bar1.getVisibility() == View.VISIBLE
                && bar2.getVisibility() == View.VISIBLE
                && bar3.getVisibility() == View.VISIBLE) {

            add.setEnabled(false);
            add_bar.setEnabled(false);
        } else {
            add.setEnabled(true);
            add_bar.setEnabled(true);
        }

    }

    /**
     * Clearing the unit label matters because getUnitText and initPicker exclude units by label
     * text. The fresh PriceM keeps the old amount and unit out of confirm; setText("") runs first,
     * so its watcher writes to the old object.
     */
    private void delete(int i) {

        switch (i) {

            case 1:
                XViewHelper.Hide(bar1);
                price1.setText("");
                unit1.setText("");
                priceM1 = new PriceM();
                break;
            case 2:
                XViewHelper.Hide(bar2);
                price2.setText("");
                unit2.setText("");
                priceM2 = new PriceM();
                break;
            case 3:
                XViewHelper.Hide(bar3);
                price3.setText("");
                unit3.setText("");
                priceM3 = new PriceM();
                break;
        }

        // Re-enables add now that a row is hidden.
        showAdd();

    }

    /**
     * Reveals the first hidden row from 1 to 3 and gives it the first unit not shown in another
     * row; revealing row 3 when rows 1 and 2 are visible disables add.
     */
    private void addBar() {
        if (bar1.getVisibility() != View.VISIBLE) {

            unit1.setText(getUnitText(priceM1));

            XViewHelper.Show(bar1);
        } else if (bar2.getVisibility() != View.VISIBLE) {

            unit2.setText(getUnitText(priceM2));

            XViewHelper.Show(bar2);
        } else if (bar3.getVisibility() != View.VISIBLE) {

            unit3.setText(getUnitText(priceM3));

            XViewHelper.Show(bar3);

            showAdd();

        }
    }

    // picks the first unit not already shown in another bar and assigns it to priceM
    private String getUnitText(PriceM priceM) {

        String unitText1 = unit1.getText().toString();
        String unitText2 = unit2.getText().toString();
        String unitText3 = unit3.getText().toString();

        // Starts at unit id 0 and stops at the first id whose label is absent from all three rows;
        // e.g. with row 1 showing id 0's label, the loop ends on id 1. setUnit runs on each pass,
        // so priceM ends with the unit matching the returned label.
        int i = 0;
        String unitText;
        do {
            unitText = PriceUnit.getNativeUnitById(i);
            priceM.setUnit(PriceUnit.getUnitById(i));
            i++;
        } while (unitText1.equals(unitText) || unitText2.equals(unitText) || unitText3.equals(unitText));

        return unitText;

    }

    /**
     * A null or empty list clears all three rows and opens one row with a default unit. Otherwise
     * rows are filled from the first up to three entries, extra entries are ignored, and rows
     * without an entry are hidden and cleared. Each price setText fires that row's watcher, which
     * writes the parsed text back as the amount of the passed PriceM.
     */
    private void initData(ArrayList<PriceM> data) {

        if (data == null || data.size() < 1) {
            delete(1);
            delete(2);
            delete(3);

            addBar();
            return;
        }

        priceM1 = data.get(0);
        price1.setText(priceM1.xGetPrice());
        unit1.setText(priceM1.xGetUnitShow());
        XViewHelper.Show(bar1);
        priceM2 = new PriceM();
        priceM3 = new PriceM();
        price2.setText("");
        price3.setText("");
        unit2.setText("");
        unit3.setText("");
        XViewHelper.Hide(bar2);
        XViewHelper.Hide(bar3);

        // E.g. a list of two fills rows 1 and 2 and leaves row 3 hidden.
        if (data.size() > 1) {
            priceM2 = data.get(1);
            price2.setText(priceM2.xGetPrice());
            unit2.setText(priceM2.xGetUnitShow());
            XViewHelper.Show(bar2);
        }

        if (data.size() > 2) {
            priceM3 = data.get(2);
            price3.setText(priceM3.xGetPrice());
            unit3.setText(priceM3.xGetUnitShow());
            XViewHelper.Show(bar3);
        }

        // Fixes the add buttons for the rows just shown or hidden.
        showAdd();

    }

    /**
     * Reloads the rows from data on every call, so edits left from an earlier cancelled showing
     * are discarded.
     */
    public void show(View root, ArrayList<PriceM> data) {

        initData(data);

        XKeyboard.Close(wf.get());

        if (pw instanceof PopupWindow) {
            VdsAgent.showAtLocation((PopupWindow) pw, root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            pw.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }


    }

    /**
     * Taps the row's amount field and forces the soft keyboard open, then opens a unit picker for
     * row index.
     */
    void initPicker(final int index) {

        // Starts as price1 so an index outside 1 to 3 still has a field.
        EditText et = price1;

        switch (index) {
            case 1:
                et = price1;
                break;
            case 2:
                et = price2;
                break;
            case 3:
                et = price3;
                break;
        }

        // A down then up event at 5 pixels from the field's left and top is dispatched straight to
        // the field to act as a tap.
        et.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN,
                et.getLeft() + 5,
                et.getTop() + 5,
                0
        ));

        et.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP,
                et.getLeft() + 5,
                et.getTop() + 5,
                0
        ));

        // Uses the app's last activity rather than the weakly held one, both for the keyboard
        // service and as the picker's host.
        XActivity xActivity = (XActivity) App.getInstance().getLastActivity();

        ((InputMethodManager) xActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        String unitText1 = unit1.getText().toString();
        String unitText2 = unit2.getText().toString();
        String unitText3 = unit3.getText().toString();

        // The list is narrowed by the labels shown in all three rows, this row's own included.
        List<IntString> intStrings = PriceUnit.getUnits();

        // List.remove uses equals, so each probe with id -1 and a row's label only removes an
        // entry that IntString equality matches to it.
        intStrings.remove(new IntString(-1, unitText1));
        intStrings.remove(new IntString(-1, unitText2));
        intStrings.remove(new IntString(-1, unitText3));

        SinglePickerView singlePickerView = new SinglePickerView(xActivity, (ArrayList<IntString>) intStrings, new SinglePickerViewCallBack() {
            @Override
            public void onSelected(IntString intString) {

                // A pick sets both the unit from the chosen id and the label text for the row
                // given by index, keeping the two in step.
                switch (index) {
                    case 1:
                        priceM1.setUnit(PriceUnit.getUnitById(intString.getId()));
                        unit1.setText(intString.getValue());
                        break;
                    case 2:
                        priceM2.setUnit(PriceUnit.getUnitById(intString.getId()));
                        unit2.setText(intString.getValue());
                        break;
                    case 3:
                        priceM3.setUnit(PriceUnit.getUnitById(intString.getId()));
                        unit3.setText(intString.getValue());
                        break;
                }

            }
        });
        singlePickerView.setTitle("选择单位");
        singlePickerView.show(xActivity.getRoot());

    }

}
