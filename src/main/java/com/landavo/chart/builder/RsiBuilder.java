/*
 * Builds the RSI pane. It draws up to three RSI lines, one for each of RSI_LINE_1 to RSI_LINE_3,
 * over a transparent bar layer made from the data source's zero markers. A single RsiIndicator
 * over the bars is reused, with its period set again before each calculation.
 */
package com.landavo.chart.builder;

import android.content.Context;

import com.landavo.chart.data.KLineData;
import com.landavo.chart.indicator.RsiIndicator;
import com.landavo.chart.indicator2.IndicatorParam;

import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class RsiBuilder extends BaseBuilder {

    public RsiBuilder(Context context, KLineData dataSource) {
        super(context, dataSource);
    }

    @Override
    public CombinedData build() {
        int[] periods = {getParam(IndicatorParam.RSI_LINE_1),
                getParam(IndicatorParam.RSI_LINE_2),
                getParam(IndicatorParam.RSI_LINE_3)};

        RsiIndicator indicator = new RsiIndicator(getBars());

        List<ILineDataSet> barSets = new ArrayList<>();

        // Each pass chains setPeriod, calculate and getRsis, so the list read is the one for the
        // period set in that pass.
        for (int i = 0; i < 3; i++) {
            int period = periods[i];
            List<Entry> rsis = indicator.setPeriod(period).calculate().getRsis();

            // A null or empty result adds no line; the color still follows the slot i, so the
            // remaining lines keep their colors.
            if (rsis != null && !rsis.isEmpty()) {
                // The label carries the period, so setting 6 gives the label RSI6.
                String label = "RSI" + period;
                // None of the RSI lines has highlighting, so touches go only to the transparent
                // bar layer.
                ILineDataSet barSet = createBarSet(label, rsis, getColorRes(i), false);
                barSets.add(barSet);
            }
        }
        LineData barData = new LineData(getLabels(), barSets);

        CombinedData dataSet = new CombinedData(getLabels());
        // A null label is used because this bar layer is never shown.
        dataSet.setData(createLineData(null, dataSource.getZeroMarkers(), true));
        dataSet.setData(barData);
        return dataSet;
    }
}
