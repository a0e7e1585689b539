// Stand-in for MPAndroidChart's value-selected listener with an index (a piece of the fork the app used): it keeps
// the index of the chart it serves among linked charts.
package com.github.mikephil.charting.listener;

public abstract class IndexedValueSelectedListener implements OnChartValueSelectedListener {
    private final int mIndex;

    public IndexedValueSelectedListener(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }
}
