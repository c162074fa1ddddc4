/*
 * Binds the header row of the detail screen through data binding, in one of two modes. In provider
 * mode it shows the provider with logo, badges and a contact view model, and in user mode it shows
 * a user with name and avatar. The isProvider binding flag tells the layout which mode applies.
 * The activity is held weakly and passed to the image loader and the view model as their context.
 */
package com.raldania.gongchengbing.provider.element;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.RowProviderDetailHeaderBinding;
import com.raldania.gongchengbing.gcb.source.ServerIcon;
import com.raldania.gongchengbing.gcb.util.ImageLoader;
import com.raldania.gongchengbing.provider.activity.ProviderDetailActivity;
import com.raldania.gongchengbing.provider.model.Provider;
import com.raldania.gongchengbing.provider.model.ProviderInfo;
import com.raldania.gongchengbing.provider.viewmodel.ProviderInfoVM;
import com.raldania.gongchengbing.user.model.UserProfile;
import com.raldania.library.utils.XString;

import java.lang.ref.WeakReference;

public class DetailHeaderViewHolder extends RecyclerView.ViewHolder {

    private SimpleDraweeView companyLogo;
    private SimpleDraweeView userAvatar;
    private SimpleDraweeView isSupplier;
    private SimpleDraweeView vip;

    private WeakReference<ProviderDetailActivity> wf;

    RowProviderDetailHeaderBinding dataBinding;

    public DetailHeaderViewHolder(View itemView, WeakReference<ProviderDetailActivity> wf) {
        super(itemView);
        dataBinding = DataBindingUtil.bind(itemView);
        companyLogo = dataBinding.companyLogo;
        userAvatar = dataBinding.userAvatar;
        isSupplier = dataBinding.isSupplier;
        vip = dataBinding.vip;
        this.wf = wf;
    }


    public void bindProvider(Provider data) {
        // An empty introduction is replaced by placeholder text that is written back into the
        // Provider object itself, so the model keeps the placeholder after binding.
        data.provider_introduction = XString.IsEmpty(data.provider_introduction) ? "暂无简介" : data.provider_introduction;
        dataBinding.setProvider(data);
        dataBinding.setIsProvider(true);

        ImageLoader.loadImage(wf.get(), companyLogo, data.logo, R.mipmap.ic_picture);
        ServerIcon.loadSupplier(isSupplier);
        ServerIcon.loadProvider(vip, data.provider_level);

        // The provider's contact name and phone feed a ProviderInfo, which the view model binds
        // into the nested providerInfoVm layout.
        ProviderInfo providerInfo = new ProviderInfo(data.contact, data.contact_phone, data, false, 0);
        ProviderInfoVM viewModel = new ProviderInfoVM(wf.get(), ProviderInfoVM.FROM_PROVIDER, false);
        viewModel.bind(dataBinding.providerInfoVm, providerInfo);
    }


    public void bindUser(UserProfile data) {
        dataBinding.setUser(data);
        // The shown name comes from XGetShowName rather than from a raw profile field.
        dataBinding.userName.setText(data.XGetShowName());
        dataBinding.setIsProvider(false);
        ImageLoader.loadImage(wf.get(), userAvatar, data.avatar_url, R.mipmap.pic_my_head);
    }
}
