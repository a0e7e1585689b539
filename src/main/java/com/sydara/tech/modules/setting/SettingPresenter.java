/*
 * Fetches the front-config entry under KEY_UNSUBSCRIBE_VISIBILITY and passes its value to
 * SettingActivity.updateUnsubscribeVisibility. The activity receives null whenever no value is
 * available, so null stands both for a failed request and for an absent key.
 */
package com.sydara.tech.modules.setting;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server's front config whether the unsubscribe row is offered and hands the value to
 * the settings screen.
 */
public class SettingPresenter {

    /** The front-config key whose value "true" shows the unsubscribe row. */
    public static final String KEY_UNSUBSCRIBE_VISIBILITY = "unsubscribeVisibility";

    private ApiService apiService;
    private SettingActivity view;

    @Inject
    public SettingPresenter(ApiService apiService, SettingActivity view) {
        this.apiService = apiService;
        this.view = view;
    }

    public void loadData() {
        // Only this one key is requested, and its value is read back from the reply map by the
        // same key.
        apiService.getFrontConfig(KEY_UNSUBSCRIBE_VISIBILITY)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> config) {
                        // A null map and a map without the key both give null.
                        view.updateUnsubscribeVisibility(config == null ? null : config.get(KEY_UNSUBSCRIBE_VISIBILITY));
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        // A failure also reports null and shows no toast, so the activity gets an
                        // answer on every outcome.
                        view.updateUnsubscribeVisibility(null);
                    }
                });
    }
}
