package com.sydara.tech.utils;

import java.util.UUID;

/**
 * Device ids the app makes itself where the phone gives none.
 */
public class DeviceUtils {

    /** A new random id (32 hex digits), different at each call. */
    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
