/*
 * Callback that receives the TagData of the tag the user picked.
 */
package com.raldania.gongchengbing.gcb.selector.tagtabselector;

public interface TagSelectedInterface {
    void selected(TagData selectedData);
}
