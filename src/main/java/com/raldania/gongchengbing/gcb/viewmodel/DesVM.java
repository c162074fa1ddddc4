/*
 * Fills a description block. The constructor fixes whether it is titled as machine or tenant
 * information, and bind stores the binding and then sets the title and text.
 */
package com.raldania.gongchengbing.gcb.viewmodel;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.VmDesBinding;
import com.raldania.gongchengbing.gcb.util.L;

public class DesVM
{
    int type;
    public static final int TYPE_MACHINE = 1;
    public static final int TYPE_TENANT = 2;
    VmDesBinding dataBinding;

    public DesVM(int type)
    {
        this.type = type;
    }

    public void bind(VmDesBinding dataBinding, String des)
    {
        this.dataBinding = dataBinding;
        initView(des);
    }

    private void initView(String des)
    {
        // Any other type leaves the title unset, but the description is still applied.
        switch (type)
        {
            case TYPE_MACHINE:
                dataBinding.setTitle(L.S(R.string.machine_info_des));
                break;
            case TYPE_TENANT:
                dataBinding.setTitle(L.S(R.string.tenant_info_des));
                break;
        }

        dataBinding.setDes(des);
    }
}
