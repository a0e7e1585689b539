// Stand-in for Umeng's com.umeng.analytics.MobclickAgent (com.umeng.umsdk:asms), which the Maven
// registry does not serve. Umeng analytics is an outside service that cannot be had here: events
// are sent nowhere. Written from this project's callers only.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
    }
}
