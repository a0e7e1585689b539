/*
 * Sets up Umeng push. preInitPush only pre-initializes the SDK with the app key and channel.
 * initPush fully initializes it with the key, channel and message secret, installs the message
 * handler and intent service, then registers for a device token. The token arrives asynchronously
 * in the callback and is stored in UserManager on success; failures are only logged. The MiPush
 * channel is registered only in the main process.
 */
package com.sydara.tech.utils;

import android.app.Notification;
import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.sydara.tech.config.UmengConfig;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.modules.activites.push.MyCustomMessageService;
import com.landavo.base.cache.ChannelHelper;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import org.android.agoo.xiaomi.MiPushRegistar;

public class PushHelper {

    private static final String TAG = "PushHelper";

    /**
     * 初始化友盟推送 SDK
     */
    public static void initPush(final Context context) {
        // 基础组件初始化
        UMConfigure.init(context, UmengConfig.APP_KEY, ChannelHelper.getChannel(context), UMConfigure.DEVICE_TYPE_PHONE, UmengConfig.MESSAGE_SECRET);
        // 获取消息推送实例
        PushAgent pushAgent = PushAgent.getInstance(context);
        // 设置资源包名
        pushAgent.setResourcePackageName("com.sydara.tech");
        // 设置消息处理器
        setupMessageHandler(context);
        // 注册推送
        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // The token is saved only on success; a failure leaves whatever UserManager
                // already held.
                UserManager.getInstance().setDeviceToken(deviceToken);
                Log.i(TAG, "deviceToken --> " + deviceToken);
            }

            @Override
            public void onFailure(String code, String desc) {
                Log.e(TAG, "register failure：--> " + "code:" + code + ",desc:" + desc);
            }
        });
        // 仅在主进程中注册小米推送
        if (UMUtils.isMainProgress(context)) {
            registerMiPush(context);
        }
    }

    /**
     * 预初始化推送
     */
    public static void preInitPush(Context context) {
        // 友盟预初始化
        UMConfigure.preInit(context, UmengConfig.APP_KEY, ChannelHelper.getChannel(context));
    }

    /**
     * 设置推送消息处理器
     */
    private static void setupMessageHandler(Context context) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        // 设置通知显示数量
        pushAgent.setDisplayNotificationNumber(0);
        // 消息处理
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            @Nullable
            public Notification getNotification(Context context, UMessage uMessage) {
                // Returns the SDK's default notification unchanged.
                return super.getNotification(context, uMessage);
            }

            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                // Each override runs the superclass handling first and then only logs the raw
                // message.
                super.dealWithCustomMessage(context, msg);
                Log.i(TAG, "custom receiver:" + msg.getRaw().toString());
            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);
                Log.i(TAG, "notification receiver:" + uMessage.getRaw().toString());
            }
        });
        // 推送回调服务
        pushAgent.setPushIntentServiceClass(MyCustomMessageService.class);
    }

    /**
     * 注册小米推送
     */
    private static void registerMiPush(Context context) {
        MiPushRegistar.register(context, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
    }
}
