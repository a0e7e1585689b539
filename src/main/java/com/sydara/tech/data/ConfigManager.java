package com.sydara.tech.data;

import android.util.Log;

import com.sydara.tech.api.ApiService;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/**
 * The server's front config: the values of the keys the app asks for, loaded at start.
 */
public class ConfigManager {

    private static final String TAG = "ConfigManager";

    static final String KEY_SUPPLIER = "supplier";

    private static final ConfigManager INSTANCE = new ConfigManager();

    private final Map<String, String> config = new HashMap<>();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void load(ApiService apiService) {
        apiService.getFrontConfig(KEY_SUPPLIER)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    if (result.getData() != null) {
                        synchronized (config) {
                            config.putAll(result.getData());
                        }
                    }
                }, e -> Log.w(TAG, "front config not loaded", e));
    }

    /**
     * The supplier's name, or null before the config has come.
     */
    public String getSupplierConfig() {
        synchronized (config) {
            return config.get(KEY_SUPPLIER);
        }
    }
}
