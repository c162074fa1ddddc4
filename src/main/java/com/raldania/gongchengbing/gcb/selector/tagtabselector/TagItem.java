package com.raldania.gongchengbing.gcb.selector.tagtabselector;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A tag button placed in a TagTabSelector's layout. Its id and value come from the layout
 * attributes app:selectedId and app:value; TagTabSelector disables the selected one.
 */
public class TagItem extends AppCompatTextView {
    private static final String NAMESPACE = "http://schemas.android.com/apk/res-auto";

    private int selectedId;
    private String value;

    public TagItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttrs(attrs);
    }

    private void readAttrs(AttributeSet attrs) {
        selectedId = attrs.getAttributeIntValue(NAMESPACE, "selectedId", 0);
        value = attrs.getAttributeValue(NAMESPACE, "value");
    }

    public int getSelectedId() {
        return selectedId;
    }

    public String getValue() {
        return value;
    }
}
