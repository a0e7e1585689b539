package com.sydara.tech.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the trade records: whether two times fall on one day, and a time written out in full.
 */
public class DateUtils {

    private DateUtils() {
    }

    /** Whether two times (ms) fall on the same calendar day here. */
    public static boolean isSameDay(long millis1, long millis2) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(millis1);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(millis2);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /** A time (ms) as "yyyy-MM-dd HH:mm:ss". */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    /** A remaining time of the day list (ms) as "HH:mm:ss". */
    public static String formatDayCountdown(long millis) {
        return com.landavo.base.date.DateUtils.formatCountDown(millis);
    }

    /** A remaining time of the week list (ms) as "N天HH:mm:ss", or "HH:mm:ss" under a day. */
    public static String formatWeekCountdown(long millis) {
        long day = 24 * 3_600_000L;
        String time = com.landavo.base.date.DateUtils.formatCountDown(millis % day);
        return millis >= day ? millis / day + "天" + time : time;
    }

    /**
     * How long an order was held, from its open to its close time (ms): "X分钟后" under an hour
     * (at least 1), "X小时后" under a day, else "X天后".
     */
    public static String formatDuration(long closeTime, long openTime) {
        long minutes = Math.max(1, (closeTime - openTime) / 60_000L);
        if (minutes < 60) {
            return minutes + "分钟后";
        }
        long hours = minutes / 60;
        return hours < 24 ? hours + "小时后" : hours / 24 + "天后";
    }
}
