/*
 * Computes Williams %R: how far the close sits below the highest high of a window, as a percentage
 * of the window's high-low range. With period 0 the window grows from the first bar; otherwise
 * highLowRange scans the last period bars for each bar.
 */
package com.landavo.chart.indicator;

import com.landavo.chart.bean.KLineBean;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 威廉变异指标WR
 */
public class WilliamsRIndicator extends Indicator {

    private int period;

    private List<Entry> wrs;

    public WilliamsRIndicator(List<KLineBean> klines) {
        super(klines);
    }

    public WilliamsRIndicator setPeriod(int period) {
        this.period = period;
        return this;
    }

    /**
     * Clamps a negative start to 0 and returns the window's highest high and lowest low, in that
     * order.
     */
    private Float[] highLowRange(Integer begin, Integer end, List<KLineBean> klines) {
        begin = begin < 0 ? 0 : begin;

        KLineBean item;
        float max = klines.get(begin).high;
        float min = klines.get(begin).low;
        for (int i = begin; i <= end; i++) {
            item = klines.get(i);

            max = max > item.high ? max : item.high;
            min = min < item.low ? min : item.low;
        }
        return new Float[]{max, min};
    }

    @Override
    public WilliamsRIndicator calculate() {
        wrs = new ArrayList<>();

        if (klines != null && klines.size() > 0) {
            // 最高价等于最低价时沿用上一个值
            float wr = 0;
            KLineBean item = klines.get(0);
            float maxH = item.high;
            float minL = item.low;
            for (int i = 0; i < klines.size(); i++) {
                if (i > 0) {
                    if (period == 0) {
                        item = klines.get(i);

                        maxH = maxH > item.high ? maxH : item.high;
                        minL = minL < item.low ? minL : item.low;
                    } else {
                        long begin = i - period + 1;
                        long end = i;

                        item = klines.get(i);
                        Float[] values = highLowRange((int) begin, (int) end, klines);

                        maxH = values[0];
                        minL = values[1];
                    }
                }
                // Entries start at index period - 1. With high 12, low 8 and close 11, the value
                // is (12 - 11) / 4 × 100 = 25; a flat range reuses the last value, which is 0
                // before any range has been seen.
                if (i >= period - 1) {
                    if (maxH != minL) wr = (maxH - item.close) / (maxH - minL) * 100;

                    wrs.add(new Entry(wr, i));
                }
            }

        }

        return this;
    }


    public List<Entry> getWrs() {
        return wrs;
    }
}
