package com.sydara.tech.modules.activites.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.UmengMessageService;

/**
 * The push intent service named by PushHelper. It logs each message it is handed.
 */
public class MyCustomMessageService extends UmengMessageService {
    private static final String TAG = "MyCustomMessageService";

    @Override
    public void onMessage(Context context, Intent intent) {
        Log.i(TAG, "message: " + intent);
    }
}
