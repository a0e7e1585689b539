package com.landavo.chart.builder;

import f.d.a.a.f.n;

/**
 * Implementations assemble the chart object from their data source and current indicator
 * parameters.
 */
public interface ChartBuilder {
    n build();
}
