// Stand-in for MPAndroidChart's Highlight (the v2.2 fork the app used, which adds the touched y and the value
// there): which entry of which set of which data is highlighted.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final int mXIndex;
    private final int mDataSetIndex;
    private final int mDataIndex;
    private final int mStackIndex;
    private float mValue;
    private float mTouchY;

    /**
     * @param dataIndex index of the data in {@code CombinedData.getAllData()}
     * @param stackIndex index in a stacked bar, -1 for none
     */
    public Highlight(int xIndex, int dataSetIndex, int dataIndex, int stackIndex) {
        mXIndex = xIndex;
        mDataSetIndex = dataSetIndex;
        mDataIndex = dataIndex;
        mStackIndex = stackIndex;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    public int getDataIndex() {
        return mDataIndex;
    }

    public int getStackIndex() {
        return mStackIndex;
    }

    /** The y-axis value at the touched height. */
    public float getValue() {
        return mValue;
    }

    public void setValue(float value) {
        mValue = value;
    }

    /** The touched y in pixels of the chart; the horizontal highlight line is drawn there. */
    public float getTouchY() {
        return mTouchY;
    }

    public void setTouchY(float touchY) {
        mTouchY = touchY;
    }
}
