// Stand-in for Umeng push's com.umeng.message.UmengMessageHandler (com.umeng.umsdk:push), which
// the Maven registry does not serve. Umeng push cannot be had here, so no message ever arrives;
// the defaults below do nothing. Written from this project's callers only.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Told of each push message; subclasses override what they handle. */
public class UmengMessageHandler {

    /** The notification to show for a message; null means the default one. */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }

    /** A custom (non-notification) message arrived. */
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    /** A notification message arrived. */
    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }
}
