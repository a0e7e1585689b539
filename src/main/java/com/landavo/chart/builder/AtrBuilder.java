package com.landavo.chart.builder;

import android.content.Context;

import com.landavo.chart.data.KLineData;
import com.landavo.chart.indicator.AtrIndicator;
import com.landavo.chart.indicator2.IndicatorParam;

import f.d.a.a.f.n;
import f.d.a.a.f.q;
import f.d.a.a.j.b.f_2;

import java.util.ArrayList;
import java.util.List;

public class AtrBuilder extends BaseBuilder {

    public AtrBuilder(Context context, KLineData dataSource) {
        super(context, dataSource);
    }

    @Override
    public n build() {
        // ATR_N is the only parameter read. The indicator computes both series in one pass.
        AtrIndicator indicator = new AtrIndicator(getBars(), getParam(IndicatorParam.ATR_N)).calculate();

        List<f_2> barSets = new ArrayList<>();
        // TR and ATR take palette colors 0 and 1, and neither is highlighted.
        barSets.add(createBarSet("TR", indicator.getTrs(), getColorRes(0), false));
        barSets.add(createBarSet("ATR", indicator.getAtrs(), getColorRes(1), false));
        q barData = new q(getLabels(), barSets);

        n dataSet = new n(getLabels());
        // An invisible zero-marker line goes alongside the indicator bars.
        dataSet.c0(createLineData(null, dataSource.getZeroMarkers(), true));
        dataSet.f0(barData);

        return dataSet;
    }
}
