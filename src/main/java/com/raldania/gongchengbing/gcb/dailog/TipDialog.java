/*
 * Builds and shows a "Friendly reminder" notice dialog from its constructor. The three-argument
 * form has only an OK button, which dismisses the dialog and then calls listener. The
 * four-argument form adds a Cancel button that dismisses the dialog and then calls na.
 */
package com.raldania.gongchengbing.gcb.dailog;

import android.app.Activity;
import android.app.Dialog;

import com.raldania.library.utils.XString;
import com.raldania.library.views.dialog.DialogCustomText;
import com.raldania.library.views.dialog.DialogInterface;

public class TipDialog {

    public TipDialog(Activity activity, String msg, final DialogInterface.PositiveClickListener listener) {
        DialogCustomText.Builder builder = new DialogCustomText.Builder(activity);
        // An empty message falls back to a notice that the program hit an error.
        if (XString.IsEmpty(msg)) {
            builder.setMessage("程序出现异常~~");
        } else {
            builder.setMessage(msg);
        }
        builder.setTitle("温馨提示");
        builder.setOnPositiveClickListener("确定", new DialogInterface.PositiveClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                dialog.dismiss();
                listener.onPositiveClick(dialog);
            }
        });
        // Nothing is kept after show, so the caller can close the dialog only through the
        // dismissed Dialog passed to listener.
        DialogCustomText dialogCustom = builder.create();
        dialogCustom.show();
    }

    /**
     * Both listener and na are called without null checks, so both must be supplied.
     */
    public TipDialog(Activity activity, String msg, final DialogInterface.PositiveClickListener listener, final DialogInterface.NegativeClickListener na) {
        DialogCustomText.Builder builder = new DialogCustomText.Builder(activity);
        // In this form, the empty-message fallback is the data-load retry question instead.
        if (XString.IsEmpty(msg)) {
            builder.setMessage("数据加载失败，重试？");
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
