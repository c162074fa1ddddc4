/*
 * A price label made of a unit tag and an amount, filled from PriceTag XML attributes when
 * inflated. The amount and tag can then be changed through the two setters. Only the attribute
 * constructors inflate the layout, so the setters need a view built from XML.
 */
package com.raldania.gongchengbing.gcb.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.util.L;
import com.raldania.library.utils.XViewHelper;

public class PriceTag extends LinearLayout {
    TextView textTag;
    TextView textPrice;

    public PriceTag(Context context) {
        super(context);
    }

    public PriceTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public PriceTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        View.inflate(getContext(), R.layout.tag_price, this);
        textTag = (TextView) findViewById(R.id.price_tag);
        textPrice = (TextView) findViewById(R.id.price);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PriceTag);

        String unit = typedArray.getString(0);
        String price = typedArray.getString(1);
        // When this flag is true the unit is hidden and the amount shows the localized negotiable
        // text, so the unit and price attributes are ignored.
        boolean isNeo = typedArray.getBoolean(2, false);
        // Recycling here is fine because the strings and flag have already been read out of the
        // array.
        typedArray.recycle();

        if (isNeo) {
            XViewHelper.Hide(textTag);
            textPrice.setText(L.S(R.string.negotiable));
        } else {
            textTag.setText(unit);
            textPrice.setText(price);
        }

    }

    /**
     * This does not undo the negotiable mode, so a hidden unit tag stays hidden.
     */
    public void setPrice(String price) {
        textPrice.setText(price);
    }

    public void setPriceTag(String tag) {
        textTag.setText(tag);
    }
}
