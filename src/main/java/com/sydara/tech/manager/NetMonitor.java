/*
 * Registered as the default-network callback, it reconnects MQTT only when the network becomes
 * available after a loss. The first onAvailable after registration does not reconnect.
 */
package com.sydara.tech.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import javax.inject.Inject;

/**
 * Watches the network: when it comes back after a loss, the MQTT connection is made again.
 */
public class NetMonitor extends ConnectivityManager.NetworkCallback {

    private final MqttManager mqttManager;

    /**
     * Set by onLost and cleared by the reconnect, so several onAvailable calls after one loss
     * reconnect only once.
     */
    private boolean lost;

    @Inject
    public NetMonitor(Context context, MqttManager mqttManager) {
        this.mqttManager = mqttManager;
        ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).registerDefaultNetworkCallback(this);
    }

    @Override
    public void onAvailable(Network network) {
        if (lost) {
            lost = false;
            mqttManager.connect();
        }
    }

    @Override
    public void onLost(Network network) {
        lost = true;
    }
}
