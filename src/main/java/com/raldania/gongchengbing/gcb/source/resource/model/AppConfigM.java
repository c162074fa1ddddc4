/*
 * Reads a stored config record and decodes its JSON value into a holder for the company phone
 * number.
 */
package com.raldania.gongchengbing.gcb.source.resource.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.raldania.gongchengbing.gcb.source.config.ConfigIndex;
import com.raldania.gongchengbing.gcb.source.config.model.AppConfig;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.library.utils.XString;

public class AppConfigM {
    public static final String COMPANY_PHONE = "400_phone";

    @JSONField(name = COMPANY_PHONE)
    private String company_phone;

    public String getCompany_phone() {
        return company_phone;
    }

    public void setCompany_phone(String company_phone) {
        this.company_phone = company_phone;
    }

    /**
     * Returns null when no record exists for dbKey or its value is empty per XString.IsEmpty, and
     * otherwise returns the decoded object.
     */
    public static AppConfigM getDataFromDb(String dbKey) {
        AppConfigM res = null;
        final AppConfig resource = ConfigIndex.getRepo().get(dbKey);
        if (resource != null) {
            String v = resource.getValue();
            if (!XString.IsEmpty(v)) {
                res = XJson.DecodeJson(v, AppConfigM.class);
            }
        }

        return res;
    }
}
