/*
 * A RelativeLayout that inflates msg_view into itself and fills an icon, a title and a subtitle
 * from the MsgView XML attributes. When msgIcon is unset, the icon falls back to
 * subscribe_empty_page.
 */
package com.raldania.library.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldania.R;

public class MsgView extends RelativeLayout {

    private Context ctx;

    private ImageView msgIcon;

    private TextView msgTitle;

    private TextView msgSubTitle;

    public MsgView(Context context, AttributeSet atrrs) {
        super(context, atrrs);
        this.ctx = context;
        initView(atrrs);
    }

    /**
     * Unlike the other two constructors, this one skips initView, so nothing is inflated and the
     * three child view fields stay null.
     */
    public MsgView(Context context) {
        super(context);
        this.ctx = context;
    }

    public MsgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.ctx = context;
        initView(attrs);
    }


    private void initView(AttributeSet attrs) {
        LayoutInflater.from(ctx).inflate(R.layout.msg_view, this);
        TypedArray array = ctx.obtainStyledAttributes(attrs, R.styleable.MsgView);

        msgIcon = (ImageView) findViewById(R.id.msg_icon);
        int resId = array.getResourceId(R.styleable.MsgView_msgIcon,R.mipmap.subscribe_empty_page);
        msgIcon.setImageResource(resId);

        msgTitle = (TextView) findViewById(R.id.msg_title);
        // An unset attribute gives null, which setText shows as empty text.
        String title = array.getString(R.styleable.MsgView_msgTitle);
        msgTitle.setText(title);

        msgSubTitle = (TextView) findViewById(R.id.msg_sub_title);
        String subTitle = array.getString(R.styleable.MsgView_msgSubTitle);
        msgSubTitle.setText(subTitle);

        // Must come after every read from the array, because the array may not be used once it is
        // recycled.
        array.recycle();
    }


}
