/*
 * Computes the true range of every bar and its simple moving average over period bars. calculate
 * clears and refills both lists, so repeated calls replace earlier results.
 */
package com.landavo.chart.indicator;

import com.landavo.chart.bean.KLineBean;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 均幅指标ATR
 */
public class AtrIndicator extends Indicator {

    private int period;

    // 最终输出
    private List<Entry> trs;
    private List<Entry> atrs;

    public AtrIndicator(List<KLineBean> klines, int period) {
        super(klines);
        this.period = period;
        trs = new ArrayList<>();
        atrs = new ArrayList<>();
    }

    @Override
    public AtrIndicator calculate() {
        trs.clear();
        atrs.clear();
        if (klines != null) {
            KLineBean before;
            KLineBean current;
            float[] trsArr = new float[klines.size()];
            float sum = 0;
            for (int i = 0; i < klines.size(); i++) {
                if (i == 0) {
                    current = klines.get(i);
                    // The first bar has no previous close, so its true range is its high-low span.
                    trsArr[i] = Math.abs(current.high - current.low);
                } else {
                    current = klines.get(i);
                    before = klines.get(i - 1);
                    trsArr[i] = Math.max(Math.max(Math.abs(current.high - current.low), Math.abs(current.high - before.close)), Math.abs(before.close - current.low));
                }
                sum += trsArr[i];
                trs.add(new Entry(trsArr[i], i));


                // With period 14, the first ATR is at index 13 as the mean of TR at 0 to 13. After
                // that the oldest TR is dropped, so the sum always holds 14 values.
                if (i >= period - 1) {
                    if ((i - period) >= 0) {
                        sum -= trsArr[i - period];
                    }
                    atrs.add(new Entry(sum / period, i));
                }
            }
        }

        return this;
    }

    public List<Entry> getAtrs() {
        return atrs;
    }

    public List<Entry> getTrs() {
        return trs;
    }
}
