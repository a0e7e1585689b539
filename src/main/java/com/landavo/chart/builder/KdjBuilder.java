/*
 * Builds the KDJ pane. KdjIndicator is computed from KDJ_N, KDJ_LINE_1 and KDJ_LINE_2, and its K,
 * D and J series become three lines. The lines are drawn over a transparent bar layer made from
 * the data source's zero markers.
 */
package com.landavo.chart.builder;

import android.content.Context;

import com.landavo.chart.data.KLineData;
import com.landavo.chart.indicator.KdjIndicator;
import com.landavo.chart.indicator2.IndicatorParam;

import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class KdjBuilder extends BaseBuilder {

    public KdjBuilder(Context context, KLineData dataSource) {
        super(context, dataSource);
    }

    @Override
    public CombinedData build() {
        // The three parameters are passed in the order N, LINE_1, LINE_2; changing the order
        // changes which value each constructor argument receives.
        KdjIndicator indicator = new KdjIndicator(getBars(), getParam(IndicatorParam.KDJ_N),
                getParam(IndicatorParam.KDJ_LINE_1), getParam(IndicatorParam.KDJ_LINE_2)).calculate();

        List<ILineDataSet> barSets = new ArrayList<>();
        // K, D and J take palette colors 0, 1 and 2, and all three lines have highlighting off.
        barSets.add(createBarSet("K", indicator.getKValues(), getColorRes(0), false));
        barSets.add(createBarSet("D", indicator.getDValues(), getColorRes(1), false));
        barSets.add(createBarSet("J", indicator.getJValues(), getColorRes(2), false));
        LineData barData = new LineData(getLabels(), barSets);

        CombinedData dataSet = new CombinedData(getLabels());
        // Only this transparent bar set has highlighting enabled, so touches highlight on it.
        dataSet.setData(createLineData(null, dataSource.getZeroMarkers(), true));
        dataSet.setData(barData);

        return dataSet;
    }
}
