/*
 * One search hit as decoded from the server: id, entity type code, title and content.
 */
package com.raldania.gongchengbing.search.model;

import com.raldania.gongchengbing.gcb.model.XModel;

public class SearchResult extends XModel {
    public int entity_id;
    public String entity_type;
    public String content;
    public String title;


    public final static String TENANT = "t";
    public final static String Machine = "m";

    /**
     * True only when entity_type equals the Machine code exactly; the comparison is
     * case-sensitive.
     */
    public boolean IsMachine(){
        return entity_type.equals(Machine);
    }
}
