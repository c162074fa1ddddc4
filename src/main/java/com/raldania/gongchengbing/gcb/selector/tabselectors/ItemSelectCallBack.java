/*
 * Asked on a tab click whether that tab's popup may open.
 */
package com.raldania.gongchengbing.gcb.selector.tabselectors;

public interface ItemSelectCallBack {
    boolean needShow();
}
