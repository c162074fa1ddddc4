/*
 * Estimates the offset in seconds between the server clock and the device clock. asyncTime records
 * the request start and fetches a timestamp. parseTime then adds half the round trip to it and
 * subtracts the local end time. The result lives in a static field read through the lazy
 * singleton. Until a value has been stored, getTimeDiff returns 0 and starts another sync.
 */
package com.raldania.gongchengbing.gcb.source;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.raldania.gongchengbing.gcb.http.ApiHelper;
import com.raldania.gongchengbing.gcb.http.ApiResult;

import okhttp3.Call;
import okhttp3.Response;

public class SyncServerTime {
    // 未同步标记值
    private static int TIME_DIFF = -1000 * 1000;
    private long startTime = 0;

    private static SyncServerTime instance;

    public static SyncServerTime singleton() {
        if (instance == null)
            instance = new SyncServerTime();
        return instance;
    }

    public void asyncTime() {
        // Kept in seconds so it can be compared with endTime in parseTime.
        startTime = (int) (System.currentTimeMillis() / 1000);
        OkGo.get(URL).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                parseTime(response);
            }
        });
    }

    private void parseTime(Response response) {
        long endTime = System.currentTimeMillis() / 1000;
        // Any exception during parsing is swallowed, leaving TIME_DIFF at its previous value.
        try {
            ApiResult result;
            ServerTime serverTime;
            if ((result = ApiHelper.parseResponse(response)) == null)
                return;
            if ((serverTime = result.GetResponseResult(ServerTime.class)) == null || serverTime.timestamp <1)
                return;
            // 服务器时间加上请求往返耗时的一半
            long serverTimeRes = serverTime.timestamp + ((endTime - startTime) / 2);
            if (serverTimeRes == 0) {
                return;
            }
            // Example: start 100, end 104, server 200 gives 200 + 2 = 202, and 202 − 104 = 98
            // seconds ahead of the device.
            TIME_DIFF =(int) (serverTimeRes - endTime);
            Log.d("sync", "diff :" + TIME_DIFF);
        } catch (Exception e) {
        }
    }

    public int getTimeDiff() {
        if (TIME_DIFF == -1000 * 1000) {
            // Each call made before a successful sync sends another request, and the caller gets
            // 0, so device time is used as is.
            asyncTime();
            return 0;
        }else
        return TIME_DIFF;
    }

    static class ServerTime {
        public long timestamp;
    }

    private static final String URL = "https://i.example/server-timestamp";
}
