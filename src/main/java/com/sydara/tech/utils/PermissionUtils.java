/*
 * Checks one runtime permission through ContextCompat and reports whether it is denied.
 */
package com.sydara.tech.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    private String[] requiredPermissions = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
    };

    public static boolean isPermissionDenied(Context context, String permission) {
        // Any result other than PERMISSION_DENIED, such as granted, returns false.
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }


}
