/*
 * Classifies drags on a view as brightness or volume gestures and forwards them to a
 * GestureCallback. Each touch-down resets the mode and lets the callback snapshot its starting
 * values. The first scroll event then fixes the mode by which half of the view the drag began in.
 * Later scroll events of the same touch go to the matching callback method.
 */
package com.landavo.player.gesture;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {
    private static final String TAG = "VideoGestureListener";

    private static final int MODE_NONE = 0;
    private static final int MODE_VOLUME = 1;
    private static final int MODE_BRIGHTNESS = 2;
    @Retention(RetentionPolicy.SOURCE)
    private @interface GestureMode {
    }

    /**
     * Holds one of the MODE_ constants and is reset to MODE_NONE at every down event.
     */
    private int gestureMode = MODE_NONE;

    private View view;
    private GestureCallback callback;

    public VideoGestureListener(View view) {
        this.view = view;
    }

    public void setCallback(GestureCallback callback) {
        this.callback = callback;
    }


    @Override
    public boolean onDown(MotionEvent e) {
        Log.d(TAG, "onDown: ");

        // Resetting here makes each new touch choose its own gesture type.
        gestureMode = MODE_NONE;
        if (callback != null) {
            callback.onDown(e);
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Log.d(TAG, "onScroll: e1:" + e1.getX() + "," + e1.getY());
        Log.d(TAG, "onScroll: e2:" + e2.getX() + "," + e2.getY());
        Log.d(TAG, "onScroll: X:" + distanceX + "  Y:" + distanceY);
        switch (gestureMode) {
            case MODE_NONE:
                Log.d(TAG, "NONE: ");
                // The first scroll only chooses the mode and forwards nothing: a start left of
                // centre means brightness, otherwise volume. Example: on a 1080px-wide view, a
                // drag starting at x 400 controls brightness.
                if (e1.getX() < view.getWidth() / 2f) {
                    gestureMode = MODE_BRIGHTNESS;
                } else {
                    gestureMode = MODE_VOLUME;
                }
                break;
            case MODE_VOLUME:
                if (callback != null) {
                    callback.onVolumeGesture(e1, e2, distanceX, distanceY);
                }
                Log.d(TAG, "VOLUME: ");
                break;
            case MODE_BRIGHTNESS:
                if (callback != null) {
                    callback.onBrightnessGesture(e1, e2, distanceX, distanceY);
                }
                Log.d(TAG, "BRIGHTNESS: ");
                break;
        }
        // Returning false reports the scroll as not consumed by this listener.
        return false;
    }
}
