package com.landavo.player.gesture;

import android.view.MotionEvent;

public interface GestureCallback {
    /**
     * 亮度手势 监听器
     *
     * @param e1         手势事件  起始
     * @param e2         手势事件  结束
     */
    void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    /**
     * 音量手势 监听器
     *
     * @param e1         手势事件  起始
     * @param e2         手势事件  结束
     */
    void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    /**
     * Called when a touch gesture starts.
     */
    void onDown(MotionEvent event);
}
