/*
 * Builds a dialog in the Loading_Dialog style whose content is the dialog_loading layout, sized
 * 148 by 60 after passing both values through XUtil.convertDpToPixel.
 */
package com.raldania.library.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.R;
import com.raldania.library.utils.XUtil;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.Loading_Dialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_loading, null);
        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(XUtil.convertDpToPixel(148, context),
                        XUtil.convertDpToPixel(60, context));
        addContentView(layout, layoutParams);
        // Outside touches do not close it, but cancelable stays at Dialog's default of true, so
        // the back key still can.
        setCanceledOnTouchOutside(false);
    }
}
