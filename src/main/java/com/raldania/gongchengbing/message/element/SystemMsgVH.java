/*
 * Holds one system-message row: it writes title, body, formatted date and share-button visibility
 * into the generated binding. It remembers the bound message so click handlers act on whatever the
 * row currently shows. A tap on the row sends that message to goToDetail on the weakly held
 * activity, and a tap on the share button sends it to share. The adapter calls setTime or hideTime
 * after bindData for each row.
 */
package com.raldania.gongchengbing.message.element;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.databinding.VhSystemMsgBinding;
import com.raldania.gongchengbing.gcb.util.XTime;
import com.raldania.gongchengbing.message.activity.SystemMsgActivity;
import com.raldania.gongchengbing.message.model.SystemMessage;

import java.lang.ref.WeakReference;

public class SystemMsgVH extends RecyclerView.ViewHolder {

    /**
     * Replaced on each bindData; the listeners read it at click time, so a recycled holder acts on
     * its latest message.
     */
    SystemMessage data;
    VhSystemMsgBinding msgBinding;
    WeakReference<SystemMsgActivity> wf;

    public SystemMsgVH(View itemView, final WeakReference<SystemMsgActivity> f) {
        super(itemView);
        msgBinding = DataBindingUtil.bind(itemView);
        wf = f;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // If the activity has been collected, get() returns null, and the exception this
                // raises is caught and printed, so the tap does nothing.
                try {
                    wf.get().goToDetail(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        msgBinding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                try {
                    wf.get().share(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void bindData(SystemMessage d) {
        data = d;
        msgBinding.setTitle(data.title);
        msgBinding.setContent(data.body);
        msgBinding.setUpdateTime(XTime.getFormatYMD(data.add_time));
        msgBinding.setShowShare(data.showShare());
    }

    public void setTime() {
        msgBinding.setShowTime(true);
        // Needs bindData first, since it formats data.add_time; the false flag is passed to XTime
        // as it is.
        msgBinding.setTime(XTime.timeForShowBefore(data.add_time, false));
    }

    public void hideTime() {
        msgBinding.setShowTime(false);
    }
}
