// Stand-in for MPAndroidChart's CombinedData (v2.2 API): line, bar and candle data over one list of x labels.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class CombinedData {
    private final List<String> mXVals;
    private LineData mLineData;
    private BarData mBarData;
    private CandleData mCandleData;

    public CombinedData(List<String> xVals) {
        mXVals = xVals == null ? new ArrayList<String>() : xVals;
    }

    public void setData(LineData data) {
        mLineData = data;
    }

    public void setData(BarData data) {
        mBarData = data;
    }

    public void setData(CandleData data) {
        mCandleData = data;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public LineData getLineData() {
        return mLineData;
    }

    public BarData getBarData() {
        return mBarData;
    }

    public CandleData getCandleData() {
        return mCandleData;
    }

    /** The data that is set, in the order line, bar, candle; a highlight's data index points into this list. */
    public List<ChartData<?>> getAllData() {
        List<ChartData<?>> all = new ArrayList<>();
        if (mLineData != null) {
            all.add(mLineData);
        }
        if (mBarData != null) {
            all.add(mBarData);
        }
        if (mCandleData != null) {
            all.add(mCandleData);
        }
        return all;
    }
}
