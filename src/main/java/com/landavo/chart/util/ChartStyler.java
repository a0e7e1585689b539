package com.landavo.chart.util;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.CombinedChart;
import com.landavo.chart.R;
import com.landavo.chart.callback.ChartActionListener;
import com.landavo.chart.callback.ChartSyncListener;

import f.d.a.a.e.f_2;
import f.d.a.a.e.g_2;
import f.d.a.a.f.p;
import f.d.a.a.i.d_2;
import f.d.a.a.l.e_2;

public class ChartStyler {

    /**
     * Applies the shared chart look. isXAxisVisible chooses between the full x-axis setup and a
     * single g(false) call. isAxisRightVisible chooses between giving the right axis the left axis
     * settings and switching it off.
     */
    public static void setupChart(Context context, CombinedChart chart, boolean isXAxisVisible, boolean isAxisRightVisible) {
        chart.setScaleEnabled(true);//启用图表缩放事件
        chart.setDrawBorders(true);//是否绘制边线
        chart.setDragEnabled(true);//启用拖动手势
        chart.setScaleYEnabled(false);//禁用y轴上的缩放
        chart.setBorderColor(context.getResources().getColor(R.color.chart_border_color));//设置Border Color
        chart.setDescription("");
        chart.setMinOffset(0f);
        chart.Y(0f, 0f, 0f, 3f);
        chart.setNoDataText(context.getString(R.string.chart_loading));
        chart.setDescriptionColor(Color.RED);
        chart.setDescriptionTextSize(14);

        chart.getLegend().g(false);

        f_2 xAxis = chart.getXAxis();
        if (isXAxisVisible) {
            xAxis.P(true);
            xAxis.f0(20);
            xAxis.O(true);
            xAxis.N(false);
            xAxis.o(4f, 4f, 0f);
            xAxis.h(context.getResources().getColor(R.color.chart_x_axis_color));
            xAxis.i(10f);
            xAxis.R(context.getResources().getColor(R.color.chart_grid_color));
            xAxis.e0(f_2.a.BOTTOM);
            xAxis.b0(true);
        } else {
            xAxis.g(false);
        }

        g_2 leftAxis = chart.getAxisLeft();
        leftAxis.P(true);
        leftAxis.O(true);
        leftAxis.N(false);
        leftAxis.r0(false);
        leftAxis.o(4f, 4f, 0f);
        leftAxis.h(context.getResources().getColor(R.color.chart_y_axis_color));
        leftAxis.i(10f);
        com.landavo.chart.R(context.getResources().getColor(R.color.chart_grid_color));
        leftAxis.y0(g_2.b.INSIDE_CHART);
        leftAxis.v0(4, false);
        leftAxis.B0(20f);
        leftAxis.A0(20f);

        if (isAxisRightVisible) {
            g_2 rightAxis = chart.getAxisRight();
            rightAxis.P(true);
            rightAxis.O(true);
            rightAxis.N(false);
            rightAxis.r0(false);
            rightAxis.o(4f, 4f, 0f);
            rightAxis.h(context.getResources().getColor(R.color.chart_y_axis_color));
            rightAxis.i(10f);
            com.landavo.chart.R(context.getResources().getColor(R.color.chart_grid_color));
            rightAxis.y0(g_2.b.INSIDE_CHART);
            rightAxis.v0(4, false);
            rightAxis.B0(20f);
            rightAxis.A0(20f);
        } else {
            // The hidden branch passes false to P and O, where the visible branch passes true. N
            // gets false on both branches.
            f.d.a.a.e.a rightAxis = chart.getAxisRight();
            rightAxis.P(false);
            rightAxis.O(false);
            rightAxis.N(false);
        }

        //拖动滑行
        chart.setDragDecelerationEnabled(true);
        //拖动滑行摩擦系数
        chart.setDragDecelerationFrictionCoef(0.2f);

        //自动调整最大最小值
        chart.setAutoScaleMinMaxEnabled(true);
    }


    /**
     * Every chart gets a gesture listener bound to all the other charts, plus a selection listener
     * that mirrors its highlight onto the others. The external listener receives each event after
     * the mirroring.
     */
    public static void linkCharts(e_2 listener, ChartActionListener actionListener, CombinedChart... charts) {
        for (int i = 0; i < charts.length; i++) {
            // With n charts, each chart gets the other n-1 in array order, skipping itself. For 3
            // charts, chart 1 is linked to {0, 2}. A lone chart is given null instead of an empty
            // array.
            if (charts.length > 1) {
                com.github.mikephil.charting.charts.e_2[] linkCharts =
                        new com.github.mikephil.charting.charts.e_2[charts.length - 1];
                for (int j = 0, ix = 0; j < charts.length; j++) {
                    if (i != j) {
                        linkCharts[ix++] = charts[j];
                    }
                }
                charts[i].setOnChartGestureListener(new ChartSyncListener(charts[i], linkCharts, actionListener));
            } else {
                //singleChart
                charts[i].setOnChartGestureListener(new ChartSyncListener(charts[i], null, actionListener));
            }
            //选中某个图表时，同步高亮其它图表
            charts[i].setOnChartValueSelectedListener(new f.d.a.a.l.a(i) {
                @Override
                public void d() {
                    // Every chart, including the source, gets I(null) before d() is forwarded.
                    for (int j = 0; j < charts.length; j++) {
                        charts[j].I(null);
                    }
                    if (listener != null) {
                        listener.d();
                    }
                }

                @Override
                public void e(p e, int s, d_2 h) {
                    for (int j = 0; j < charts.length; ++j) {
                        if (a() != j) {
                            d_2 currentHighlight;
                            d_2 secHighlight;
                            // Built from h with the third argument fixed at 1.
                            currentHighlight = new d_2(h.i(), h.h(), 1, h.c());

                            //把高亮点的y坐标换算到目标图表中
                            float H1Y;
                            // The charts are treated as stacked top to bottom in array order with
                            // no gaps, so only one of the two loops runs. For example, a() = 2, j
                            // = 0, heights 400 and 200, and h.f() = 50 give 50 + 400 + 200 = 650.
                            H1Y = h.f();
                            for (int k = a(); k < j; k++) {
                                H1Y -= charts[k].getHeight();
                            }

                            for (int k = j; k < a(); k++) {
                                H1Y += charts[k].getHeight();
                            }

                            secHighlight = charts[j].l0(h.i(), H1Y);
                            //设置y坐标
                            currentHighlight.j(H1Y);
                            // When the target chart's l0 lookup returns null, 0 is used in place
                            // of secHighlight.g().
                            if (secHighlight == null) {
                                currentHighlight.k(0);
                            } else {
                                currentHighlight.k(secHighlight.g());
                            }
                            charts[j].K(new d_2[]{currentHighlight});
                        }
                    }
                    // Forwarded only after every other chart has been updated.
                    if (listener != null) {
                        listener.e(e, s, h);
                    }
                }
            });
        }
    }
}
