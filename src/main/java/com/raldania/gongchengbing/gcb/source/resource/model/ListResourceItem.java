/*
 * Holds an array of ResourceItem trees decoded from a stored config record.
 */
package com.raldania.gongchengbing.gcb.source.resource.model;

import com.raldania.gongchengbing.gcb.source.config.ConfigIndex;
import com.raldania.gongchengbing.gcb.source.config.model.AppConfig;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.library.utils.XString;

public class ListResourceItem {
    ResourceItem[] data_list;

    public ResourceItem[] getData_list() {
        return data_list;
    }

    public void setData_list(ResourceItem[] data_list) {
        this.data_list = data_list;
    }

    /**
     * Returns null when ConfigIndex.getRepo() has no record for dbKey or the stored value is empty
     * per XString.IsEmpty, so callers must check for null before reading data_list.
     */
    public static ListResourceItem getDataFromDb(String dbKey) {
        ListResourceItem res = null;
        final AppConfig resource = ConfigIndex.getRepo().get(dbKey);
        if (resource != null) {
            String v = resource.getValue();
            if (!XString.IsEmpty(v)) {
                res = XJson.DecodeJson(v, ListResourceItem.class);
            }
        }
        return res;
    }
}
