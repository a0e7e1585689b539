/*
 * Receives a selected KLineBean, and a separate notice on dismissal.
 */
package com.landavo.chart.callback;

import com.landavo.chart.bean.KLineBean;

public interface KLineListener {

    public void onKLineSelected(KLineBean bean);

    public void onDismiss();
}
