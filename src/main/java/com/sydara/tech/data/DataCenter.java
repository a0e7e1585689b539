package com.sydara.tech.data;

import android.util.Log;

import com.sydara.tech.app.App;
import com.sydara.tech.net.beans.Result;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the app's statistics to the server: events (with or without their parameters), counts and
 * durations. A report that fails is only logged.
 */
public class DataCenter {

    private static final String TAG = "DataCenter";

    private static final DataCenter INSTANCE = new DataCenter();

    public static DataCenter getInstance() {
        return INSTANCE;
    }

    public void reportEvent(String eventName) {
        send(App.getAppComponent().getApiService().reportUserEventKey(eventName, Collections.<String, String>emptyMap()));
    }

    public void reportEventWithParams(String eventName, Map<String, String> params) {
        send(App.getAppComponent().getApiService().saveUserEventData(eventName, params));
    }

    /**
     * One more time of the counted event.
     */
    public void reportTimes(String eventKey) {
        send(App.getAppComponent().getApiService().recordUserEvent(eventKey, BigDecimal.ONE));
    }

    public void reportTimeDiff(String eventKey, BigDecimal diffSeconds) {
        send(App.getAppComponent().getApiService().recordUserEvent(eventKey, diffSeconds));
    }

    private void send(Observable<Result<Object>> call) {
        call.subscribeOn(Schedulers.io()).subscribe(result -> { }, e -> Log.w(TAG, "report failed", e));
    }
}
