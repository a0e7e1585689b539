/*
 * Every one of the eight chart gesture callbacks calls syncCharts, which copies the source chart's
 * touch matrix into each visible linked chart. Single tap, gesture end and long press then pass
 * the event on to an optional ChartActionListener, so that callback runs after the linked charts
 * are already aligned. State is only the source chart, the linked array and the listener, all
 * fixed at construction.
 */
package com.landavo.chart.callback;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * Keeps linked charts' viewports in step with the source chart on every gesture.
 */
public class ChartSyncListener implements OnChartGestureListener {

    /**
     * Source whose matrix is read; it must be non-null whenever syncCharts runs with a non-empty
     * array.
     */
    private com.github.mikephil.charting.charts.BarLineChartBase chart;
    /**
     * Null or empty turns syncing into a no-op; its elements are dereferenced without a null
     * check.
     */
    private com.github.mikephil.charting.charts.BarLineChartBase[] charts;
    /**
     * Stays null with the two-argument constructor; each forward checks for that.
     */
    private ChartActionListener listener;

    public ChartSyncListener(com.github.mikephil.charting.charts.BarLineChartBase chart, com.github.mikephil.charting.charts.BarLineChartBase[] charts) {
        this.chart = chart;
        this.charts = charts;
    }

    public ChartSyncListener(com.github.mikephil.charting.charts.BarLineChartBase chart, com.github.mikephil.charting.charts.BarLineChartBase[] charts, ChartActionListener listener) {
        this.chart = chart;
        this.charts = charts;
        this.listener = listener;
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        syncCharts();
        if (listener != null) {
            listener.onSingleTap();
        }
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        syncCharts();
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        syncCharts();
    }

    @Override
    public void onChartGestureStart(MotionEvent me, com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture lastPerformedGesture) {
        syncCharts();
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture lastPerformedGesture) {
        // Syncing first means onTouchEnd sees the final shared viewport.
        syncCharts();
        if (listener != null) {
            listener.onTouchEnd();
        }
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
        syncCharts();
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        syncCharts();
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
        syncCharts();
        if (listener != null) {
            listener.onLongPress();
        }
    }

    /**
     * Copies the source chart's viewport matrix onto every visible linked chart.
     */
    public void syncCharts() {
        if (charts == null || charts.length == 0) {
            return;
        }
        // An Android Matrix is 3x3, so getValues fills nine floats; valuesSet is reused for every
        // linked chart.
        float thisMatrixValues[] = new float[9];
        float valuesSet[] = new float[9];
        chart.getViewPortHandler().getMatrixTouch().getValues(thisMatrixValues);
        for (com.github.mikephil.charting.charts.BarLineChartBase c : charts) {
            // A hidden chart keeps its old viewport until a later gesture happens while it is
            // visible.
            if (c.getVisibility() != View.VISIBLE) {
                continue;
            }
            Matrix otherMatrix = c.getViewPortHandler().getMatrixTouch();
            otherMatrix.getValues(valuesSet);

            // These nine assignments cover every slot, so the target ends up equal to the source;
            // for example, a source scale X of 2 with translate X of -300 gives each linked chart
            // the same visible x window.
            valuesSet[Matrix.MTRANS_X] = thisMatrixValues[Matrix.MTRANS_X];
            valuesSet[Matrix.MTRANS_Y] = thisMatrixValues[Matrix.MTRANS_Y];
            valuesSet[Matrix.MSCALE_X] = thisMatrixValues[Matrix.MSCALE_X];
            valuesSet[Matrix.MSCALE_Y] = thisMatrixValues[Matrix.MSCALE_Y];
            valuesSet[Matrix.MSKEW_X] = thisMatrixValues[Matrix.MSKEW_X];
            valuesSet[Matrix.MSKEW_Y] = thisMatrixValues[Matrix.MSKEW_Y];
            valuesSet[Matrix.MPERSP_0] = thisMatrixValues[Matrix.MPERSP_0];
            valuesSet[Matrix.MPERSP_1] = thisMatrixValues[Matrix.MPERSP_1];
            valuesSet[Matrix.MPERSP_2] = thisMatrixValues[Matrix.MPERSP_2];

            otherMatrix.setValues(valuesSet);

            // Hands the matrix back to the target's viewport handler, and true asks the target
            // view to redraw.
            c.getViewPortHandler().refresh(otherMatrix, c, true);
        }
    }
}
