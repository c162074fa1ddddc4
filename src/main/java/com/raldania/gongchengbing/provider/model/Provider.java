/*
 * Provider record decoded from API responses. It has small accessors, and loadVip loads the level
 * badge into a given view.
 */
package com.raldania.gongchengbing.provider.model;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.gongchengbing.gcb.source.ServerIcon;

public class Provider extends XModel {
    public int id;
    public String logo;
    public String short_name;
    public int creator_id;
    public String[] category_tags;
    public String provider_introduction;
    public String rent_scale;
    public String area_name;
    public String address;
    public int machine_count;
    public String modify_time;
    public int area_id;
    public String contact;
    public String contact_phone;
    public int provider_level;

    public int GetId() {
        return id;
    }

    public String GetAddTime() {
        return modify_time;
    }

    public String GetModifyTime() {
        return modify_time;
    }
    /**
     * Appends a fixed unit suffix to the count; for example, 5 gives "5台机械".
     */
    public String xGetMachineCount(){
        return machine_count + "台机械";
    }

    /**
     * Only levels 0, 1 and 2 load an icon. Any other provider_level leaves the view as it was,
     * which in a recycled list row can be the previous row's badge.
     */
    public void loadVip(SimpleDraweeView vip) {
        switch (provider_level) {
            case 0:
                ServerIcon.loadProviderV0(vip);
                break;
            case 1:
                ServerIcon.loadProviderV1(vip);
                break;
            case 2:
                ServerIcon.loadProviderV2(vip);
                break;
        }
    }
}
