/*
 * A tab header, built from a title, an arrow and a bottom line, that toggles its PopSelector. show
 * flips between opening the popup with the active look and closing it with the idle look, and
 * isShowing records which one applies. The default callback always allows opening. Only the
 * constructor that takes an AttributeSet inflates the layout, so a tab built with the one-argument
 * constructor has null child views.
 */
package com.raldania.gongchengbing.gcb.selector.tabselectors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.selector.popselector.PopSelector;
import com.raldania.library.utils.XViewHelper;

public class TabItemSelector extends RelativeLayout {
    PopSelector popSelector;
    TextView title;
    ImageView arrow;
    View bottomLine;
    ItemSelectCallBack itemSelectCallBack;
    /**
     * Set only by show and cleared only by disMiss; closing the popup by touching outside it does
     * not change it.
     */
    private boolean isShowing;

    public TabItemSelector(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from XML; this is the only path that builds the child views.
     */
    public TabItemSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.tab_item_selector, this);
        title = (TextView) findViewById(R.id.title);
        arrow = (ImageView) findViewById(R.id.arrow);
        bottomLine = findViewById(R.id.bottom_line);
        // Default that always permits opening, until it is replaced through setPopSelector or
        // setItemSelectCallBack.
        itemSelectCallBack = new ItemSelectCallBack() {
            @Override
            public boolean needShow() {
                return true;
            }
        };
    }

    public void setTitleText(String titleText) {
        title.setText(titleText);
    }

    public void setPopSelector(PopSelector popSelector) {
        this.popSelector = popSelector;
    }

    public void setPopSelector(PopSelector popSelector, ItemSelectCallBack itemSelectCallBack) {
        this.popSelector = popSelector;
        this.itemSelectCallBack = itemSelectCallBack;
    }

    /**
     * popSelector must be set before this is called. A second call while showing closes the popup
     * instead of reopening it.
     */
    public void show() {
        if (isShowing) {
            disMiss();
        } else {
            isShowing = true;
            popSelector.show(this);
            arrow.setImageResource(R.mipmap.ic_screening_arrow_up);
            title.setTextColor(getContext().getResources().getColor(R.color.company_blue));
            XViewHelper.Show(bottomLine);
        }
    }

    /**
     * popSelector.DisMiss also fires the popup's dismiss listener, so the second list is emptied
     * as well.
     */
    public void disMiss() {
        isShowing = false;
        popSelector.DisMiss();
        arrow.setImageResource(R.mipmap.ic_screening_arrow_down);
        title.setTextColor(getContext().getResources().getColor(R.color.dark_gray));
        XViewHelper.Hide(bottomLine);
    }

    public PopSelector getPopSelector() {
        return popSelector;
    }

    public void setItemSelectCallBack(ItemSelectCallBack itemSelectCallBack) {
        this.itemSelectCallBack = itemSelectCallBack;
    }
}
