/*
 * Reuses the real-name layout as a one-field nickname editor. The title and hint are replaced, the
 * second field is hidden, and both fields are seeded from the RealNameCallback. Confirm keeps the
 * dialog open with a toast when the nickname is empty. Otherwise it passes the text and null to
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
import com.raldania.library.utils.XViewHelper;

/**
 * 设置昵称
 */
public class SetNickNameDialog extends Dialog {
    /**
     * Holds the nickname that is read when confirm is tapped.
     */
    EditText firstName;
    /**
     * Kept only so the shared layout's second field can be hidden and seeded.
     */
    EditText lastName;

    public SetNickNameDialog(final Activity context, final RealNameCallback callback) {
        super(context, R.style.Release_Dialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_set_real_name, null);
        ((TextView) view.findViewById(R.id.title)).setText("设置昵称");
        //  姓名输入
        firstName = (EditText) view.findViewById(R.id.first_name);
        firstName.setHint("填写您的昵称");
        lastName = (EditText) view.findViewById(R.id.last_name);
        // Hidden but still seeded below, and its content never reaches the callback.
        XViewHelper.Hide(lastName);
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
                String  fn = firstName.getText().toString();
                // XString.IsEmpty decides what counts as empty. Returning early keeps the dialog
                // open so the user can correct the entry.
                if (XString.IsEmpty(fn)) {
                    XToast.toast("请填写您的昵称");
                    return;
                }
                // The second argument is always null here, so the RealNameCallback used with this
                // dialog must accept a null last name.
                callback.onClick(fn, null);
                cancel();
            }
        });

        // The width rule matches the other dialogs: display width minus 48 dp, with the height
        // wrapping the content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(App.DISPLAY_WIDTH - XUtil.convertDpToPixel(48, context), ViewGroup.LayoutParams.WRAP_CONTENT);
        addContentView(view, layoutParams);
        // Runs after both cancel and confirm, because each ends in cancel, which dismisses the
        // dialog.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                XKeyboard.Close(context);
            }
        });
    }
}
