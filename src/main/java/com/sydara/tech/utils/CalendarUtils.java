/*
 * Manages the device calendar through the CalendarContract provider: it adds a daily repeating
 * event with an on-time alert, deletes an event by ID, and checks whether a calendar or event
 * exists and whether a calendar is visible. Each public method checks the runtime calendar
 * permission it needs on API 23 and up before touching the provider, and returns its failure value
 * (-1 or false) without asking for that permission. addEvent writes into the first calendar found
 * by queryCalendarId and records the new event ID in PreferenceStore under key_event_id.
 */
package com.sydara.tech.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.landavo.base.common.prefs.PreferenceStore;

import com.orhanobut.logger.Logger;

import java.util.TimeZone;

public class CalendarUtils {
    private static final String TAG = "CalendarUtils";

    /**
     * 添加日历事件
     *
     * @param context   上下文
     * @param title     事件标题
     * @param desc      事件描述
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return 事件ID，-1表示失败
     */
    public static long addEvent(Context context, String title, String desc, long startTime, long endTime) {

        //检查权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below API 23 calendar permissions are granted at install, so the runtime check
            // applies only on newer versions; adding also needs READ_CALENDAR, which
            // queryCalendarId checks.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {

                Log.w(TAG, "缺少WRITE_CALENDAR权限");

                return -1;
            }
        }

        // 1. 获取系统日历
        ContentResolver cr = context.getContentResolver();
        ContentValues values = new ContentValues();

        // 2. 获取日历ID
        long calId = queryCalendarId(context);
        // -1 here covers both a missing READ_CALENDAR permission and a device that has no
        // calendars.
        if (calId == -1) {

            Logger.d(TAG,"找不到可用日历");

            return -1;
        }

        // 3. 构建事件数据
        values.put(CalendarContract.Events.CALENDAR_ID, calId);
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DESCRIPTION, desc);
        // DTSTART and DTEND are milliseconds since the epoch in UTC, as CalendarContract expects.
        values.put(CalendarContract.Events.DTSTART, startTime);
        values.put(CalendarContract.Events.DTEND, endTime);
        // Repeats every day with no end, so the event recurs until it is deleted.
        values.put(CalendarContract.Events.RRULE, "FREQ=DAILY");//重复
        // The device's current zone is the zone in which the daily recurrence is expanded.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

        // 4. 插入事件
        Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
        // A null Uri means the provider did not insert the row; the method then logs and returns
        // -1.
        if (uri != null) {
            // The inserted row's Uri ends in its numeric ID, which becomes the return value.
            long eventID = Long.parseLong(uri.getLastPathSegment());
            // Stored before the reminder is added, so the ID is kept whatever the reminder insert
            // does; a later addEvent overwrites it.
            PreferenceStore.putLong("key_event_id", eventID);
            // 5. 添加提醒(可选)
            ContentValues reminders = new ContentValues();
            reminders.put(CalendarContract.Reminders.EVENT_ID, eventID);
            // Zero minutes fires the alert at the event's start time.
            reminders.put(CalendarContract.Reminders.MINUTES, 0);  // 准时提醒
            reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // The reminder insert's result does not affect the returned event ID.
            cr.insert(CalendarContract.Reminders.CONTENT_URI, reminders);

            Logger.d(TAG,"成功添加事件,ID: " + eventID);

            return eventID;
        }

        Logger.w(TAG,"添加事件失败");

        return -1;
    }

    /**
     * 删除日历事件
     *
     * @param context 上下文
     * @param eventID 要删除的事件ID
     * @return 是否删除成功
     */
    public static boolean deleteEvent(Context context, long eventID) {

        //检查权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Needs only WRITE_CALENDAR; without it nothing is deleted and false is returned.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        // Builds the single-event Uri, e.g. ID 42 becomes the Events content Uri with 42 appended
        // as its last segment.
        Uri eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventID);

        // Does not change the key_event_id value stored by addEvent.
        int rowsDeleted = context.getContentResolver().delete(eventUri, null, null);

        // Zero rows, for an ID that no longer exists, gives false.
        return rowsDeleted > 0;
    }

    /**
     * 查询第一个日历的ID
     */
    private static long queryCalendarId(Context context) {

        //检查权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {

                return -1;
            }
        }

        Cursor cursor = null;
        try {
            // No selection or sort order is given, so the chosen calendar is simply the first row
            // the provider lists.
            cursor = context.getContentResolver().query(
                    CalendarContract.Calendars.CONTENT_URI,
                    new String[]{CalendarContract.Calendars._ID},
                    null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Column 0 is _ID, the only column in the projection.
                return cursor.getLong(0);
            }
        } finally {
            // Runs on both the early return and the fall-through, so the cursor is closed either
            // way.
            if (cursor != null) cursor.close();
        }
        return -1;
    }

    /**
     * 判断日历是否存在
     *
     * @param context    上下文
     * @param calendarId 日历ID
     * @return true表示存在，false表示不存在
     */
    public static boolean isCalendarExists(Context context, long calendarId) {
        //检查权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        Cursor cursor = null;
        try {
            // The ID is bound as a selection argument rather than pasted into the where clause.
            cursor = context.getContentResolver().query(
                    CalendarContract.Calendars.CONTENT_URI,
                    new String[]{CalendarContract.Calendars._ID},
                    CalendarContract.Calendars._ID + " = ?",
                    new String[]{String.valueOf(calendarId)},
                    null
            );

            // The count is read before the finally block closes the cursor.
            return cursor != null && cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 判断日历是否可见
     *
     * @param context    上下文
     * @param calendarId 日历ID
     * @return true表示可见，false表示不可见或不存在
     */
    public static boolean isCalendarVisible(Context context, long calendarId) {
        //检查权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    CalendarContract.Calendars.CONTENT_URI,
                    new String[]{CalendarContract.Calendars.VISIBLE},
                    CalendarContract.Calendars._ID + " = ?",
                    new String[]{String.valueOf(calendarId)},
                    null
            );

            // No row for the ID returns false, the same result as a hidden calendar.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                return cursor.getInt(0) == 1; // 1表示可见，0表示不可见
            }
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 判断事件是否存在
     *
     * @param context 上下文
     * @param eventID 事件ID
     * @return true表示存在，false表示不存在
     */
    public static boolean isEventExists(Context context, long eventID) {

        Logger.d(TAG,"isEventExists");

        //检查权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        Cursor cursor = null;
        try {
            // Querying the single-item Uri limits the result to at most that one event row.
            Uri eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventID);

            cursor = context.getContentResolver().query(
                    eventUri,
                    new String[]{CalendarContract.Events._ID},
                    null,
                    null,
                    null
            );

            // A missing permission, a null cursor or zero rows all give false, so false does not
            // tell which one happened.
            return cursor != null && cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
