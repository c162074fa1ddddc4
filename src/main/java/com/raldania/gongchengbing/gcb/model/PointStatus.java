/*
 * Status result where canNextAction is true only when status is set and phone is non-empty.
 */
package com.raldania.gongchengbing.gcb.model;

import com.raldania.library.utils.XString;

public class PointStatus extends XModel {

    public boolean status;

    public String phone;

    public boolean canNextAction() {
        return status && !XString.IsEmpty(phone);
    }
}
