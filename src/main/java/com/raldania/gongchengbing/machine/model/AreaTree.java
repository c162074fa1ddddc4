/*
 * Holds a machine's province, city and county ids and turns them into display titles by searching
 * the area tree from AreaSelect.singleton().get(). Each lookup re-reads that tree and walks it
 * from the top, so a city is found only under the matching province and a county only under the
 * matching city. Missing data, an id below 1 or no match gives an empty string.
 */
package com.raldania.gongchengbing.machine.model;

import com.raldania.gongchengbing.gcb.source.resource.AreaSelect;
import com.raldania.gongchengbing.gcb.source.resource.model.ResourceItem;

public class AreaTree {
    private int province_id;

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public int getCounty_id() {
        return county_id;
    }

    public void setCounty_id(int county_id) {
        this.county_id = county_id;
    }

    private int city_id;
    private int county_id;

    /**
     * Scans only the top level. For example, province_id 0 returns "" before any entry is checked.
     */
    public String xGetProvince() {
        ResourceItem[] datas = AreaSelect.singleton().get();
        if (province_id < 1 || datas == null) {
            return "";
        }
        for (ResourceItem province : datas) {
            if (province.getId() == province_id) {
                return province.getTitle();
            }
        }
        return "";
    }

    /**
     * Needs both the parent id and its own id. A city with the right id under a different province
     * is not matched, and provinces with null or empty children are skipped.
     */
    public String xGetCity() {
        ResourceItem[] datas = AreaSelect.singleton().get();
        if (province_id < 1 || city_id < 1 || datas == null) {
            return "";
        }

        for (ResourceItem province : datas) {
            if (province.getId() == province_id && province.getChildren() != null && province.getChildren().length > 0) {
                for (ResourceItem city : province.getChildren()) {
                    if (city.getId() == city_id) {
                        return city.getTitle();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Uses three nested scans. For example, ids 5/12/0 return "" at once because county_id is
     * below 1, even if that province and city exist.
     */
    public String xGetCounty() {
        ResourceItem[] datas = AreaSelect.singleton().get();
        if (province_id < 1 || city_id < 1 || county_id < 1 || datas == null) {
            return "";
        }
        for (ResourceItem province : datas) {
            if (province.getId() == province_id && province.getChildren() != null && province.getChildren().length > 0) {
                for (ResourceItem city : province.getChildren()) {
                    if (city.getId() == city_id && city.getChildren() != null && city.getChildren().length > 0) {
                        for (ResourceItem county : city.getChildren()) {
                            if (county.getId() == county_id) {
                                return county.getTitle();
                            }
                        }
                    }

                }
            }
        }
        return "";
    }
}
