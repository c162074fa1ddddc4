/*
 * Pops up a full-screen PopupWindow with up to three linked wheels for picking from a tree of
 * SelectorDataInterface entries, where each entry's getChildren feeds the next wheel. The
 * constructor inflates pop_wheel and wires the wheels through initView and initWheelView, and only
 * then creates the window. Turning a wheel refills the wheels to its right from the chosen entry's
 * children and resets them to their first entry. result1, result2 and result3 track the current
 * choice on each wheel. Confirm hands these to the listener, while cancel and taps above the panel
 * only close the window.
 */
package com.raldania.gongchengbing.gcb.selector.wheelselector;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.model.IntString;
import com.raldania.gongchengbing.gcb.selector.SelectorDataInterface;
import com.raldania.gongchengbing.gcb.util.XKeyboard;
import com.raldania.library.utils.XViewHelper;
import com.raldania.widget.wheel.OnWheelChangedListener;
import com.raldania.widget.wheel.WheelView;

import java.lang.ref.WeakReference;

/**
 * 类似省市区联动选择器
 */
public class WheelSelector {
    /**
     * Number of wheels shown; any other value leaves the wheels' visibility as the layout sets it.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    /**
     * The activity is held through a WeakReference, so this selector does not by itself keep it
     * reachable.
     */
    private WeakReference<XActivity> wf;
    private OnWheelSelectListener listener;
    private WheelView w1, w2, w3;
    private TextView titleText;
    private int type;
    private SelectorDataInterface[] data;
    private PopupWindow pw;


    /**
     * The same three objects go to the listener on every confirm and are changed again by later
     * wheel moves.
     */
    private IntString result1 = new IntString(),
    result2 = new IntString(),
    result3 = new IntString();

