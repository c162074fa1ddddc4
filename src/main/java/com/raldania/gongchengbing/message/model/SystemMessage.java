package com.raldania.gongchengbing.message.model;

import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.gongchengbing.machine.model.Machine;
import com.raldania.gongchengbing.tenant.model.Tenant;
import com.raldania.gongchengbing.user.model.UserProfile;
import com.raldania.library.utils.XString;

public class SystemMessage extends XModel {
    public int id;
    public String msg_dir;
    public String title;
    public String body;

    public int entity_id;
    public String add_time;

    public boolean is_read;


    public UserProfile member;

    public static final String MACHINE = "system_machine";
    public static final String TENANT = "system_tenant";

    public String message_type;
    public Tenant tenant;
    public Machine machine;


    public boolean XIsMachine(){
        // A null or empty message_type counts as neither machine nor tenant. Only an exact match
        // with MACHINE counts.
        return XString.IsEmpty(message_type) ? false : message_type.equals(MACHINE);
    }

    public boolean XIsTenant(){
        return XString.IsEmpty(message_type) ? false : message_type.equals(TENANT);
    }

    public boolean XIsTenantFailed(){
        // Failed means the tenant is not published, or the machine is not shelved. With no linked
        // object, both checks are false.
        return tenant != null && XIsTenant() && !tenant.IsPub();
    }

    public boolean XIsMachineFailed(){
        return machine != null && XIsMachine() && !machine.isShelved();
    }

    public boolean showShare(){
        // Sharing is offered only for machine or tenant messages whose linked object is not
        // failed. A missing object does not block it.
        return !XIsTenantFailed() && !XIsMachineFailed() && (XIsMachine() || XIsTenant());
    }
    @Override
    public int GetId() {
        return id;
    }

    @Override
    public String GetAddTime() {
        return add_time;
    }

    @Override
    public String GetModifyTime() {
        return add_time;
    }




}
