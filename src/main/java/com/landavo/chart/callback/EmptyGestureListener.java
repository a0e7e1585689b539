/*
 * Implements every callback of the charting library's gesture listener with an empty body, so a
 * chart given this listener reacts to no gesture notification. The class is not final, so a
 * subclass can override just the callbacks it needs and keep no-op bodies for the rest.
 */
package com.landavo.chart.callback;

import android.view.MotionEvent;

/**
 * Gesture listener that ignores every event.
 */
public class EmptyGestureListener implements com.github.mikephil.charting.listener.OnChartGestureListener {

    @Override
    public void onChartGestureStart(MotionEvent motionEvent, com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartTranslate(MotionEvent motionEvent, float v, float v1) {

    }

    @Override
    public void onChartFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {

    }

    @Override
    public void onChartLongPressed(MotionEvent motionEvent) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent motionEvent) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent motionEvent) {

    }

    @Override
    public void onChartScale(MotionEvent motionEvent, float v, float v1) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent motionEvent, com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture lastPerformedGesture) {

    }
}
