package com.sydara.tech.manager;

import android.util.Log;

import com.landavo.mqtt.beans.MqttInfo;
import com.sydara.tech.api.ApiService;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's MQTT link: asks the server for the broker's connect info, then hands it to the MQTT
 * module, which connects, subscribes and posts each message as an MqttMessageEvent.
 */
public class MqttManager {

    private static final String TAG = "MqttManager";

    private final ApiService apiService;

    @Inject
    public MqttManager(ApiService apiService) {
        this.apiService = apiService;
        connect();
    }

    /**
     * Fetches the connect info and connects; the info is fetched again each time, so a broker the
     * server moved is followed.
     */
    public void connect() {
        apiService.getMqttConnectInfo()
                .subscribeOn(Schedulers.io())
                .flatMap(result -> result.getData() == null ? Observable.<MqttInfo>empty() : Observable.just(result.getData()))
                .subscribe(info -> {
                    com.landavo.mqtt.MqttManager mqtt = com.landavo.mqtt.MqttManager.getInstance();
                    // one swap at a time: two at once could connect two clients under one id
                    synchronized (mqtt) {
                        mqtt.disconnect();
                        mqtt.init(info);
                        mqtt.connect();
                    }
                }, e -> Log.w(TAG, "no MQTT connect info", e));
    }
}
