/*
 * Fixes ListModel to CallRecord items so UserApi can pass CallRecordList.class to
 * ListApiAbsConvert.
 */
package com.raldania.gongchengbing.user.model;

import com.raldania.gongchengbing.gcb.model.ListModel;

public class CallRecordList extends ListModel<CallRecord> {
}
