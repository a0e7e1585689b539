/*
 * Binds a MagicIndicator to a fixed set of titles with no ViewPager: a tap on a tab moves the
 * indicator through a FragmentContainerHelper and then reports the position to an optional
 * listener. bindIndicator builds the navigator adapter, installs the navigator, then attaches the
 * helper to the indicator.
 */
package com.sydara.tech.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.sydara.tech.R;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * 顶部tab指示器工具类
 */
public class TabIndicatorUtils {

    /**
     * titles is read on every getCount and getTitleView call, so it stays non-null; listener may
     * be null.
     */
    public static void bindIndicator(Context context, MagicIndicator magicIndicator, String[] titles, OnTabSelectedListener listener) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Holds the selected position and drives the indicator's selection animation, since no
        // ViewPager feeds it page events.
        FragmentContainerHelper indicator = new FragmentContainerHelper();
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context navigatorContext) {
                // This local shadows the outer helper only inside getIndicator. The click handler in
                // getTitleView still sees the FragmentContainerHelper.
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(navigatorContext);
                indicator.setMode(2);
                indicator.setLineWidth(60f);
                // Colors resolve through the outer context argument, not through navigatorContext.
                indicator.setColors(ContextCompat.getColor(context, R.color.color_main));
                return indicator;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context navigatorContext, int position) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView(navigatorContext);
                simplePagerTitleView.setText(titles[position]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.title_color));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.content_color));
                // E.g. tapping the third tab calls handlePageSelected(2), which moves the line
                // under that tab, then onTabSelected(2); switching the shown content is left to
                // the listener.
                simplePagerTitleView.setOnClickListener(view -> {
                    indicator.handlePageSelected(position);
                    if (listener != null) {
                        listener.onTabSelected(position);
                    }
                });
                return simplePagerTitleView;
            }
        });
        //设置是否等分
        commonNavigator.setAdjustMode(false);
        magicIndicator.setNavigator(commonNavigator);
        // Selection calls from the helper reach the indicator's navigator, so the navigator is
        // installed before the helper is attached.
        indicator.attachMagicIndicator(magicIndicator);
    }


    /**
     * Receives the zero-based index of the tapped tab, after the indicator has already moved.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }
}
