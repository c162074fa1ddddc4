/*
 * One row of the search list: a type code that selects header, result or footer rendering, plus
 * the hit shown by result rows.
 */
package com.raldania.gongchengbing.search.model;

public class SearchShowInfo {
    /**
     * Machine codes 1 to 3 and tenant codes 4 to 6 each run header, result, footer.
     */
    public final static int MACHINE_INFO = 1;
    public final static int MACHINE = 2;
    public final static int MACHINE_MORE = 3;

    public final static int TENANT_MORE = 6;
    public final static int TENANT = 5;
    public final static int TENANT_INFO = 4;


    public int type;
    public SearchResult searchResult;
    public SearchShowInfo(SearchResult searchResult,int type){
        this.type = type;
        this.searchResult = searchResult;
    }
}
