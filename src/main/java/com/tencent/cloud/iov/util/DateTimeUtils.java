/*
 * Formats epoch milliseconds and dates as strings, builds and shifts timestamps with Calendar in
 * the device's default time zone, parses strings back into milliseconds, and renders durations and
 * chat-style relative times. The formatting methods share one SimpleDateFormat per thread from
 * getDateFormat. Each of them applies its own pattern before formatting, because a pattern set by
 * an earlier call stays on that shared instance. The Calendar helpers keep the time of day unless
 * they set it explicitly. They rely on Calendar's lenient normalization to carry out-of-range
 * values into the next month or year.
 */
package com.tencent.cloud.iov.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.util.log.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * 日期和时间相关工具类
 */
public class DateTimeUtils {

    /** 一小时的毫秒数 */
    public static final long ONE_HOUR_MILLIS = 3600000;
    /** 一天的毫秒数 */
    public static final long ONE_DAY_MILLIS = 86400000;
    /** 一年的毫秒数 */
    public static final long ONE_YEAR_MILLIS = ONE_DAY_MILLIS * 365L;

    /**
     * Created lazily in getDateFormat; volatile so that the double-checked creation there
     * publishes a fully built ThreadLocal to other threads.
     */
    private static volatile ThreadLocal<SimpleDateFormat> sDateFormatThreadLocal = null;


