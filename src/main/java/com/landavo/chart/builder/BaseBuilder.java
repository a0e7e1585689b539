/*
 * Shared base for the indicator chart builders: each subclass implements build() and uses these
 * helpers. The helpers read bars, date labels and candles from the KLineData passed in. They style
 * MPAndroidChart data sets with colors resolved from the Context's resources. Indicator periods
 * come from the ParamValueProvider given to setConfig, or else from each parameter's default. The
 * Context and data source are read each time a helper runs, so both must be usable when build() is
 * called, and setConfig must come before build() for configured values to apply.
 */
package com.landavo.chart.builder;

import android.content.Context;
import android.graphics.Paint;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.landavo.chart.R;
import com.landavo.chart.bean.KLineBean;
import com.landavo.chart.callback.ParamValueProvider;
import com.landavo.chart.data.KLineData;
import com.landavo.chart.indicator2.IndicatorParam;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.BarDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBuilder implements ChartBuilder {

    /**
     * Palette for series, picked by position through getColorRes; holds color resource ids, not
     * color ints.
     */
    private int[] colors = {R.color.chart_line_1, R.color.chart_line_2, R.color.chart_line_3,
            R.color.chart_line_4};
    /**
     * Stays null until setConfig is called; while null, getParam uses defaults.
     */
    private ParamValueProvider config;
    protected KLineData dataSource;
    protected Context context;

    BaseBuilder(Context context, KLineData dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    /**
     * Returns the data source's bar list on each call; builders hand it straight to their
     * indicators.
     */
    List<KLineBean> getBars() {
        return dataSource.getKLines();
    }

    // Indices past the palette reuse its last color
    @ColorRes
    int getColorRes(int index) {
        // Example: with these four entries, index 2 gives chart_line_3 and index 5 gives
        // colors[3], chart_line_4.
        if (index < colors.length) {
            return colors[index];
        } else {
            return colors[colors.length - 1];
        }
    }

    int getParam(@NonNull IndicatorParam param) {
        // With no provider set, every builder uses each IndicatorParam's getDefaultVal().
        return config != null ? config.getParamValue(param) : param.getDefaultVal();
    }

    /**
     * These dates label the x axis of every data object built here, so each series is laid out
     * against the same date list.
     */
    List<String> getLabels() {
        return dataSource.getDates();
    }

    /**
     * Builds a single BarDataSet on the left axis and wraps it in BarData. Highlighting is enabled
     * with both indicator lines and no circle. Values are not drawn.
     */
    BarData createLineData(String label, List<BarEntry> entries, boolean invisible) {
        BarDataSet lineSet = new BarDataSet(entries, label);
        lineSet.setBarSpacePercent(20f);
        lineSet.setHighlightEnabled(true);
        lineSet.setDrawHorizontalHighlightIndicator(true);
        lineSet.setDrawVerticalHighlightIndicator(true);
        lineSet.setDrawHighlightCircle(false);
        lineSet.setHighLightColor(context.getResources().getColor(R.color.chart_highlight_color));
        lineSet.setDrawValues(false);
        lineSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT);

        if (invisible) {
            // A color int of 0 is fully transparent in ARGB, so the bars take up their place
            // without being seen.
            lineSet.setColor(0);
        } else {
            // This local list shadows the palette field and holds resolved color ints: rise first,
            // then fall.
            List<Integer> colors = new ArrayList<>();
            colors.add(context.getResources().getColor(R.color.chart_rise));
            colors.add(context.getResources().getColor(R.color.chart_fall));
            lineSet.setColors(colors);
        }

        return new BarData(getLabels(), lineSet);
    }

    /**
     * Makes one unlabeled candle set from the data source's candles. Fall color is used for
     * decreasing candles, rise color for increasing ones, and the marker-text color for neutral
     * ones, with shadows matching the candle color. Values are drawn in the value-text color.
     */
    CandleData createCandleSet() {
        CandleDataSet set = new CandleDataSet(dataSource.getCandles(), "");
        set.setDrawHorizontalHighlightIndicator(true);
        set.setDrawVerticalHighlightIndicator(true);
        set.setDrawHighlightCircle(false);
        set.setHighlightEnabled(true);
        set.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT);
        set.setShadowWidth(0.8f);
        set.setValueTextSize(10f);

        set.setDecreasingColor(context.getResources().getColor(R.color.chart_fall));
        set.setDecreasingPaintStyle(Paint.Style.FILL);
        set.setIncreasingColor(context.getResources().getColor(R.color.chart_rise));
        set.setIncreasingPaintStyle(Paint.Style.FILL);
        set.setNeutralColor(context.getResources().getColor(R.color.chart_marker_text));
        set.setShadowColorSameAsCandle(true);

        set.setHighLightColor(context.getResources().getColor(R.color.chart_highlight_color));
        set.setDrawValues(true);
        set.setValueTextColor(context.getResources().getColor(R.color.chart_value_text));

        return new CandleData(getLabels(), set);
    }

    @NonNull
    LineDataSet createBarSet(String label, List<Entry> entries, int color, boolean highlight) {
        LineDataSet barSet = new LineDataSet(entries, label);
        if (highlight) {
            barSet.setHighlightEnabled(true);
            barSet.setDrawHorizontalHighlightIndicator(true);
            barSet.setDrawVerticalHighlightIndicator(true);
            barSet.setDrawHighlightCircle(false);
            barSet.setHighLightColor(context.getResources().getColor(R.color.chart_highlight_color));
        } else {
            // With highlight false, touches never mark this line.
            barSet.setHighlightEnabled(false);
        }
        barSet.setDrawValues(false);
        barSet.setColor(context.getResources().getColor(color));
        barSet.setLineWidth(0.8f);
        barSet.setDrawCircles(false);
        barSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT);

        return barSet;
    }

    /**
     * Returns this so the call can be chained before build(); passing null restores the default
     * parameter values.
     */
    public BaseBuilder setConfig(ParamValueProvider config) {
        this.config = config;
        return this;
    }
}
