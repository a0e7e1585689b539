package com.landavo.chart.builder;

import android.content.Context;

import com.landavo.chart.data.KLineData;
import com.landavo.chart.indicator.RsiIndicator;
import com.landavo.chart.indicator2.IndicatorParam;

import f.d.a.a.f.n;
import f.d.a.a.f.p;
import f.d.a.a.f.q;
import f.d.a.a.j.b.f_2;

import java.util.ArrayList;
import java.util.List;

public class RsiBuilder extends BaseBuilder {

    public RsiBuilder(Context context, KLineData dataSource) {
        super(context, dataSource);
    }

    @Override
    public n build() {
        // Each period yields its own series, labelled like RSI6 for a period of 6.
        int[] periods = {getParam(IndicatorParam.RSI_LINE_1),
                getParam(IndicatorParam.RSI_LINE_2),
                getParam(IndicatorParam.RSI_LINE_3)};

        RsiIndicator indicator = new RsiIndicator(getBars());

        List<f_2> barSets = new ArrayList<>();

        // Null or empty results are skipped. Colors follow the period index, so if the second
        // period is skipped, the third still uses color 2. No line is highlighted.
        for (int i = 0; i < 3; i++) {
            int period = periods[i];
            List<p> rsis = indicator.setPeriod(period).calculate().getRsis();

            if (rsis != null && !rsis.isEmpty()) {
                String label = "RSI" + period;
                f_2 barSet = createBarSet(label, rsis, getColorRes(i), false);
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
