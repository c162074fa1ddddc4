/*
 * Builds the query parameters for a paged machine list request: page, area, category and norm ids,
 * always added in that order whatever the argument order.
 */
package com.raldania.gongchengbing.machine.model;

import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;

import java.util.ArrayList;

public class MachineApiHelper {
    public static ArrayList<HttpParam> getParams(int page, int c_id, int a_id, int n_id) {
        ArrayList<HttpParam> httpParams = new ArrayList<>();
        httpParams.add(new HttpParam("page", page));
        httpParams.add(new HttpParam("area_id", a_id));
        httpParams.add(new HttpParam("category_id", c_id));
        httpParams.add(new HttpParam("norm_id", n_id));
        return httpParams;
    }
}