    /**
     * data must hold at least one entry, since result1 starts as data[0]. type and data are
     * assigned before initView because it reads both.
     */
    public WheelSelector(XActivity activity, SelectorDataInterface[] data, int type, OnWheelSelectListener listener) {
        this.listener = listener;
        this.wf = new WeakReference<>(activity);
        this.type = type;
        this.data = data;
        result1.setId(this.data[0].getId());
        result1.setValue(this.data[0].getTitle());
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_wheel, null);
        initView(view);
        // Because the window spans the full display, taps outside the panel still land on the
        // inflated view and reach its touch listener.
        pw = new PopupWindow(view, App.DISPLAY_WIDTH, App.DISPLAY_HEIGHT, true);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Closes the soft keyboard first, then anchors the window to the bottom of the screen, centred
     * horizontally.
     */
    public void show(View root) {
        XKeyboard.Close(wf.get());
        pw.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void disMiss() {
        if (pw != null) {
            pw.dismiss();
        }
    }


    private void initView(final View parent) {
        w1 = (WheelView) parent.findViewById(R.id.w1);
        w2 = (WheelView) parent.findViewById(R.id.w2);
        w3 = (WheelView) parent.findViewById(R.id.w3);

        w1.setVisibleItems(5);
        w1.setCurrentItem(1);
        w2.setVisibleItems(5);
        w2.setCurrentItem(1);
        w3.setVisibleItems(5);
        w3.setCurrentItem(1);
        switch (type) {
            case TYPE_ONE:
                XViewHelper.Show(w1);
                XViewHelper.Hide(w2);
                XViewHelper.Hide(w3);
                break;
            case TYPE_TWO:
                XViewHelper.Show(w1);
                XViewHelper.Show(w2);
                XViewHelper.Hide(w3);
                break;
            case TYPE_THREE:
                XViewHelper.Show(w1);
                XViewHelper.Show(w2);
                XViewHelper.Show(w3);
                break;
        }

        titleText = (TextView) parent.findViewById(R.id.title);

        TextView ok = (TextView) parent.findViewById(R.id.confirm);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pw != null) {
                    pw.dismiss();
                }
                if (listener != null) {
                    listener.onSelect(result1, result2, result3);
                }
            }
        });
        TextView cancel = (TextView) parent.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pw != null) {
                    pw.dismiss();
                }
            }
        });
        // A release whose y lies above the top of pop_layout dismisses the window; every touch is
        // consumed by returning true.
        parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = parent.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        pw.dismiss();
                    }
                }
                return true;
            }
        });

        initWheelView();
    }

    /**
     * Sets up the starting wheels from the first branch of the tree: w1 gets all of data, w2 the
     * children of data[0], and w3 the children of its first child. result2 and result3 are set to
     * those first entries when they exist.
     */
    private void initWheelView() {
        /**一级联动**/
        final WheelDataAdapter adapter1 = new WheelDataAdapter(wf.get(), data);
        w1.setViewAdapter(adapter1);
        // For example, moving w1 to an entry whose children are [A, B], where A's children are
        // [a1], shows A on w2 and a1 on w3, and result2 and result3 become A and a1.
        w1.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Any exception while reading the new selection is printed and not rethrown.
                try {
                    WheelDataAdapter defaultAdapter = new WheelDataAdapter(wf.get(), null);
                    result1.setId(adapter1.getData()[newValue].getId());
                    result1.setValue(adapter1.getData()[newValue].getTitle());
                    SelectorDataInterface[] list = adapter1.getData()[newValue].getChildren();
                    // With no children, both lower wheels get an adapter over null and show
                    // nothing, and their results become id 0 and an empty string.
                    if (list == null || list.length <= 0) {
                        initW2(defaultAdapter);
                        initW3(defaultAdapter);
                    } else {
                        WheelDataAdapter adapter = new WheelDataAdapter(wf.get(), list);
                        initW2(adapter);
                        // w3 follows the first child because initW2 has just moved w2 to item 0.
                        if (list[0].getChildren() == null || list[0].getChildren().length <= 0) {
                            initW3(defaultAdapter);
                        } else {
                            WheelDataAdapter adapter3 = new WheelDataAdapter(wf.get(), list[0].getChildren());
                            initW3(adapter3);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        SelectorDataInterface[] list1 = (this.data[0]).getChildren();
        if (list1 != null && list1.length > 0) {
            result2.setId(list1[0].getId());
            result2.setValue(list1[0].getTitle());
            WheelDataAdapter adapter2 = new WheelDataAdapter(wf.get(), list1);
            w2.setViewAdapter(adapter2);
        }

        /**二级联动**/
        w2.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                try {
                    // Reads from w2's current adapter, since w1's listener replaces that adapter
                    // whenever w1 turns.
                    WheelDataAdapter adapter2 = (WheelDataAdapter) w2.getViewAdapter();
                    WheelDataAdapter defaultAdapter = new WheelDataAdapter(wf.get(), null);
                    result2.setId(adapter2.getData()[newValue].getId());
                    result2.setValue(adapter2.getData()[newValue].getTitle());
                    SelectorDataInterface[] list = adapter2.getData()[newValue].getChildren();
                    if (list == null || list.length <= 0) {
                        initW3(defaultAdapter);
                    } else {
                        WheelDataAdapter adapter = new WheelDataAdapter(wf.get(), list);
                        initW3(adapter);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        SelectorDataInterface[] list2 = (list1 != null && list1.length > 0) ? list1[0].getChildren() : null;
        if (list2 != null && list2.length > 0) {
            result3.setId(list2[0].getId());
            result3.setValue(list2[0].getTitle());
            WheelDataAdapter adapter3 = new WheelDataAdapter(wf.get(), list2);
            w3.setViewAdapter(adapter3);
        }

        /**三级联动，直接从当前适配器取值**/
        w3.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                WheelDataAdapter adapter3 = (WheelDataAdapter) w3.getViewAdapter();
                result3.setId(adapter3.getData()[newValue].getId());
                result3.setValue(adapter3.getData()[newValue].getTitle());
            }
        });
    }

    /**
     * Installs the adapter, scrolls w2 to its first item and sets result2 to that entry, or to id
     * 0 and an empty string when the adapter has no data; initW3 does the same for w3 and result3.
     */
    private void initW2(WheelDataAdapter adapter) {
        w2.setViewAdapter(adapter);
        w2.setCurrentItem(0);
        if (adapter.getData() != null && adapter.getData().length > 0) {
            result2.setId(adapter.getData()[0].getId());
            result2.setValue(adapter.getData()[0].getTitle());
        } else {
            result2.setId(0);
            result2.setValue("");
        }
    }

    private void initW3(WheelDataAdapter adapter) {
        w3.setViewAdapter(adapter);
        w3.setCurrentItem(0);
        if (adapter.getData() != null && adapter.getData().length > 0) {
            result3.setId(adapter.getData()[0].getId());
            result3.setValue(adapter.getData()[0].getTitle());
        } else {
            result3.setId(0);
            result3.setValue("");
        }
    }
}
