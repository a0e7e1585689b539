/*
 * Computes RSI by smoothing upward close changes and absolute close changes separately, then
 * taking their ratio as a percentage. period must be set through setPeriod before calculate.
 */
package com.landavo.chart.indicator;

import com.landavo.chart.bean.KLineBean;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 强弱指标RSI
 * RSI=SMA(MAX(收盘-REF(收盘，1),0),N,1)÷SMA(ABS(收盘-REF(收盘，1)),N,1)*100
 */
public class RsiIndicator extends Indicator {

    private int period;

    private List<Entry> rsis;

    public RsiIndicator(List<KLineBean> klines) {
        super(klines);
    }

    public RsiIndicator setPeriod(int period) {
        this.period = period;
        return this;
    }

    @Override
    public RsiIndicator calculate() {
        rsis = new ArrayList<>();

        if (klines != null) {
            KLineBean item;
            KLineBean before;
            float current;
            float sma = 0;
            float smb = 0;
            // Changes start at bar 1, and both smoothed sums start at 0. Entries begin at index
            // period - 1, and a zero absolute sum gives 0.
            for (int i = 1; i < klines.size(); i++) {
                item = klines.get(i);
                before = klines.get(i - 1);
                current = item.close - before.close;
                sma = smooth(Math.max(current, 0), period, 1, sma);
                smb = smooth(Math.abs(current), period, 1, smb);
                if (i >= period - 1) {
                    rsis.add(new Entry(smb == 0 ? 0 : sma / smb * 100, i));
                }
            }
        }

        return this;
    }

    public List<Entry> getRsis() {
        return rsis;
    }

    /**
     * One step of a weighted moving average: with n 6, m 1, a new value of 3 and a previous value
     * of 0, the result is 0.5.
     */
    public static float smooth(float a, float n, float m, float preB) {
        // 平滑移动平均
        // SMA=（M*X+(N-M)*Y‘）/N  M是权重 N是周期数
        return (m * a + (n - m) * preB) / n;
    }
}
