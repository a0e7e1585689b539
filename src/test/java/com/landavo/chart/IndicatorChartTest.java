/*
 * Checks what IndicatorFactory builds for the MA indicator over the five test bars with its three
 * periods overridden. It checks the x labels, the candle data, and one line per period with its
 * label and values. It also checks which of the lines can be highlighted.
 */
package com.landavo.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.landavo.chart.data.KLineData;
import com.landavo.chart.indicator2.IndicatorParam;
import com.landavo.chart.indicator2.IndicatorType;
import com.landavo.chart.util.IndicatorFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** An indicator chart built through IndicatorFactory. */
@RunWith(RobolectricTestRunner.class)
public class IndicatorChartTest {

    @Test
    public void maChartHasCandlesAndOneLabelledLinePerPeriod() {
        // Robolectric is needed only for a Context; nothing is laid out or drawn.
        Context context = RuntimeEnvironment.getApplication();
        KLineData data = new KLineData();
        data.setKLines(Bars.five());

        // Periods 2, 3 and 4 in place of the defaults 5, 10 and 20.
        CombinedData chart = IndicatorFactory.create(context, IndicatorType.MA, data)
                .setConfig(param -> param == IndicatorParam.MA_LINE_1 ? 2 : param == IndicatorParam.MA_LINE_2 ? 3 : 4)
                .build();

        // 5 dates, then 8 empty labels of room on the right.
        assertEquals(13, chart.getXVals().size());
        // Label i is bar i's date, so label 4 is the last bar's.
        assertEquals("d4", chart.getXVals().get(4));
        // Candle 4 carries bar 4's values: high 16, close 15.
        CandleEntry candle = chart.getCandleData().getDataSets().get(0).getEntryForIndex(4);
        assertEquals(16f, candle.getHigh(), 0f);
        assertEquals(15f, candle.getClose(), 0f);

        List<String> labels = new ArrayList<>();
        for (ILineDataSet set : chart.getLineData().getDataSets()) {
            labels.add(set.getLabel());
        }
        // Each line is labelled MA plus its period, in MA_LINE_1, MA_LINE_2, MA_LINE_3 order.
        assertEquals("[MA2, MA3, MA4]", labels.toString());
        ILineDataSet ma4 = chart.getLineData().getDataSets().get(2);
        // MA4 at bar 3 = (10 + 12 + 11 + 13) / 4 = 11.5; at bar 4 = (12 + 11 + 13 + 15) / 4 = 12.75.
        assertEquals(2, ma4.getEntryCount());
        // A 4-bar average needs 4 bars, so over 5 bars it starts at bar 3 and has only 2 points.
        assertEquals(11.5f, ma4.getEntryForXIndex(3).getVal(), 1e-4f);
        assertEquals(12.75f, ma4.getEntryForXIndex(4).getVal(), 1e-4f);
        // Only the first line takes the crosshair.
        assertTrue(chart.getLineData().getDataSets().get(0).isHighlightEnabled());
        assertFalse(ma4.isHighlightEnabled());
    }
}
