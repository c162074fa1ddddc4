/*
 * Dialog with a text body, a cancel button that closes it, and an OK button whose action the
 * caller sets through SetOkListener; OK does not close it by itself.
 */
package com.raldania.gongchengbing.gcb.dailog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;

/**
 * 释放成功对话框
 */
public class ReleaseSuccessDialog extends Dialog {
    TextView content;
    Button ok;

    public ReleaseSuccessDialog(Context context) {
        super(context, R.style.Release_Dialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_release_dialog, null);
        content = (TextView) layout.findViewById(R.id.content);
        Button cancel = (Button) layout.findViewById(R.id.cancel);
        ok = (Button) layout.findViewById(R.id.ok);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReleaseSuccessDialog.super.cancel();
            }
        });
        // Width is the display width minus 72, taken directly as pixels without dp conversion;
        // height wraps the content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(App.DISPLAY_WIDTH - 72, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addContentView(layout, layoutParams);
        // Touching outside does not close it; only the buttons or the back key do.
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * The null checks cover a layout without the expected view ids, where findViewById returned
     * null.
     */
    public void SetContent(String src) {
        if (this.content != null) {
            this.content.setText(src);
        }
    }

    public void SetOkListener(View.OnClickListener listener) {
        if (this.ok != null) {
            this.ok.setOnClickListener(listener);
        }
    }
}
