/*
 * Binds the generic list model to Tenant entries, giving a typed list.
 */
package com.raldania.gongchengbing.tenant.model;

import com.raldania.gongchengbing.gcb.model.ListXModel;

public class ListTenant extends ListXModel<Tenant> {
}
