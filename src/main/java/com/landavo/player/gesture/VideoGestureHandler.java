/*
 * Turns vertical drags on the player into changes of window brightness and music-stream volume,
 * and shows the new level with an icon and percentage in changeView. onDown snapshots the starting
 * volume and brightness. Each later gesture call recomputes the level from the total drag since
 * the touch began, so values stay relative to the start instead of accumulating step by step.
 * setWindow must be called before the first touch, because both onDown and the brightness gesture
 * use its layout params.
 */
package com.landavo.player.gesture;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.landavo.player.R;
import com.landavo.player.brightness.BrightnessManager;
import com.landavo.player.views.PlayerChangeView;

public class VideoGestureHandler implements GestureCallback {
    private static final String TAG = "VideoGestureHandler";

    private Context context;
    private PlayerChangeView changeView;
    private AudioManager audioManager;
    private int maxVolume = 0;//  最大音量
    private int initialVolume = 0;//  初始音量

    /**
     * Window brightness runs from 0 to 1 here; -1 in the layout params means the window follows
     * the system setting.
     */
    private float initialBrightness = 1f;//初始亮度
    private Window window;
    private BrightnessManager brightnessHelper;
    private WindowManager.LayoutParams layoutParams;
    private View containerView;


    public VideoGestureHandler(Context context, PlayerChangeView changeView, View containerView) {
        this.context = context;
        this.changeView = changeView;
        this.containerView = containerView;

        setup();
    }

    private void setup() {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        brightnessHelper = new BrightnessManager(context);
        changeView.hide();
    }

    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Log.d(TAG, "onBrightnessGesture: old" + initialBrightness);
        // Dragging the full container height changes brightness by 1, and dragging upward raises
        // it. Example: height 1000, start 0.5, finger moving from y 800 to 600 gives 0.5 +
        // 200/1000 = 0.7, shown as 70.
        float value = initialBrightness + (e1.getY() - e2.getY()) / containerView.getHeight();
        Log.d(TAG, "onBrightnessGesture: new" + value);

        if (value < 0) {
            value = 0;
        } else if (value > 1) {
            value = 1;
        }
        layoutParams.screenBrightness = value;
        window.setAttributes(layoutParams);

        changeView.setProgress((int) (value * 100));
        changeView.setImageResource(R.drawable.brightness_w);
        changeView.show();
    }

    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Log.d(TAG, "onVolumeGesture: oldVolume " + initialVolume);
        // Pixels of drag per volume step, using integer division. Example: height 1500 and max 15
        // give 100; starting at 5, a 250px upward drag gives 5 + 2.5, truncated to 7.
        int value = containerView.getHeight() / maxVolume;
        int newVolume = (int) (initialVolume + (e1.getY() - e2.getY()) / value);
        if (newVolume > maxVolume) {
            newVolume = maxVolume;
        }
        if (newVolume < 0) {
            newVolume = 0;
        }

        // FLAG_PLAY_SOUND makes the system play a feedback tone when the volume changes.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, AudioManager.FLAG_PLAY_SOUND);

        Log.d(TAG, "onVolumeGesture: value" + value);
        Log.d(TAG, "onVolumeGesture: newVolume " + newVolume);
        // The volume as a percentage picks the icon. Example: 7 of 15 gives 46, which is below 50,
        // so the lower-volume icon shows; 0 shows the muted icon.
        value = (int) (newVolume / Float.valueOf(maxVolume) * 100);
        if (value >= 50) {
            changeView.setImageResource(R.drawable.volume_higher_w);
        } else if (value > 0) {
            changeView.setImageResource(R.drawable.volume_lower_w);
        } else {
            changeView.setImageResource(R.drawable.volume_off_w);
        }
        changeView.setProgress(value);
        changeView.show();

    }

    /**
     * Registers this handler as the listener's callback so the listener's scroll and down events
     * reach the methods above.
     */
    public void attach(VideoGestureListener videoGestureListener) {
        videoGestureListener.setCallback(this);
    }

    public void setWindow(Window window) {
        this.window = window;
        layoutParams = window.getAttributes();
        initialBrightness = layoutParams.screenBrightness;
    }

    @Override
    public void onDown(MotionEvent event) {
        initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        initialBrightness = layoutParams.screenBrightness;
        // When the window has no brightness override, the start value comes from the system
        // brightness, divided by 255 to scale it into 0 to 1.
        if (initialBrightness == -1) {
            initialBrightness = (float) brightnessHelper.getSystemBrightness() / 255f;
        }
    }
}
