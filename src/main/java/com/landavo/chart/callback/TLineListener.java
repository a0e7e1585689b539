/*
 * Receives a selected TLineBean, and a separate notice on dismissal.
 */
package com.landavo.chart.callback;

import com.landavo.chart.bean.TLineBean;

public interface TLineListener {

    public void onTLineSelected(TLineBean bean);

    public void onDismiss();
}
