/*
 * Shows a message once as a toast on the last live activity held by the application instance.
 */
package com.raldania.gongchengbing.gcb.util;

import com.raldania.gongchengbing.app.App;
import com.raldania.library.utils.prompt.ToastUtil;

public class XToast
{
    public static void toast(String message)
    {
        ToastUtil.toastOnce(App.getInstance().getAliveLastActivity(), message);
    }
}
