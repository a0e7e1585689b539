/*
 * Maps a price movement to the rise or fall color resource, resolved through the application
 * instance. A negative change, or v1 below v2, gives fall; zero or equal values count as rise.
 */
package com.sydara.tech.utils;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.sydara.tech.R;
import com.sydara.tech.app.App;
import com.sydara.tech.quotation.beans.IPriceInfo;

import java.math.BigDecimal;

public class ColorUtils {

    @ColorInt
    public static int getChangeColor(IPriceInfo priceInfo) {
        int color;
        //判断涨幅的正负
        if (priceInfo.getChangeAmount().signum() == -1) {
            color = R.color.color_fall;
        } else {
            color = R.color.color_rise;
        }
        return ContextCompat.getColor(App.getInstance(), color);
    }

    @ColorInt
    public static int getCompareColor(BigDecimal v1, BigDecimal v2) {
        int color;
        // 比较
        if (v1.compareTo(v2) == -1) {
            color = R.color.color_fall;
        } else {
            color = R.color.color_rise;
        }
        return ContextCompat.getColor(App.getInstance(), color);
    }

}
