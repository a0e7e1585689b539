package com.landavo.chart.builder;

import android.content.Context;
import android.graphics.Paint;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.landavo.chart.R;
import com.landavo.chart.bean.KLineBean;
import com.landavo.chart.callback.ParamValueProvider;
import com.landavo.chart.data.KLineData;
import com.landavo.chart.indicator2.IndicatorParam;

import f.d.a.a.f.a;
import f.d.a.a.f.c;
import f.d.a.a.f.j_2;
import f.d.a.a.f.k_2;
import f.d.a.a.f.p;
import f.d.a.a.f.r;
import f.d.a.a.f.u;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared base for indicator builders. Holds the context and data source, and reads indicator
 * parameters from an optional provider.
 */
public abstract class BaseBuilder implements ChartBuilder {

    /**
     * Holds color resource ids, not resolved colors. They are turned into colors through the
     * context when each set is built.
     */
    private int[] colors = {R.color.chart_line_1, R.color.chart_line_2, R.color.chart_line_3,
            R.color.chart_line_4};
    private ParamValueProvider config;
    protected KLineData dataSource;
    protected Context context;

    BaseBuilder(Context context, KLineData dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    List<KLineBean> getBars() {
        return dataSource.getKLines();
    }

    // Indices past the palette reuse its last color
    @ColorRes
    int getColorRes(int index) {
        if (index < colors.length) {
            return colors[index];
        } else {
            return colors[colors.length - 1];
        }
    }

    /**
     * With no provider set, every parameter falls back to its default value.
     */
    int getParam(@NonNull IndicatorParam param) {
        return config != null ? config.getParamValue(param) : param.getDefaultVal();
    }

    List<String> getLabels() {
        return dataSource.getDates();
    }

    /**
     * Callers pass a null label when building the invisible zero-marker line.
     */
    a createLineData(String label, List<c> entries, boolean invisible) {
        u lineSet = new u(entries, label);
        lineSet.K1(20f);
        lineSet.d(true);
        lineSet.B1(true);
        lineSet.A1(true);
        lineSet.z1(false);
        lineSet.u1(context.getResources().getColor(R.color.chart_highlight_color));
        lineSet.Q0(false);
        lineSet.n(f.d.a.a.e.g_2.a.LEFT);

        // Invisible lines take 0 and skip the rise and fall color list entirely.
        if (invisible) {
            lineSet.k1(0);
        } else {
            // The rise color goes first and the fall color second. Both are read from resources on
            // every call.
            List<Integer> colors = new ArrayList<>();
            colors.add(context.getResources().getColor(R.color.chart_rise));
            colors.add(context.getResources().getColor(R.color.chart_fall));
            lineSet.m1(colors);
        }

        return new a(getLabels(), lineSet);
    }

    /**
     * Candles use the same date labels as every other set, so all sets in one chart share one
     * label list.
     */
    j_2 createCandleSet() {
        k_2 set = new k_2(dataSource.getCandles(), "");
        set.B1(true);
        set.A1(true);
        set.z1(false);
        set.d(true);
        set.n(f.d.a.a.e.g_2.a.LEFT);
        set.L1(0.8f);
        set.t0(10f);

        set.E1(context.getResources().getColor(R.color.chart_fall));
        set.F1(Paint.Style.FILL);
        set.G1(context.getResources().getColor(R.color.chart_rise));
        set.H1(Paint.Style.FILL);
        set.I1(context.getResources().getColor(R.color.chart_marker_text));
        set.K1(true);

        set.u1(context.getResources().getColor(R.color.chart_highlight_color));
        set.Q0(true);
        com.landavo.chart.R(context.getResources().getColor(R.color.chart_value_text));

        return new j_2(getLabels(), set);
    }

    @NonNull
    r createBarSet(String label, List<p> entries, int color, boolean highlight) {
        r barSet = new r(entries, label);
        if (highlight) {
            barSet.d(true);
            barSet.B1(true);
            barSet.A1(true);
            barSet.z1(false);
            barSet.u1(context.getResources().getColor(R.color.chart_highlight_color));
        } else {
            barSet.d(false);
        }
        barSet.Q0(false);
        barSet.k1(context.getResources().getColor(color));
        barSet.G1(0.8f);
        barSet.W1(false);
        barSet.n(f.d.a.a.e.g_2.a.LEFT);

        return barSet;
    }

    /**
     * Returns this for chaining. Passing null restores the default parameter values.
     */
    public BaseBuilder setConfig(ParamValueProvider config) {
        this.config = config;
        return this;
    }
}
