package com.landavo.chart.callback;

import com.landavo.chart.indicator2.IndicatorType;

/**
 * Notified when an indicator is chosen.
 */
public interface IndicatorSelectListener {

    /**
     * Receives one of the IndicatorType constants; the parameters for each type are listed in
     * IndicatorParam.
     */
    public void onIndicatorSelected(IndicatorType type);
}
