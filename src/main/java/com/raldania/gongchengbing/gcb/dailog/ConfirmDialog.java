/*
 * Builds and shows a confirmation dialog as soon as it is constructed, titled "Friendly reminder"
 * with Cancel and OK buttons; the object itself keeps nothing. Each button dismisses the dialog
 * before calling the caller's listener, which receives the already dismissed dialog.
 */
package com.raldania.gongchengbing.gcb.dailog;

import android.app.Activity;
import android.app.Dialog;

import com.raldania.library.utils.XString;
import com.raldania.library.views.dialog.DialogCustomText;
import com.raldania.library.views.dialog.DialogInterface;

/**
 * 确认对话框，标题为“温馨提示”，内容为空时显示默认提示
 * 点击按钮后先dismiss()当前对话框，再回调监听
 */

public class ConfirmDialog {

    /**
     * In this form Cancel only dismisses; listener must be non-null because OK calls it without a
     * check.
     */
    public ConfirmDialog(Activity activity, String msg, final DialogInterface.PositiveClickListener listener) {
        DialogCustomText.Builder builder = new DialogCustomText.Builder(activity);
        // An empty message falls back to asking whether the user is sure they want to perform the
        // current operation.
        if (XString.IsEmpty(msg)) {
            builder.setMessage("您确定执行当前操作吗？");
        } else {
            builder.setMessage(msg);
        }
        builder.setTitle("温馨提示");
        builder.setOnNegativeClickListener("取消", new DialogInterface.NegativeClickListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
        builder.setOnPositiveClickListener("确定", new DialogInterface.PositiveClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                dialog.dismiss();
                listener.onPositiveClick(dialog);
            }
        });
        // create builds the dialog from the builder settings, and show puts it on screen at once,
        // inside the constructor.
        DialogCustomText dialogCustom = builder.create();
        dialogCustom.show();
    }

    /**
     * Same as the three-argument form, except that Cancel also calls na after dismissing; na must
     * not be null, because it is called without a check.
     */
    public ConfirmDialog(Activity activity, String msg, final DialogInterface.PositiveClickListener listener, final DialogInterface.NegativeClickListener na) {
        DialogCustomText.Builder builder = new DialogCustomText.Builder(activity);
        if (XString.IsEmpty(msg)) {
            builder.setMessage("您确定执行当前操作吗？");
        } else {
            builder.setMessage(msg);
        }
        builder.setTitle("温馨提示");
        builder.setOnNegativeClickListener("取消", new DialogInterface.NegativeClickListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {
                dialog.dismiss();
                na.onNegativeClick(dialog);
            }
        });
        builder.setOnPositiveClickListener("确定", new DialogInterface.PositiveClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                dialog.dismiss();
                listener.onPositiveClick(dialog);
            }
        });
        DialogCustomText dialogCustom = builder.create();
        dialogCustom.show();
    }

}
