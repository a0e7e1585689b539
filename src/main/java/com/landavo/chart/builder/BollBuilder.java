package com.landavo.chart.builder;

import android.content.Context;

import com.landavo.chart.data.KLineData;
import com.landavo.chart.indicator.BollIndicator;
import com.landavo.chart.indicator2.IndicatorParam;

import f.d.a.a.f.j_2;
import f.d.a.a.f.n;
import f.d.a.a.f.q;
import f.d.a.a.j.b.f_2;

import java.util.ArrayList;
import java.util.List;

public class BollBuilder extends BaseBuilder {

    public BollBuilder(Context context, KLineData dataSource) {
        super(context, dataSource);
    }

    /**
     * Candles are always added. With BOLL_N or fewer bars, f0 is never called and the chart holds
     * candles alone.
     */
    @Override
    public n build() {
        j_2 kLineBarSet = createCandleSet();
        n dataSet = new n(getLabels());
        int n = getParam(IndicatorParam.BOLL_N);
        int bandParam = getParam(IndicatorParam.BOLL_P);
        // Bands need more bars than the period
        if (dataSource.getSize() > n) {
            // BOLL_P is passed to the indicator unchanged as the band parameter.
            BollIndicator indicator = new BollIndicator(getBars(), n, bandParam).calculate();
            List<f_2> barSets = new ArrayList<>();
            // Upper, middle and lower take palette colors 0, 1 and 2 in that order, and none is
            // highlighted.
            barSets.add(createBarSet("UPPER", indicator.getUpper(), getColorRes(0), false));
            barSets.add(createBarSet("MID", indicator.getMiddle(), getColorRes(1), false));
            barSets.add(createBarSet("LOWER", indicator.getLower(), getColorRes(2), false));
            q barData = new q(getLabels(), barSets);
            dataSet.f0(barData);
        }
        dataSet.e0(kLineBarSet);
        return dataSet;
    }
}
