/*
 * Builds and shows, from its constructor, a dialog that asks whether to retry after data failed to
 * load, titled "Friendly reminder" with Cancel and OK buttons. Both buttons dismiss the dialog
 * before any callback. OK then calls listener, and in the four-argument form Cancel also calls na.
 */
package com.raldania.gongchengbing.gcb.dailog;

import android.app.Activity;
import android.app.Dialog;

import com.raldania.library.utils.XString;
import com.raldania.library.views.dialog.DialogCustomText;
import com.raldania.library.views.dialog.DialogInterface;

public class RetryDialog {

    /**
     * Cancel only dismisses here; listener must be non-null, as OK calls it without a check.
     */
    public RetryDialog(Activity activity, String msg, final DialogInterface.PositiveClickListener listener) {
        DialogCustomText.Builder builder = new DialogCustomText.Builder(activity);
        // An empty message falls back to "data failed to load, retry?".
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
            }
        });
        builder.setOnPositiveClickListener("确定", new DialogInterface.PositiveClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                dialog.dismiss();
                listener.onPositiveClick(dialog);
            }
        });
        // create builds the dialog from the settings above and show opens it at once; no handle is
        // kept or returned for later use.
        DialogCustomText dialogCustom = builder.create();
        dialogCustom.show();
    }

    /**
     * Adds na, which is called after dismissal when Cancel is pressed; like listener, it is called
     * without a null check.
     */
    public RetryDialog(Activity activity, String msg, final DialogInterface.PositiveClickListener listener, final DialogInterface.NegativeClickListener na) {
        DialogCustomText.Builder builder = new DialogCustomText.Builder(activity);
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
