/*
 * Builds the moving-average pane: candles plus up to three SMA lines, one for each of MA_LINE_1 to
 * MA_LINE_3. A single SmaIndicator over the bars is reused, with its period set again before each
 * calculation.
 */
package com.landavo.chart.builder;

import android.content.Context;

import com.landavo.chart.data.KLineData;
import com.landavo.chart.indicator.SmaIndicator;
import com.landavo.chart.indicator2.IndicatorParam;

import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class MaBuilder extends BaseBuilder {

    public MaBuilder(Context context, KLineData dataSource) {
        super(context, dataSource);
    }

    @Override
    public CombinedData build() {
        CandleData kLineBarSet = createCandleSet();
        int[] periods = {getParam(IndicatorParam.MA_LINE_1),
                         getParam(IndicatorParam.MA_LINE_2),
                         getParam(IndicatorParam.MA_LINE_3)};

        SmaIndicator indicator = new SmaIndicator(getBars());

        List<ILineDataSet> barSets = new ArrayList<>();

        // Each pass chains setPeriod, calculate and getSmas, so the list read is the one for the
        // period set in that pass.
        for (int i = 0; i < 3; i++) {
            int period = periods[i];
            List<Entry> sma = indicator.setPeriod(period).calculate().getSmas();

            // A null or empty result adds no line. For example, if the first period yields
            // nothing, the second period's line is the first one added and gets the highlight.
            if (sma != null && !sma.isEmpty()) {
                // The label carries the period, so setting 5 gives the label MA5.
                String label = "MA" + period;
                // Only the first line added gets highlighting
                ILineDataSet barSet = createBarSet(label, sma, getColorRes(i), barSets.size() == 0);
                barSets.add(barSet);
            }
        }
        LineData barData = new LineData(getLabels(), barSets);

        CombinedData dataSet = new CombinedData(getLabels());
        dataSet.setData(barData);
        // The candles go in after the line data, and each call passes a different data type.
        dataSet.setData(kLineBarSet);
        return dataSet;
    }
}
