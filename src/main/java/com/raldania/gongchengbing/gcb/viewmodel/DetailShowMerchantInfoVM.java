/*
 * Fills the merchant block of a machine or tenant detail screen from an XModel. bind runs
 * initViews before bindData, because bindData loads images into the views that initViews picks up.
 * If a MachineProviderAdapter or TenantDetail carries a provider, the block shows its logo,
 * badges, machine count and a call button. Otherwise it shows the poster's contact details and
 * keeps their member id. Tapping the block opens provider detail for the provider or for that
 * member.
 */
package com.raldania.gongchengbing.gcb.viewmodel;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.databinding.VmDetailShowMerchantBinding;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.gongchengbing.gcb.source.ServerIcon;
import com.raldania.gongchengbing.gcb.util.ImageLoader;
import com.raldania.gongchengbing.machine.model.MachineProviderAdapter;
import com.raldania.gongchengbing.provider.ProviderRoute;
import com.raldania.gongchengbing.provider.model.Provider;
import com.raldania.gongchengbing.tenant.model.TenantDetail;
import com.raldania.gongchengbing.user.model.UserProfile;

public class DetailShowMerchantInfoVM extends XViewModel<VmDetailShowMerchantBinding>
{
    VmDetailShowMerchantBinding dataBinding;
    public static final int TYPE_USER = 1;
    public static final int TYPE_PROVIDER = 2;

    int type;

    private SimpleDraweeView logo;
    private SimpleDraweeView vip;
    private SimpleDraweeView supplier;
    private TextView machineCount;

    XModel xModel;
    /**
     * Set only in the no-provider branches; for a model of neither known type it stays 0, and that
     * is the id the tap sends.
     */
    int memberId = 0;

    public DetailShowMerchantInfoVM(int type)
    {
        this.type = type;
    }

    @Override
    public void bind(VmDetailShowMerchantBinding dataBinding, XModel xModel)
    {
        this.dataBinding = dataBinding;
        this.xModel = xModel;
        initViews();
        bindData();
    }

    private void bindData()
    {
        Provider provider = null;

        if (xModel instanceof MachineProviderAdapter)// 机器详情界面
        {
            MachineProviderAdapter mp = (MachineProviderAdapter) xModel;

            if (mp.provider != null)
                provider = mp.provider;
            else
            {
                dataBinding.setIsProvider(false);

                dataBinding.setContactName(mp.machine.contact_name);
                // The full phone is shown only if the member already got a phone today; otherwise
                // the machine's xGetContactPhone value is used.
                if (mp.is_member_ever_got_phone_today)
                    dataBinding.setContactPhone(mp.machine.contact_phone);
                else
                    dataBinding.setContactPhone(mp.machine.xGetContactPhone());

                memberId = mp.machine.member_id;
            }
        }
        if (xModel instanceof TenantDetail)// 需求详情界面
        {
            TenantDetail tenantDetail = (TenantDetail) xModel;

            if (tenantDetail.provider != null)
                provider = tenantDetail.provider;
            else
            {
                dataBinding.setIsProvider(false);
                dataBinding.setContactName(tenantDetail.tenant.contact);

                // Same rule for a tenant: the raw phone is shown only after member points were
                // deducted.
                if (tenantDetail.is_member_points_deducted)
                    dataBinding.setContactPhone(tenantDetail.tenant.phone);
                else
                    dataBinding.setContactPhone(tenantDetail.tenant.xGetContactPhone());

                memberId = tenantDetail.tenant.member_id;
            }
        }

        if (provider != null)
        {
            // Together with the no-provider branches, this overwrites the flag from initViews, so
            // for the two known model classes the model rather than the constructor type decides
            // the layout.
            dataBinding.setIsProvider(true);
            dataBinding.setProvider(provider);


            provider.loadVip(vip);
            ServerIcon.loadSupplier(supplier);
            ImageLoader.loadImage(App.getInstance(), logo, provider.logo, R.mipmap.ic_picture);

            machineCount = dataBinding.machineFactoryDate;

            machineCount.setText(provider.xGetMachineCount());
            // A final copy lets the anonymous listeners capture the provider.
            final Provider providerSrc = provider;
            dataBinding.callPhone.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @Instrumented
                public void onClick(View v)
                {
                    // Each click is first reported to the GrowingIO agent before the action runs.
                    VdsAgent.onClick(this, v);
                    try
                    {
                        ((XActivity) App.getInstance().getAliveLastActivity()).callPhone(providerSrc.contact_phone);// 打电话
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });

            dataBinding.getRoot().setOnClickListener(new View.OnClickListener()
            {
                @Override
                @Instrumented
                public void onClick(View v)
                {
                    VdsAgent.onClick(this, v);
                    try
                    {
                        // This uses getLastActivity rather than the live one, and exceptions here
                        // are caught without logging.
                        ProviderRoute.startProviderDetail(App.getInstance().getLastActivity(), providerSrc);// 查看供货商详情
                    } catch (Exception e)
                    {
                    }
                }
            });
        }
        else
        {
            dataBinding.getRoot().setOnClickListener(new View.OnClickListener()
            {
                @Override
                @Instrumented
                public void onClick(View v)
                {
                    VdsAgent.onClick(this, v);
                    try
                    {
                        // A UserProfile carrying only the member id is passed, with a null
                        // provider and false as the last argument.
                        UserProfile userProfile = new UserProfile();
                        userProfile.id = memberId;
                        ProviderRoute.startProviderDetail(App.getInstance().getLastActivity(), null, userProfile, false);
                    } catch (Exception e)
                    {

                    }
                }
            });
        }
    }

    @Override
    protected void initViews()
    {
        if (type == TYPE_USER)
            dataBinding.setIsProvider(false);
        else
            dataBinding.setIsProvider(true);

        logo = dataBinding.providerImage;
        vip = dataBinding.vip;
        supplier = dataBinding.isSupplier;
    }
}
