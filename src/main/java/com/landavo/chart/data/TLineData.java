/*
 * Keeps a list of time-line points and a parallel list of their date strings, which is rebuilt
 * each time setTLines gets a non-null list. getTLine and getSize return null and 0 when nothing is
 * set.
 */
package com.landavo.chart.data;

import com.landavo.chart.bean.TLineBean;

import java.util.ArrayList;
import java.util.List;

public class TLineData {
    private List<TLineBean> tlines;
    private List<String> dates;

    /**
     * 转换成数据项
     */
    private void buildDates() {
        if (tlines == null) return;
        dates = new ArrayList<>();
        for (int i = 0; i < tlines.size(); i++) {
            TLineBean item = tlines.get(i);
            dates.add(item.date);
        }
    }

    /**
     * Returns null for an unset list or an index outside the list.
     */
    public TLineBean getTLine(int i) {
        if (tlines == null || i < 0 || i >= tlines.size()) return null;
        return tlines.get(i);
    }

    public List<String> getDates() {
        return dates;
    }

    public List<TLineBean> getTLines() {
        return tlines;
    }

    public void setTLines(List<TLineBean> tlines) {
        this.tlines = tlines;
        buildDates();
    }

    public int getSize() {
        return tlines == null ? 0 : tlines.size();
    }

}
