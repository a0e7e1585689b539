/*
 * Computes the DMI family from a bar list: +DI, -DI, ADX and ADXR. calculate walks the bars once.
 * It keeps running sums of true range and directional movement over the last period bars, and a
 * running sum of DX over the last smoothing values. Each series is stored as chart entries keyed
 * by bar index. The outputs are rebuilt on every call, and the getters return null until calculate
 * has run.
 */
package com.landavo.chart.indicator;

import com.landavo.chart.bean.KLineBean;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 趋向指标DMI
 * ADX动向指标，用来测量趋势的强度
 * ADXR趋向平均指数，现行动向指标与几天前的动向指标进行平均是的指标比较平滑
 */
public class AdxIndicator extends Indicator {

    private int period;
    private int smoothing;

    // 最终输出
    private List<Entry> plusDi;
    private List<Entry> minusDi;
    private List<Entry> adx;
    private List<Entry> adxr;

    public AdxIndicator(List<KLineBean> klines, int period, int smoothing) {
        super(klines);
        this.period = period;
        this.smoothing = smoothing;
    }

    /**
     * True range is the largest absolute value of the three differences; for example, 4, -6 and 2
     * give 6.
     */
    private float trueRange(float hl, float hc, float cl) {
        return Math.max(
                Math.max(
                        Math.abs(hl),
                        Math.abs(hc)
                ),
                Math.abs(cl)
        );
    }

    @Override
    public AdxIndicator calculate() {
        plusDi = new ArrayList<>();
        minusDi = new ArrayList<>();
        adx = new ArrayList<>();
        adxr = new ArrayList<>();

        if (klines == null || klines.isEmpty()) return this;

        float[] plusDiArr = new float[klines.size()];
        float[] minusDiArr = new float[klines.size()];
        float[] adxArr = new float[klines.size()];

        float[] tr = new float[klines.size()];
        float[] pdm = new float[klines.size()];
        float[] mdm = new float[klines.size()];
        float[] dxArr = new float[klines.size()];

        // 第一根 K 线数据无法计算
        plusDiArr[0] = 0;
        minusDiArr[0] = 0;
        // The first bar has no previous close, so its true range is just high minus low, and that
        // value also seeds trSum.
        tr[0] = klines.get(0).high - klines.get(0).low;
        pdm[0] = 0;
        mdm[0] = 0;
        dxArr[0] = 0;
        float trSum = klines.get(0).high - klines.get(0).low;
        plusDi.add(new Entry(plusDiArr[0], 0));
        minusDi.add(new Entry(minusDiArr[0], 0));

        float pdmSum = 0;
        float mdmSum = 0;
        float dxSum = 0;
        for (int i = 1; i < klines.size(); i++) {
            KLineBean current = klines.get(i);
            KLineBean before = klines.get(i - 1);

            // +DM: 当日最高价 - 昨日最高价，并且（当日最高价 - 昨日最高价）> （昨日最低价 - 当日最低价）则+DM = （当日最高价- 昨日最高价），若（当日最高价 - 昨日最高价）<= （昨日最低价- 当日最低价），则+DM=0
            // －DM：昨日最低价 - 当日最低价，并且（昨日最低价 - 当日最低价） > （当日最高价 - 昨日最高价）则—DM = （昨日最低价- 当日最低价）若（昨日最低价 - 当日最低价） <= （当日最高价 - 昨日最高价） 则 -DM=0；
            float plusDM = current.high - before.high;
            float minusDM = before.low - current.low;
            // A move counts only if it is positive and larger than the opposite move: a high up 3
            // and a low down 2 give +DM 3 and -DM 0.
            plusDM = plusDM < 0 ? 0 : plusDM > minusDM ? plusDM : 0;
            minusDM = minusDM < 0 ? 0 : minusDM > plusDM ? minusDM : 0;
            pdm[i] = plusDM;
            mdm[i] = minusDM;

            // TR = ABS(当日最高价 - 当日最低价) 与 ABS(当日最高价 - 昨日收盘价) 与 ABS(昨日收盘价 - 当日最低价) 三者中的最大值
            float hl = current.high - current.low;
            float hc = current.high - before.close;
            float cl = before.close - current.low;
            tr[i] = trueRange(hl, hc, cl);

            trSum += tr[i];
            pdmSum += pdm[i];
            mdmSum += mdm[i];
            // The sums grow from bar 0. Once i reaches period, the value that fell out of the
            // window is subtracted, so from then on each sum covers exactly the last period bars.
            if (i >= period - 1) {
                if ((i - period) >= 0) {
                    pdmSum -= pdm[i - period];
                    mdmSum -= mdm[i - period];
                    trSum -= tr[i - period];
                }
            }

            // +DI = 周期内+DM之和 ÷ 周期内TR之和 × 100，-DI 同理
            plusDiArr[i] = trSum == 0 ? 0 : pdmSum * 100f / trSum;
            minusDiArr[i] = trSum == 0 ? 0 : mdmSum * 100f / trSum;
            plusDi.add(new Entry(plusDiArr[i], i));
            minusDi.add(new Entry(minusDiArr[i], i));

            // DX = |(-DI) - (+DI)| ÷ ((-DI) + (+DI)) × 100
            if (minusDiArr[i] + plusDiArr[i] == 0) dxArr[i] = 0;
            else dxArr[i] = Math.abs(minusDiArr[i] - plusDiArr[i]) / (minusDiArr[i] + plusDiArr[i]) * 100f;
            dxSum += dxArr[i];

            // ADX 为 DX 的 smoothing 周期平均值
            if (i >= smoothing) {
                dxSum -= dxArr[i - smoothing];
                adxArr[i] = dxSum / smoothing;
                adx.add(new Entry(adxArr[i], i));
            }

            if (i >= smoothing * 2) {

                // ADXR averages the current ADX with the one smoothing bars earlier, which already
                // exists because i is at least twice smoothing. With smoothing 6, the first ADXR
                // is at index 12.
                adxr.add(new Entry((adxArr[i] + adxArr[i - smoothing]) / 2, i));
            }
        }

        return this;
    }


    public List<Entry> getAdx() {
        return adx;
    }

    public List<Entry> getAdxr() {
        return adxr;
    }

    public List<Entry> getMinusDi() {
        return minusDi;
    }

    public List<Entry> getPlusDi() {
        return plusDi;
    }
}
