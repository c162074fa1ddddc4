/*
 * Typed list wrapper that the history message response body is parsed into.
 */
package com.raldania.gongchengbing.message.model.historypm;

import com.raldania.gongchengbing.gcb.model.ListXModel;

public class ListHistoryPmMsg extends ListXModel<HistoryPmMsg> {
}
