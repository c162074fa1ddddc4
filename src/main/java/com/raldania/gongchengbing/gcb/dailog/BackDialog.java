/*
 * Dialog with a text body, a cancel button that closes it, and an OK button whose action the
 * caller supplies through SetOkListener. The OK button does not close the dialog on its own.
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
import com.raldania.library.utils.XUtil;

/**
 * 取消发布对话框
 * 点击确定的时候，在监听中调用 super.cancel()
 */

public class BackDialog extends Dialog {
    TextView content;
    Button ok;

    public BackDialog(Context context) {
        super(context, R.style.Release_Dialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_back, null);
        content = (TextView) layout.findViewById(R.id.content);
        Button cancel = (Button) layout.findViewById(R.id.cancel);
        ok = (Button) layout.findViewById(R.id.ok);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button reaches Dialog.cancel through BackDialog.super because this
                // runs inside an anonymous listener.
                BackDialog.super.cancel();
            }
        });
        // Width is the display width minus 48 dp converted to pixels, which leaves a margin at
        // both sides; height follows the content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(App.DISPLAY_WIDTH - XUtil.convertDpToPixel(48, context), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addContentView(layout, layoutParams);
    }

    public void SetContent(String src) {
        if (this.content != null) {
            this.content.setText(src);
        }
    }

    /**
     * Replaces any earlier OK listener, and the new listener must close the dialog itself.
     */
    public void SetOkListener(View.OnClickListener listener) {
        if (this.ok != null) {
            this.ok.setOnClickListener(listener);
        }
    }
}
