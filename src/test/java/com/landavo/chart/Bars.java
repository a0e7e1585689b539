/*
 * Builds the fixed five-bar series that the chart tests work out by hand: bar i is dated di and
 * takes its open, high, low and close from row i of the table.
 */
package com.landavo.chart;

import com.landavo.chart.bean.KLineBean;

import java.util.ArrayList;
import java.util.List;

/** The small bar series the chart tests work on by hand. */
final class Bars {

    private Bars() {
    }

    /**
     * i:  open high low close
     * 0:  10   11   9   10
     * 1:  11   13   11  12
     * 2:  12   12   9   11
     * 3:  12   14   12  13
     * 4:  13   16   12  15
     */
    static List<KLineBean> five() {
        // Each row is open, high, low, close, the order the loop below reads them in.
        float[][] ohlc = {{10, 11, 9, 10}, {11, 13, 11, 12}, {12, 12, 9, 11}, {12, 14, 12, 13}, {13, 16, 12, 15}};
        List<KLineBean> bars = new ArrayList<>();
        for (int i = 0; i < ohlc.length; i++) {
            KLineBean bar = new KLineBean();
            bar.date = "d" + i;
            bar.open = ohlc[i][0];
            bar.high = ohlc[i][1];
            bar.low = ohlc[i][2];
            bar.close = ohlc[i][3];
            bars.add(bar);
        }
        return bars;
    }
}
