package com.landavo.chart.builder;

import android.content.Context;

import com.landavo.chart.data.KLineData;
import com.landavo.chart.indicator.EmaIndicator;
import com.landavo.chart.indicator2.IndicatorParam;

import f.d.a.a.f.j_2;
import f.d.a.a.f.n;
import f.d.a.a.f.p;
import f.d.a.a.f.q;
import f.d.a.a.j.b.f_2;

import java.util.ArrayList;
import java.util.List;

public class EmaBuilder extends BaseBuilder {

    public EmaBuilder(Context context, KLineData dataSource) {
        super(context, dataSource);
    }

    @Override
    public n build() {
        j_2 kLineBarSet = createCandleSet();
        int[] periods = {getParam(IndicatorParam.EMA_LINE_1),
                getParam(IndicatorParam.EMA_LINE_2),
                getParam(IndicatorParam.EMA_LINE_3)};

        // One indicator instance is reused. Its period is reset before each calculation.
        EmaIndicator indicator = new EmaIndicator(getBars());

        List<f_2> barSets = new ArrayList<>();

        // Null or empty results are skipped, so fewer than three sets may appear. Colors follow
        // the period index i, not the set count. With periods 5, 10 and 20, the labels are EMA5,
        // EMA10 and EMA20.
        for (int i = 0; i < 3; i++) {
            int period = periods[i];
            List<p> sma = indicator.setPeriod(period).calculate().getEmas();

            if (sma != null && !sma.isEmpty()) {
                String label = "EMA" + period;
                // Only the first line added gets highlighting
                f_2 barSet = createBarSet(label, sma, getColorRes(i), barSets.size() == 0);
                barSets.add(barSet);
            }
        }
        q barData = new q(getLabels(), barSets);

        n dataSet = new n(getLabels());
        dataSet.f0(barData);
        dataSet.e0(kLineBarSet);
        return dataSet;
    }
}
