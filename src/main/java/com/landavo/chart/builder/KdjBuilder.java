package com.landavo.chart.builder;

import android.content.Context;

import com.landavo.chart.data.KLineData;
import com.landavo.chart.indicator.KdjIndicator;
import com.landavo.chart.indicator2.IndicatorParam;

import f.d.a.a.f.n;
import f.d.a.a.f.q;
import f.d.a.a.j.b.f_2;

import java.util.ArrayList;
import java.util.List;

public class KdjBuilder extends BaseBuilder {

    public KdjBuilder(Context context, KLineData dataSource) {
        super(context, dataSource);
    }

    @Override
    public n build() {
        // The argument order is KDJ_N, KDJ_LINE_1, KDJ_LINE_2. Swapping these ints would still
        // compile but change the results.
        KdjIndicator indicator = new KdjIndicator(getBars(), getParam(IndicatorParam.KDJ_N),
                getParam(IndicatorParam.KDJ_LINE_1), getParam(IndicatorParam.KDJ_LINE_2)).calculate();

        List<f_2> barSets = new ArrayList<>();
        // K, D and J take palette colors 0 to 2. None is highlighted, and an invisible zero-marker
        // line is added.
        barSets.add(createBarSet("K", indicator.getKValues(), getColorRes(0), false));
        barSets.add(createBarSet("D", indicator.getDValues(), getColorRes(1), false));
        barSets.add(createBarSet("J", indicator.getJValues(), getColorRes(2), false));
        q barData = new q(getLabels(), barSets);

        n dataSet = new n(getLabels());
        dataSet.c0(createLineData(null, dataSource.getZeroMarkers(), true));
        dataSet.f0(barData);

        return dataSet;
    }
}
