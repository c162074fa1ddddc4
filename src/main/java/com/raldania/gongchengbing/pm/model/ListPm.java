/*
 * List response type that PmApi.getList parses server results into.
 */
package com.raldania.gongchengbing.pm.model;

import com.raldania.gongchengbing.gcb.model.ListXModel;

public class ListPm extends ListXModel<Pm> {
}
