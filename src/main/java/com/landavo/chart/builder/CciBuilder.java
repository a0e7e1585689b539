/*
 * Builds the CCI pane. CciIndicator runs over the bars with CCI_N, and its values become a single
 * line. That line sits over a transparent bar layer from the data source's zero markers on the
 * same left axis.
 */
package com.landavo.chart.builder;

import android.content.Context;

import com.landavo.chart.data.KLineData;
import com.landavo.chart.indicator.CciIndicator;
import com.landavo.chart.indicator2.IndicatorParam;

import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class CciBuilder extends BaseBuilder {

    public CciBuilder(Context context, KLineData dataSource) {
        super(context, dataSource);
    }

    @Override
    public CombinedData build() {
        int n = getParam(IndicatorParam.CCI_N);
        CciIndicator indicator = new CciIndicator(getBars(), n).calculate();

        List<ILineDataSet> barSets = new ArrayList<>();
        // Highlighting is off for the CCI line, so only the transparent bar layer responds to
        // touches.
        barSets.add(createBarSet("CCI", indicator.getValues(), getColorRes(0), false));
        LineData barData = new LineData(getLabels(), barSets);

        CombinedData dataSet = new CombinedData(getLabels());
        // A null label is passed because this set is never shown.
        dataSet.setData(createLineData(null, dataSource.getZeroMarkers(), true));
        dataSet.setData(barData);

        return dataSet;
    }
}
