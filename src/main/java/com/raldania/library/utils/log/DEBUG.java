package com.raldania.library.utils.log;

/**
 * @className: DEBUG
 */

public class DEBUG {

    public static final boolean NETWORK_WEAK_MODE = false;    // 是否启用网络情况差模式

    /**
     * This is the only non-final flag, so it alone can change at runtime.
     */
    public static boolean NETWORK_DEBUG = true;    // 网络调试时Log日志输出

    public static final boolean DEVELOP_MODE = true;    //  开发模式（true:开发模式 false：上线模式)

    public static final boolean API_DEBUG = false;    // API 调试模式

}
