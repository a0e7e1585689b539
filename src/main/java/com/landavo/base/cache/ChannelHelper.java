/*
 * Reads the channel name from the app's manifest meta-data, with a fixed default as the fallback.
 */
package com.landavo.base.cache;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel the app was packaged for: the manifest's UMENG_CHANNEL meta-data.
 */
public class ChannelHelper {

    static final String DEFAULT_CHANNEL = "official";

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The default is used when there is no meta-data bundle, when the key is missing or
            // holds no string, and when the package name is unknown.
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return DEFAULT_CHANNEL;
    }
}
