/*
 * Registers and removes this device's push alias, under the alias type UMENG_ALIAS, for the
 * current session member. setUmengAlias binds the logged-in member's id, or -11111 when no one is
 * logged in. deleteUmengAlias only acts while a session is logged in: it removes the member's
 * alias and then adds -11111 again, so it must run before the session is cleared.
 */
package com.raldania.gongchengbing.gcb.umeng;

import android.util.Log;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.gcb.session.Session;

public class Push {

    public static final String UMENG_ALIAS = "customizedcast";

    public static void setUmengAlias() {
        // Fallback alias used whenever no session exists; deleteUmengAlias re-adds the same value
        // as a string.
        int member_id = -11111;
        if (Session.isLogin()) {
            member_id = Session.GetSessionId();
        }
        PushAgent mPushAgent = PushAgent.getInstance(App.getInstance().getApplicationContext());
        Log.e("xht", "alias:" + member_id);
        try {
            mPushAgent.addAlias(String.valueOf(member_id), UMENG_ALIAS, new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    Log.e("xht", "add alias:" + isSuccess + "  " + message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        }

    }

    public static void deleteUmengAlias() {
        if (Session.isLogin()) {
            try {
                PushAgent mPushAgent = PushAgent.getInstance(App.getInstance().getApplicationContext());
                mPushAgent.removeAlias(String.valueOf(Session.GetSessionId()), UMENG_ALIAS, new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        Log.e("xht", "remove alias:" + isSuccess + " " + message);
                    }
                });
                //注销后设置别名为默认值
                mPushAgent.addAlias("-11111", UMENG_ALIAS, new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
