/*
 * Binds ListXModel to Machine so list responses can be parsed by class.
 */
package com.raldania.gongchengbing.machine.model;

import com.raldania.gongchengbing.gcb.model.ListXModel;

public class ListMachine extends ListXModel<Machine> {
}
