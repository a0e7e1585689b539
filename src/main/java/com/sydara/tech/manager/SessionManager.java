package com.sydara.tech.manager;

import android.util.Log;

import com.landavo.base.common.prefs.PreferenceStore;
import com.sydara.tech.api.ApiService;
import com.sydara.tech.api.error.ApiException;
import com.sydara.tech.data.ConfigManager;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.data.UserManager2;
import com.sydara.tech.utils.PreferenceKeys;

import javax.inject.Inject;

import io.reactivex.schedulers.Schedulers;

/**
 * The login session at start: a stored token is exchanged for a fresh one; a token the server no
 * longer knows ends the session. The front config and the user's offers are loaded as well.
 */
public class SessionManager {

    private static final String TAG = "SessionManager";

    static final int CODE_UNAUTHORIZED = 401;

    @Inject
    public SessionManager(ApiService apiService) {
        ConfigManager.getInstance().load(apiService);
        UserManager2.getInstance().load(apiService);
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        apiService.refreshToken()
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    if (result.getData() != null) {
                        PreferenceStore.putString(PreferenceKeys.keyLoginToken, result.getData().getToken());
                    }
                }, e -> {
                    if (e instanceof ApiException && ((ApiException) e).getCode() == CODE_UNAUTHORIZED) {
                        PreferenceStore.putString(PreferenceKeys.keyLoginToken, "");
                    } else {
                        Log.w(TAG, "token not refreshed", e);
                    }
                });
    }
}
