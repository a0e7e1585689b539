// Stand-in for the Udesk customer-service SDK (an outside service): records each chat the app asks it
// to open, with the user's info; it opens no real chat.
package cn.udesk;

import android.content.Context;

import cn.udesk.config.UdeskConfig;

public class UdeskSDKManager {

    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    private UdeskConfig lastConfig;
    private String lastSdkToken;

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    /** The key of the app's Udesk account; there is no account to open here. */
    public void initApiKey(Context context, String apiKey, String subDomain, String appId) {
    }

    /** Records the chat asked for: its config (the user's info) and the user's token. */
    public void entryChat(Context context, UdeskConfig config, String sdkToken) {
        lastConfig = config;
        lastSdkToken = sdkToken;
    }

    /** The config of the last chat asked for, null before any. */
    public UdeskConfig getLastConfig() {
        return lastConfig;
    }

    /** The token of the last chat asked for, null before any. */
    public String getLastSdkToken() {
        return lastSdkToken;
    }
}
