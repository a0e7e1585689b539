package com.sydara.tech.utils;

import android.content.Context;

/**
 * Sizes on the screen in pixels.
 */
public class ScreenUtils {

    public static int dipToPx(Context context, float dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }

    /** A size in pixels as dp, the unit of the sizes it is set against. */
    public static int adaptSize(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
