package com.landavo.base.device;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels, read from the display metrics of the device.
 */
public class ScreenMetrics {
    public static int width;
    public static int height;

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    private ScreenMetrics() {
    }
}
