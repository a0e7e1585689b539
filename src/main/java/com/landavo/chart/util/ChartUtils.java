/*
 * Static helpers for screen width, dp-to-pixel conversion, volume text and horizontal chart zoom.
 */
package com.landavo.chart.util;

import android.content.Context;

import com.github.mikephil.charting.charts.BarLineChartBase;

import java.text.DecimalFormat;

public class ChartUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String formatVolume(int volume) {
        // 12345 becomes 1.2345 and prints as 1.23万. Values below 10000 come back as plain digits.
        if (volume >= 10000) {
            //单位为万
            return new DecimalFormat("#.00").format(volume / 10000f) + "万";
        }

        //返回原数值
        return String.valueOf(volume);
    }

    public static void zoomX(BarLineChartBase chart, int screenWidth, int viewPortWidth) {
        // Multiplies the current x scale by screenWidth / viewPortWidth, for example 1080 / 360 =
        // 3, and leaves y at 1.
        chart.getViewPortHandler().getMatrixTouch()
                .postScale(screenWidth / (float) viewPortWidth, 1f);//横向放大
    }
}
