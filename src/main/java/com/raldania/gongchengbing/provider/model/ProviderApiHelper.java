/*
 * Builds the list query from category, area and page, each turned into a decimal string and added
 * in that order; for example, page 2 is sent as "2".
 */
package com.raldania.gongchengbing.provider.model;

import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;

import java.util.ArrayList;

public class ProviderApiHelper {
    public static ArrayList<HttpParam> makeListData(int categoryId, int areaId, int page) {
        ArrayList<HttpParam> httpParamArrayList = new ArrayList<>();
        httpParamArrayList.add(new HttpParam("category_id", categoryId + ""));
        httpParamArrayList.add(new HttpParam("area_id", areaId + ""));
        httpParamArrayList.add(new HttpParam("page", page + ""));
        return httpParamArrayList;
    }
}
