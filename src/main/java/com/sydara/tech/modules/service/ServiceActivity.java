/*
 * A screen with no layout of its own that asks for storage permission and then opens the
 * human-agent chat; getLayoutId returns 0 and setContentView does nothing, so nothing is shown.
 * requestPermissions shows an explanation dialog when storage is denied and then requests the
 * permission. The result decides whether the chat starts, the screen closes, or a settings prompt
 * appears, and every branch ends in finish.
 */
package com.sydara.tech.modules.service;

import android.Manifest;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.sydara.tech.R;
import com.sydara.tech.analytics.EventKeyMapper;
import com.sydara.tech.app.App;
import com.sydara.tech.beans.User;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.modules.main.Permissions.InformPermissionDialog;
import com.sydara.tech.modules.service.udesk.UdeskChatLauncher;
import com.sydara.tech.utils.PermissionUtils;
import com.landavo.base.app.BaseActivity;
import com.landavo.base.cache.ChannelHelper;
import com.landavo.base.device.DeviceInfo;
import com.landavo.base.common.settings.SettingsNavigator;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

@Route(path = "/app/service")
public class ServiceActivity extends BaseActivity {
    private RxPermissions rxPermissions;

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }


    @Override
    public void setContentView(int layoutResID) {

    }

    @Override
    protected void requestPermissions() {
        // The explanation is shown only while the permission is denied; onPermissionResult
        // dismisses it once the answer arrives.
        if (PermissionUtils.isPermissionDenied(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            InformPermissionDialog.showDialog(getSupportFragmentManager(), "读取手机存储使用权限说明:", "用于保存图片/文件和上传图片/文件文件给客服等场景");
        }
        // Created once and reused on later calls.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // requestEach emits one result for each permission name, which here means exactly one.
        rxPermissions.requestEach(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe((Permission permission) -> {
            onPermissionResult(permission);
        });
    }

    /**
     * If permission.granted is set, chat starts and the screen finishes. If
     * permission.shouldShowRequestPermissionRationale is set, the screen just finishes. Otherwise
     * a dialog offers settings or cancel, and both options finish.
     */
    private void onPermissionResult(Permission permission) throws Exception {
        Logger.d(permission.toString());
        // The explanation dialog is closed first, whatever the outcome.
        InformPermissionDialog.dismissDialog();
        if (permission.granted) {
            // The chat is tagged with the app name, "6" and the channel. Logged-in users pass
            // their nickname and mobile and a visit is counted; guests use a fixed guest name and
            // no mobile.
            String channel = ChannelHelper.getChannel(App.getInstance());
            if (UserManager.getInstance().isLogin()) {
                User user = UserManager.getInstance().getUser();
                UdeskChatLauncher.startChat(this, DeviceInfo.getDeviceId2(), user.getNickname(),
                        user.getMobile(), getString(R.string.app_name).concat("6") + channel);
                EventKeyMapper.reportTimes("online_service_times");
            } else {
                UdeskChatLauncher.startChat(this, DeviceInfo.getDeviceId2(), "游客", null,
                        getString(R.string.app_name).concat("6") + channel);
            }
            finish();

        } else if (permission.shouldShowRequestPermissionRationale) {
            finish();
        } else {
            // The dialog can't be dismissed by back or an outside tap, so the user must pick one
            // of the two buttons, and both of them close this screen.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.tips)
                    .setMessage(getString(R.string.permission_setting_tips, "「存储」和「相机」"))
                    .setCancelable(false)
                    .setPositiveButton(R.string.permission_setting_go, (dialog, which) -> onSettingsClick(dialog, which))
                    .setNegativeButton(R.string.cancel, (dialog, which) -> onCancelClick(dialog, which))
                    .show();
        }
    }

    private void onSettingsClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Opens the settings page through the navigator and then closes this screen.
        SettingsNavigator.openAppSettings(this);
        finish();
    }

    private void onCancelClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    public static void launch() {
        ARouter.getInstance().build("/app/service").navigation();
    }
}
