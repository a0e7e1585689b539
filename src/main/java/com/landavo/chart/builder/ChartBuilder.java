/*
 * Contract for turning a builder's inputs into one CombinedData through build().
 */
package com.landavo.chart.builder;

import com.github.mikephil.charting.data.CombinedData;

public interface ChartBuilder {
    CombinedData build();
}
