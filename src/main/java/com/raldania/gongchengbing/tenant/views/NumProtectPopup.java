/*
 * Popup window whose content is the num_protect_popup layout, inflated through the constructor's
 * context and made focusable. The context field must be set before initViews runs, because
 * inflation gets its LayoutInflater from it.
 */
package com.raldania.gongchengbing.tenant.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.raldania.gongchengbing.R;

public class NumProtectPopup extends PopupWindow {


    private Context context;

    public NumProtectPopup(Context context) {

        this.context = context;

        initViews();

    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 引入窗口配置文件
        View view = inflater.inflate(R.layout.num_protect_popup, null);

        // 设置PopupWindow的View
        this.setContentView(view);

        this.setFocusable(true);
        this.update();
    }

}
