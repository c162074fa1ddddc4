/*
 * Factory that returns a new MachineApi as the MachineRepo on each call, so callers depend only on
 * the interface.
 */
package com.raldania.gongchengbing.machine;

import com.raldania.gongchengbing.machine.model.MachineApi;
import com.raldania.gongchengbing.machine.model.MachineRepo;

public class MachineIndex {
    public static MachineRepo getMachineRepo() {
        return new MachineApi();
    }
}
