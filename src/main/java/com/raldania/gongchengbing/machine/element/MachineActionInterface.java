/*
 * Callback the action popup invokes when its edit button is tapped.
 */
package com.raldania.gongchengbing.machine.element;

public interface MachineActionInterface {
    void edit();
}
