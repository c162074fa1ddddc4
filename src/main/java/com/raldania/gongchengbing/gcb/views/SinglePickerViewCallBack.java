/*
 * Receives the chosen IntString when SinglePickerView's confirm is tapped, after the popup has
 * been dismissed.
 */
package com.raldania.gongchengbing.gcb.views;

import com.raldania.gongchengbing.gcb.model.IntString;

public interface SinglePickerViewCallBack {
    void onSelected(IntString result);
}
