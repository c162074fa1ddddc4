/*
 * Reports the device's connection as a small integer and the SIM operator as a display label. Both
 * are read from system services obtained from the given Context.
 */
package com.raldania.gongchengbing.gcb.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {

    /**
     * Returns 0 with no active network or a type that is neither Wi-Fi nor mobile, and 1 for
     * Wi-Fi. On mobile it returns 4 for non-roaming LTE and 3 for UMTS, HSDPA or non-roaming
     * EVDO_0. Every other mobile case returns 2. For example, LTE while roaming fails the first
     * test, matches none of the 3G or 2G tests and lands in the final else as 2.
     */
    public static int getAPNType(Context context) {
        int netType = 0;
        //获取手机的连接服务管理器，这里是连接管理器类
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        //获取网络的连接情况
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        //获取当前网络类型
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            //wifi
            netType = 1;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            // The subtype is only read for mobile networks, since only this branch grades by
            // generation.
            int nSubType = networkInfo.getSubtype();//移动网络的子类型
            TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (nSubType == TelephonyManager.NETWORK_TYPE_LTE//4g
                    && !mTelephony.isNetworkRoaming()) {
                netType = 4;
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                    || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || (nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !mTelephony.isNetworkRoaming())) {
                //3g
                netType = 3;
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                    || nSubType == TelephonyManager.NETWORK_TYPE_EDGE
                    || (nSubType == TelephonyManager.NETWORK_TYPE_CDMA && !mTelephony.isNetworkRoaming())) {
                // 2G
                netType = 2;
            } else {
                // Unlisted subtypes end up here too, including roaming LTE and roaming EVDO_0 or
                // CDMA, so any mobile connection counts as at least 2.
                netType = 2;
            }
        }
        return netType;
    }

    /**
     * Keeps the initial label unless the operator code starts with one of the listed prefixes. Any
     * exception, such as a SecurityException from a telephony call, is printed and the initial
     * label is returned.
     */
    public static String getProvidersName(Context c) {
        String ProvidersName = "未知";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = telephonyManager.getSimOperator();
            // The subscriber id is used as a fallback when the SIM operator code is null or empty,
            // and it is tested against the same prefixes.
            if (operator == null || operator.equals("")) {
                operator = telephonyManager.getSubscriberId();
            }
            if (operator != null && operator.equals("")) {
            }
            if (operator != null) {
                // Matching is by prefix, so longer codes that begin with these digits still match,
                // and two prefixes share the first label.
                if (operator.startsWith("46000") || operator.startsWith("46002")) {
                    // China Mobile
                    ProvidersName = "中国移动";
                } else if (operator.startsWith("46001")) {
                    // China Unicom
                    ProvidersName = "中国联通";
                } else if (operator.startsWith("46003")) {
                    // China Telecom
                    ProvidersName = "中国电信";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ProvidersName;
    }
}
