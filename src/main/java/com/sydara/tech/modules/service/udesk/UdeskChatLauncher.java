/*
 * Wraps the Udesk customer-service SDK: initSdk registers the app's API key, sub-domain and app
 * id, and startChat opens a chat for one user. startChat fills a default user-info map (token
 * always, nick name and description only when non-null) and a separate custom-field map, hands
 * both to a UdeskConfig builder and enters the chat keyed by the same sdkToken.
 */
package com.sydara.tech.modules.service.udesk;

import android.content.Context;

import cn.udesk.UdeskSDKManager;
import cn.udesk.config.UdeskConfig;

import java.util.HashMap;
import java.util.Map;

public class UdeskChatLauncher {

    /**
     * 初始化 Udesk SDK
     */
    public static void initSdk(Context context, String apiKey, String subDomain, String appId) {
        UdeskSDKManager.getInstance().initApiKey(context, apiKey, subDomain, appId);
    }

    /**
     * 打开 Udesk 在线客服
     * @param context 上下文
     * @param sdkToken 用户唯一标识
     * @param nickName 用户昵称（可为 null）
     * @param textFieldValue 自定义字段值（可为 null）
     * @param description 用户描述（可为 null）
     */
    public static void startChat(Context context, String sdkToken, String nickName, String textFieldValue,String description) {

        // info carries the standard user fields; mapInfo carries custom text fields keyed by the
        // field id used below.
        Map<String, String> info = new HashMap<>();

        Map<String, String> mapInfo = new HashMap<>();
        info.put("sdk_token", sdkToken);
        if (nickName != null) {
            info.put("nick_name", nickName);
        }
        if (description != null) {
            info.put("description", description);
        }
        UdeskConfig.Builder builder = new UdeskConfig.Builder();
        builder.setDefaultUserInfo(info);

        // When textFieldValue is null the custom-field map is still passed to the builder, just
        // empty.
        if (textFieldValue != null) {
            mapInfo.put("TextField_218331", textFieldValue);

        }
        // 设置自定义字段
        builder.setDefinedUserTextField(mapInfo);

        // sdkToken appears both in the user info and as the entry key.
        UdeskSDKManager.getInstance().entryChat(context, builder.build(), sdkToken);
    }
}
