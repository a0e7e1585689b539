// Stand-in for Geetest OneLogin's com.geetest.onelogin.OneLoginHelper (one-click login through the
// mobile carrier; not served by the registry). There is no carrier here: no number is pre-fetched and
// every token request answers that one-click login is not available.
package com.geetest.onelogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OneLoginHelper {
    /** The status and error code of the answer to every token request. */
    private static final int STATUS_UNAVAILABLE = 500;
    private static final String ERROR_UNAVAILABLE = "-1";

    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    private boolean logEnabled;

    private String appId;

    private int preTokenTimeout;

    private int requestTimeout;

    public OneLoginHelper setLogEnable(boolean enabled) {
        logEnabled = enabled;
        return this;
    }

    /** Keeps the app id; there is no carrier SDK to start here. */
    public OneLoginHelper init(Context context, String appId) {
        this.appId = appId;
        return this;
    }

    /** The pre-fetch and token request timeouts (ms); nothing here waits on a carrier. */
    public OneLoginHelper setRequestTimeout(int preTokenTimeout, int requestTimeout) {
        this.preTokenTimeout = preTokenTimeout;
        this.requestTimeout = requestTimeout;
        return this;
    }

    /** Would pre-fetch the number for the app id; there is no carrier to ask here. */
    public void register(String appId) {
    }

    /** No pre-fetched number is ever held. */
    public boolean isPreGetTokenResultValidate() {
        return false;
    }

    /** No auth page is shown, so its privacy box is never ticked. */
    public boolean isPrivacyChecked() {
        return false;
    }

    public void dismissAuthActivity() {
    }

    public void stopLoading() {
    }

    /** Answers on the main thread, as the auth flow does, with an error result and no auth page. */
    public void requestToken(OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        mainHandler.post(() -> {
            JSONObject result = new JSONObject();
            try {
                result.put("status", STATUS_UNAVAILABLE);
                result.put("errorCode", ERROR_UNAVAILABLE);
                result.put("msg", "one-click login is not available");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            listener.onResult(result);
        });
    }
}
