package com.raldania.gongchengbing.gcb.selector;

/**
 * An item shown in one selector row. getChildren may return null or an empty array; both count as
 * a leaf.
 */
public interface SelectorDataInterface {

    /**
     * id
     *
     * @return id
     */
    int getId();

    /**
     * 获取子Item
     *
     * @return null or SelectorDataInterface[]
     */
    SelectorDataInterface[] getChildren();

    /**
     * 标题
     */
    String getTitle();

}
