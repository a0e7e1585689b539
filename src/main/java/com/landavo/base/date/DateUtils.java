package com.landavo.base.date;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Times written for people: how long ago for the last day, else the date; countdowns.
 */
public class DateUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private DateUtils() {
    }

    /**
     * "刚刚" under a minute ago (or in the future), "N分钟前" under an hour, "N小时前" under a day,
     * then "MM-dd HH:mm" within this year and "yyyy-MM-dd" before it.
     */
    public static String getFriendlyTime(long millis) {
        long now = System.currentTimeMillis();
        long ago = now - millis;
        if (ago < MINUTE) {
            return "刚刚";
        }
        if (ago < HOUR) {
            return ago / MINUTE + "分钟前";
        }
        if (ago < DAY) {
            return ago / HOUR + "小时前";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        String pattern = then.get(Calendar.YEAR) == today.get(Calendar.YEAR) ? "MM-dd HH:mm" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** The last days as "yyyy-MM-dd", today first: getRecentDates(3) on 2024-05-02 gives 05-02, 05-01, 04-30. */
    public static List<String> getRecentDates(int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar day = Calendar.getInstance();
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            dates.add(format.format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        return dates;
    }

    /** A remaining time as "HH:mm:ss", e.g. 3599000 ms gives "00:59:59". */
    public static String formatCountDown(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
