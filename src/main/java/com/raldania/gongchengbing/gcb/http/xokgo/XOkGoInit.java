/*
 * Sets up the shared OkGo client once at application start: common headers, a debug log tag,
 * connect, read and write timeouts, and a persistent cookie store. Requests built by XOkGo use
 * this shared instance, so this must run before them.
 */
package com.raldania.gongchengbing.gcb.http.xokgo;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.raldania.gongchengbing.gcb.http.HttpIndex;

public class XOkGoInit {

    public static void init(Application application) {


        // Headers are only collected here and are applied later by addCommonHeaders, after
        // OkGo.init has run.
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("X-Requested-With", "XMLHttpRequest");

        if (HttpIndex.NEED_HOST_NAME) {
            httpHeaders.put("host", "api.example");
        }

        // 必须调用初始化
        OkGo.init(application);

        // A failure while configuring is only printed, so the app keeps running with whatever
        // settings were applied before the exception.
        try {
            // 以下设置的所有参数是全局参数，同样的参数可以在请求的时候再设置一遍，那么对于该请求来讲，请求中的参数会覆盖全局参数
            OkGo.getInstance()

                    .debug("gcb_api")

                    .setConnectTimeout(10000L)  //全局的连接超时时间
                    .setReadTimeOut(20 * 1000)     //全局的读取超时时间
                    .setWriteTimeOut(40 * 1000)    //全局的写入超时时间

                    .setCookieStore(new PersistentCookieStore())//cookie持久化存储，如果cookie不过期，则一直有效

                    .addCommonHeaders(httpHeaders);       //设置全局公共头


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
