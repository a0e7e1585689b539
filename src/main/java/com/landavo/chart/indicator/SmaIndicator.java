/*
 * Computes a simple moving average of closes over period bars using a running sum. period has to
 * be set through setPeriod before calculate.
 */
package com.landavo.chart.indicator;

import com.landavo.chart.bean.KLineBean;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 移动平均指标SMA
 * MA=（C1+C2……+Ci）/i
 */
public class SmaIndicator extends Indicator {

    private int period;

    private List<Entry> smas;

    public SmaIndicator(List<KLineBean> klines) {
        super(klines);
    }

    public SmaIndicator setPeriod(int period) {
        this.period = period;
        return this;
    }

    @Override
    public SmaIndicator calculate() {
        smas = new ArrayList<>();

        if (klines != null) {
            KLineBean item;
            float sum = 0;
            for (int i = 0; i < klines.size(); i++) {
                item = klines.get(i);
                // 移动N平均收盘价 SMA
                sum += item.close;
                // No value is produced until the window is full. With period 5 the first entry is
                // at index 4, the mean of closes 0 to 4, and each later step drops the oldest
                // close.
                if (i >= period - 1) {
                    if ((i - period) >= 0) {
                        sum -= klines.get(i - period).close;
                    }
                    smas.add(new Entry(sum / period, i));
                }

            }
        }

        return this;
    }

    public List<Entry> getSmas() {
        return smas;
    }

}
