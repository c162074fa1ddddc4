/*
 * Holds one chat message: its server id, a client-side local_id, text, add_time, sender and
 * recipient profiles, and a send status. The constructor that takes arguments creates an outgoing
 * message before it is posted. Self and other are decided by comparing profile ids with the
 * session id. getPostData gives PmApi.post its parameters.
 */
package com.raldania.gongchengbing.pm.model;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.util.ImageLoader;
import com.raldania.gongchengbing.gcb.util.XTime;
import com.raldania.gongchengbing.user.model.UserProfile;

import java.util.ArrayList;

public class Pm extends XModel {
    /**
     * Codes stored in status; PmSelfVH turns them into the sending and failed flags of the row.
     */
    public static final int SUCCESS = 0;
    public static final int SENDING = 1;
    public static final int FAILED = 2;
    public int id;
    public String content;
    public String add_time;
    public UserProfile from_member, to_member;
    public int status;
    /**
     * Client-side id for a locally created message; PmListAdapter.changeItem matches rows on it.
     */
    public int local_id;


    public Pm() {
    }


    /**
     * Builds an outgoing message: it is stamped with the current time, the sender comes from the
     * session, and status stays SENDING until a result updates it.
     */
    public Pm(String content, int id, UserProfile member2) {
        this.add_time = XTime.getFormatTime(System.currentTimeMillis());
        this.local_id = id;
        this.from_member = Session.getSession();
        this.to_member = member2;
        status = SENDING;
        this.content = content;
    }


    /**
     * If the session id is 7 and to_member's id is 7, to_member is self and from_member is other;
     * any other to_member id makes from_member self.
     */
    public UserProfile getSelf() {
        return (to_member.GetId() == Session.GetSessionId() ? to_member : from_member);
    }

    public UserProfile getOther() {
        return (to_member.GetId() == Session.GetSessionId() ? from_member : to_member);
    }

    public boolean isFromSelf() {
        return from_member.id == Session.GetSessionId();
    }

    @Override
    public int GetId() {
        return this.id;
    }

    @Override
    public String GetModifyTime() {
        // The modification time is the add time as well; a message has no separate edit time.
        return this.add_time;
    }

    @Override
    public String GetAddTime() {
        return this.add_time;
    }

    public void loadSelfImage(SimpleDraweeView simpleDraweeView, Context context) {

        ImageLoader.loadImage(context, simpleDraweeView, this.getSelf().avatar_url, R.mipmap.pic_my_head);
    }


    public void loadOtherImage(SimpleDraweeView simpleDraweeView, Context context) {

        ImageLoader.loadImage(context, simpleDraweeView, this.getOther().avatar_url, R.mipmap.pic_my_head);
    }

    public boolean isSending() {
        return status == SENDING;
    }

    public boolean isFailed() {
        return status == FAILED;
    }

    public boolean isSuccess() {
        return status == SUCCESS;
    }

    /**
     * Request body for PmApi.post: the recipient id under to_id and the message text under
     * content.
     */
    public ArrayList<HttpParam> getPostData() {
        ArrayList<HttpParam> data = new ArrayList<>();
        data.add(new HttpParam("to_id", this.to_member.id));
        data.add(new HttpParam("content", this.content));
        return data;
    }

}
