package com.landavo.chart.callback;

/**
 * Chart gesture callbacks forwarded by {@link ChartSyncListener}.
 */
public interface ChartActionListener {

    /**
     * Each callback runs only after ChartSyncListener has already realigned the linked charts.
     */
    public void onTouchEnd();

    public void onSingleTap();

    public void onLongPress();

}
