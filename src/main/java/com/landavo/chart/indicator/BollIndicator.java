/*
 * Computes Bollinger bands from closing prices. For each bar, calculate keeps a running sum of up
 * to period closes for the middle line. It then measures the population standard deviation of the
 * same window and places the bands that distance times deviations above and below. The lists are
 * rebuilt on each call and stay null until then.
 */
package com.landavo.chart.indicator;

import com.landavo.chart.bean.KLineBean;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 布林线BOLL
 */
public class BollIndicator extends Indicator {
    private int period;
    private int deviations;

    private List<Entry> upper;
    private List<Entry> middle;
    private List<Entry> lower;

    public BollIndicator(List<KLineBean> klines, int period, int deviations) {
        super(klines);
        this.period = period;
        this.deviations = deviations;
    }

    // 计算周期内收盘价与均值之差的平方和
    private Float sumSquaredDiffs(Integer begin, Integer end, Float sma, List<KLineBean> klines) {
        // A negative start, which comes from early bars with fewer than period predecessors, is
        // clamped to 0.
        begin = begin < 0 ? 0 : begin;

        float sumSquaredDiffs = 0;
        for (int i = begin; i <= end; i++) {
            KLineBean item = klines.get(i);
            sumSquaredDiffs += (item.close - sma) * (item.close - sma);
        }
        return sumSquaredDiffs;
    }

    @Override
    public BollIndicator calculate() {
        upper = new ArrayList<>();
        middle = new ArrayList<>();
        lower = new ArrayList<>();

        if (klines != null && klines.size() > 0) {
            KLineBean item;
            long begin;
            long end;
            float sum = 0;
            for (int i = 0; i < klines.size(); i++) {
                begin = i - period + 1;
                end = i;

                item = klines.get(i);
                // 移动N平均收盘价 SMA
                sum += item.close;
                if (i >= period) sum -= klines.get(i - period).close;
                // The divisor is the number of closes actually in the window, which is i + 1 until
                // it reaches period.
                float sma = (float) sum / (i + 1 < period ? i + 1 : period);

                // 计算周期内标准差
                float sumSquaredDiffs = sumSquaredDiffs((int) begin, (int) end, sma, klines);
                float std = (float) Math.sqrt(sumSquaredDiffs / (i + 1 < period ? i + 1 : period));

                float boll = sma;
                // With middle 10, standard deviation 0.5 and deviations 2, the bands are 11 and 9.
                float ub = sma + deviations * std;
                float lb = sma - deviations * std;

                // Entries start at index period, so the bar at period - 1, whose window is already
                // full, is computed but not emitted.
                if (i >= period) {
                    upper.add(new Entry(ub, i));
                    middle.add(new Entry(boll, i));
                    lower.add(new Entry(lb, i));
                }
            }
        }

        return this;
    }

    public List<Entry> getLower() {
        return lower;
    }

    public List<Entry> getMiddle() {
        return middle;
    }

    public List<Entry> getUpper() {
        return upper;
    }
}
