// Stand-in for the Udesk customer-service SDK (an outside service): records each chat the app asks it
// to open, with the user's info; it opens no real chat. Messages of the service (handed in by a test)
// count as unread for their user until that user's chat is opened.
package cn.udesk;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.udesk.callback.IUdeskNewMessage;
import cn.udesk.config.UdeskConfig;
import cn.udesk.model.MsgNotice;

public class UdeskSDKManager {

    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    private UdeskConfig lastConfig;
    private String lastSdkToken;
    private IUdeskNewMessage newMessageListener;
    /** sdk token -> messages not read yet. */
    private final Map<String, Integer> unread = new ConcurrentHashMap<>();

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
        if (sdkToken != null) {
            unread.remove(sdkToken);
        }
    }

    /** Who hears of the service's messages that come outside the chat. */
    public void setNewMessage(IUdeskNewMessage listener) {
        newMessageListener = listener;
    }

    /** The messages of this user's chat not read yet. */
    public int getCurrentConnectUnReadMsgCount(Context context, String sdkToken) {
        return sdkToken == null ? 0 : unread.getOrDefault(sdkToken, 0);
    }

    /** The token of the user whose chat was opened last, null before any. */
    public String getSdkToken(Context context) {
        return lastSdkToken;
    }

    /** A message of the service to this user: unread until the user's chat opens; the listener hears of it. */
    public void receiveMessage(String sdkToken, MsgNotice notice) {
        unread.merge(sdkToken, 1, Integer::sum);
        if (newMessageListener != null) {
            newMessageListener.onNewMessage(notice);
        }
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
