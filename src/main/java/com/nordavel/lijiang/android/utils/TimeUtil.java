/*
 * Static helpers that read, shift and compare calendar days. Every input string goes through
 * parse, which builds a fresh yyyy-MM-dd formatter and returns null when the text does not begin
 * with a date. The comparison methods turn null into 0 or false. Today's date is made by
 * formatting and then re-parsing the current time, so it sits at local midnight and lines up with
 * parsed dates.
 */
package com.nordavel.lijiang.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates travel as "yyyy-MM-dd" strings. A longer server time such as "yyyy-MM-dd HH:mm:ss" is
 * read by its date part. All comparisons are by whole day.
 */
public class TimeUtil {
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static SimpleDateFormat dayFormat() {
        // A new instance per call, because SimpleDateFormat keeps mutable parsing state and can't
        // be shared across threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    /**
     * null when the text does not start with a yyyy-MM-dd date.
     */
    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        try {
            // DateFormat.parse(String) reads from the start and ignores trailing text, so
            // "2019-03-05 10:00:00" gives 5 March at midnight.
            return dayFormat().parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    private static Date today() {
        // The round trip through the string drops the time of day, giving today at 00:00.
        return parse(Today());
    }

    private static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar carries over month and year ends: 31 January plus 1 gives 1 February.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static String Today() {
        return dayFormat().format(new Date());
    }

    //明天
    public static String MingTian() {
        return dayFormat().format(addDays(today(), 1));
    }

    public static Date TodayDate() {
        return today();
    }

    //今天往后60天
    public static Date Today60Date() {
        return addDays(today(), 60);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1 to 12.
     */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * The number after the last '-', e.g. 5 for "2019-03-05".
     */
    public static int getDay(String date) {
        // The day must be the last dash-separated field. Only surrounding spaces are trimmed
        // before parseInt.
        return Integer.parseInt(date.substring(date.lastIndexOf('-') + 1).trim());
    }

    public static String getWeek(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(date));
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes WEEKS, which starts on
        // Sunday.
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Days from time2 to time1: getDistance("2019-03-06", "2019-03-05") is 1. 0 when either date
     * can't be read.
     */
    public static int getDistance(String time1, String time2) {
        Date date1 = parse(time1);
        Date date2 = parse(time2);
        if (date1 == null || date2 == null) {
            return 0;
        }
        // Dividing by a day's milliseconds and rounding absorbs daylight-saving shifts: two
        // midnights 23 hours apart still count as 1 day.
        return (int) Math.round((date1.getTime() - date2.getTime()) / (24 * 60 * 60 * 1000.0));
    }

    /**
     * The date day days after time.
     */
    public static String getDayAfter(String time, int day) {
        return dayFormat().format(addDays(parse(time), day));
    }

    /**
     * true when time is today or later.
     */
    public static boolean isBefore(String time) {
        Date date = parse(time);
        return date != null && !date.before(today());
    }

    /**
     * true when time1 is earlier than time2.
     */
    public static boolean isBefore(String time1, String time2) {
        Date date1 = parse(time1);
        Date date2 = parse(time2);
        return date1 != null && date2 != null && date1.before(date2);
    }

    /**
     * true when time lies in startTime..endTime, both ends included.
     */
    public static boolean isTimeLong(String startTime, String time, String endTime) {
        Date start = parse(startTime);
        Date date = parse(time);
        Date end = parse(endTime);
        if (start == null || date == null || end == null) {
            return false;
        }
        return !date.before(start) && !date.after(end);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转 "yyyy-MM-dd"
     */
    public static String time2type(String time) {
        Date date = parse(time);
        // Text that can't be read is returned unchanged, so null stays null.
        return date == null ? time : dayFormat().format(date);
    }

    /**
     * 有效期：今天 至 失效日期
     */
    public static String getTimeDistance(String invalidTime) {
        return Today() + " 至 " + time2type(invalidTime);
    }

    /**
     * true while the invalid date is today or later.
     */
    public static boolean getTimeDistanceBoolean(String invalidTime) {
        return isBefore(invalidTime);
    }

    //当前时间
    public static String getYesTime() {
        // Unlike the other methods here, this keeps hours and minutes.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
    }
}
