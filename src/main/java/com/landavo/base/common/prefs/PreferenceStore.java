/*
 * Wraps one SharedPreferences file behind static getters and setters; the file is named after the
 * package with a "_preferences" suffix. init stores the instance and every other method uses it,
 * so a call before init throws a NullPointerException. Writes go through apply, so they change
 * memory at once and reach disk in the background.
 */
package com.landavo.base.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's default SharedPreferences. init(Context) must be called once at
 * application start, before any other method.
 */
public class PreferenceStore {
    private static SharedPreferences preferences;

    private PreferenceStore() {
    }

    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        preferences = appContext.getSharedPreferences(appContext.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Stores the last price text under the contract code, the same as putString.
     */
    public static void saveLastPrice(String contractCode, String price) {
        // The contract code itself is the key, so it shares one key space with every other entry
        // in the file.
        putString(contractCode, price);
    }

    public static long getLong(String key) {
        // An absent key reads as 0.
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        // An absent key reads as false.
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
