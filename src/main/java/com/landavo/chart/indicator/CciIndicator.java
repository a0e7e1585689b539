/*
 * Computes the commodity channel index from each bar's typical price, the mean of high, low and
 * close, over a sliding window of period bars.
 */
package com.landavo.chart.indicator;

import com.landavo.chart.bean.KLineBean;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 顺势指标CCI
 */
public class CciIndicator extends Indicator {

    private int period;

    // 最终输出
    private List<Entry> values;

    public CciIndicator(List<KLineBean> klines, int period) {
        super(klines);
        this.period = period;
    }

    @Override
    public CciIndicator calculate() {
        values = new ArrayList<>();

        if (klines != null && !klines.isEmpty()) {
            KLineBean item;
            float[] crs = new float[klines.size()];
            float sum = 0;
            for (int i = 0; i < klines.size(); i++) {
                item = klines.get(i);
                crs[i] = (item.high + item.low + item.close) / 3;
                sum += crs[i];
                // Values start at index period - 1, once the window is full.
                if (i >= period - 1) {
                    if ((i - period) >= 0) {
                        sum -= crs[i - period];
                    }
                    float ma = sum / period;
                    float md = 0;
                    for (int j = i - period + 1; j <= i; j++) {
                        md += Math.abs(crs[j] - ma);
                    }
                    md /= period;
                    // A zero mean deviation gives 0. With period 3 and typical prices 10, 11 and
                    // 12, the mean is 11 and the mean deviation is 2/3, so CCI is 1 / (0.667 ×
                    // 0.015) = 100.
                    float cci = md == 0 ? 0 : (crs[i] - ma) / (md * 0.015f);

                    values.add(new Entry(cci, i));
                }
            }
        }

        return this;
    }

    public List<Entry> getValues() {
        return values;
    }
}
