package com.landavo.base.device;

import android.os.Build;

import java.util.UUID;

/**
 * Device identifiers.
 */
public class DeviceInfo {

    private DeviceInfo() {
    }

    /**
     * An id built from the device's build properties. It needs no permission and no context and
     * stays the same across reinstalls. From Android 8 Build.SERIAL reads "unknown", so devices of
     * the same model and build share the id.
     */
    @SuppressWarnings("deprecation")
    public static String getDeviceId2() {
        String idShort = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                + Build.DEVICE.length() % 10 + Build.MANUFACTURER.length() % 10
                + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        String serial = Build.SERIAL + Build.FINGERPRINT;
        return new UUID(idShort.hashCode(), serial.hashCode()).toString();
    }
}
