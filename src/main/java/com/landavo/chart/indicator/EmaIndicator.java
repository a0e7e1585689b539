/*
 * Computes an exponential moving average of closing prices, with one entry per bar. The period has
 * to be given through setPeriod before calculate, since the constructor leaves it at 0.
 */
package com.landavo.chart.indicator;

import com.landavo.chart.bean.KLineBean;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 动力指标EMA
 * 当日指标=α×当日收盘价+(1-α)×昨日指标
 * α：平滑因子=2÷(参数+1)
 */
public class EmaIndicator extends Indicator {

    private int period;

    private List<Entry> emas;

    public EmaIndicator(List<KLineBean> klines) {
        super(klines);
    }

    public EmaIndicator setPeriod(int period) {
        this.period = period;
        return this;
    }

    @Override
    public EmaIndicator calculate() {
        emas = new ArrayList<>();

        if (klines != null && !klines.isEmpty()) {
            float ema = klines.get(0).close;
            float smaFactor = 2f / (period + 1);

            KLineBean item;
            for (int i = 0; i < klines.size(); i++) {
                item = klines.get(i);
                // The first close seeds the average, and later bars blend in. With period 9 the
                // factor is 0.2, so a previous value of 10 and a close of 15 give 11.
                if (i == 0) ema = klines.get(0).close;
                else ema = smaFactor * item.close + (1 - smaFactor) * ema;

                emas.add(new Entry(ema, i));
            }
        }

        return this;
    }

    public List<Entry> getEmas() {
        return emas;
    }

}
