/*
 * Edits a name split across two fields, both seeded from the RealNameCallback. Confirm checks the
 * first field, then the second, and stops at the first empty one with a toast naming it. The
 * dialog stays open in that case. When both fields are filled, it passes them in order to
 * callback.onClick and cancels. Every dismissal calls XKeyboard.Close on the activity.
 */
package com.raldania.gongchengbing.user.element;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.gcb.util.XKeyboard;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.library.utils.XString;
import com.raldania.library.utils.XUtil;

/**
 * 设置真实姓名
 */
public class SetRealNameDialog extends Dialog {
    /**
     * Its empty-field toast asks for the family name, so this field holds the surname.
     */
    EditText firstName;
    /**
     * Its empty-field toast asks for the given name.
     */
    EditText lastName;

    public SetRealNameDialog(final Activity context, final RealNameCallback callback) {
        super(context, R.style.Release_Dialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_set_real_name, null);
        //  姓名输入
        firstName = (EditText) view.findViewById(R.id.first_name);
        lastName = (EditText) view.findViewById(R.id.last_name);
        firstName.setText(callback.getFirstName());
        lastName.setText(callback.getLastName());
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView ok = (TextView) view.findViewById(R.id.ok);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                cancel();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                String fn = firstName.getText().toString();
                // Checking stops at the first empty field, so a user with both fields blank sees
                // only the family-name toast.
                if (XString.IsEmpty(fn)) {
                    XToast.toast("请填写您的姓氏");
                    return;
                }
                String ln = lastName.getText().toString();
                if (XString.IsEmpty(ln)) {
                    XToast.toast("请填写您的名字");
                    return;
                }
                // Arguments follow field order: the first field's text, then the second's. Neither
                // is empty by XString.IsEmpty.
                callback.onClick(fn, ln);
                cancel();
            }
        });

        // Width is the display width minus 48 dp, matching the other dialogs.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(App.DISPLAY_WIDTH - XUtil.convertDpToPixel(48, context), ViewGroup.LayoutParams.WRAP_CONTENT);
        addContentView(view, layoutParams);
        // Fires after cancel from either button, so the keyboard close runs on every exit path.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                XKeyboard.Close(context);
            }
        });
    }
}
