/*
 * Pairs a machine with its provider and two per-user flags from a detail response. Its id is the
 * machine's id, or 0 when no machine is set.
 */
package com.raldania.gongchengbing.machine.model;

import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.gongchengbing.provider.model.Provider;

public class MachineProviderAdapter extends XModel {

    public Machine machine;
    public Provider provider;

    public boolean is_favorite;

    /**
     *  当天是否查看过这台机器的联系方式
     */
    public boolean is_member_ever_got_phone_today;

    @Override
    public int GetId() {

        if (machine == null) {
            return 0;
        }

        return machine.id;
    }
}
