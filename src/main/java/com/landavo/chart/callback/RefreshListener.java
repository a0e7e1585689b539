/*
 * Declares one no-argument callback, onRefresh, carrying no data.
 */
package com.landavo.chart.callback;

public interface RefreshListener {

    public void onRefresh();

}
