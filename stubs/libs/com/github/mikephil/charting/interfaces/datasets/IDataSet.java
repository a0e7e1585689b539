// Stand-in for MPAndroidChart's IDataSet (v2.2 API): what the chart reads from any data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    /** The entry at the given x index, or null if the set has none there. */
    T getEntryForXIndex(int xIndex);

    /** Works out the lowest and highest value of the entries from x index start to end. */
    void calcMinMax(int start, int end);

    float getYMin();

    float getYMax();

    int getColor();

    boolean isHighlightEnabled();

    int getHighLightColor();

    boolean isVerticalHighlightIndicatorEnabled();

    boolean isHorizontalHighlightIndicatorEnabled();

    boolean isDrawHighlightCircleEnabled();

    boolean isDrawValuesEnabled();

    float getValueTextSize();

    int getValueTextColor();

    YAxis.AxisDependency getAxisDependency();
}
