// Stand-in for MPAndroidChart's ILineDataSet (v2.2 API): a line data set as LineData holds it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {

    float getLineWidth();

    boolean isDrawCirclesEnabled();
}
