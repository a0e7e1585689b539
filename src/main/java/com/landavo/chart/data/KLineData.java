/*
 * Holds a list of K-line bars and derives chart series from it. setKLines stores the list, clears
 * the lazily built zero series and rebuilds the candle entries and date labels in one pass, so
 * setPadCount has to be called before setKLines for the padding to apply. getZeroMarkers and
 * getZeroPoints build their lists on the first request after each setKLines. getBean and getSize
 * handle an unset list by returning null and 0.
 */
package com.landavo.chart.data;

import androidx.annotation.Nullable;

import com.landavo.chart.bean.KLineBean;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class KLineData {
    private List<KLineBean> klines;
    private List<CandleEntry> candles;
    private List<String> dates;
    private List<BarEntry> zeroMarkers;
    private List<Entry> zeroPoints;
    /**
     * Target label count, read only inside buildSeries; changing it has no effect until setKLines
     * runs again.
     */
    private int padCount = 0;

    /**
     * 转换成数据项
     */
    private void buildSeries() {
        // Rebuilds candles and dates with one CandleEntry per bar at its index. Dates then get empty
        // labels: up to padCount if there are fewer bars, else 8 more. With padCount 60, 50 bars
        // give 60 labels and 70 bars give 78.
        if (klines == null) return;

        dates = new ArrayList<>();
        candles = new ArrayList<>();

        for (int i = 0; i < klines.size(); i++) {
            KLineBean item = klines.get(i);
            // Concatenating with an empty string turns the date field into its text form, whatever
            // its type.
            dates.add(item.date + "");

            candles.add(
                    new CandleEntry(
                            i,
                            item.high,
                            item.low,
                            item.open,
                            item.close
                    )
            );
        }
        if (dates.size() < padCount) {
            for (int i = dates.size(); i < padCount; i++) {
                dates.add("");
            }
        } else {
            for (int i = 0; i < 8; i++) {
                dates.add("");
            }
        }
    }

    /**
     * Built on the first call after setKLines with one entry (0, bar index) per bar. Returns null while no bars
     * are set.
     */
    @Nullable
    public List<BarEntry> getZeroMarkers() {
        if (klines == null) return null;
        if (zeroMarkers == null) {
            zeroMarkers = new ArrayList<>();
            for (int i = 0; i < getKLines().size(); i++) {
                zeroMarkers.add(new BarEntry(0, i));
            }
        }
        return zeroMarkers;
    }


    public List<CandleEntry> getCandles() {
        return candles;
    }

    /**
     * Returns null both before setKLines and for any index outside 0 to size minus 1.
     */
    public KLineBean getBean(int i) {
        if (klines == null || i < 0 || i >= klines.size()) return null;
        return klines.get(i);
    }

    public List<KLineBean> getKLines() {
        return klines;
    }

    @Nullable
    public List<Entry> getZeroPoints() {
        if (klines == null) return null;
        // Built once per bar list, like getZeroMarkers, with one Entry (0, i) for each bar.
        if (zeroPoints == null) {
            zeroPoints = new ArrayList<>();
            for (int i = 0; i < getKLines().size(); i++) {
                zeroPoints.add(new Entry(0, i));
            }
        }
        return zeroPoints;
    }

    public List<String> getDates() {
        return dates;
    }

    public void setKLines(List<KLineBean> klines) {
        // Passing null leaves candles and dates as they were, because buildSeries returns at once
        // when the list is null.
        this.klines = klines;
        // Dropping the cached zero series makes the next getter rebuild them with the new bar
        // count.
        zeroMarkers = null;
        zeroPoints = null;
        buildSeries();
    }

    public void setPadCount(int padCount) {
        this.padCount = padCount;
    }

    public int getSize() {
        return klines == null ? 0 : klines.size();
    }

}
