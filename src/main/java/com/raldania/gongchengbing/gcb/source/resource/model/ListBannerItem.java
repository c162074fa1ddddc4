/*
 * Wraps the decoded banner list and picks subsets from it: getDataFromDb loads and decodes the
 * stored JSON, GetMainBanner and GetProviderBanner filter data_list, and getBannerUrls turns a
 * filtered list into image addresses.
 */
package com.raldania.gongchengbing.gcb.source.resource.model;

import com.raldania.gongchengbing.gcb.source.config.ConfigIndex;
import com.raldania.gongchengbing.gcb.source.config.model.AppConfig;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.library.utils.XString;

import java.util.ArrayList;

public class ListBannerItem {
    BannerItem[] data_list;

    public BannerItem[] getData_list() {
        return data_list;
    }

    public void setData_list(BannerItem[] data_list) {
        this.data_list = data_list;
    }

    /**
     * Returns null, not an empty list, when data_list is null or empty; otherwise it returns a
     * list, possibly empty, of the items that pass IsMain() and have is_show set, in array order.
     */
    public ArrayList<BannerItem> GetMainBanner() {
        ArrayList<BannerItem> res = null;
        if (data_list != null && data_list.length >= 1) {
            res = new ArrayList<>();
            for (BannerItem v : data_list) {
                if (v.IsMain() && v.is_show) {
                    res.add(v);
                }
            }
        }
        return res;
    }

    /**
     * Returns the first item whose IsProvider() is true, or null when none match or data_list is
     * null or empty.
     */
    public BannerItem GetProviderBanner() {
        if (data_list != null && data_list.length >= 1) {
            for (BannerItem v : data_list) {
                if (v.IsProvider()) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * banners must be non-null, so check GetMainBanner's result first; a list of three items gives
     * a three-element array of their image_url values in the same order.
     */
    public static String[] getBannerUrls(ArrayList<BannerItem> banners) {
        int size = banners.size();
        String[] results = new String[size];
        for (int i = 0; i < size; i++) {
            results[i] = banners.get(i).image_url;
        }
        return results;
    }

    /**
     * Returns null when no record exists for dbKey or its value is empty.
     */
    public static ListBannerItem getDataFromDb(String dbKey) {
        ListBannerItem res = null;
        final AppConfig resource = ConfigIndex.getRepo().get(dbKey);
        if (resource != null) {
            String v = resource.getValue();
            if (!XString.IsEmpty(v)) {
                res = XJson.DecodeJson(v, ListBannerItem.class);
            }
        }
        return res;
    }
}
