package com.raldania.gongchengbing.message.model;

import android.app.Activity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.gongchengbing.gcb.source.ServerIcon;
import com.raldania.gongchengbing.message.MessageRoute;

/**
 * One entry in the main message list; msg_dir picks both its icon and the screen it opens.
 */
public class MainMsg extends XModel {

    public static final String SYSTEM = "system";// 系统消息
    public static final String SUBSCRIBE = "subscribe";// 订阅
    public static final String RECOMMEND_MACHINE = "recommend_machine";// 推荐设备
    public static final String FAVORITE = "favorite";// 收藏（设备）
    public static final String BROWSE = "browse";

    public int id;

    public String title;
    public String body;

    public int entity_id;
    public String msg_dir;
    public String entity_type;
    public String add_time;

    public int unread_count;


    /**
     * 根据类型加载图片
     */
    public void loadMainMessageIcon(SimpleDraweeView iv) {
        // A switch on a String throws NullPointerException when msg_dir is null. Any unknown value
        // falls back to the system icon.
        switch (msg_dir) {
            case SYSTEM:
                ServerIcon.loadMessageSystem(iv);
                break;
            case SUBSCRIBE:
                ServerIcon.loadMessageSubscribe(iv);
                break;
            case RECOMMEND_MACHINE:
                ServerIcon.loadMessageRecommend_rent(iv);
                break;
            case FAVORITE:
                ServerIcon.loadMessageFavorite(iv);
                break;
            default:
                ServerIcon.loadMessageSystem(iv);
                break;
        }
    }

    @Override
    public int GetId() {
        return id;
    }

    @Override
    public String GetAddTime() {
        // Appending unread_count means the returned value changes whenever only the unread count
        // changes. It is therefore not a plain time string.
        return add_time+unread_count;
    }

    @Override
    public String GetModifyTime() {
        return add_time+unread_count;
    }

    public void gotoDetail(Activity context){
        // This must map the same msg_dir values as loadMainMessageIcon. Unknown values open the
        // system message list.
        switch (msg_dir) {
            case SYSTEM:
                MessageRoute.startSystemMsg(context);
                break;
            case FAVORITE:
                MessageRoute.startFavMsg(context);
                break;
            case RECOMMEND_MACHINE:
                MessageRoute.startRecommendMachineMsg(context);
                break;
            case SUBSCRIBE:
                MessageRoute.startSubscribeMsg(context);
                break;
            default:
                MessageRoute.startSystemMsg(context);
                break;
        }
    }
}