    /**
     * 获取指定格式的当前日期时间
     * 示例： getCurDateTime();
     *      格式：yyyy-MM-dd HH:mm:ss
     * @return 返回当前时间的日期时间串
     */
    public static String getCurDateTime() {
        return getCurDateTime("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 获取指定格式的当前日期时间
     * 注意： sdf.applyPattern()方法设定格式
     * @param format 日期格式
     * @return  符合format格式的日期时间
     */
    public static String getCurDateTime(String format) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = getDateFormat();
        // The formatter is shared by every caller on this thread, so the pattern must be applied
        // on each call and never assumed.
        sdf.applyPattern(format);
        return sdf.format(cal.getTime());
    }

    /**
     * 将UTC毫秒数按 yyyy-MM-dd HH:mm:ss 格式显示
     * @param dateGMT UTC毫秒数
     * @return 格式化后的日期时间
     */
    public static String getDateByMillis(long dateGMT) {
        return getDateTime(dateGMT, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 将UTC毫秒数按指定格式显示
     * @param dateGMT UTC毫秒数
     * @param format  日期格式
     * @return 符合format格式的日期
     */
    public static String getDateByMillis(long dateGMT, String format) {
        return getDateTime(dateGMT, format);
    }

    /**
     * 将日期按指定格式显示
     * @param date   日期
     * @param format 日期格式
     * @return 符合format格式的日期
     */
    public static String getDateTime(Date date, String format) {
        SimpleDateFormat sdf = getDateFormat();
        sdf.applyPattern(format);
        return sdf.format(date);
    }

    /**
     * 将UTC毫秒数按指定格式显示
     * 注意： sdf.applyPattern()方法设定格式
     * @param dateGMT UTC毫秒数
     * @param format  日期格式
     * @return  符合format格式的日期
     */
    public static String getDateTime(long dateGMT, String format) {
        SimpleDateFormat sdf = getDateFormat();
        sdf.applyPattern(format);
        return sdf.format(new Date(dateGMT));
    }

    /**
     * 将UTC毫秒数按指定格式显示
     * @param dateGMT  UTC毫秒数
     * @param format   日期格式
     * @param timeZone 时区
     * @return 符合format格式的日期
     */
    public static String getDateTime(long dateGMT, String format, TimeZone timeZone) {
        SimpleDateFormat sdf = getDateFormat();
        // The previous zone is saved and restored after formatting, so later calls on this thread
        // that do not set a zone keep formatting in the original one.
        TimeZone tz = sdf.getTimeZone();
        sdf.setTimeZone(timeZone);
        sdf.applyPattern(format);
        String result = sdf.format(new Date(dateGMT));
        sdf.setTimeZone(tz);
        return result;
    }

    /**
     * 根据指定的年、月、日、时、分、秒、毫秒获取UTC毫秒数
     * @param year        年
     * @param month       月
     * @param day         日
     * @param hour        小时(24小时制)
     * @param minute      分钟
     * @param second      秒
     * @param millisecond 毫秒
     * @return 设置后的UTC毫秒数
     */
    public static long getDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Calendar.MONTH is zero-based, so callers pass 0 for January and 11 for December;
        // out-of-range values such as day 32 are normalized into the following month and are not
        // rejected.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, millisecond);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取明天
     * @param dateGMT 日期
     * @return 明天的日期
     */
    public static long getTomorrow(long dateGMT) {
        return getIntervalDayTime(dateGMT, 1);
    }

    public static long getYesterday(long dateGMT) {
        return getIntervalDayTime(dateGMT, -1);
    }

    /**
     * 获取相隔指定天数的某个日期，即当前时间加上dayNum天为目标日期。
     * @param dayNum 相隔的天数:
     *               dayNum为0表示获取当前的时间；
     *               dayNum为负数则为之前的dayNum天；
     *               dayNum为正数则为之后的dayNum天。
     * @return 目标日期
     */
    public static long getIntervalDayTime(int dayNum) {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        // A DAY_OF_YEAR past the year's length is normalized by the lenient calendar, e.g. day 365
        // of a non-leap year plus 1 gives 366, which becomes the first day of the next year; the
        // current time of day is kept.
        calendar.set(Calendar.DAY_OF_YEAR, day + dayNum);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取相隔指定天数的某个日期，即dateGMT加上dayNum天为目标日期。
     * @param dateGMT 日期
     * @param dayNum  相隔的天数
     * @return 目标日期
     */
    public static long getIntervalDayTime(long dateGMT, int dayNum) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(dateGMT));
        // add carries across month and year boundaries and leaves the time of day unchanged; a
        // negative dayNum moves backwards.
        calendar.add(Calendar.DAY_OF_YEAR, dayNum);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取当前月的第一天，如2010-10-1 的月天是2010-10-1
     * @param dateGMT 日期
     * @return 第一天的日期
     */
    public static long getFirstDayOfMouth(long dateGMT) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(dateGMT));
        // Only the day field changes, so the result keeps the hour, minute and second of dateGMT
        // and is not midnight.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取当前月的最后一天，如2010-10-10 的月末日是2010-10-31
     * @param dateGMT 日期
     * @return 最后一天的日期
     */
    public static long getLastDayOfMouth(long dateGMT) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(dateGMT));
        calendar.set(Calendar.DATE, 1);
        // roll changes the date without carrying into the month field, so going back one day from
        // the 1st wraps to the month's last day: the 10th of a 31-day month becomes the 1st and
        // then the 31st, and February gives the 28th or 29th. The time of day is kept.
        calendar.roll(Calendar.DATE, -1);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取相隔指定月数的时间戳
     * @param curGmt         日期
     * @param addMonthCount  相隔的月份
     * @return 目标时间戳
     */
    public static long getIntervalMonthTime(long curGmt, int addMonthCount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(curGmt));
        // When the target month is shorter, add clamps the day, so the 31st plus one month into a
        // 30-day month lands on the 30th.
        calendar.add(Calendar.MONTH, addMonthCount);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取一天内的时间串，格式为 HH:mm:ss
     * 示例：getDurationStr (3661)
     * @param timeLen 时长的秒数
     * @return 对应的时间串
     */
    public static String getDurationStr(long timeLen) {
        // timeLen is in seconds, and whole days are subtracted and not shown, so 3661 gives
        // "01:01:01" and 90061, one day longer, also gives "01:01:01".
        long day = timeLen / (24 * 60 * 60); // 多少天

        // 小时数
        long hour = (timeLen / (60 * 60)) - day * 24;
        // Values below 10 get a leading zero, and zero or negative values print as "00"; hours
        // stay below 24 because days were subtracted.
        String strHour = (hour < 10) ? ((hour <= 0) ? "00" : ("0" + hour)) : ("" + hour);

        // 分钟数
        long minute = (timeLen / (60)) - day * 24 * 60 - 60 * hour;
        String strMinute = (minute < 10) ? ((minute <= 0) ? "00" : ("0" + minute)) : ("" + minute);

        // 秒数
        long second = timeLen - day * 24 * 60 * 60 - 60 * 60 * hour - 60 * minute;
        String strSecond = (second < 10) ? ((second <= 0) ? "00" : ("0" + second)) : ("" + second);
        return strHour + ":" + strMinute + ":" + strSecond;
    }

    /**
     * 获取两时间戳之间的距离时长
     * 示例：getDistanceTimeStr (1462350740L, 1462350840L)
     * @param time1 第一个时间戳
     * @param time2 第二个时间戳
     * @return 返回两时间的相差的时间串
     */
    public static String getDistanceTimeStr(long time1, long time2) {
        long diff;
        if (time1 < time2) {
            diff = time2 - time1;
        }
        else {
            diff = time1 - time2;
        }
        // The absolute difference is passed on, so argument order does not matter; the callee
        // reads it as milliseconds.
        return getDistanceTimeStr(diff);
    }

    /**
     * 获取两时间戳之间的相差的时间串
     * @param distanceTime 两个时间戳的时间差
     * @return 时间差的时间串表示
     */
    public static String getDistanceTimeStr(long distanceTime) {
        // The input is milliseconds and any remainder under one second is dropped, e.g. 90061000
        // splits into 1 day, 1 hour, 1 minute and 1 second.
        long day = distanceTime / (24 * 60 * 60 * 1000);
        long hour = (distanceTime / (60 * 60 * 1000) - day * 24);
        long min = ((distanceTime / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (distanceTime / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

        // The largest non-zero unit decides where the string starts, and every smaller unit after
        // it is printed even when zero, e.g. 3600000 gives "1小时0分钟0秒".
        if (day != 0) {
            return day + "天" + hour + "小时" + min + "分钟" + s + "秒";
        }
        if (hour != 0) {
            return hour + "小时" + min + "分钟" + s + "秒";
        }
        if (min != 0) {
            return min + "分钟" + s + "秒";
        }
        if (s != 0) {
            return s + "秒";
        }
        return "0秒";
    }

    /**
     * 获取两个时间点的时间间隔
     * @param startMillis 开始时间
     * @param endMillis   结束时间
     * @return 间隔时间
     */
    public static long getDistanceTime(long startMillis, long endMillis) {
        // Returns the absolute difference, in the same unit as the inputs, whichever argument is
        // larger.
        long diff;
        if (startMillis < endMillis) {
            diff = endMillis - startMillis;
        } else {
            diff = startMillis - endMillis;
        }
        return diff;
    }

    /**
     * 获取当前日期时间
     * @return 当前的UTC毫秒数
     */
    public static long getCurDateTimeMillis() {
        java.util.Date date = new java.util.Date();
        return date.getTime();
    }

    /**
     * 获取指定时间对应的星期
     * @param date UTC毫秒数
     * @return 对应星期的中文表示
     */
    public static String getDayOfWeek(long date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(date));
        // DAY_OF_WEEK is read in the default time zone, so the same instant can map to different
        // weekdays on devices in different zones.
        int week = cal.get(Calendar.DAY_OF_WEEK);
        String whichDay = "";

        switch (week) {
            case Calendar.SUNDAY:
                whichDay = "周日";
                break;
            case Calendar.MONDAY:
                whichDay = "周一";
                break;
            case Calendar.TUESDAY:
                whichDay = "周二";
                break;
            case Calendar.WEDNESDAY:
                whichDay = "周三";
                break;
            case Calendar.THURSDAY:
                whichDay = "周四";
                break;
            case Calendar.FRIDAY:
                whichDay = "周五";
                break;
            case Calendar.SATURDAY:
                whichDay = "周六";
                break;
        }
        return whichDay;
    }

    /**
     * 获取某天的零点的UTC毫秒数
     * @param dateGMT 日期
     * @return UTC毫秒数
     */
    public static long getMillisOnZero(long dateGMT) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(dateGMT));
        // Clearing these four fields gives local midnight of the day containing dateGMT.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    /**
     * 获取某天的23:59:59的UTC毫秒数
     * @param dateGMT 日期
     * @return UTC毫秒数
     */
    public static long getMillisOnEndByDay(long dateGMT) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(dateGMT));
        // The end of the day is found as the start of the next day minus one millisecond; an
        // out-of-range DAY_OF_YEAR on the last day of the year rolls into the next year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The field is 0 at this point, so it becomes -1, which the lenient calendar normalizes to
        // 23:59:59.999 of the original day.
        calendar.set(Calendar.MILLISECOND, calendar.get(Calendar.MILLISECOND) - 1);
        return calendar.getTimeInMillis();
    }

