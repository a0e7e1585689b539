/*
 * Styles MPAndroidChart CombinedChart views with one shared look and wires several of them
 * together so that gestures and value highlights stay in step. setupChart sets up one chart's
 * offsets, axes and drag behaviour from resources. linkCharts is then called with the whole group.
 * It gives each chart a ChartSyncListener holding the other charts, plus a selection listener that
 * copies a highlight into every other chart. That copy treats the charts as laid out one below
 * another in the order passed, so it converts the touch y coordinate by adding or subtracting
 * chart heights.
 */
package com.landavo.chart.util;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.CombinedChart;
import com.landavo.chart.R;
import com.landavo.chart.callback.ChartActionListener;
import com.landavo.chart.callback.ChartSyncListener;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class ChartStyler {

    /**
     * Applies the shared chart look. isXAxisVisible chooses between the full x-axis setup and a
     * single setEnabled(false) call. isAxisRightVisible chooses between giving the right axis the left axis
     * settings and switching it off.
     */
    public static void setupChart(Context context, CombinedChart chart, boolean isXAxisVisible, boolean isAxisRightVisible) {
        chart.setScaleEnabled(true);//启用图表缩放事件
        chart.setDrawBorders(true);//是否绘制边线
        chart.setDragEnabled(true);//启用拖动手势
        // With y scaling off, pinch gestures zoom only along x. The y range instead follows the
        // visible data through setAutoScaleMinMaxEnabled at the end.
        chart.setScaleYEnabled(false);//禁用y轴上的缩放
        chart.setBorderColor(context.getResources().getColor(R.color.chart_border_color));//设置Border Color
        // The description is blank, so the red colour and size 14 set below only show if a
        // description text is set later.
        chart.setDescription("");
        chart.setMinOffset(0f);
        // Only the bottom gets an extra offset, leaving a little room under the plotting area.
        chart.setExtraOffsets(0f, 0f, 0f, 3f);
        chart.setNoDataText(context.getString(R.string.chart_loading));
        chart.setDescriptionColor(Color.RED);
        chart.setDescriptionTextSize(14);

        chart.getLegend().setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        if (isXAxisVisible) {
            xAxis.setDrawLabels(true);
            xAxis.setSpaceBetweenLabels(20);
            xAxis.setDrawGridLines(true);
            xAxis.setDrawAxisLine(false);
            xAxis.enableGridDashedLine(4f, 4f, 0f);
            xAxis.setTextColor(context.getResources().getColor(R.color.chart_x_axis_color));
            xAxis.setTextSize(10f);
            xAxis.setGridColor(context.getResources().getColor(R.color.chart_grid_color));
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setAvoidFirstLastClipping(true);
        } else {
            xAxis.setEnabled(false);
        }

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(false);
        leftAxis.enableGridDashedLine(4f, 4f, 0f);
        leftAxis.setTextColor(context.getResources().getColor(R.color.chart_y_axis_color));
        leftAxis.setTextSize(10f);
        leftAxis.setGridColor(context.getResources().getColor(R.color.chart_grid_color));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        // Passing false makes four a target rather than a forced count, so the library may pick a
        // different number of labels.
        leftAxis.setLabelCount(4, false);
        // Adds 20 percent of the data range as headroom above and below, so the plotted data keeps
        // clear of the top and bottom border.
        leftAxis.setSpaceTop(20f);
        leftAxis.setSpaceBottom(20f);

        if (isAxisRightVisible) {
            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setDrawLabels(true);
            rightAxis.setDrawGridLines(true);
            rightAxis.setDrawAxisLine(false);
            rightAxis.setDrawZeroLine(false);
            rightAxis.enableGridDashedLine(4f, 4f, 0f);
            rightAxis.setTextColor(context.getResources().getColor(R.color.chart_y_axis_color));
            rightAxis.setTextSize(10f);
            rightAxis.setGridColor(context.getResources().getColor(R.color.chart_grid_color));
            rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
            rightAxis.setLabelCount(4, false);
            rightAxis.setSpaceTop(20f);
            rightAxis.setSpaceBottom(20f);
        } else {
            // The hidden branch passes false to setDrawLabels and setDrawGridLines, where the visible
            // branch passes true. setDrawAxisLine gets false on both branches.
            com.github.mikephil.charting.components.AxisBase rightAxis = chart.getAxisRight();
            rightAxis.setDrawLabels(false);
            rightAxis.setDrawGridLines(false);
            rightAxis.setDrawAxisLine(false);
        }

        //拖动滑行
        chart.setDragDecelerationEnabled(true);
        //拖动滑行摩擦系数
        chart.setDragDecelerationFrictionCoef(0.2f);

        //自动调整最大最小值
        chart.setAutoScaleMinMaxEnabled(true);
    }


    /**
     * Call this once every chart in the group exists. Each chart gets new gesture and selection
     * listeners, replacing whatever it had. An empty charts array does nothing, and listener and
     * actionListener may be null.
     */
    public static void linkCharts(OnChartValueSelectedListener listener, ChartActionListener actionListener, CombinedChart... charts) {
        for (int i = 0; i < charts.length; i++) {
            // For three charts with i = 1, the inner loop fills linkCharts with charts[0] and
            // charts[2], skipping the chart itself. A lone chart gets null instead of an empty
            // array.
            if (charts.length > 1) {
                com.github.mikephil.charting.charts.BarLineChartBase[] linkCharts =
                        new com.github.mikephil.charting.charts.BarLineChartBase[charts.length - 1];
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
            charts[i].setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.IndexedValueSelectedListener(i) {
                @Override
                public void onNothingSelected() {
                    // Every chart, including the source, gets highlightValue(null) before onNothingSelected() is forwarded.
                    for (int j = 0; j < charts.length; j++) {
                        charts[j].highlightValue(null);
                    }
                    if (listener != null) {
                        listener.onNothingSelected();
                    }
                }

                @Override
                public void onValueSelected(Entry e, int s, Highlight h) {
                    for (int j = 0; j < charts.length; ++j) {
                        // getIndex() marks the chart the selection came from. That chart keeps the
                        // highlight the library already set, and only the other charts are
                        // updated.
                        if (getIndex() != j) {
                            Highlight currentHighlight;
                            Highlight secHighlight;
                            // The x index and data set index are copied from the source highlight,
                            // so each target chart is expected to hold data at the same x
                            // positions.
                            currentHighlight = new Highlight(h.getXIndex(), h.getDataSetIndex(), 1, h.getStackIndex());

                            //把高亮点的y坐标换算到目标图表中
                            float H1Y;
                            // The charts are treated as stacked top to bottom in array order with
                            // no gaps, so only one of the two loops runs. For example, getIndex() = 2, j
                            // = 0, heights 400 and 200, and h.getTouchY() = 50 give 50 + 400 + 200 = 650.
                            H1Y = h.getTouchY();
                            // This loop runs when the target lies below the source. With
                            // getIndex() = 0, j = 1, chart 0 height 400 and touch y 450, the
                            // result is 450 - 400 = 50 inside the target.
                            for (int k = getIndex(); k < j; k++) {
                                H1Y -= charts[k].getHeight();
                            }

                            for (int k = j; k < getIndex(); k++) {
                                H1Y += charts[k].getHeight();
                            }

                            // Looks up the target chart's own highlight at the same x index and
                            // converted y. It is used only to read its value.
                            secHighlight = charts[j].getHighlightByXIndex(h.getXIndex(), H1Y);
                            //设置y坐标
                            currentHighlight.setTouchY(H1Y);
                            // When the target chart's getHighlightByXIndex lookup returns null, 0 is used in place
                            // of secHighlight.getValue().
                            if (secHighlight == null) {
                                currentHighlight.setValue(0);
                            } else {
                                currentHighlight.setValue(secHighlight.getValue());
                            }
                            // Replaces any existing highlight in the target with this single one.
                            charts[j].highlightValues(new Highlight[]{currentHighlight});
                        }
                    }
                    // The original e, s and h are forwarded only after every other chart has been
                    // updated.
                    if (listener != null) {
                        listener.onValueSelected(e, s, h);
                    }
                }
            });
        }
    }
}
