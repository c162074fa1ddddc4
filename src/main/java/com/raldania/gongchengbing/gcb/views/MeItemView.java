/*
 * A settings-row widget that inflates an icon, title, divider, unread dot and tip into itself and
 * fills them from the MeItem styled attributes. Only the two constructors that take an
 * AttributeSet call initViews, so showRedBall and dismissRedBall need a row built from XML. The
 * context-only constructor leaves every child field unassigned.
 */
package com.raldania.gongchengbing.gcb.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldania.gongchengbing.R;

public class MeItemView extends RelativeLayout {
    private Context ctx;
    private ImageView itemIcon;
    private View msgBall;
    private View itemLine;
    private TextView itemTitle;
    private TextView itemTip;


    public MeItemView(Context context) {
        super(context);
        this.ctx = context;
    }

    public MeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.ctx = context;
        initViews(attrs);
    }

    public MeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ctx = context;
        initViews(attrs);
    }

    public void showRedBall() {
        msgBall.setVisibility(VISIBLE);
    }

    public void dismissRedBall() {
        msgBall.setVisibility(GONE);
    }

    private void initViews(AttributeSet attrs) {
        inflate(ctx, R.layout.view_me_item, this);
        itemIcon = (ImageView) findViewById(R.id.my_item_icon);
        itemTitle = (TextView) findViewById(R.id.my_item_title);
        itemLine = findViewById(R.id.my_item_line);
        msgBall = findViewById(R.id.new_msg_ball);
        itemTip = (TextView) findViewById(R.id.item_tip);

        // Values are read by position in the MeItem styleable: 0 title, 1 icon, 2 divider flag, 4
        // tip. Position 3 is never read here.
        TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.MeItem);

        String itemText = typedArray.getString(0);
        itemTitle.setText(itemText);

        // A row with no icon attribute falls back to the ic_my_my_points image.
        int itemIconId = typedArray.getResourceId(1, R.mipmap.ic_my_my_points);
        itemIcon.setImageResource(itemIconId);


        // The divider is hidden unless the attribute is explicitly true.
        boolean showLine = typedArray.getBoolean(2, false);
        if (showLine) {
            itemLine.setVisibility(VISIBLE);
        } else {
            itemLine.setVisibility(GONE);
        }

        String tip  = typedArray.getString(4);
        itemTip.setText(tip);
        // Recycled only after the last read, because reading from a recycled TypedArray is not
        // allowed.
        typedArray.recycle();
    }

}
