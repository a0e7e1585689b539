// Stand-in for MPAndroidChart's Entry (the v2.2 API, which the registry does not serve): one value at an x index.
package com.github.mikephil.charting.data;

/**
 * One point of a data set: a value and the index of the x label it belongs to.
 */
public class Entry {
    private final float mVal;
    private final int mXIndex;

    public Entry(float val, int xIndex) {
        mVal = val;
        mXIndex = xIndex;
    }

    public float getVal() {
        return mVal;
    }

    public int getXIndex() {
        return mXIndex;
    }
}
