/*
 * Turns the TagItem children of the scroll view's single child layout into a one-of-many tab
 * strip. init collects those items in layout order and gives each one a click listener. The
 * listener records the item's index and reports a TagData built from the item's id and value.
 * refreshView then disables the clicked item and enables the rest.
 */
package com.raldania.gongchengbing.gcb.selector.tagtabselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;

/*
* 标签式的筛选器
* */
public class TagTabSelector extends HorizontalScrollView {
    ArrayList<TagItem> tagItems = new ArrayList<>();
    int currentPos = 0;
    TagSelectedInterface tagSelectListener;

    public TagTabSelector(Context context) {
        super(context);
    }

    public TagTabSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTabSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void init(TagSelectedInterface tagSelectedInterface) {
        tagSelectListener = tagSelectedInterface;

        // A HorizontalScrollView holds one direct child, so tags are looked for among that child's
        // direct children, and anything that is not a TagItem is skipped.
        ViewGroup vg = (ViewGroup) getChildAt(0);

        int count = vg.getChildCount();

        for (int i = 0; i < count; i++) {
            View view = vg.getChildAt(i);
            if (view instanceof TagItem) {
                TagItem tagItem = (TagItem) view;
                tagItems.add(tagItem);
            }
        }

        for (int i = 0; i < tagItems.size(); i++) {
            final int index = i;
            tagItems.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentPos = index;
                    // The third TagData argument is always an empty string here.
                    tagSelectListener.selected(new TagData(tagItems.get(index).getSelectedId(),
                            tagItems.get(index).getValue(), ""));
                    refreshView();
                }
            });
        }
    }




    private void refreshView() {
        for (int i = 0; i < tagItems.size(); i++) {
            if (i == currentPos) {
                tagItems.get(i).setEnabled(false);
            } else {
                tagItems.get(i).setEnabled(true);
            }
        }
    }
}
