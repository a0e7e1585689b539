package com.landavo.chart.builder;

import android.content.Context;

import com.landavo.chart.data.KLineData;
import com.landavo.chart.indicator.MacdIndicator;
import com.landavo.chart.indicator2.IndicatorParam;

import f.d.a.a.f.n;
import f.d.a.a.f.q;
import f.d.a.a.j.b.f_2;

import java.util.ArrayList;
import java.util.List;

public class MacdBuilder extends BaseBuilder {

    public MacdBuilder(Context context, KLineData dataSource) {
        super(context, dataSource);
    }

    @Override
    public n build() {
        // The constructor takes MACD_LONG before MACD_SHORT. Swapping these ints would still
        // compile but change the results.
        MacdIndicator indicator = new MacdIndicator(getBars(), getParam(IndicatorParam.MACD_LONG), getParam(IndicatorParam.MACD_SHORT), getParam(IndicatorParam.MACD_N)).calculate();

        List<f_2> barSets = new ArrayList<>();
        barSets.add(createBarSet("DIF", indicator.getDif(), getColorRes(0), false));
        barSets.add(createBarSet("DEA", indicator.getDea(), getColorRes(1), false));
        q barData = new q(getLabels(), barSets);

        n dataSet = new n(getLabels());
        // Unlike the other oscillators, this line is visible. It carries the MACD bars in rise and
        // fall colors instead of zero markers.
        dataSet.c0(createLineData("MACD", indicator.getBars(), false));
        dataSet.f0(barData);

        return dataSet;
    }
}
