/*
 * Generic paged list result whose fastjson-mapped fields come from data_list and total_page_count.
 */
package com.raldania.gongchengbing.gcb.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ListXModel<T extends XModel> {

    public ListXModel() {
    }

    @JSONField(name = "data_list")
    protected T[] data;

    public T[] getData() {
        return data;
    }

    public void setData(T[] data) {
        this.data = data;
    }

    @JSONField(name = "total_page_count")
    protected int totalPageCount;

    /**
     * A missing or zero count is reported as 1, so callers always see at least one page.
     */
    public int getTotalPageCount() {
        return totalPageCount == 0 ? 1 : totalPageCount;
    }

    public void setTotalPageCount(int totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    /**
     * True for both a null array and an empty one.
     */
    public boolean dataIsNull() {
        return getData() == null || getData().length < 1;
    }

}
