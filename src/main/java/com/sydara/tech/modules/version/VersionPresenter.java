/*
 * Decides whether a newer app version exists and guides the user through downloading and
 * installing it. checkUpdate fetches version info off the main thread and answers View2 with
 * showNoUpdate, showLoadError or showUpdateInfo. handleUpdateInfo then chooses an install prompt
 * for a package already downloaded, silence for a skipped version, or the update dialog. The
 * downloaded version, the download id and the skip choice persist in PreferenceStore between
 * calls. compareVersion does every version comparison, and two of them use the fixed "4.0.0";
 * forced updates end in view.closeUpdate.
 */
package com.sydara.tech.modules.version;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.sydara.tech.R;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService;
import com.sydara.tech.app.App;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.modules.version.beans.VersionInfo;
import com.landavo.base.download.DownloadHelper;
import com.landavo.base.utils.install.ApkInstaller;
import com.landavo.base.common.prefs.PreferenceStore;
import com.landavo.base.common.toast.ToastUtils;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VersionPresenter implements VersionContract.Presenter{

    private ApiService apiManager;
    private VersionContract.View2 view;

    @Inject
    public VersionPresenter(ApiService apiService, VersionContract.View2 view) {
        this.apiManager = apiService;
        this.view = view;
    }

    /**
     * Every forced-update exit path ends here; it only delegates, so what closing does is up to
     * View2.
     */
    private void exitAppIfForced () {
        view.closeUpdate();
    }

    /**
     * Example: "4.1" against "4.0.0" compares 4=4 and then 1>0, so the update is shown; "4.0"
     * compares equal and counts as newest.
     */
    private void handleVersionInfo(VersionInfo versionInfo) {
        boolean isNewest = versionInfo == null
                || TextUtils.isEmpty(versionInfo.getCurrentVersion())
                || compareVersion(versionInfo.getCurrentVersion(), "4.0.0") <= 0;
        if (isNewest) {
            view.showNoUpdate();
        } else {
            // have new version
            view.showUpdateInfo(versionInfo);
        }
    }

    /**
     * With forceUpdate the prompt cannot be cancelled, and both buttons end in closeUpdate, after
     * installing or after a toast; otherwise the negative button only dismisses.
     */
    private void showInstallPrompt (final Context context, final Uri uri, final boolean forceUpdate) {
        new AlertDialog.Builder(context)
                .setTitle("升级提示")
                .setMessage("新版本安装包已下载，是否马上安装？")
                .setCancelable(!forceUpdate)
                .setPositiveButton("安装", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ApkInstaller.installApk(context, uri);
                        if (forceUpdate) {
                            exitAppIfForced();
                        }
                    }
                })
                .setNegativeButton(forceUpdate ? "退出应用" : "以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (forceUpdate) {
                            ToastUtils.showToast("需更新后才能继续使用");
                            exitAppIfForced();
                        }
                    }
                }).show();
    }

    private void showUpdateDialog(final Context context, final VersionInfo info, final boolean forceUpdate) {
        // Precondition: context must be a FragmentActivity, or this cast throws
        // ClassCastException.
        FragmentActivity activity = (FragmentActivity) context;
        VersionUpdateDialog.show(info.getCurrentVersion(), info.getContent(), forceUpdate, activity.getSupportFragmentManager(), new VersionUpdateDialog.Callback() {
            @Override
            public void onConfirm() {
                // Uses the application context and names the file as app name, underscore, version
                // and ".apk", allowing both mobile and Wi-Fi networks.
                long downloadId = DownloadHelper.enqueueDownload(
                        App.getInstance(),
                        info.getUrl(),
                        info.getTitle(),
                        info.getContent(),
                        App.getInstance().getString(R.string.app_name) + "_" + info.getCurrentVersion() + ".apk",
                        DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI,
                        0,
                        "application/vnd.android.package-archive",
                        true
                );
                // Only an id other than -1 is saved, and only then does a forced update close; the
                // event below is reported either way.
                if (downloadId != -1) {
                    // 将已下载包版本号和下载ID保存
                    PreferenceStore.putString("app_update_version", info.getCurrentVersion());
                    // The saved pair lets handleUpdateInfo later offer installation instead of a
                    // new download.
                    PreferenceStore.putLong("app_update_download_id", downloadId);
                    if (forceUpdate) {
                        ToastUtils.showToast("应用正在后台更新...");
                        exitAppIfForced();
                    }
                }
                UmengEventReporter.reportEvent(context, "version_upgrade_positive");
            }

            @Override
            public void onCancel() {
                // Declining a forced update closes; declining an optional one records the version,
                // so handleUpdateInfo skips it and any older version.
                if (forceUpdate) {
                    ToastUtils.showToast("需更新后才能继续使用");
                    exitAppIfForced();
                } else {
                    // 忽略升级时更新版本
                    PreferenceStore.putBoolean("key_ignore_upgrade", true);
                    PreferenceStore.putString("key_ignore_upgrade_version", info.getCurrentVersion());
                }
                UmengEventReporter.reportEvent(context, "version_upgrade_negative");
            }
        });
    }


    @Override
    public void checkUpdate() {
        // 当前未登录不需要检查更新
        if (!UserManager.getInstance().isLogin()) {
            view.showNoUpdate();
            return;
        }
        // The request runs on the io scheduler and results arrive on the main thread, so the View2
        // calls below run on the UI thread.
        apiManager.checkVersion()
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<VersionInfo>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showLoadError();
                    }

                    @Override
                    public void onSuccess(VersionInfo versionInfo) {
                        handleVersionInfo(versionInfo);
                    }
                });
    }

    @Override
    public void handleUpdateInfo(final Context context, final VersionInfo info) {
        if (info == null || TextUtils.isEmpty(info.getUrl())) {
            ToastUtils.showToast("版本信息错误");
            return;
        }
        // 本地版本和最低支持版本
        final boolean forceUpdate = !TextUtils.isEmpty(info.getMinVersion()) && compareVersion(info.getMinVersion(), "4.0.0") > 0;
        // 已经下载过升级包则直接提示安装
        String downloadedVersion = PreferenceStore.getString("app_update_version", null);
        // Runs before the skip check, so a downloaded package for this exact version is offered
        // even if the user skipped it.
        if (!TextUtils.isEmpty(downloadedVersion) && downloadedVersion.equals(info.getCurrentVersion())) {
            long downloadId = PreferenceStore.getLong("app_update_download_id", -1L);
            Uri uri = DownloadHelper.getDownloadedApkUri(context, downloadId);
            // A null URI falls through to the skip check and the update dialog.
            if (uri != null) {
                showInstallPrompt(context, uri, forceUpdate);
                return;
            }
        }
        // 版本升级提示逻辑
        // 已经提示升级仍然暂不更新
        if (PreferenceStore.getBoolean("key_ignore_upgrade", false)) {
            String ignoreUpdateVersion = PreferenceStore.getString("key_ignore_upgrade_version", "");
            // 点击暂不升级则只会拦截这个版本及以下版本
            if (compareVersion(ignoreUpdateVersion, info.getCurrentVersion()) >= 0) {
                return;
            }
        }

        showUpdateDialog(context, info, forceUpdate);
    }

    /** Compares dotted versions part by part as numbers, so "4.10.0" is newer than "4.9.0". */
    public static int compareVersion(String v1, String v2) {
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        // Missing parts count as 0, so "4.0" equals "4.0.0"; a non-numeric part makes parseInt
        // throw NumberFormatException, and the first differing part decides the sign of the
        // result.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int diff = Integer.compare(i < a.length ? Integer.parseInt(a[i]) : 0, i < b.length ? Integer.parseInt(b[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

}
