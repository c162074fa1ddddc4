/*
 * Login prompt dialog shown through newAndShow, which opens a new one only when none is marked as
 * showing. The static flag is set on opening and cleared by the dismiss listener, so later calls
 * do nothing while a prompt is up. OK starts the login flow and then cancels the dialog; Cancel
 * only cancels it.
 */
package com.raldania.gongchengbing.gcb.dailog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.auth.AuthRoute;
import com.raldania.library.utils.XUtil;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 未登录提示对话框，同一时间只显示一个
 */
public class DialogNotLogin extends Dialog {
    /**
     * Shared by all instances; true from newAndShow until the dialog is dismissed.
     */
    static AtomicBoolean showing = new AtomicBoolean(false);

    public static void newAndShow(final Activity context) {
        if (showing.get()){}else{
            showing.set(true);
            DialogNotLogin dialog = new DialogNotLogin(context);
            dialog.show();
        }
    }

    /**
     * Private, so instances come only from newAndShow and the showing flag stays in step with
     * them.
     */
    private DialogNotLogin(final Activity context) {
        super(context, R.style.Release_Dialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_not_login, null);
        Button cancel = (Button) layout.findViewById(R.id.cancel);
        Button ok = (Button) layout.findViewById(R.id.ok);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogNotLogin.super.cancel();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthRoute.startLogin(context, false);
                DialogNotLogin.super.cancel();
            }
        });
        // Width is the display width minus 48 dp in pixels; height wraps the content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(App.DISPLAY_WIDTH - XUtil.convertDpToPixel(48, context), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addContentView(layout, layoutParams);

        // Dialog.cancel leads to dismiss, so both buttons and a back-press clear the flag through
        // this listener.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                DialogNotLogin.showing.set(false);
            }
        });
    }

}
