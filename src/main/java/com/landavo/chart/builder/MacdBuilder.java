/*
 * Builds the MACD pane. MacdIndicator is computed from the MACD_LONG, MACD_SHORT and MACD_N
 * parameters. Its DIF and DEA series are drawn as two lines over a visible bar set built from the
 * indicator's bar entries.
 */
package com.landavo.chart.builder;

import android.content.Context;

import com.landavo.chart.data.KLineData;
import com.landavo.chart.indicator.MacdIndicator;
import com.landavo.chart.indicator2.IndicatorParam;

import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class MacdBuilder extends BaseBuilder {

    public MacdBuilder(Context context, KLineData dataSource) {
        super(context, dataSource);
    }

    @Override
    public CombinedData build() {
        // MACD_LONG comes first, then MACD_SHORT and MACD_N, matching the constructor's argument
        // order.
        MacdIndicator indicator = new MacdIndicator(getBars(), getParam(IndicatorParam.MACD_LONG), getParam(IndicatorParam.MACD_SHORT), getParam(IndicatorParam.MACD_N)).calculate();

        List<ILineDataSet> barSets = new ArrayList<>();
        // Both lines have highlighting off, so touch highlights go to the MACD bars.
        barSets.add(createBarSet("DIF", indicator.getDif(), getColorRes(0), false));
        barSets.add(createBarSet("DEA", indicator.getDea(), getColorRes(1), false));
        LineData barData = new LineData(getLabels(), barSets);

        CombinedData dataSet = new CombinedData(getLabels());
        // Unlike the other oscillator panes, the bars here come from the indicator, not from zero
        // markers. Passing invisible as false gives them the rise and fall colors.
        dataSet.setData(createLineData("MACD", indicator.getBars(), false));
        dataSet.setData(barData);

        return dataSet;
    }
}
