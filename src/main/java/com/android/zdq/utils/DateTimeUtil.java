/*
 * Converts timestamps and date text into display strings: relative "time ago" labels, weekday
 * names and fixed date patterns. Inputs arrive as long millisecond or second counts, as plain
 * numeric strings, or as strings holding a millisecond count after a six-character prefix. Whether
 * a value is seconds or milliseconds is decided per method, either by its digit count or by always
 * multiplying by 1000. Formatters and Calendars are created per call in the default time zone, so
 * none is shared between calls.
 */
package com.android.zdq.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 格式化时间
 *
 */
public class DateTimeUtil {

    public static String getTimeFormat(long oldTime) {
        String result = "";
        // A value whose decimal form is not exactly 13 digits is taken as seconds and scaled to
        // milliseconds, e.g. the 10-digit 1500000000 becomes 1500000000000.
        if (((oldTime + "").length()) != 13) {
            oldTime = oldTime * 1000;
        }
        long spaceT = getCurrentTime() - oldTime;
        // Buckets use whole seconds with truncating division, so 59999 ms counts as 59 seconds; a
        // time in the future gives a negative gap and lands in this first, "just now" bucket.
        if (spaceT / 1000 < 1) {
            result = "刚刚";
        } else if (spaceT / 1000 < 60) {
            result = spaceT / 1000 + "秒前";
        } else if (spaceT / 1000 < 60 * 60) {
            // Example: a gap of 150000 ms is 150 s, which is under 3600, so the label shows 150 /
            // 60 = 2 minutes.
            result = spaceT / 1000 / 60 + "分钟前";
        } else if (spaceT / 1000 < 60 * 60 * 24) {
            result = spaceT / 1000 / 60 / 60 + "小时前";
        } else if (spaceT / 1000 < 60 * 60 * 24 * 7) {
            result = spaceT / 1000 / 60 / 60 / 24 + "天前";
        } else if (spaceT / 1000 < 60 * 60 * 24 * 7 * 4) {
            result = spaceT / 1000 / 60 / 60 / 24 / 7 + "周前";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            result = sdf.format(new Date(oldTime));
        }
        return result;
    }

    /**
     * 获取星期几（时间戳）
     *
     * @return
     */
    public static String getWeekdays(long timesTamp) {
        long times;
        // Same 13-digit rule as getTimeFormat, so 10-digit second values are scaled to
        // milliseconds.
        if (((timesTamp + "").length()) != 13) {
            times = timesTamp * 1000;
        } else {
            times = timesTamp;
        }
        String week = null;
        Calendar cd = Calendar.getInstance();
        cd.setTime(new Date(times));
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which the chain below
        // maps to short Chinese weekday names.
        int mydate = cd.get(Calendar.DAY_OF_WEEK);
        if (mydate == 1) {
            week = "周日";
        } else if (mydate == 2) {
            week = "周一";
        } else if (mydate == 3) {
            week = "周二";
        } else if (mydate == 4) {
            week = "周三";
        } else if (mydate == 5) {
            week = "周四";
        } else if (mydate == 6) {
            week = "周五";
        } else if (mydate == 7) {
            week = "周六";
        }
        return week;
    }

    /**
     * 获取星期几（时间戳）
     *
     * @return
     */
    public static int getWeekdayint(long timesTamp) {


        // Unlike getWeekdays(long), the value is used as milliseconds exactly as given, with no
        // digit-count scaling.
        Calendar cd = Calendar.getInstance();
        cd.setTime(new Date(timesTamp));
        int mydate = cd.get(Calendar.DAY_OF_WEEK);

        // Sunday is moved from 1 to 8 so results run Monday = 2 through Sunday = 8, keeping Sunday
        // last in numeric order.
        if (mydate == 1) {
            mydate = 8;
        }

        return mydate;
    }

