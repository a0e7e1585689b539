/*
 * Base class that holds the bar list. Each subclass computes its series in calculate and returns
 * itself, so getters can be chained onto the call.
 */
package com.landavo.chart.indicator;

import com.landavo.chart.bean.KLineBean;

import java.util.List;

/**
 * 通用指标计算
 */
public abstract class Indicator {
    protected List<KLineBean> klines;

    public Indicator(List<KLineBean> klines) {
        this.klines = klines;
    }

    public abstract Indicator calculate();
}
