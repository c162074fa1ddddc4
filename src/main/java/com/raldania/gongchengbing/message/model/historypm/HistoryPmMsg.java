/*
 * Model of one private-message conversation entry between two user profiles, holding content, an
 * add time and an unread count. It decides which profile is the other party by comparing
 * to_member's id with the current session id.
 */
package com.raldania.gongchengbing.message.model.historypm;

import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.user.model.UserProfile;

public class HistoryPmMsg extends XModel {
    public int id;
    public UserProfile from_member;
    public UserProfile to_member;
    public String content;
    public String add_time;
    public int unread_count;

    @Override
    public int GetId() {
        return id;
    }

    @Override
    public String GetAddTime() {
        // Appending unread_count makes two entries with the same time but different unread counts
        // yield different strings. For example, add_time "t" with 3 unread gives "t3".
        return add_time + unread_count;
    }

    @Override
    public String GetModifyTime() {
        return add_time + unread_count;
    }


    public String getOtherUserName() throws Exception{
        // When to_member is the session user the other party is from_member, otherwise to_member.
        // A null to_member throws here and in getOtherUser.
        return to_member.GetId() == Session.GetSessionId() ? from_member.XGetShowName() : to_member.XGetShowName();
    }
    public UserProfile getOtherUser(){
        return to_member.GetId() == Session.GetSessionId() ? from_member : to_member;
    }

}
