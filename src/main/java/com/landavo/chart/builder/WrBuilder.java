/*
 * Builds the Williams %R pane. It draws up to two lines, one for each of WR_LINE_1 and WR_LINE_2,
 * over a transparent bar layer made from the data source's zero markers. A single
 * WilliamsRIndicator over the bars is reused, with its period set again before each calculation.
 */
package com.landavo.chart.builder;

import android.content.Context;

import com.landavo.chart.data.KLineData;
import com.landavo.chart.indicator.WilliamsRIndicator;
import com.landavo.chart.indicator2.IndicatorParam;

import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class WrBuilder extends BaseBuilder {

    public WrBuilder(Context context, KLineData dataSource) {
        super(context, dataSource);
    }

    @Override
    public CombinedData build() {
        int[] periods = {getParam(IndicatorParam.WR_LINE_1),
                getParam(IndicatorParam.WR_LINE_2)};

        WilliamsRIndicator indicator = new WilliamsRIndicator(getBars());

        List<ILineDataSet> barSets = new ArrayList<>();

        // The loop bound of 2 matches the periods array; adding a third parameter would mean
        // changing both.
        for (int i = 0; i < 2; i++) {
            int period = periods[i];
            // Each pass chains setPeriod, calculate and getWrs, so the list read is the one for
            // the period set in that pass.
            List<Entry> wrs = indicator.setPeriod(period).calculate().getWrs();

            // A null or empty result adds no line, and the second line keeps palette color 1
            // whatever happens to the first.
            if (wrs != null && !wrs.isEmpty()) {
                String label = "WR" + period;
                // Highlighting is off for every WR line, so only the transparent bar layer
                // responds to touches.
                ILineDataSet barSet = createBarSet(label, wrs, getColorRes(i), false);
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
