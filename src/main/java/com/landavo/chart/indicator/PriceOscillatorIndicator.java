/*
 * Computes a price oscillator: the difference between a short and a long simple moving average of
 * closes. It also builds a signal line that averages the last shortPeriod differences. Everything
 * is done in one pass with three running sums.
 */
package com.landavo.chart.indicator;

import com.landavo.chart.bean.KLineBean;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 价格振荡指标PO
 */
public class PriceOscillatorIndicator extends Indicator {

    private int shortPeriod;
    private int longPeriod;

    // 最终输出
    private List<Entry> diffs;
    private List<Entry> signals;

    public PriceOscillatorIndicator(List<KLineBean> klines, int shortPeriod, int longPeriod) {
        super(klines);
        this.shortPeriod = shortPeriod;
        this.longPeriod = longPeriod;
    }

    @Override
    public PriceOscillatorIndicator calculate() {
        diffs = new ArrayList<>();
        signals = new ArrayList<>();

        if (klines == null) return this;

        float[] pos = new float[klines.size()];
        float longSum = 0;
        float shortSum = 0;
        float cum = 0;
        for (int i = 0; i < klines.size(); i++) {
            longSum += klines.get(i).close;
            // The short sum begins at index longPeriod - shortPeriod. That way, at index
            // longPeriod - 1 it already holds exactly the last shortPeriod closes, the same point
            // where the long window fills.
            if (i >= longPeriod - shortPeriod) {
                shortSum += klines.get(i).close;
                if ((i - shortPeriod) >= longPeriod - shortPeriod) {
                    shortSum -= klines.get(i - shortPeriod).close;
                }
            }
            if (i >= longPeriod - 1) {
                if ((i - longPeriod) >= 0) {
                    longSum -= klines.get(i - longPeriod).close;
                }
                float longMA = longSum / longPeriod;
                float shortMA = shortSum / shortPeriod;
                pos[i] = shortMA - longMA;
                cum += pos[i];
                diffs.add(new Entry(pos[i], i));

                // The signal sum starts with the first difference at longPeriod - 1. With short 5
                // and long 10, differences start at index 9 and the signal at index 13, averaging
                // differences 9 to 13.
                if (i >= shortPeriod + longPeriod - 2) {
                    if ((i - shortPeriod) >= (longPeriod - 1)) {
                        cum -= pos[i - shortPeriod];
                    }

                    float signal = cum / shortPeriod;
                    signals.add(new Entry(signal, i));
                }
            }
        }

        return this;
    }

    public List<Entry> getSignals() {
        return signals;
    }

    public List<Entry> getDiffs() {
        return diffs;
    }
}
