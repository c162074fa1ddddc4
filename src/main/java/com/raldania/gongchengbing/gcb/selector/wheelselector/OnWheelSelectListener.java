/*
 * Callback that receives the chosen entry of each of the three wheels.
 */
package com.raldania.gongchengbing.gcb.selector.wheelselector;

import com.raldania.gongchengbing.gcb.model.IntString;

public interface OnWheelSelectListener {
    void onSelect(IntString w1Result, IntString w2Result, IntString w3Result);
}
