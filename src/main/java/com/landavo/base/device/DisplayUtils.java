package com.landavo.base.device;

import android.content.res.Resources;

/**
 * Converts dp and sp values to pixels with the display metrics of the device.
 */
public class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(int sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
