/*
 * Response body of the combined search: matching machines and tenants as separate arrays.
 */
package com.raldania.gongchengbing.search.model;

import com.raldania.gongchengbing.gcb.model.XModel;

public class AllResult extends XModel {
    public SearchResult []machines;
    public SearchResult []tenants;
}
