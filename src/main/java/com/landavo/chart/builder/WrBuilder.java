package com.landavo.chart.builder;

import android.content.Context;

import com.landavo.chart.data.KLineData;
import com.landavo.chart.indicator.WilliamsRIndicator;
import com.landavo.chart.indicator2.IndicatorParam;

import f.d.a.a.f.n;
import f.d.a.a.f.p;
import f.d.a.a.f.q;
import f.d.a.a.j.b.f_2;

import java.util.ArrayList;
import java.util.List;

public class WrBuilder extends BaseBuilder {

    public WrBuilder(Context context, KLineData dataSource) {
        super(context, dataSource);
    }

    @Override
    public n build() {
        // Two periods give two series, labelled like WR10 for a period of 10.
        int[] periods = {getParam(IndicatorParam.WR_LINE_1),
                getParam(IndicatorParam.WR_LINE_2)};

        WilliamsRIndicator indicator = new WilliamsRIndicator(getBars());

        List<f_2> barSets = new ArrayList<>();

        // Null or empty results are skipped. Colors follow the period index, not the set count,
        // and no line is highlighted. An invisible zero-marker line is always added.
        for (int i = 0; i < 2; i++) {
            int period = periods[i];
            List<p> wrs = indicator.setPeriod(period).calculate().getWrs();

            if (wrs != null && !wrs.isEmpty()) {
                String label = "WR" + period;
                f_2 barSet = createBarSet(label, wrs, getColorRes(i), false);
                barSets.add(barSet);
            }
        }
        q barData = new q(getLabels(), barSets);

        n dataSet = new n(getLabels());
        dataSet.c0(createLineData(null, dataSource.getZeroMarkers(), true));
        dataSet.f0(barData);
        return dataSet;
    }
}
