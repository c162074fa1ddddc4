/*
 * Receives the id and title of a clicked row that has no children.
 */
package com.raldania.gongchengbing.gcb.selector.popselector;

public interface ItemSelectListener {
    void onItemSelected(int id, String title);
}
