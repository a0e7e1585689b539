/*
 * Builds the ATR indicator pane as one combined chart. An AtrIndicator runs over the bars with the
 * configured ATR_N period and yields TR and ATR series, which are drawn as two lines. A
 * transparent bar layer built from the data source's zero markers sits under the lines.
 */
package com.landavo.chart.builder;

import android.content.Context;

import com.landavo.chart.data.KLineData;
import com.landavo.chart.indicator.AtrIndicator;
import com.landavo.chart.indicator2.IndicatorParam;

import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class AtrBuilder extends BaseBuilder {

    public AtrBuilder(Context context, KLineData dataSource) {
        super(context, dataSource);
    }

    @Override
    public CombinedData build() {
        // calculate() is chained onto the constructor, and its result is the object the getters
        // below read from.
        AtrIndicator indicator = new AtrIndicator(getBars(), getParam(IndicatorParam.ATR_N)).calculate();

        List<ILineDataSet> barSets = new ArrayList<>();
        barSets.add(createBarSet("TR", indicator.getTrs(), getColorRes(0), false));
        barSets.add(createBarSet("ATR", indicator.getAtrs(), getColorRes(1), false));
        LineData barData = new LineData(getLabels(), barSets);

        CombinedData dataSet = new CombinedData(getLabels());
        // Passing invisible as true gives this bar set no color, so it is not visible; it keeps
        // highlighting enabled while both lines turn it off.
        dataSet.setData(createLineData(null, dataSource.getZeroMarkers(), true));
        dataSet.setData(barData);

        return dataSet;
    }
}
