package com.landavo.chart.callback;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import f.d.a.a.l.d_2;

/**
 * Keeps linked charts' viewports in step with the source chart on every gesture.
 */
public class ChartSyncListener implements d_2 {

    /**
     * The source chart must be non-null whenever charts is non-empty, because syncCharts reads its
     * matrix first.
     */
    private com.github.mikephil.charting.charts.e_2 chart;
    private com.github.mikephil.charting.charts.e_2[] charts;
    private ChartActionListener listener;

    public ChartSyncListener(com.github.mikephil.charting.charts.e_2 chart, com.github.mikephil.charting.charts.e_2[] charts) {
        this.chart = chart;
        this.charts = charts;
    }

    /**
     * The listener may be null; its callbacks are then skipped.
     */
    public ChartSyncListener(com.github.mikephil.charting.charts.e_2 chart, com.github.mikephil.charting.charts.e_2[] charts, ChartActionListener listener) {
        this.chart = chart;
        this.charts = charts;
        this.listener = listener;
    }

    /**
     * Every callback resyncs first, so listeners always see the charts already aligned.
     */
    @Override
    public void a(MotionEvent me, f.d.a.a.l.c.a lastPerformedGesture) {
        syncCharts();
        if (listener != null) {
            listener.onSingleTap();
        }
    }

    @Override
    public void b(MotionEvent me, float dX, float dY) {
        syncCharts();
    }

    @Override
    public void c(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        syncCharts();
    }

    @Override
    public void d(MotionEvent me) {
        syncCharts();
    }

    @Override
    public void e(MotionEvent me) {
        syncCharts();
        if (listener != null) {
            listener.onTouchEnd();
        }
    }

    @Override
    public void f(MotionEvent me) {
        syncCharts();
    }

    @Override
    public void g(MotionEvent me, float scaleX, float scaleY) {
        syncCharts();
    }

    @Override
    public void h(MotionEvent me, f.d.a.a.l.c.a lastPerformedGesture) {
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
        // valuesSet is reused for each chart. getValues overwrites all nine entries before each
        // copy, so nothing carries over between charts.
        float thisMatrixValues[] = new float[9];
        float valuesSet[] = new float[9];
        chart.getViewPortHandler().q().getValues(thisMatrixValues);
        for (com.github.mikephil.charting.charts.e_2 c : charts) {
            // Hidden charts are skipped and keep their old matrix until a later sync while they
            // are visible.
            if (c.getVisibility() != View.VISIBLE) {
                continue;
            }
            Matrix otherMatrix = c.getViewPortHandler().q();
            otherMatrix.getValues(valuesSet);

            // All nine entries are replaced, so each linked chart ends up with an exact copy of
            // the source matrix.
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

            c.getViewPortHandler().Q(otherMatrix, c, true);
        }
    }
}
