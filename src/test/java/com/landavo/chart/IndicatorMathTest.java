package com.landavo.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.landavo.chart.bean.KLineBean;
import com.landavo.chart.indicator.AdxIndicator;
import com.landavo.chart.indicator.AtrIndicator;
import com.landavo.chart.indicator.BollIndicator;
import com.landavo.chart.indicator.CciIndicator;
import com.landavo.chart.indicator.EmaIndicator;
import com.landavo.chart.indicator.KdjIndicator;
import com.landavo.chart.indicator.MacdIndicator;
import com.landavo.chart.indicator.PriceOscillatorIndicator;
import com.landavo.chart.indicator.RsiIndicator;
import com.landavo.chart.indicator.SmaIndicator;
import com.landavo.chart.indicator.WilliamsRIndicator;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The 11 indicators on {@link Bars#five()} (closes 10, 12, 11, 13, 15), with small parameters worked out by hand.
 */
public class IndicatorMathTest {
    private final List<KLineBean> bars = Bars.five();

    /** Checks the x indexes (from first on, one per value) and the values of a series. */
    private static void assertSeries(List<? extends Entry> series, int first, double... values) {
        assertEquals(values.length, series.size());
        for (int i = 0; i < values.length; i++) {
            assertEquals(first + i, series.get(i).getXIndex());
            assertEquals("value at " + (first + i), values[i], series.get(i).getVal(), 0.01);
        }
    }

    @Test
    public void movingAverages() {
        // MA2 from bar 1: (10+12)/2, (12+11)/2, (11+13)/2, (13+15)/2.
        assertSeries(new SmaIndicator(bars).setPeriod(2).calculate().getSmas(), 1, 11, 11.5, 12, 14);
        // EMA3, factor 2/(3+1) = 0.5, seeded with 10: 10, 11, 11, 12, 13.5.
        assertSeries(new EmaIndicator(bars).setPeriod(3).calculate().getEmas(), 0, 10, 11, 11, 12, 13.5);
        // BOLL N=2 P=2 from bar 2: windows (12,11), (11,13), (13,15); MID = mean, std = half the gap,
        // UPPER/LOWER = MID +- 2 std.
        BollIndicator boll = new BollIndicator(bars, 2, 2).calculate();
        assertSeries(boll.getMiddle(), 2, 11.5, 12, 14);
        assertSeries(boll.getUpper(), 2, 12.5, 14, 16);
        assertSeries(boll.getLower(), 2, 10.5, 10, 12);
        // DMA short 2, long 3: DDD = MA2 - MA3 from bar 2: 11.5-11, 12-12, 14-13; AMA = mean of the last 2 DDD.
        PriceOscillatorIndicator dma = new PriceOscillatorIndicator(bars, 2, 3).calculate();
        assertSeries(dma.getDiffs(), 2, 0.5, 0, 1);
        assertSeries(dma.getSignals(), 3, 0.25, 0.5);
    }

    @Test
    public void oscillators() {
        // MACD slow 3, fast 1, signal 3: fast EMA = close, slow EMA = 10, 11, 11, 12, 13.5;
        // DIF = 0, 1, 0, 1, 1.5; DEA = (DIF + DEA')/2 = 0, 0.5, 0.25, 0.625, 1.0625; bar = 2(DIF - DEA).
        MacdIndicator macd = new MacdIndicator(bars, 3, 1, 3).calculate();
        assertSeries(macd.getDif(), 0, 0, 1, 0, 1, 1.5);
        assertSeries(macd.getDea(), 0, 0, 0.5, 0.25, 0.625, 1.0625);
        List<BarEntry> macdBars = macd.getBars();
        assertSeries(macdBars, 0, 0, 1, -0.5, 0.75, 0.875);

        // KDJ N=2, M1=M2=2: RSV over the last 2 bars = 50, 75, 50, 80, 75; K = (RSV + K')/2 and D = (K + D')/2
        // from 50; J = 3K - 2D.
        KdjIndicator kdj = new KdjIndicator(bars, 2, 2, 2).calculate();
        assertSeries(kdj.getKValues(), 0, 50, 62.5, 56.25, 68.125, 71.5625);
        assertSeries(kdj.getDValues(), 0, 50, 56.25, 56.25, 62.1875, 66.875);
        assertSeries(kdj.getJValues(), 0, 50, 75, 56.25, 80, 80.9375);

        // RSI2: changes +2, -1, +2, +2; A = (up + A')/2 = 1, 0.5, 1.25, 1.625; B = (|change| + B')/2 = 1, 1, 1.5,
        // 1.75; RSI = A/B*100.
        assertSeries(new RsiIndicator(bars).setPeriod(2).calculate().getRsis(), 1, 100, 50, 83.333, 92.857);

        // WR2 from bar 1: (HHV - C)/(HHV - LLV)*100 = (13-12)/4, (13-11)/4, (14-13)/5, (16-15)/4.
        assertSeries(new WilliamsRIndicator(bars).setPeriod(2).calculate().getWrs(), 1, 25, 50, 20, 25);

        // CCI3: TP = 10, 12, 32/3, 13, 43/3. Bar 2: MA = 98/9, MD = 20/27, CCI = (-2/9)/(0.015*20/27) = -20;
        // bar 3: MA = 107/9, MD = 22/27, CCI = (10/9)/(0.015*22/27) = 90.91; bar 4: MA = 38/3, MD = 4/3,
        // CCI = (5/3)/0.02 = 83.33.
        assertSeries(new CciIndicator(bars, 3).calculate().getValues(), 2, -20, 90.909, 83.333);
    }

    @Test
    public void directionAndRange() {
        // TR = H-L for bar 0, then max(H-L, |H-C'|, |C'-L|) = 2, 3, 3, 3, 4; ATR2 = mean of the last 2 TR.
        AtrIndicator atr = new AtrIndicator(bars, 2).calculate();
        assertSeries(atr.getTrs(), 0, 2, 3, 3, 3, 4);
        assertSeries(atr.getAtrs(), 1, 2.5, 3, 3, 3.5);

        // DMI period 2, smoothing 2: +DM = 0, 2, 0, 2, 2; -DM = 0, 0, 2, 0, 0. Sums over 2 bars: TR 5, 6, 6, 7;
        // +DM 2, 2, 2, 4; -DM 0, 2, 2, 0. +DI = 0, 40, 33.33, 33.33, 57.14; -DI = 0, 0, 33.33, 33.33, 0;
        // DX = 100, 0, 0, 100; ADX = mean of 2 DX from bar 2 = 50, 0, 50; ADXR = (ADX4 + ADX2)/2 = 50.
        AdxIndicator dmi = new AdxIndicator(bars, 2, 2).calculate();
        assertSeries(dmi.getPlusDi(), 0, 0, 40, 33.333, 33.333, 57.143);
        assertSeries(dmi.getMinusDi(), 0, 0, 0, 33.333, 33.333, 0);
        assertSeries(dmi.getAdx(), 2, 50, 0, 50);
        assertSeries(dmi.getAdxr(), 4, 50);
    }

    @Test
    public void flatBarsGiveZeroNotNaN() {
        // A halted market, three bars with O = H = L = C = 10: CCI's mean deviation, RSI's sum of changes and the
        // DMI's TR sum are all 0, and each 0/0 gives 0 on the chart.
        List<KLineBean> flat = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            KLineBean bar = new KLineBean();
            bar.date = "d" + i;
            bar.open = bar.high = bar.low = bar.close = 10;
            flat.add(bar);
        }
        assertSeries(new CciIndicator(flat, 3).calculate().getValues(), 2, 0);
        assertSeries(new RsiIndicator(flat).setPeriod(2).calculate().getRsis(), 1, 0, 0);
        AdxIndicator dmi = new AdxIndicator(flat, 2, 2).calculate();
        assertSeries(dmi.getPlusDi(), 0, 0, 0, 0);
        assertSeries(dmi.getMinusDi(), 0, 0, 0, 0);
        assertSeries(dmi.getAdx(), 2, 0);
    }

    @Test
    public void emptyBarsGiveEmptySeries() {
        List<KLineBean> none = new ArrayList<>();
        assertTrue(new EmaIndicator(none).setPeriod(5).calculate().getEmas().isEmpty());
        AdxIndicator dmi = new AdxIndicator(none, 14, 6).calculate();
        assertTrue(dmi.getPlusDi().isEmpty() && dmi.getAdx().isEmpty());
    }
}
