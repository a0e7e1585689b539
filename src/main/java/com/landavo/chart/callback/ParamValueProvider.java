package com.landavo.chart.callback;

import com.landavo.chart.indicator2.IndicatorParam;

/**
 * Supplies the current value of an indicator parameter.
 */
public interface ParamValueProvider {

    /**
     * Returns an int for the given parameter. IndicatorParam itself carries the default and the
     * min/max bounds.
     */
    public int getParamValue(IndicatorParam param);
}
