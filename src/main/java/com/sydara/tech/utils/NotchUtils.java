/*
 * Sizes a view to cover the status bar, adding extra height on devices where a vendor notch
 * utility class can be loaded by reflection. adjustViewHeightForNotch first asks whether that
 * class reports a notch, only then reads its notch size, and otherwise falls back to the plain
 * status bar height. Each reflective lookup catches its failures and returns a default.
 */
package com.sydara.tech.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

public class NotchUtils {

    /**
     * Reads the platform dimen resource status_bar_height in pixels; a missing resource leaves the
     * result at 0.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Invokes a static vendor method by name, passing the class as the ignored receiver; any
     * failure keeps the {0, 0} default, and the return inside finally means no exception leaves
     * this method.
     */
    public static int[] getHuaweiNotchSize(Context context) {

        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("Notch", "getNotchSizeAtHuawei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("Notch", "getNotchSizeAtHuawei NoSuchMethodException");
        } catch (Exception e) {
            Log.e("Notch", "getNotchSizeAtHuawei Exception");
        } finally {
            return ret;
        }
    }

    /**
     * Returns false when the class or method is absent or the call fails; as above, the return in
     * finally lets no exception escape.
     */
    public static boolean hasHuaweiNotch(Context context) {
        boolean ret = false;

        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (Boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("Notch", "hasNotchAtHuawei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("Notch", "hasNotchAtHuawei NoSuchMethodException");
        } catch (Exception e) {
            Log.e("Notch", "hasNotchAtHuawei Exception");
        } finally {
            return ret;
        }
    }

    /**
     * Needs the view to already have LayoutParams, since their height is overwritten in place and
     * set back to trigger a new layout.
     */
    public static void setViewHeightToStatusBar(Context context, View viewToAdjust) {
        int statusBarHeight = getStatusBarHeight(context);
        ViewGroup.LayoutParams layoutParams = viewToAdjust.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewToAdjust.setLayoutParams(layoutParams);
    }

    public static void adjustViewHeightForNotch(Context context, View viewToAdjust) {
        if (hasHuaweiNotch(context)) {
            int statusBarHeight = getStatusBarHeight(context);
            int[] notchSize = getHuaweiNotchSize(context);
            ViewGroup.LayoutParams layoutParams = viewToAdjust.getLayoutParams();
            if (notchSize.length >= 2) {
                // E.g. a 72 px status bar and a notch size of {100, 80} give a height of 152 px.
                layoutParams.height = statusBarHeight + notchSize[1];
            } else {
                layoutParams.height = statusBarHeight;
            }
            viewToAdjust.setLayoutParams(layoutParams);
        } else {
            setViewHeightToStatusBar(context, viewToAdjust);
        }
    }
}
