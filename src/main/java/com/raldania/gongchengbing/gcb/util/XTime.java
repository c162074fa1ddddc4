/*
 * Converts between epoch seconds, epoch milliseconds and "yyyy-MM-dd HH:mm:ss" strings, and builds
 * relative or calendar-style labels for display. The current time is the device clock shifted by
 * the server offset from SourceManager, and the label methods compare against that estimate
 * through isToDay and isYesterday. Parsing helpers catch exceptions and return 0 or an empty
 * string, except format, which passes ParseException to its caller. Each call builds its own
 * SimpleDateFormat in the default time zone.
 */
package com.raldania.gongchengbing.gcb.util;

import com.raldania.gongchengbing.gcb.source.SourceManager;
import com.raldania.library.utils.XString;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class XTime
{
    public static long getTimeSecond()
    {
        return getTimeMs() / 1000;
    }

    public static long getTimeMs()
    {
        long time_diff = SourceManager.getServerTimeDiff(); // 与服务器时间的差

        long client_now = System.currentTimeMillis(); // 客户端现在的时间

        // The offset is multiplied by 1000, so it is taken in seconds: an offset of 5 with a
        // device clock of 1,000,000 ms gives 1,005,000 ms.
        long last_time = client_now + time_diff * 1000; // 估计服务器此时的时间 = 客户端时间 + 差 (毫秒)

        return last_time;
    }

    /**
     * Takes time in epoch seconds. Under 60 seconds, including future times, it returns the "just
     * now" label. With yearShow it gives minutes or hours ago up to one day, then a date that
     * carries the year only when it differs from the current year. Without yearShow it gives HH:mm
     * for today, HH:mm with a yesterday prefix, or MM-dd HH:mm. Example: 150 seconds ago with
     * yearShow gives 150 / 60 = 2, so "2 分钟前".
     */
    public static String timeForShowBefore(long time, boolean yearShow)
    {
        String showTime;

        long nowTime = getTimeSecond();

        long nowMinus = nowTime - time;

        if (nowMinus < 60)
        {
            showTime = "刚刚";
        }
        else if (yearShow)
        {
            if (nowMinus >= 60 && nowMinus < 3600)
                return (int) (nowMinus / 60) + " 分钟前";
            else if (nowMinus >= 3600 && nowMinus < 86400)
                return (int) (nowMinus / 3600) + " 小时前";

            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
            Date yearDate = new Date(Long.valueOf(time) * 1000);
            String yearTime = yearFormat.format(yearDate);

            Date nowDate = new Date(Long.valueOf(nowTime) * 1000);
            String nowYear = yearFormat.format(nowDate);

            SimpleDateFormat timeFormat;
            if (yearTime.equals(nowYear))
                timeFormat = new SimpleDateFormat("MM-dd ");
            else
                timeFormat = new SimpleDateFormat("yyyy-MM-dd ");

            showTime = timeFormat.format(new Date(Long.valueOf(time) * 1000));
        }
        else
        {
            if (isToDay(time))
            {
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

                return timeFormat.format(new Date(Long.valueOf(time) * 1000));
            }
            else if (isYesterday(time))
            {
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

                return "昨天 " + timeFormat.format(new Date(Long.valueOf(time) * 1000));
            }

            SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");
            showTime = timeFormat.format(new Date(Long.valueOf(time) * 1000));
        }

        return showTime;
    }

    /**
     * Formats epoch seconds as yyyy-MM-dd HH:mm. For today or yesterday it cuts off the first 10
     * characters, so the leading space stays: " 14:05", or "昨天  14:05" with a double space.
     */
    public static String timeForShow(long time)
    {
        String showTime;

        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        showTime = timeFormat.format(new Date(Long.valueOf(time) * 1000));

        if (isToDay(time))
            showTime = showTime.substring(10, showTime.length());
        else if (isYesterday(time))
            showTime = "昨天 " + showTime.substring(10, showTime.length());

        return showTime;
    }

    public static String timeForShowBefore(String time, boolean yearShow)
    {
        if (XString.IsEmpty(time))
            return "";

        // Only one trailing character is removed, however much longer the string is; parse then
        // reads the text from its start.
        if (time.length() > 19) time = time.substring(0, time.length() - 1);

        String showTime;

        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try
        {
            Date date = timeFormat.parse(time);
            long second = date.getTime() / 1000;
            showTime = timeForShowBefore(second, yearShow);
        } catch (Exception ex)
        {
            ex.printStackTrace();
            // When parsing fails, the label falls back to XString.GetDate applied to the raw
            // string.
            showTime = XString.GetDate(time);
        }

        return showTime;
    }

    /**
     * Checks that time is within two days of now in either direction and that it falls on the
     * calendar day before today. Identical seconds also return true.
     */
    public static boolean isYesterday(long time)
    {
        long now = getTimeSecond();
        long tmp;
        if (now > time)
            tmp = now - time;
        else
            tmp = time - now;

        if (tmp == 0)
            return true;
        else if (tmp <= 86400 * 2)
        {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String today = df.format(now * 1000);
            // substring(8) keeps the two-digit day of the month from yyyy-MM-dd.
            String todayDay = today.substring(8, today.length());

            String past = df.format(time * 1000);
            String pastDay = past.substring(8, past.length());

            int tday = XString.ToInt(todayDay);
            int pday = XString.ToInt(pastDay);

            // This passes when the day-of-month numbers differ by exactly one (15 and 14 give 1),
            // or when the date 86400 seconds before now equals the given date.
            if (tday - pday == 1 || df.format((now - 86400) * 1000).equals(past))
                return true;
        }

        return false;
    }

    /**
     * Within 86400 seconds of now in either direction, only the day-of-month parts of the two
     * yyyy-MM-dd strings are compared; identical seconds return true at once.
     */
    public static boolean isToDay(long time)
    {
        long now = getTimeSecond();
        long tmp;
        if (now > time)
            tmp = now - time;
        else
            tmp = time - now;

        if (tmp == 0)
            return true;
        else if (tmp <= 86400)
        {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String today = df.format(now * 1000);
            String todayDay = today.substring(8, today.length());

            String past = df.format(time * 1000);
            String pastDay = past.substring(8, past.length());

            if (pastDay.equals(todayDay))
                return true;
        }

        return false;
    }

    /**
     * Appends the year suffix to the first four characters, or to the whole string when it has
     * four or fewer; empty input gives "".
     */
    public static String getYear(String time)
    {
        if (XString.IsEmpty(time))
            return "";

        if (time.length() <= 4)
            return time + "年";

        return time.substring(0, 4) + "年";
    }

    /**
     * Returns epoch seconds for a yyyy-MM-dd HH:mm:ss string, or 0 when parsing fails.
     */
    public static long getSecond(String time)
    {
        long second = 0;
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try
        {
            Date date = timeFormat.parse(time);
            second = date.getTime() / 1000;
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return second;
    }

    /**
     * Takes milliseconds, unlike the label methods, which take seconds.
     */
    public static String getFormatTime(long time)
    {
        String result = "";

        try
        {
            SimpleDateFormat tempTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date newDate = new Date(time);

            result = tempTime.format(newDate);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Returns milliseconds rather than seconds, and 0 on failure.
     */
    public static long getFormatTimeMs(String time)
    {
        long result = 0;

        try
        {
            SimpleDateFormat tempTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date newDate = tempTime.parse(time);

            result = newDate.getTime();
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Parses a full timestamp and keeps only yyyy-MM-dd; returns an empty string on failure.
     */
    public static String getFormatYMD(String date)
    {
        String result = "";
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            java.util.Date d = sdf.parse(date);
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
            result = sdf2.format(d);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return result;
    }

    //规定时间格式
    public static String format(String time, String typeCode) throws ParseException
    {
        // The input must match yyyy-MM-dd HH:mm:ss, and typeCode is the output pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.util.Date d = sdf.parse(time);
        SimpleDateFormat sdf2 = new SimpleDateFormat(typeCode);

        return sdf2.format(d);
    }

    /**
     * An invalid pattern makes the SimpleDateFormat constructor throw IllegalArgumentException,
     * which is caught and yields "".
     */
    public static String formatDate(Date date, String pattern)
    {
        String tmpValue;
        try
        {
            SimpleDateFormat sdf2 = new SimpleDateFormat(pattern);
            tmpValue = sdf2.format(date);
        } catch (Exception e)
        {
            e.printStackTrace();
            tmpValue = "";
        }


        return tmpValue;

    }
}
