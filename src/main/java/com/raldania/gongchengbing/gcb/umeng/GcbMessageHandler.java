/*
 * Decides for each incoming push notification whether to show the standard system notification or
 * hand a private message to the open chat screen. The override only posts a runnable to the main
 * looper. The runnable reads the message's extra map and, in each fall-through case, calls the
 * three-argument overload to reach the superclass's default handling. Only a production message of
 * type pm whose sender matches a resumed PmActivity's target member skips the notification; that
 * message is posted on the bus instead.
 */
package com.raldania.gongchengbing.gcb.umeng;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.util.XBus;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.gongchengbing.message.model.event.MainMessageRefreshEvent;
import com.raldania.gongchengbing.pm.activity.PmActivity;
import com.raldania.gongchengbing.pm.model.PushPm;
import com.raldania.library.utils.XString;

public class GcbMessageHandler extends UmengMessageHandler {

    @Override
    public void dealWithNotificationMessage(final Context context, final UMessage uMessage) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Posting means the last-activity check runs on the main thread, after this method has
        // already returned.
        mainHandler.post(new GcbUmengMessageRunnable(this, context, uMessage));
    }

    /**
     * The boolean is unused; it only gives this method a signature distinct from the override, so
     * the runnable reaches the superclass handler instead of posting itself again.
     */
    public void dealWithNotificationMessage(Context context, UMessage uMessage, boolean notifation) {
        super.dealWithNotificationMessage(context, uMessage);
    }

    private static class GcbUmengMessageRunnable implements Runnable {

        private GcbMessageHandler gcbMessageHandle;

        private Context context;

        private UMessage uMessage;

        public GcbUmengMessageRunnable(GcbMessageHandler gcbMessageHandle, Context context, UMessage uMessage) {
            this.gcbMessageHandle = gcbMessageHandle;
            this.context = context;
            this.uMessage = uMessage;
        }

        public void run() {
            Log.e("xht", "get the notification === " + uMessage.extra);
            if (uMessage.extra == null) {
                gcbMessageHandle.dealWithNotificationMessage(context, uMessage, true);
                return;
            }

            // Posted before any type check, so every message with extras sends the refresh event,
            // including ones later shown as ordinary notifications.
            XBus.Post(new MainMessageRefreshEvent(true));

            String type = uMessage.extra.get("type");
            Log.e("xht", "get message type:" + type);
            if (XString.IsEmpty(type)) {
                gcbMessageHandle.dealWithNotificationMessage(context, uMessage, true);
                return;
            }

            type = type.trim();

            //如果推送非私信普通类型数据
            if (!type.equals("pm")) {
                gcbMessageHandle.dealWithNotificationMessage(context, uMessage, true);
                return;
            }

            //友盟测试推送
            if (!"true".equals(uMessage.extra.get("production"))) {
                gcbMessageHandle.dealWithNotificationMessage(context, uMessage, true);
                return;
            }

            //处理友盟生产的推送
            boolean needNotification = true;
            XActivity lastActivity = (XActivity) App.getInstance().getLastActivity();
            //如果进入私信界面了，则需要判断私信是否为此私信
            if (lastActivity != null && !lastActivity.OnPaused && lastActivity instanceof PmActivity) {
                String content = uMessage.extra.get("message");
                Log.e("xht", "get pm message:" + content);
                PushPm pm = XJson.DecodeJson(content, PushPm.class);
                if (pm != null) {
                    final PmActivity pmActivity = (PmActivity) lastActivity;
                    // Example: a resumed PmActivity targeting member 42 and a pm with from_id 42
                    // gives a bus post and no notification. A from_id of 7, or a payload that
                    // decodes to null, still notifies.
                    if (pmActivity.getTargetMemberId() == pm.getFrom_id()) {
                        needNotification = false;
                        XBus.Post(pm);
                    }
                }
            } else {
                Log.e("xht", "last actity" + (lastActivity == null ? "null last activity" : lastActivity.getClass().getSimpleName()));
            }

            if (needNotification) {
                Log.e("xht", "toast notification");
                gcbMessageHandle.dealWithNotificationMessage(context, uMessage, true);
            }
        }
    }
}
