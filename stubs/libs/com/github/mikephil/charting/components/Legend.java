// Stand-in for MPAndroidChart's Legend (v2.2 API): while enabled, the chart lists each labelled set with its colour.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
