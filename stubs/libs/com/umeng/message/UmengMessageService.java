// Stand-in for Umeng push's com.umeng.message.UmengMessageService (com.umeng.umsdk:push), which
// the Maven registry does not serve. Written from this project's callers only.
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service PushAgent.setPushIntentServiceClass names: each start hands its intent (one push
 * message) to {@link #onMessage}, then the service stops. Umeng push cannot be had here, so
 * nothing starts it unless the app does.
 */
public abstract class UmengMessageService extends Service {

    public abstract void onMessage(Context context, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onMessage(this, intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
