/*
 * Stand-in for the Umeng push SDK (com.umeng.message): no push service is contacted. register
 * reports success with a device token made once per installation; alias calls keep the aliases
 * per type and report success. A host (a test, or whatever plays the push service) hands messages
 * to the app with deliverMessage, which runs the registered UmengMessageHandler as the service
 * would; a tap on a shown notification runs the registered UmengNotificationClickHandler.
 */
package com.umeng.message;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.SparseArray;

import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class PushAgent {

    private static final String PREFS = "umeng_push";
    private static final String KEY_DEVICE_TOKEN = "device_token";
    private static final String EXTRA_NOTIFICATION_ID = "notification_id";

    private static PushAgent instance;

    private final Context context;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();
    private boolean debugMode;
    private String messageChannel;
    private final Map<String, Set<String>> aliases = new HashMap<String, Set<String>>();
    /**
     * Shown notifications by id, until tapped.
     */
    private final SparseArray<UMessage> shown = new SparseArray<UMessage>();
    private int lastNotificationId;
    private BroadcastReceiver clickReceiver;

    private PushAgent(Context context) {
        this.context = context;
    }

    /**
     * One agent per application: a new application object (a new process) gets a fresh one.
     */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler notificationClickHandler) {
        this.notificationClickHandler = notificationClickHandler;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setMessageChannel(String messageChannel) {
        this.messageChannel = messageChannel;
    }

    public void register(IUmengRegisterCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_DEVICE_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_TOKEN, token).apply();
        }
        callback.onSuccess(token);
    }

    public synchronized void addAlias(String alias, String type, UTrack.ICallBack callback) {
        Set<String> ofType = aliases.get(type);
        if (ofType == null) {
            ofType = new HashSet<String>();
            aliases.put(type, ofType);
        }
        ofType.add(alias);
        callback.onMessage(true, "alias added");
    }

    /**
     * Removing an alias that is not bound also succeeds.
     */
    public synchronized void removeAlias(String alias, String type, UTrack.ICallBack callback) {
        Set<String> ofType = aliases.get(type);
        if (ofType != null) {
            ofType.remove(alias);
        }
        callback.onMessage(true, "alias removed");
    }

    /**
     * Hands a message to the registered UmengMessageHandler, on the calling thread, as the push
     * service does when a message arrives.
     */
    public void deliverMessage(UMessage msg) {
        messageHandler.handleMessage(context, msg);
    }

    synchronized int nextNotificationId() {
        return ++lastNotificationId;
    }

    /**
     * The tap intent of a shown notification: a broadcast to a receiver registered at run time,
     * which passes the message to the click handler.
     */
    synchronized PendingIntent clickIntent(int id, UMessage msg) {
        shown.put(id, msg);
        String action = context.getPackageName() + ".umeng.NOTIFICATION_CLICK";
        if (clickReceiver == null) {
            clickReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctx, Intent intent) {
                    UMessage tapped;
                    synchronized (PushAgent.this) {
                        int tappedId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
                        tapped = shown.get(tappedId);
                        shown.remove(tappedId);
                    }
                    if (tapped != null) {
                        notificationClickHandler.handleMessage(context, tapped);
                    }
                }
            };
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(clickReceiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(clickReceiver, new IntentFilter(action));
            }
        }
        Intent intent = new Intent(action).setPackage(context.getPackageName())
                .putExtra(EXTRA_NOTIFICATION_ID, id);
        return PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
