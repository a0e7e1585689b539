// Stand-in for MPAndroidChart's ViewPortHandler (v2.2 API): the content area of a chart and its touch matrix
// (zoom and scroll), kept within bounds.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * The touch matrix works on positions relative to the content area's top left corner: a scale of 2 shows half the
 * data, a translation of -w shows the part right of it.
 */
public class ViewPortHandler {
    private final Matrix mMatrixTouch = new Matrix();
    private final RectF mContentRect = new RectF();
    private float mChartWidth;
    private float mChartHeight;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
    }

    /** Sets the content area from the room kept free on each side. */
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, Math.max(offsetLeft, mChartWidth - offsetRight),
                Math.max(offsetTop, mChartHeight - offsetBottom));
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    /**
     * Takes newMatrix as the touch matrix, kept to a scale of at least 1 and to translations that keep the content
     * area filled, writes the kept values back into newMatrix and redraws the chart when asked.
     */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        float[] v = new float[9];
        newMatrix.getValues(v);
        v[Matrix.MSCALE_X] = Math.max(1f, v[Matrix.MSCALE_X]);
        v[Matrix.MSCALE_Y] = Math.max(1f, v[Matrix.MSCALE_Y]);
        v[Matrix.MTRANS_X] = Math.min(0f, Math.max(-contentWidth() * (v[Matrix.MSCALE_X] - 1f), v[Matrix.MTRANS_X]));
        v[Matrix.MTRANS_Y] = Math.min(0f, Math.max(-contentHeight() * (v[Matrix.MSCALE_Y] - 1f), v[Matrix.MTRANS_Y]));
        mMatrixTouch.setValues(v);
        if (newMatrix != mMatrixTouch) {
            newMatrix.set(mMatrixTouch);
        }
        if (invalidate) {
            chart.invalidate();
        }
        return newMatrix;
    }
}
