// Stand-in for MPAndroidChart's BarEntry (v2.2 API): a bar from 0 to its value.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
