package com.raldania.gongchengbing.gcb.selector.activityselector;

import com.raldania.gongchengbing.gcb.source.resource.model.Attr;

import java.util.HashMap;

/**
 * What SelectorActivity picked: category, brand and model, plus one attribute value per attribute
 * key. It travels between screens as JSON, so every field has a getter and setter.
 */
public class SelectorResult {
    private int categoryId;
    private String categoryName;
    private int brandId;
    private String brandName;
    private int machineModelId;
    private String machineModelName;
    private HashMap<String, Attr> attrs = new HashMap<>();

    public SelectorResult() {
    }

    /**
     * A second value for the same key replaces the first.
     */
    public void addAttr(String attrKey, Attr attr) {
        attrs.put(attrKey, attr);
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getMachineModelId() {
        return machineModelId;
    }

    public void setMachineModelId(int machineModelId) {
        this.machineModelId = machineModelId;
    }

    public String getMachineModelName() {
        return machineModelName;
    }

    public void setMachineModelName(String machineModelName) {
        this.machineModelName = machineModelName;
    }

    public HashMap<String, Attr> getAttrs() {
        return attrs;
    }

    public void setAttrs(HashMap<String, Attr> attrs) {
        this.attrs = attrs;
    }
}
