/*
 * Fills the header row of the phone detail screen from a CallRecordDetail. It loads the avatar
 * image and sets the display name. When records exist, it also shows the tenant title of the first
 * record in the first group.
 */
package com.raldania.gongchengbing.user.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.databinding.PhoneDetailTopBinding;
import com.raldania.gongchengbing.gcb.util.ImageLoader;
import com.raldania.gongchengbing.user.model.CallRecordDetail;
import com.raldania.gongchengbing.user.model.CallRecordList;

public class PhoneDetailTopVH extends PhoneDetailBaseVH {

    private PhoneDetailTopBinding topBinding;

    public PhoneDetailTopBinding getTopBinding() {
        return topBinding;
    }

    public void setTopBinding(PhoneDetailTopBinding topBinding) {
        this.topBinding = topBinding;
    }


    public PhoneDetailTopVH(PhoneDetailTopBinding itemView) {
        super(itemView.getRoot());
        this.setTopBinding(itemView);

    }

    public void setData(CallRecordDetail detail) {
        // ImageLoader uses the row's own context, so no Activity reference is held by this holder.
        ImageLoader.loadImage(this.topBinding.getRoot().getContext(), this.getTopBinding().phoneHeadImg, detail.getAvatar_url());

        topBinding.phoneHeadTxt.setText(detail.getMember_display_name());
        // Both the group list and the first group's record array must be non-null. When either is
        // empty the tip text is left as it was; for example, one group holding zero records sets
        // no title.
        if (detail.getRecord_group_list().size() > 0) {
            CallRecordList recordList = detail.getRecord_group_list().get(0).getRecord_list();
            if (recordList.getData().length > 0) {
                topBinding.phoneItemTip.setText(recordList.getData()[0].getTenant_title());
                topBinding.phoneItemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                    }
                });
            }
        }

    }
}
