// Stand-in for the Xiaomi channel of Umeng push, org.android.agoo.xiaomi.MiPushRegistar
// (com.umeng.umsdk:xiaomi-umengaccs), which the Maven registry does not serve. Xiaomi push is an
// outside service that cannot be had here: register records the credentials it is given and
// talks to no network. Written from this project's callers only.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    private static String appId;
    private static String appKey;

    public static synchronized void register(Context context, String xiaomiAppId, String xiaomiAppKey) {
        appId = xiaomiAppId;
        appKey = xiaomiAppKey;
    }
}
