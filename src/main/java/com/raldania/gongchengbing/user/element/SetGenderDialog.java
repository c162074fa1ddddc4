/*
 * Shows a modal gender picker with two radio buttons and cancel and confirm actions. The
 * constructor reads the starting gender from the callback, pre-checks the matching button, and
 * rewrites the gender field on each radio change. Confirm passes that field to callback.onClick
 * and then cancels. Cancelling dismisses the dialog, which runs the listener that calls
 * XKeyboard.Close on the host activity.
 */
package com.raldania.gongchengbing.user.element;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.gcb.util.XKeyboard;
import com.raldania.library.utils.XUtil;

public class SetGenderDialog extends Dialog {
    /**
     * Working selection. The constructor replaces the default with the callback's value before any
     * listener can read it.
     */
    String gender = "unknown";

    public SetGenderDialog(final Activity context, final GenderCallback callback) {
        super(context, R.style.Release_Dialog);
        // The callback must return a non-null gender, because a switch on a null String throws
        // NullPointerException.
        gender = callback.getGender();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_set_gender, null);
        RadioGroup choose = (RadioGroup) view.findViewById(R.id.selector);
        RadioButton male = (RadioButton) view.findViewById(R.id.male);
        RadioButton female = (RadioButton) view.findViewById(R.id.female);
        // Any value other than male or female leaves both buttons in their layout state. For
        // example, unknown pre-checks nothing.
        switch (gender) {
            case "male":
                male.setChecked(true);
                female.setChecked(false);
                break;
            case "female":
                male.setChecked(false);
                female.setChecked(true);
                break;
            default:
                break;
        }
        // Only the male and female ids change the field. Confirming without touching the group
        // therefore returns the starting value unchanged, such as unknown.
        choose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                switch (checkedId) {
                    case R.id.male:
                        gender = "male";
                        break;
                    case R.id.female:
                        gender = "female";
                        break;
                    default:
                        break;
                }
            }
        });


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
                // The callback receives the latest selection before cancel closes the dialog.
                callback.onClick(gender);
                cancel();
            }
        });

        // The dialog is the display width less 48 dp. For example, a DISPLAY_WIDTH of 1080 and a
        // conversion result of 144 give 936 pixels.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(App.DISPLAY_WIDTH - XUtil.convertDpToPixel(48, context), ViewGroup.LayoutParams.WRAP_CONTENT);
        addContentView(view, layoutParams);
        // Dialog.cancel leads to dismiss, so this runs after either button and after any other
        // dismissal.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                XKeyboard.Close(context);
            }
        });
    }
}
