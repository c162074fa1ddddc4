/*
 * Supplies the message repositories, returning a new MsgApi or HistoryPmMsgApi instance on each
 * call, with no caching.
 */
package com.raldania.gongchengbing.message;

import com.raldania.gongchengbing.message.model.MessageRepo;
import com.raldania.gongchengbing.message.model.MsgApi;
import com.raldania.gongchengbing.message.model.historypm.HistoryPmMsgApi;
import com.raldania.gongchengbing.message.model.historypm.HistoryPmRepo;

public class MessageIndex {
    public static MessageRepo getRepo() {
        return new MsgApi();
    }

    public static HistoryPmRepo getHistoryPmRepo() {
        return new HistoryPmMsgApi();
    }

}
