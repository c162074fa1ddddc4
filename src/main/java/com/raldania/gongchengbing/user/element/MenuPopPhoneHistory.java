/*
 * Builds a popup menu with two text entries and hands those entries to callers, who attach their
 * own click handling. The constructor inflates the layout and sets size, focus, touch, background
 * and animation once. showOrDismissPop then toggles the popup, placing it through
 * VdsAgent.showAtLocation against either a supplied view or the parent given at construction.
 */
package com.raldania.gongchengbing.user.element;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.raldania.gongchengbing.R;
import com.raldania.library.utils.XUtil;

public class MenuPopPhoneHistory extends PopupWindow {
    private Context mContext;
    private View mParent;
    private View mContentView;

    private View mRootView;
    private TextView mAll;
    private TextView mMissed;

    /**
     * Keeps the context for later dp conversion and the parent as the fallback anchor when
     * showOrDismissPop receives null.
     */
    public MenuPopPhoneHistory(Activity context, View parent) {
        mContext = context;
        mParent = parent;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = inflater.inflate(R.layout.menu_pop_phone_histroy, null);
        setContentView(mContentView);
        // Width is fixed at 160 dp converted by XUtil, while the height follows the inflated
        // content.
        setWidth(XUtil.convertDpToPixel(160, context));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, together with the background set below, lets a
        // touch outside the popup dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // A fully transparent background leaves only the layout's own drawing visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.menu_pop_anim);
        // Entries are looked up once here so getAllView and getMissedView return the same
        // instances on every call.
        mAll = (TextView) mContentView.findViewById(R.id.menu_all);
        mMissed = (TextView) mContentView.findViewById(R.id.menu_missed);
        mRootView = mContentView.findViewById(R.id.menu_pop_root_view);

    }

    public TextView getAllView() {
        return mAll;
    }

    public TextView getMissedView() {
        return mMissed;
    }

    /**
     * A popup that is already showing is dismissed whatever the argument. Otherwise it is shown
     * against the given view, or against mParent when view is null.
     */
    public void showOrDismissPop(View view) {
        if(view==null){
            if (!isShowing()) {
                View v = mParent;
                int offsetX = 0;
                // Both branches use the same placement: TOP|RIGHT gravity, x offset 0, and y
                // offset of 30 dp.
                int offsetY = XUtil.convertDpToPixel(30, mContext);
                    VdsAgent.showAtLocation(this, v, Gravity.TOP | Gravity.RIGHT, offsetX, offsetY);
            } else {
                dismiss();
            }
        }else{
            if (!isShowing()) {
                View v = view;
                int offsetX = 0;
                int offsetY = XUtil.convertDpToPixel(30, mContext);
                VdsAgent.showAtLocation(this, v, Gravity.TOP | Gravity.RIGHT, offsetX, offsetY);
            } else {
                dismiss();
            }
        }
    }
}
