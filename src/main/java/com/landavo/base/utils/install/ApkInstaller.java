package com.landavo.base.utils.install;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands an APK to the system package installer. From Android 8 the app's manifest must ask for
 * android.permission.REQUEST_INSTALL_PACKAGES.
 */
public class ApkInstaller {

    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private ApkInstaller() {
    }

    /** Opens the installer for the APK at uri (a content uri the installer is allowed to read). */
    public static void installApk(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_MIME_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
