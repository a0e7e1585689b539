/*
 * Helpers that open outside apps and a URL-loading dialog. launchApp first confirms installation
 * through isAppInstalled, which scans the full installed-package list. It then starts a launcher
 * intent aimed at a fixed component. An unknown type ends silently, and a missing app ends with a
 * toast; in both cases nothing is started. getWlanMacAddress walks every network interface and
 * returns the colon-separated hardware address of the one named wlan0, or null. showUrlInputDialog
 * hands the typed text to BrowserActivity.start without checking it.
 */
package com.sydara.tech.utils;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.sydara.tech.modules.browser.BrowserActivity;
import com.landavo.base.common.toast.ToastUtils;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

public class AppLauncher {

    /** 微信包名。*/
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    /** 微信默认入口。*/
    public static final String WECHAT_LAUNCHER_ACTIVITY = WECHAT_PACKAGE + ".ui.LauncherUI";
    /** 支付宝包名。*/
    public static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
    /** 支付宝登录页入口。*/
    public static final String ALIPAY_LOGIN_ACTIVITY = ALIPAY_PACKAGE +".AlipayLogin";

    /**
     * 检测包名包名是否安装。
     * @param context 上下文
     * @param packageName 包名
     */
    public static boolean isAppInstalled(Context context , String packageName) {
        // Linear scan over every installed package, queried with flags 0; returns false on a null
        // list or when no name matches exactly (case-sensitive).
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        if(null == pkgList) {
            return false;
        }
        for (int i = 0; i < pkgList.size(); i++) {
            PackageInfo pI = pkgList.get(i);
            if(pI.packageName.equals(packageName)){
                return true;
            }
        }
        return false;
    }

    public static String getWlanMacAddress() throws SocketException {
        Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
        String mac = null;
        while (networkInterfaces.hasMoreElements()) {
            NetworkInterface networkInterface = networkInterfaces.nextElement();
            byte[] bs = networkInterface.getHardwareAddress();
            if(bs == null || bs.length == 0) {
                continue;
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : bs) {
                // Each byte becomes two uppercase hex digits and a colon, so bytes 0x0A and 0xFF
                // give "0A:FF:" before the trailing colon is deleted below.
                stringBuilder.append(String.format("%02X:", b));
            }
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            String macStr = stringBuilder.toString();
            String interfaceName = networkInterface.getName();
            // Other interfaces are formatted but ignored; when no interface is named wlan0, mac
            // stays null and null is returned.
            if (interfaceName.equals("wlan0")) {
                mac = macStr;
            }
        }
        return mac;
    }

    public static void showUrlInputDialog(final Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("请输入加载的url地址");
        final EditText editText = new EditText(context);
        // The field starts with the scheme prefix, and the text is passed to the browser
        // unchanged, even when only this prefix remains.
        editText.setText("https://");
        editText.setSingleLine(true);
        builder.setView(editText);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BrowserActivity.start(editText.getText().toString(), null, true);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * 启动APP界面
     * @param context 上下文对象
     * @param type 1微信 2支付宝
     */
    public static void launchApp(Context context, int type) {
        Intent intent = new Intent();
        ComponentName component = null;
        // Types 1 and 2 pick one of the two fixed components; any other value leaves component
        // null, and the null check below returns.
        if(type == 1) {
            boolean isInstalled = isAppInstalled(context, WECHAT_PACKAGE);
            if(!isInstalled) {
                // A missing app shows the toast and returns before any component is set on the
                // intent.
                ToastUtils.show("未安装此应用");
                return;
            }
            component = new ComponentName(WECHAT_PACKAGE, WECHAT_LAUNCHER_ACTIVITY);
        }
        if(type == 2) {
            boolean isInstalled = isAppInstalled(context, ALIPAY_PACKAGE);
            if(!isInstalled) {
                ToastUtils.show("未安装此应用");
                return;
            }
            component = new ComponentName(ALIPAY_PACKAGE, ALIPAY_LOGIN_ACTIVITY);
        }
        if(component == null) {
            return;
        }
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK lets the start succeed when context is not an Activity, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(component);
        context.startActivity(intent);
    }

}
