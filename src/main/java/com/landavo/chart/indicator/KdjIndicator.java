/*
 * Computes the stochastic K, D and J lines. For each bar, calculate finds the highest high and
 * lowest low of the last period bars and turns the close into a 0 to 100 position in that range
 * (RSV). It smooths RSV into K with weight 1/kSmooth and K into D with weight 1/dSmooth, both
 * starting from 50, and derives J as 3K - 2D. One entry per bar is produced, starting at index 0.
 */
package com.landavo.chart.indicator;

import com.landavo.chart.bean.KLineBean;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 随机指标KDJ
 * RSV=[（最新价－最近N日内最低价）÷（最近N日内最高价-最近N日内最低价）]×100%
 * 当日J值=(3*K)减(2*D)之差
 */
public class KdjIndicator extends Indicator {

    private int period;
    private int kSmooth;
    private int dSmooth;

    // 最终输出
    private List<Entry> kValues;
    private List<Entry> dValues;
    private List<Entry> jValues;

    public KdjIndicator(List<KLineBean> klines, int period, int kSmooth, int dSmooth) {
        super(klines);
        this.period = period;
        this.kSmooth = kSmooth;
        this.dSmooth = dSmooth;
    }

    @Override
    public KdjIndicator calculate() {
        kValues = new ArrayList<>();
        dValues = new ArrayList<>();
        jValues = new ArrayList<>();

        if (klines != null && klines.size() > 0) {
            float defaultPercent = 50;
            float ks = defaultPercent;
            float ds = defaultPercent;
            KLineBean item;
            for (int i = 0; i < klines.size(); i++) {
                item = klines.get(i);

                // Early bars use a shorter window, clamped to start at bar 0.
                long begin = i - period + 1;
                long end = i;
                begin = begin < 0 ? 0 : begin;
                float percent;
                float rsv;
                float maxHigh = Float.MIN_VALUE;
                float minLow = Float.MAX_VALUE;
                for (int j = (int) begin; j <= end; j++) {
                    maxHigh = Math.max(maxHigh, klines.get(j).high);
                    minLow = Math.min(minLow, klines.get(j).low);
                }
                // A flat window has no range, so RSV falls back to 50 instead of dividing by zero.
                percent = maxHigh == minLow ? defaultPercent : (item.close - minLow) * 100f / (maxHigh - minLow);
                rsv = percent;

                // K线： 当日K值 = 1/M * RSV + (M-1)/M * 昨日K值
                // D线： 当日D值 = 1/M * K值 + (M-1)/M * 昨日D值
                // J线： 当日J值 = 3*K减2*D
                // 初始K和D值默认为50
                ks = (rsv + (kSmooth - 1) * ks) / kSmooth;
                ds = (ks + (dSmooth - 1) * ds) / dSmooth;
                float j = 3 * ks - 2 * ds;
                kValues.add(new Entry(ks, i));
                dValues.add(new Entry(ds, i));
                jValues.add(new Entry(j, i));
            }
        }

        return this;
    }

    public List<Entry> getDValues() {
        return dValues;
    }

    public List<Entry> getJValues() {
        return jValues;
    }

    public List<Entry> getKValues() {
        return kValues;
    }
}
