/*
 * Builds the DMA pane. A PriceOscillatorIndicator is computed from the DMA_SHORT and DMA_LONG
 * periods. Its diffs are drawn as the DDD line and its signals as the AMA line, over a transparent
 * zero-marker bar layer.
 */
package com.landavo.chart.builder;

import android.content.Context;

import com.landavo.chart.data.KLineData;
import com.landavo.chart.indicator2.IndicatorParam;
import com.landavo.chart.indicator.PriceOscillatorIndicator;

import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class DmaBuilder extends BaseBuilder {

    public DmaBuilder(Context context, KLineData dataSource) {
        super(context, dataSource);
    }

    @Override
    public CombinedData build() {
        // DMA_SHORT is passed before DMA_LONG; swapping them would feed each period into the other
        // constructor slot.
        PriceOscillatorIndicator indicator = new PriceOscillatorIndicator(getBars(), getParam(IndicatorParam.DMA_SHORT), getParam(IndicatorParam.DMA_LONG)).calculate();

        List<ILineDataSet> barSets = new ArrayList<>();
        // Both lines take the first two palette colors and have highlighting off.
        barSets.add(createBarSet("DDD", indicator.getDiffs(), getColorRes(0), false));
        barSets.add(createBarSet("AMA", indicator.getSignals(), getColorRes(1), false));
        LineData barData = new LineData(getLabels(), barSets);

        CombinedData dataSet = new CombinedData(getLabels());
        // The transparent bar set has highlighting enabled, so touch highlights land on it rather
        // than on the DDD or AMA lines.
        dataSet.setData(createLineData(null, dataSource.getZeroMarkers(), true));
        dataSet.setData(barData);
        return dataSet;
    }
}
