/*
 * Callback receiving the IndexData item tapped in the selector's main list.
 */
package com.raldania.gongchengbing.gcb.selector.indexselect;

/**
 * 索引选择器选择之后的回调
 */
public interface IndexSelectorInter {

    public void onSelect(IndexData indexData);
}
