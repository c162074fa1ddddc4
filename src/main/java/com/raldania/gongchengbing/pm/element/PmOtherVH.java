/*
 * Binds a message from the other user into its row through data binding: it sets the text and
 * loads the other user's avatar. showTime toggles the row's time line and fills it with a
 * formatted add_time taken from the message that bindData stored. bindData must therefore run
 * first.
 */
package com.raldania.gongchengbing.pm.element;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldania.gongchengbing.databinding.VhPmOtherBinding;
import com.raldania.gongchengbing.gcb.util.XTime;
import com.raldania.gongchengbing.pm.model.Pm;

public class PmOtherVH extends PmBaseHolder {
    Pm data;
    SimpleDraweeView simpleDraweeView;
    TextView content;
    VhPmOtherBinding dataBinding;

    public PmOtherVH(View itemView) {
        super(itemView);
        dataBinding = DataBindingUtil.bind(itemView);
        simpleDraweeView = dataBinding.userAvatar.userAvatar;
        content = dataBinding.content;
    }

    /**
     * The message is kept so that showTime, which the adapter calls after this, can format its
     * add_time.
     */
    public void bindData(Pm pm) {
        this.data = pm;
        content.setText(pm.content);
        pm.loadOtherImage(simpleDraweeView, this.itemView.getContext());
    }

    @Override
    public void showTime(boolean isShow) {
        dataBinding.timeLine.setTimeShow(isShow);
        if (isShow) {
            dataBinding.timeLine.setTime(XTime.timeForShowBefore(data.add_time, false));
        }
    }
}
