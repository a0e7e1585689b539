// Stand-in for MPAndroidChart's BarDataSet (v2.2 API of the fork): bars from 0; with two colours the first is for
// values from 0 up and the second for values below 0 (rise and fall bars).
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    private float mBarSpace = 0.15f;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    /** Part of each x slot left empty, in percent. */
    public void setBarSpacePercent(float percent) {
        mBarSpace = percent / 100f;
    }

    public float getBarSpace() {
        return mBarSpace;
    }

    /** Bars reach from 0, so 0 lies within the set's range. */
    @Override
    public void calcMinMax(int start, int end) {
        super.calcMinMax(start, end);
        if (mYMin <= mYMax) {
            mYMin = Math.min(mYMin, 0f);
            mYMax = Math.max(mYMax, 0f);
        }
    }

    public int getBarColor(float value) {
        return getColors().size() > 1 && value < 0 ? getColors().get(1) : getColor();
    }
}
