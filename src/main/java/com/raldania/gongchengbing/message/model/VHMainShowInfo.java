package com.raldania.gongchengbing.message.model;

import android.util.Log;

import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.gongchengbing.gcb.util.XTime;
import com.raldania.gongchengbing.message.model.historypm.HistoryPmMsg;
import com.raldania.library.utils.XString;

/**
 * Row data for the main message list, built from either a private-message history item or a
 * MainMsg.
 */
public class VHMainShowInfo {

    private String title;
    private int unReadCount;
    private String content;
    private String time;

    private boolean showUnReadCount;
    private String unReadCountS;

    public VHMainShowInfo(){

    }

    public VHMainShowInfo(HistoryPmMsg hist){
        // If reading the other user's name throws, title stays null, so getTitle falls back to
        // "私信" and the other fields still load.
        try{
            title = hist.getOtherUserName();
        }catch(Exception ex){
            ex.printStackTrace();
        }
        content = hist.content;
        unReadCount = hist.unread_count;
        // History rows show their modify time, while MainMsg rows show add_time.
        time = hist.GetModifyTime();
    }

    public VHMainShowInfo(MainMsg msg){
        Log.e("xht","main msg:" + XJson.EncodeJsonString(msg));
        title = msg.title;
        content = msg.body;
        unReadCount = msg.unread_count;
        time = msg.add_time;
    }

    public String getTitle() {
        return XString.IsEmpty(title) ? "私信" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        Log.e("xht", "add time:" + time + "  " + title + "  " + XTime.timeForShowBefore(time, false));
        return XTime.timeForShowBefore(time, false);
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isShowUnReadCount() {
        // Only a positive count shows the badge. Zero or a negative count hides it.
        return unReadCount>0;
    }

    public String getUnReadCountS() {
        // The count is capped for display: 150 shows "99+", 99 shows "99".
        return getUnReadCount() > 99 ? "99+" : "" + getUnReadCount();
    }

}
