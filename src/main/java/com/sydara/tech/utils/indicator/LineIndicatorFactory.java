/*
 * Builds pre-styled LinePagerIndicator instances for the MagicIndicator tab navigator and returns
 * them as IPagerIndicator. There are three static factories: a thin colored underline, a tall gray
 * rounded background and a tall rounded pill in the tab text color. Each call creates a fresh
 * indicator for the given context.
 */
package com.sydara.tech.utils.indicator;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.sydara.tech.base.R;
import com.landavo.base.device.DisplayUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class LineIndicatorFactory {
    public static IPagerIndicator createLinePagerIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The library takes pixel sizes, so every dp value is converted with DisplayUtils.dpToPx:
        // a 20dp by 2dp line with 1dp corner rounding.
        indicator.setMode(2);
        indicator.setLineWidth(DisplayUtils.dpToPx(20));
        indicator.setLineHeight(DisplayUtils.dpToPx(2));
        indicator.setRoundRadius(DisplayUtils.dpToPx(1));
        indicator.setColors(ContextCompat.getColor(context, R.color.tab_text));
        return indicator;
    }

    public static IPagerIndicator createRoundBackgroundIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setLineHeight(DisplayUtils.dpToPx(28));
        // getDimensionPixelSize already returns pixels, so this radius needs no dpToPx conversion,
        // unlike the 28dp height above.
        indicator.setRoundRadius(context.getResources().getDimensionPixelSize(R.dimen.normal_master_corner_radius));
        indicator.setColors(ContextCompat.getColor(context,R.color.color_F7F8FB)); // 灰色背景
        return indicator;
    }

    public static IPagerIndicator createPillIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Same structure as the round background indicator but 32dp tall, with the
        // normal_corner_radius dimension and the tab_text color.
        indicator.setLineHeight(DisplayUtils.dpToPx(32));
        indicator.setRoundRadius(context.getResources().getDimensionPixelSize(R.dimen.normal_corner_radius));
        indicator.setColors(ContextCompat.getColor(context, R.color.tab_text));
        return indicator;
    }
}
