package com.sydara.tech.data;

import android.text.TextUtils;

import com.landavo.base.common.prefs.PreferenceStore;
import com.sydara.tech.utils.PreferenceKeys;

/**
 * The signed-in user: the login token the server issued, kept in the preferences, and the push
 * device token.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    private String deviceToken;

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

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
