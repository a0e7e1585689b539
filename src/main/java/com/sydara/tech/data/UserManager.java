package com.sydara.tech.data;

import android.text.TextUtils;
import android.util.Log;

import com.landavo.base.common.prefs.PreferenceStore;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.app.App;
import com.sydara.tech.beans.AccountInfo;
import com.sydara.tech.beans.User;
import com.sydara.tech.beans.UserExperienceInfo;
import com.sydara.tech.event.LoginStateChangeEvent;
import com.sydara.tech.event.TradeHideChangeEvent;
import com.sydara.tech.event.UpdateAccountInfoEvent;
import com.sydara.tech.event.UserExperienceUpdateEvent;
import com.sydara.tech.event.UserInfoUpdateEvent;
import com.sydara.tech.utils.PreferenceKeys;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The signed-in user: the login token the server issued, kept in the preferences, the user's info,
 * the account's balance and the push device token. Logging in and out is posted as a
 * LoginStateChangeEvent, then as a TradeHideChangeEvent (the trade side is shown to a signed-in user).
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    private String deviceToken;

    private volatile User user;

    private volatile AccountInfo accountInfo;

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

    /** The same as getUser(). */
    public User getUserInfo() {
        return user;
    }

    /**
     * Whether the server runs the app for one user alone (front-config flag "singleUser"): the
     * home tab then shows the follow-order and live tiles.
     */
    public boolean isSingleUser() {
        return ConfigManager.getInstance().isEnabled(ConfigManager.KEY_SINGLE_USER);
    }

    /** Whether the user came through the special channel (front-config flag "specialChannel"). */
    public boolean isSpecialUser() {
        return UserManager2.getInstance().getSpecialChannel();
    }

    /**
     * Loads the signed-in user's info from the server and keeps it, then posts a UserInfoUpdateEvent
     * (and a UserExperienceUpdateEvent for the points); does nothing when nobody is signed in. A
     * failed load keeps the info there was.
     */
    public void refreshInfo() {
        if (!isLogin()) {
            return;
        }
        App.getAppComponent().getApiService().getUserInfo()
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    user = result.getData();
                    EventBus.getDefault().post(new UserInfoUpdateEvent());
                }, e -> Log.w("UserManager", "user info not loaded", e));
        App.getAppComponent().getApiService().getUserExperience()
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    experienceInfo = result.getData();
                    EventBus.getDefault().post(new UserExperienceUpdateEvent());
                }, e -> Log.w("UserManager", "points not loaded", e));
    }

    private volatile UserExperienceInfo experienceInfo;

    /** The signed-in user's points as exper/user last gave them (loaded with refreshInfo), null until then. */
    public UserExperienceInfo getExperienceInfo() {
        return experienceInfo;
    }

    /**
     * Whether the signed-in user holds a trade account: each user the server signs in has one
     * (account/balance answers for every signed-in user).
     */
    public boolean hasAccount() {
        return isLogin();
    }

    /** Loads the server's settings (the front config) again. */
    public void loadSettings() {
        ConfigManager.getInstance().load(App.getAppComponent().getApiService());
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /** Keeps the token the server issued at login, then tells the app and loads the user's info. */
    public void login(String token) {
        PreferenceStore.putString(PreferenceKeys.keyLoginToken, token);
        EventBus.getDefault().post(new LoginStateChangeEvent(true));
        EventBus.getDefault().post(new TradeHideChangeEvent());
        refreshInfo();
    }

    /** Ends the session on the server and here, then tells the app. */
    public void logout() {
        String token = getToken();
        App.getAppComponent().getApiService().logout(ApiConfig.getGeneralParam(), token)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> { }, e -> Log.w("UserManager", "logout not sent", e));
        clearState();
        EventBus.getDefault().post(new LoginStateChangeEvent(false));
        EventBus.getDefault().post(new TradeHideChangeEvent());
    }

    /** Forgets the token, the user's info and the balance, without telling anyone. */
    public void clearState() {
        PreferenceStore.putString(PreferenceKeys.keyLoginToken, "");
        user = null;
        accountInfo = null;
        experienceInfo = null;
    }

    /** The account's balance as account/balance last gave it, null until then. */
    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    /**
     * Loads the account's balance and posts an UpdateAccountInfoEvent on the main thread; does
     * nothing when nobody is signed in.
     */
    public void refreshAccountInfo() {
        if (!isLogin()) {
            return;
        }
        App.getAppComponent().getApiService2().getAccountBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    accountInfo = result.getData();
                    EventBus.getDefault().post(new UpdateAccountInfoEvent());
                }, e -> Log.w("UserManager", "balance not loaded", e));
    }
}