    /**
     * 获取星期几（Stirng\）
     *
     * @return
     */
    public static String getWeekdays(String date) {
        // Reads the 13 characters at indexes 6 to 18 as a millisecond count; a shorter string
        // throws StringIndexOutOfBoundsException and non-digit text throws NumberFormatException.
        long timesTamp = Long.valueOf(date.substring(6, 19));
        String week = null;
        Calendar cd = Calendar.getInstance();
        cd.setTime(new Date(timesTamp));
        int mydate = cd.get(Calendar.DAY_OF_WEEK);
        if (mydate == 1) {
            week = "周日";
        } else if (mydate == 2) {
            week = "周一";
        } else if (mydate == 3) {
            week = "周二";
        } else if (mydate == 4) {
            week = "周三";
        } else if (mydate == 5) {
            week = "周四";
        } else if (mydate == 6) {
            week = "周五";
        } else if (mydate == 7) {
            week = "周六";
        }
        return week;
    }

    /**
     * 当前时间
     *
     * @return
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static String getStringDateWithHour(String date) {
        String result = "";
        // Null or strings under 20 characters give an empty result; otherwise the first six and
        // last two characters are stripped and the rest parsed as milliseconds, so a 21-character
        // input leaves 13 digits.
        if (date != null && date.length() >= 20) {
            long temptimesTamp = Long.parseLong(date.substring(6, date.length() - 2));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            result = sdf.format(new Date(temptimesTamp));
        }
        return result;
    }

    public static String getMyStringDate(String date) {
        String result = "";
        if (date != null) {
            // The whole string is parsed as milliseconds; non-numeric text throws
            // NumberFormatException rather than returning an empty result.
            long temptimesTamp = Long.parseLong(date);
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm:ss");
            result = sdf.format(new Date(temptimesTamp));
        }
        return result;
    }

    public static String 十位时间戳字符串转年月(String time) {
        String str = "";
        if (TextUtils.isEmpty(time)) {
            str = "";
        } else {
            SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long lcc = Long.valueOf(time);
            // The input is seconds, and multiplying by 1000 gives the millisecond count that Date
            // expects.
            str = sdr.format(new Date(lcc * 1000));
        }
        return str;
    }

    public static String getFormatDateWithYMD(String time) {
        String str = "";
        if (TextUtils.isEmpty(time)) {
            str = "";
        } else {
            SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
            long lcc = Long.valueOf(time);
            str = sdr.format(new Date(lcc * 1000));
        }
        return str;
    }

    public static String getStringDate(String date) {
        String result = "";
        if (date != null && date.length() >= 20) {
            long temptimesTamp = Long.parseLong(date.substring(6, date.length() - 2));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            result = sdf.format(new Date(temptimesTamp));
        }
        return result;
    }

    public static long subDate(String createDate) {
        // Returns the extracted millisecond count, or -1 when the input is null or shorter than 20
        // characters.
        if (createDate != null && createDate.length() >= 20) {
            return Long.parseLong(createDate.substring(6, createDate.length() - 2));
        } else {
            return -1;
        }
    }

    public static String formatDate(long createDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        return format.format(new Date(createDate));
    }

    public static String formatDate2(long createDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");

        return format.format(new Date(createDate));
    }

    public static String formatDate3(String time) {
        String str = "";
        if (TextUtils.isEmpty(time)) {
            str = "";
        } else {
            SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");

            long lcc = Long.valueOf(time);
            str = format.format(new Date(lcc * 1000));
        }
        return str;
    }

    public static boolean isDateOneBigger(String str1, String str2) {
        // Both strings must be in yyyy-MM-dd HH:mm:ss form; empty input, a parse failure or equal
        // times all give false, so true means strictly later.
        if (TextUtils.isEmpty(str1) || TextUtils.isEmpty(str2)) return false;
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
            return isBigger;
        }
        if (dt1.getTime() > dt2.getTime()) {//前者大
            isBigger = true;

        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;

        }
        return isBigger;
    }
    public static String dataOne(String time) {
        // Returns the parsed time as a millisecond string, with "0" for empty or unparseable
        // input, so callers always get a numeric string.
        if (TextUtils.isEmpty(time))return "0";
        String str = "";
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date;
        try {
            date = sdr.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return "0";
        }
        str = date.getTime() + "";
        return str;
    }
}
