/*
 * View holder for one editable price row. It shows a PriceM's amount and unit, removes the row
 * through the adapter, and opens a unit picker whose choice is written back into both the binding
 * and the PriceM. bindData must run before any listener fires, because it creates the binding and
 * sets the PriceM and position they use.
 */
package com.raldania.gongchengbing.machine.element.price;

import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.databinding.VhPriceBinding;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.model.IntString;
import com.raldania.gongchengbing.gcb.model.PriceUnit;
import com.raldania.gongchengbing.gcb.views.SinglePickerView;
import com.raldania.gongchengbing.gcb.views.SinglePickerViewCallBack;
import com.raldania.gongchengbing.machine.model.PriceM;

public class EditPriceVH extends RecyclerView.ViewHolder {
    private VhPriceBinding priceBinding;
    PriceM priceM;
    /**
     * Adapter position captured at bind time and passed to deleteData, which uses it directly as a
     * list index.
     */
    int pos;
    PriceListAdapter adapter;

    public EditPriceVH(View itemView,PriceListAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }

    public void bindData(PriceM data,int index){
        priceM = data;
        pos = index;
        priceBinding = DataBindingUtil.bind(itemView);
        // Amounts below 1 show as an empty field, so a zero amount leaves the field blank rather
        // than showing 0.
        String s = priceM.getAmount() < 1 ? null : String.valueOf(priceM.getAmount());
        priceBinding.setPrice(s);
        priceBinding.setUnit(priceM.xGetUnitShow());
        priceBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                adapter.deleteData(pos);
                // Drops this holder's reference to the entry that was just removed.
                priceM =null;
            }
        });
        priceBinding.priceUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                initPicker();
            }
        });
    }

    void initPicker() {
        EditText et = priceBinding.price;
        // A synthetic down and up touch at (5, 5) inside the price field is sent before the
        // keyboard is toggled off.
        priceBinding.price.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN,
                5,
                5,
                0));
        priceBinding.price.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP,
                5,
                5,
                0));
        // The picker is attached to the most recently recorded activity, which must be an
        // XActivity or the cast throws.
        XActivity xActivity = (XActivity) App.getInstance().getLastActivity();
        InputMethodManager imm = (InputMethodManager) xActivity.getSystemService(xActivity.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
        // The callback shows the picked IntString's value as the unit text and stores the
        // PriceUnit looked up by its id into the bound PriceM.
        SinglePickerView singlePickerView = new SinglePickerView(xActivity, PriceUnit.getUnits(), new SinglePickerViewCallBack() {
            @Override
            public void onSelected(IntString intString) {
                priceBinding.setUnit(intString.getValue());
                priceM.setUnit(PriceUnit.getUnitById(intString.getId()));
            }
        });
        singlePickerView.setTitle("选择单位");
        singlePickerView.show(xActivity.getRoot());
    }

}
