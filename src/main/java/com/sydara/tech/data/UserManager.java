package com.sydara.tech.data;

import android.text.TextUtils;
import android.util.Log;

import com.landavo.base.common.prefs.PreferenceStore;
import com.sydara.tech.app.App;
import com.sydara.tech.beans.User;
import com.sydara.tech.utils.PreferenceKeys;

import io.reactivex.schedulers.Schedulers;

/**
 * The signed-in user: the login token the server issued, kept in the preferences, the user's info
 * and the push device token.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    private String deviceToken;

    private volatile User user;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * The token sent as the Authorization header: empty, never null, when nobody is signed in.
     */
    public String getToken() {
        return PreferenceStore.getString(PreferenceKeys.keyLoginToken, "");
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * The signed-in user's info as user/info last gave it (see refreshInfo), null until then.
     */
    public User getUser() {
        return user;
    }

    /**
     * Loads the signed-in user's info from the server and keeps it; does nothing when nobody is
     * signed in. A failed load keeps the info there was.
     */
    public void refreshInfo() {
        if (!isLogin()) {
            return;
        }
        App.getAppComponent().getApiService().getUserInfo()
                .subscribeOn(Schedulers.io())
                .subscribe(result -> user = result.getData(), e -> Log.w("UserManager", "user info not loaded", e));
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
