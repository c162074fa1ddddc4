/*
 * Typed list model for pages of providers; ProviderApi decodes list responses into it.
 */
package com.raldania.gongchengbing.provider.model;

import com.raldania.gongchengbing.gcb.model.ListXModel;

public class ListProvider extends ListXModel<Provider> {
}
