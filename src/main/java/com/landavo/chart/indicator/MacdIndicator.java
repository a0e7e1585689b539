/*
 * Computes MACD from closing prices in a single pass. It builds a fast and a slow exponential
 * average, their difference DIF, the signal line DEA as an exponential average of DIF, and the bar
 * value, twice DIF minus DEA. One entry of each is produced per bar. The constructor takes the
 * slow period before the fast one.
 */
package com.landavo.chart.indicator;

import com.landavo.chart.bean.KLineBean;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 平滑异同移动平均线MACD
 * 快速平均值
 * EMA=2 * 今日收盘价 ÷ (快速平均数 +1) + 昨日EMA * (快速平均数 - 1) ÷ (快速平均数 + 1)
 * 慢速平均值
 * EMA=2 * 今日收盘价 ÷ (慢速平均数 +1) + 昨日EMA * (慢速平均数 - 1) ÷ (慢速平均数 + 1)
 * 差离值（DIF）
 * DIF = 今日快速平均值 - 今日慢速平均值
 * 讯号线（DEA）
 * DEA=2 * 今日DIF ÷ (讯号平均数+1) + 昨日DEA * (讯号平均数 - 1) ÷ (讯号平均数 + 1)
 * 柱状线
 * MACD 柱状线 = (DIF - DEA) * 2  （即 DIF线 减去  DEA线）
 */
public class MacdIndicator extends Indicator {

    private int slowPeriod;
    private int fastPeriod;
    private int signalPeriod;

    private List<Entry> dea;
    private List<Entry> dif;
    private List<BarEntry> bars;

    public MacdIndicator(List<KLineBean> klines, int slowPeriod, int fastPeriod, int signalPeriod) {
        super(klines);
        this.slowPeriod = slowPeriod;
        this.fastPeriod = fastPeriod;
        this.signalPeriod = signalPeriod;
    }

    @Override
    public MacdIndicator calculate() {
        dea = new ArrayList<>();
        dif = new ArrayList<>();
        bars = new ArrayList<>();

        if (klines != null && klines.size() > 0) {
            float fastEma = 0;
            float slowEma = 0;
            float deas = 0;
            for (int i = 0; i < klines.size(); i++) {
                float currentClose = klines.get(i).close;
                if (i == 0) {
                    // Both averages start at the first close, so DIF at bar 0 is 0.
                    fastEma = currentClose;
                    slowEma = fastEma;
                } else {
                    // 快速平均值
                    fastEma = 2f * (currentClose) / (fastPeriod + 1) + fastEma * (fastPeriod - 1) / (fastPeriod + 1);
                    // 慢速平均值
                    slowEma = 2f * (currentClose) / (slowPeriod + 1) + slowEma * (slowPeriod - 1) / (slowPeriod + 1);
                }
                // 差离值（DIF）
                float difs = fastEma - slowEma;
                // 讯号线（DEA）
                deas = 2f * difs / (signalPeriod + 1) + deas * (signalPeriod - 1) / (signalPeriod + 1);
                // 柱状线
                float bar = (difs - deas) * 2;

                dea.add(new Entry(deas, i));
                dif.add(new Entry(difs, i));
                bars.add(new BarEntry(bar, i));
            }
        }

        return this;
    }

    public List<Entry> getDea() {
        return dea;
    }

    public List<Entry> getDif() {
        return dif;
    }

    public List<BarEntry> getBars() {
        return bars;
    }
}
