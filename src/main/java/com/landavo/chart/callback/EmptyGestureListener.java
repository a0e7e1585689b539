package com.landavo.chart.callback;

import android.view.MotionEvent;

/**
 * Gesture listener that ignores every event.
 */
public class EmptyGestureListener implements f.d.a.a.l.d_2 {

    /**
     * All eight callbacks are empty, so installing this in place of ChartSyncListener drops both
     * the syncing and the action callbacks.
     */
    @Override
    public void a(MotionEvent motionEvent, f.d.a.a.l.c.a lastPerformedGesture) {

    }

    @Override
    public void b(MotionEvent motionEvent, float v, float v1) {

    }

    @Override
    public void c(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {

    }

    @Override
    public void d(MotionEvent motionEvent) {

    }

    @Override
    public void e(MotionEvent motionEvent) {

    }

    @Override
    public void f(MotionEvent motionEvent) {

    }

    @Override
    public void g(MotionEvent motionEvent, float v, float v1) {

    }

    @Override
    public void h(MotionEvent motionEvent, f.d.a.a.l.c.a lastPerformedGesture) {

    }
}
