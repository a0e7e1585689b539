// Stand-in for MPAndroidChart's ChartTouchListener / BarLineChartTouchListener (v2.2 API): turns touches on a chart
// into drag, zoom, fling, tap and long-press, moves the touch matrix, highlights and tells the gesture listener.
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.highlight.Highlight;

public class ChartTouchListener extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {

    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, PINCH_ZOOM, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    private final BarLineChartBase mChart;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private ChartGesture mLastGesture = ChartGesture.NONE;
    private MotionEvent mLastEvent;
    /** After a long press the highlight follows the finger instead of dragging. */
    private boolean mHighlightDragging;
    private float mDecelerationVelocityX;
    private long mDecelerationLastTime;

    public ChartTouchListener(BarLineChartBase chart) {
        mChart = chart;
        mGestureDetector = new GestureDetector(chart.getContext(), this);
        mScaleDetector = new ScaleGestureDetector(chart.getContext(), this);
    }

    private OnChartGestureListener listener() {
        return mChart.getOnChartGestureListener();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mLastEvent != null) {
            mLastEvent.recycle();
        }
        mLastEvent = MotionEvent.obtain(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDecelerationVelocityX = 0f;
            mLastGesture = ChartGesture.NONE;
            mHighlightDragging = false;
            if (listener() != null) {
                listener().onChartGestureStart(event, mLastGesture);
            }
        }
        if (mChart.isScaleXEnabled() || mChart.isScaleYEnabled()) {
            mScaleDetector.onTouchEvent(event);
        }
        mGestureDetector.onTouchEvent(event);
        if (mHighlightDragging && action == MotionEvent.ACTION_MOVE) {
            mChart.highlightTouch(mChart.getHighlightByTouchPoint(event.getX(), event.getY()));
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mHighlightDragging = false;
            if (listener() != null) {
                listener().onChartGestureEnd(event, mLastGesture);
            }
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    /** A tap highlights the touched value; a tap at the highlighted x index clears it. */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        if (listener() != null) {
            listener().onChartSingleTapped(e);
        }
        Highlight h = mChart.getHighlightByTouchPoint(e.getX(), e.getY());
        Highlight[] last = mChart.getHighlighted();
        // Only the x index of the first highlight is compared, so tapping another data set at the
        // same x also clears it, while MPAndroidChart compares the whole highlight.
        boolean same = h != null && last != null && last.length > 0 && last[0].getXIndex() == h.getXIndex();
        mChart.highlightTouch(same ? null : h);
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        mLastGesture = ChartGesture.DOUBLE_TAP;
        if (listener() != null) {
            listener().onChartDoubleTapped(e);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        mLastGesture = ChartGesture.LONG_PRESS;
        if (listener() != null) {
            listener().onChartLongPressed(e);
        }
        mHighlightDragging = true;
        mChart.highlightTouch(mChart.getHighlightByTouchPoint(e.getX(), e.getY()));
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (mHighlightDragging || mScaleDetector.isInProgress() || !mChart.isDragEnabled()) {
            return false;
        }
        mLastGesture = ChartGesture.DRAG;
        performDrag(e2, -distanceX, -distanceY);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        mLastGesture = ChartGesture.FLING;
        if (listener() != null) {
            listener().onChartFling(e1, e2, velocityX, velocityY);
        }
        if (mChart.isDragDecelerationEnabled() && mChart.isDragEnabled() && !mHighlightDragging) {
            // Only the horizontal speed is kept for the slide and velocityY is dropped, while
            // MPAndroidChart decelerates on both axes.
            mDecelerationVelocityX = velocityX;
            mDecelerationLastTime = AnimationUtils.currentAnimationTimeMillis();
            mChart.postInvalidateOnAnimation();
        }
        return true;
    }

    private void performDrag(MotionEvent event, float dX, float dY) {
        Matrix m = new Matrix(mChart.getViewPortHandler().getMatrixTouch());
        m.postTranslate(dX, dY);
        mChart.getViewPortHandler().refresh(m, mChart, true);
        if (listener() != null) {
            listener().onChartTranslate(event, dX, dY);
        }
    }

    /** One frame of the slide after a fling: the speed falls by the friction factor each frame. */
    public void computeScroll() {
        if (mDecelerationVelocityX == 0f) {
            return;
        }
        long now = AnimationUtils.currentAnimationTimeMillis();
        mDecelerationVelocityX *= mChart.getDragDecelerationFrictionCoef();
        float dt = (now - mDecelerationLastTime) / 1000f;
        mDecelerationLastTime = now;
        performDrag(mLastEvent, mDecelerationVelocityX * dt, 0f);
        if (Math.abs(mDecelerationVelocityX) >= 0.01f) {
            mChart.postInvalidateOnAnimation();
        } else {
            mDecelerationVelocityX = 0f;
        }
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleX = mChart.isScaleXEnabled() ? detector.getScaleFactor() : 1f;
        float scaleY = mChart.isScaleYEnabled() ? detector.getScaleFactor() : 1f;
        mLastGesture = mChart.isScaleYEnabled() ? ChartGesture.PINCH_ZOOM : ChartGesture.X_ZOOM;
        Matrix m = new Matrix(mChart.getViewPortHandler().getMatrixTouch());
        m.postScale(scaleX, scaleY, detector.getFocusX() - mChart.getViewPortHandler().contentLeft(),
                detector.getFocusY() - mChart.getViewPortHandler().contentTop());
        mChart.getViewPortHandler().refresh(m, mChart, true);
        if (listener() != null) {
            listener().onChartScale(mLastEvent, scaleX, scaleY);
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
