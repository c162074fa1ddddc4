/*
 * Converts between text in the pattern year-month-day hour:minute:second and millisecond
 * timestamps, using the device's default time zone in both directions.
 */
package com.raldania.library.splash.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SplashTimeUtils {
    /**
         * 将字符串转为时间戳
         */
        public static long date2TimeStamp(String date_str){
            // Stays 0 when parsing throws, for example on null or badly shaped input, so 0 also
            // marks an unreadable string.
            long time = 0;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                time = sdf.parse(date_str).getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return time;
        }

        /**
         * 将时间戳转为字符串
         */
        public static String timeStamp2Data( long time ){
            // Stays empty if formatting throws.
            String data = "";
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date dateD=new Date(time);
                data = sdf.format(dateD);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return data;

        }
    }
