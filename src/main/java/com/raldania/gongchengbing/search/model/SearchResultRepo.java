/*
 * Search data source: one combined query covering both categories, and paged queries for machines
 * and tenants, each reporting through an XApiCallBack.
 */
package com.raldania.gongchengbing.search.model;

import com.raldania.gongchengbing.gcb.http.XApiCallBack;

public interface SearchResultRepo {

    public void searchAll(String query, XApiCallBack<AllResult> callBack);

    public void searchMachine(String query,int page, XApiCallBack<SearchResult> callBack);

    public void searchTenant(String query,int page, XApiCallBack<SearchResult> callBack);
}
