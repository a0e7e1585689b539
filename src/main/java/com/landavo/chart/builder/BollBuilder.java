/*
 * Builds the Bollinger pane: candles from the data source and, when there are enough bars, upper,
 * middle and lower band lines. BollIndicator computes the bands from BOLL_N and BOLL_P.
 */
package com.landavo.chart.builder;

import android.content.Context;

import com.landavo.chart.data.KLineData;
import com.landavo.chart.indicator.BollIndicator;
import com.landavo.chart.indicator2.IndicatorParam;

import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class BollBuilder extends BaseBuilder {

    public BollBuilder(Context context, KLineData dataSource) {
        super(context, dataSource);
    }

    /**
     * Candles are always added. With BOLL_N or fewer bars, no LineData is set and the chart holds
     * candles alone.
     */
    @Override
    public CombinedData build() {
        CandleData kLineBarSet = createCandleSet();
        CombinedData dataSet = new CombinedData(getLabels());
        // Both parameters are read before the size check, so a configured BOLL_N also decides
        // whether bands appear.
        int n = getParam(IndicatorParam.BOLL_N);
        int bandParam = getParam(IndicatorParam.BOLL_P);
        // Bands need more bars than the period
        if (dataSource.getSize() > n) {
            // Example: with BOLL_N at 20, 20 bars give candles only and 21 bars give all three
            // bands.
            BollIndicator indicator = new BollIndicator(getBars(), n, bandParam).calculate();
            List<ILineDataSet> barSets = new ArrayList<>();
            barSets.add(createBarSet("UPPER", indicator.getUpper(), getColorRes(0), false));
            barSets.add(createBarSet("MID", indicator.getMiddle(), getColorRes(1), false));
            barSets.add(createBarSet("LOWER", indicator.getLower(), getColorRes(2), false));
            LineData barData = new LineData(getLabels(), barSets);
            dataSet.setData(barData);
        }
        // The candles are set after the optional line data, and each call passes a different data
        // type.
        dataSet.setData(kLineBarSet);
        return dataSet;
    }
}
