package com.raldania.gongchengbing.gcb.selector.indexselect;

/**
 * 需要使用索引选择器的Bean需要实现的接口
 */
public interface IndexData {
    /**
     * Tells whether two neighbouring items fall under one index heading; runs of equal keys are
     * grouped by this.
     */
    boolean isIndexSame(IndexData data);
    /**
     * 索引值
     * @return
     */
    int getId();

    /**
     * 索引键
     * @return
     */
    String getIndex();

    /**
     * 索引标题
     * @return
     */
    String getName();
}
