package com.landavo.chart.builder;

import android.content.Context;

import com.landavo.chart.data.KLineData;
import com.landavo.chart.indicator.AdxIndicator;
import com.landavo.chart.indicator2.IndicatorParam;

import f.d.a.a.f.n;
import f.d.a.a.f.q;
import f.d.a.a.j.b.f_2;

import java.util.ArrayList;
import java.util.List;

public class DmiBuilder extends BaseBuilder {

    public DmiBuilder(Context context, KLineData dataSource) {
        super(context, dataSource);
    }

    @Override
    public n build() {
        // DMI_LINE comes before DMI_N. Both are ints, so swapping them would still compile but
        // change the results.
        AdxIndicator indicator = new AdxIndicator(getBars(), getParam(IndicatorParam.DMI_LINE), getParam(IndicatorParam.DMI_N)).calculate();

        List<f_2> barSets = new ArrayList<>();
        // These four series use all four palette colors. Any fifth series would reuse the last
        // color.
        barSets.add(createBarSet("PDI", indicator.getPlusDi(), getColorRes(0), false));
        barSets.add(createBarSet("MDI", indicator.getMinusDi(), getColorRes(1), false));
        barSets.add(createBarSet("ADX", indicator.getAdx(), getColorRes(2), false));
        barSets.add(createBarSet("ADXR", indicator.getAdxr(), getColorRes(3), false));
        q barData = new q(getLabels(), barSets);

        n dataSet = new n(getLabels());
        dataSet.c0(createLineData(null, dataSource.getZeroMarkers(), true));
        dataSet.f0(barData);

        return dataSet;
    }
}
