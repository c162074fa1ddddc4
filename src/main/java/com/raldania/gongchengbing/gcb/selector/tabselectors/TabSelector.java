/*
 * Treats its TabItemSelector children as mutually exclusive tabs. init must be called once the
 * children exist; it collects them in child order, installs click handlers and closes every tab.
 * Clicking a tab whose callback allows it makes that tab current, opens it and closes the others;
 * clicking the open tab again closes it through TabItemSelector's toggle.
 */
package com.raldania.gongchengbing.gcb.selector.tabselectors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TabSelector extends LinearLayout {
    ArrayList<TabItemSelector> itemSelectors = new ArrayList<>();
    /**
     * -1 means no tab is current.
     */
    private int currentIndex = -1;

    public TabSelector(Context context) {
        super(context);
    }

    public TabSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each tab's PopSelector must already be set, because the final disMiss calls into every one
     * of them.
     */
    public void init() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view instanceof TabItemSelector) {
                TabItemSelector tabItemSelector = (TabItemSelector) view;
                itemSelectors.add(tabItemSelector);
            }
        }

        for (int i = 0; i < itemSelectors.size(); i++) {
            // Copied into a final local so each listener keeps its own tab's index.
            final int index = i;
            itemSelectors.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If needShow returns false, currentIndex and every tab's state stay as they
                    // were.
                    if (itemSelectors.get(index).itemSelectCallBack.needShow()) {
                        currentIndex = index;
                        show();
                    }
                }
            });
        }
        disMiss();
    }

    /**
     * The current tab toggles through its own show, and every other tab is closed.
     */
    private void show() {
        for (int i = 0; i < itemSelectors.size(); i++) {
            if (i == currentIndex)
                itemSelectors.get(i).show();
            else
                itemSelectors.get(i).disMiss();
        }
    }

    /**
     * Clears the current tab and closes every popup, whether or not it is open.
     */
    public void disMiss() {
        currentIndex = -1;
        for (TabItemSelector v : itemSelectors) {
            v.disMiss();
        }
    }
}
