/*
 * Binds a message sent by the session user into its row: it sets the text, maps the message status
 * to the layout's sending and failed flags, and loads the session user's avatar. showTime works
 * like the other-user holder and depends on bindData having stored the message first.
 */
package com.raldania.gongchengbing.pm.element;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldania.gongchengbing.databinding.VhPmSelfBinding;
import com.raldania.gongchengbing.gcb.util.XTime;
import com.raldania.gongchengbing.pm.model.Pm;

public class PmSelfVH extends PmBaseHolder {
    Pm data;
    VhPmSelfBinding dataBinding;
    TextView content;
    SimpleDraweeView simpleDraweeView;

    public PmSelfVH(View itemView) {
        super(itemView);
        this.dataBinding = DataBindingUtil.bind(itemView);
        content = dataBinding.content;
        simpleDraweeView = dataBinding.userAvatar.userAvatar;
    }

    /**
     * SENDING gives sending true and failed false; FAILED gives failed true and sending false;
     * SUCCESS clears both. A status update delivered through PmListAdapter.changeItem reaches this
     * method on rebind.
     */
    public void bindData(Pm pm) {
        this.data = pm;
        content.setText(pm.content);

        if (pm.isSending()) {
            dataBinding.setSending(true);
        } else {
            dataBinding.setSending(false);
        }

        if (pm.isFailed()) {
            dataBinding.setFailed(true);
        } else {
            dataBinding.setFailed(false);
        }

        if (pm.isSuccess()) {
            dataBinding.setFailed(false);
            dataBinding.setSending(false);
        }

        pm.loadSelfImage(simpleDraweeView, this.itemView.getContext());
    }

    @Override
    public void showTime(boolean isShow) {
        dataBinding.timeLine.setTimeShow(isShow);
        if (isShow) {
            dataBinding.timeLine.setTime(XTime.timeForShowBefore(data.add_time, false));
        }
    }
}
