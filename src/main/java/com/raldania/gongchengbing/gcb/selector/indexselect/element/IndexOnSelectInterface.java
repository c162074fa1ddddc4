/*
 * Callback fired with the Index entry tapped in the side column.
 */
package com.raldania.gongchengbing.gcb.selector.indexselect.element;

public interface IndexOnSelectInterface {
    public void onSelect(Index index);
}
