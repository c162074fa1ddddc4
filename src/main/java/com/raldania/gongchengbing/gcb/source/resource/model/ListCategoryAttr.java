/*
 * Loads the stored attribute table for categories and exposes it as a map from category id to that
 * category's attributes.
 */
package com.raldania.gongchengbing.gcb.source.resource.model;

import com.raldania.gongchengbing.gcb.source.config.ConfigIndex;
import com.raldania.gongchengbing.gcb.source.config.model.AppConfig;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.library.utils.XString;

import java.util.Map;

/**
 * In the sample below, key 28 maps to two attributes, power and machinery_form, and each offers
 * three values numbered 1 to 3.
 */
public class ListCategoryAttr {
    //    {
//        "data_list": {
//        "28": [//品类id
//        {
//            "attr_key": "power",
//                "attr_name": "功率",
//                "attr_values": [
//            {
//                "value_id": 1,
//                    "value_text": "机械"
//            },
//            {
//                "value_id": 2,
//                    "value_text": "电热"
//            },
//            {
//                "value_id": 3,
//                    "value_text": "声控"
//            }
//            ]
//        },
//        {
//            "attr_key": "machinery_form",
//                "attr_name": "形态",
//                "attr_values": [
//            {
//                "value_id": 1,
//                    "value_text": "床上型"
//            },
//            {
//                "value_id": 2,
//                    "value_text": "床下型"
//            },
//            {
//                "value_id": 3,
//                    "value_text": "床侧型"
//            }
//            ]
//        }
//        ]
//    }
//    }
    Map<Integer, CategoryAttr[]> data_list;

    /**
     * Returns the live map; a category id with no entry gives null from a lookup, not an empty
     * array.
     */
    public Map<Integer, CategoryAttr[]> getData_list() {
        return data_list;
    }

    public void setData_list(Map<Integer, CategoryAttr[]> data_list) {
        this.data_list = data_list;
    }

    /**
     * Looks up the record for dbKey through ConfigIndex.getRepo() and decodes its value only when
     * the record exists and the value is not empty per XString.IsEmpty; otherwise it returns null.
     */
    public static ListCategoryAttr getFromDb(String dbKey) {
        ListCategoryAttr res = null;
        final AppConfig resource = ConfigIndex.getRepo().get(dbKey);
        if (resource != null) {
            String v = resource.getValue();
            if (!XString.IsEmpty(v)) {
                res = XJson.DecodeJson(v, ListCategoryAttr.class);
            }
        }
        return res;
    }

}