    /**
     * 日期是否早于比较的时间，解析失败时返回 true
     * @param day 日期
     * @param currentDay 比较的时间
     * @return {@link Boolean}
     */
    public static boolean compareToTimes(String day, String currentDay) {
        boolean isBefore;
        // A new formatter is made per call, and slashes are turned into dashes before parsing, so
        // slash-separated dates match the dash pattern too.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        try {
            Date d1 = formatter.parse(day.replace("/", "-"));
            Date d2 = formatter.parse(currentDay.replace("/", "-"));
            // Equal times count as not before and give false; a null parse result gives true, the
            // same as a parse failure.
            isBefore = !(d1 != null && d2 != null && d1.getTime() >= d2.getTime());
        } catch (ParseException e) {
            isBefore = true;
        }
        return isBefore;
    }

    /**
     * 返回时间戳
     * @param date 时间值
     * @param pattern 格式转换
     * @return 时间戳(ms)
     */
    @SuppressLint("SimpleDateFormat")
    public static long dateToStamp(String date, String pattern) {
        // TextUtils.isEmpty also covers null; 0 is returned here and on every failure below,
        // including an invalid pattern rejected by the SimpleDateFormat constructor.
        if (TextUtils.isEmpty(date)) {
            return 0L;
        }
        long timeStamp;
        Date d;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            d = simpleDateFormat.parse(date);
            if (d == null) {
                return 0L;
            }
            timeStamp = d.getTime();
        } catch (Exception e) {
            LogUtils.e(e.toString());
            return 0L;
        }
        return timeStamp;
    }

    /**
     * 获取当前年份
     *
     * @return {@link String} eg: 2022
     */
    @SuppressLint("SimpleDateFormat")
    public static String getYear() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 时间转换，按照聊天记录显示要求转换
     * @param timeMillis 需要转换的时间
     * @return 根据列表页要求转换后的时间
     */
    public static String formatDisplayTime(long timeMillis) {
        if (timeMillis <= 0) {
            return "";
        }
        try {
            Date date = new Date(timeMillis);
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            SimpleDateFormat yearFrmt = new SimpleDateFormat("yyyy", Locale.getDefault());
            SimpleDateFormat todayFrmt = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            String nowYear = yearFrmt.format(curDate);
            String nowDayStr = todayFrmt.format(curDate);

            // Formatting the current time to a date-only or year-only string and parsing it back
            // gives local midnight of today and of the first day of this year.
            Date todayDate = todayFrmt.parse(nowDayStr);
            Date yearDate = yearFrmt.parse(nowYear);
            if (todayDate == null || yearDate == null) {
                return "";
            }
            // Positive when the given time is in the past; a future time within this year makes it
            // negative, so it falls into the first branch below and shows "刚刚".
            long distance = curDate.getTime() - date.getTime();//当前时间 与 传入的时间差  毫秒
            long yesterdayDate = todayDate.getTime() - ONE_DAY_MILLIS;
            Date yesTodayDate = new Date(yesterdayDate);
            SimpleDateFormat frmt = new SimpleDateFormat("MM-dd", Locale.getDefault());
            String display;
            // The order matters: earlier-year times always show the full date, and within this
            // year the first matching rule below wins.
            if (date.before(yearDate)) {//今年以前
                frmt = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
                display = frmt.format(date);
            } else {
                if (distance < 3 * 60 * 1000) {
                    display = "刚刚";
                } else if (distance < ONE_HOUR_MILLIS) {
                    // Minutes are rounded up, e.g. 200000 ms is 3.33 minutes and shows "4分钟前"; the
                    // lowest value reached here is 3 because shorter gaps were handled above.
                    display = (int) Math.ceil(distance / (double) (60 * 1000)) + "分钟前";
                } else if (distance < ONE_DAY_MILLIS && date.after(todayDate)) {
                    frmt = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    display = frmt.format(date);
                } else if (date.after(yesTodayDate) && date.before(todayDate)) {
                    frmt = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    display = "昨天  " + frmt.format(date);
                } else {
                    frmt = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                    display = frmt.format(date);
                }
            }
            return display;
        } catch (ParseException e) {
            LogUtils.e("时间转换异常" + e);
            return "";
        }
    }

    /**
     * 判断字符串是否像一个毫秒时间戳
     * @param timestamp 时间戳
     * @return boolean
     */
    public static boolean isLikelyTimestamp(String timestamp) {
        if (timestamp == null || timestamp.trim().isEmpty()) {
            return false;
        }

        // 去除首尾空白
        String cleanTimestamp = timestamp.trim();
        // Ten characters or fewer are rejected, so a ten-digit seconds value is not accepted; only
        // eleven or more digits can pass.
        if (cleanTimestamp.length() <= 10) {
            return false;
        }
        // 时间戳通常是纯数字
        if (!cleanTimestamp.matches("\\d+")) {
            return false;
        }

        try {
            // Digit strings beyond the long range make parseLong throw NumberFormatException,
            // which is returned as false.
            long value = Long.parseLong(cleanTimestamp);
            return isValidTimestamp(value);

        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 判断时间戳是否在合法范围内
     * @param timestamp 时间戳
     * @return boolean
     */
    public static boolean isValidTimestamp(long timestamp) {
        // Both bounds are inclusive.
        return timestamp >= MIN_TIMESTAMP_MS && timestamp <= MAX_TIMESTAMP_MS;
    }

    private static final long MIN_TIMESTAMP_MS = 0L; // 1970-01-01
    private static final long MAX_TIMESTAMP_MS = 4133980800000L; // 2101-01-01

    @NonNull
    private static SimpleDateFormat getDateFormat() {
        // Double-checked locking creates the ThreadLocal once; after that each thread gets its own
        // SimpleDateFormat, since that class keeps mutable state and must not be shared across
        // threads.
        if (sDateFormatThreadLocal == null) {
            synchronized (DateTimeUtils.class) {
                if (sDateFormatThreadLocal == null) {
                    // Each thread's formatter starts with this pattern and the default locale;
                    // callers replace the pattern with applyPattern, and the change stays on this
                    // thread's instance.
                    sDateFormatThreadLocal = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
                }
            }
        }
        SimpleDateFormat simpleDateFormat = sDateFormatThreadLocal.get();
        Objects.requireNonNull(simpleDateFormat);
        return simpleDateFormat;
    }
}
