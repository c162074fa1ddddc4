/*
 * Receives the IntString behind the Segment button the user tapped, before the highlight moves.
 */
package com.raldania.gongchengbing.gcb.views;

import com.raldania.gongchengbing.gcb.model.IntString;

public interface SegmentCallBack {
    void onClick(IntString item);
}
