/*
 * View holder for the empty row of the provider detail list. It sets the centered empty layout to
 * half the display height, replacing the height the layout itself declares.
 */
package com.raldania.gongchengbing.provider.element;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;

public class DetailEmptyVH extends RecyclerView.ViewHolder {
    LinearLayout centerView;

    public DetailEmptyVH(View itemView) {
        super(itemView);
        centerView = (LinearLayout) itemView.findViewById(R.id.center_empty);
        ViewGroup.LayoutParams params = centerView.getLayoutParams();
        params.height = App.DISPLAY_HEIGHT / 2;
        centerView.setLayoutParams(params);
    }
}
