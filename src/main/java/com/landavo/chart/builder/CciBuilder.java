package com.landavo.chart.builder;

import android.content.Context;

import com.landavo.chart.data.KLineData;
import com.landavo.chart.indicator.CciIndicator;
import com.landavo.chart.indicator2.IndicatorParam;

import f.d.a.a.f.n;
import f.d.a.a.f.q;
import f.d.a.a.j.b.f_2;

import java.util.ArrayList;
import java.util.List;

public class CciBuilder extends BaseBuilder {

    public CciBuilder(Context context, KLineData dataSource) {
        super(context, dataSource);
    }

    @Override
    public n build() {
        // CCI_N is read once and passed as the indicator period.
        int n = getParam(IndicatorParam.CCI_N);
        CciIndicator indicator = new CciIndicator(getBars(), n).calculate();

        List<f_2> barSets = new ArrayList<>();
        // The single CCI series uses palette color 0. An invisible zero-marker line is added with
        // it.
        barSets.add(createBarSet("CCI", indicator.getValues(), getColorRes(0), false));
        q barData = new q(getLabels(), barSets);

        n dataSet = new n(getLabels());
        dataSet.c0(createLineData(null, dataSource.getZeroMarkers(), true));
        dataSet.f0(barData);

        return dataSet;
    }
}
