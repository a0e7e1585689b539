// Stand-in for ExoPlayer's PlayerView: a black frame for the video (nothing is decoded, so no picture),
// a buffering spinner, and the PlayerControlView among its children, which a touch shows or hides.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {

    public static final int SHOW_BUFFERING_NEVER = 0;
    public static final int SHOW_BUFFERING_WHEN_PLAYING = 1;
    public static final int SHOW_BUFFERING_ALWAYS = 2;

    private final ProgressBar bufferingView;
    private final Player.EventListener listener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            updateBuffering();
        }
    };

    private PlayerControlView controller;
    private Player player;
    private int showBuffering = SHOW_BUFFERING_NEVER;
    /** How the picture would fill the view (AspectRatioFrameLayout's RESIZE_MODE_*). */
    private int resizeMode;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        bufferingView = new ProgressBar(context);
        bufferingView.setVisibility(GONE);
        addView(bufferingView, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only a PlayerControlView child is picked up and none is created, so without one there
        // are no controls, while ExoPlayer's PlayerView makes its own controller unless told not
        // to.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof PlayerControlView) {
                controller = (PlayerControlView) child;
                controller.setPlayer(player);
            }
        }
    }

    public void setPlayer(Player player) {
        if (this.player != null) {
            this.player.removeListener(listener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(listener);
        }
        if (controller != null) {
            controller.setPlayer(player);
        }
        updateBuffering();
    }

    public Player getPlayer() {
        return player;
    }

    public void setShowBuffering(int showBuffering) {
        this.showBuffering = showBuffering;
        updateBuffering();
    }

    public void setResizeMode(int resizeMode) {
        // The mode is only stored and changes nothing drawn, while ExoPlayer passes it to the
        // view's content frame.
        this.resizeMode = resizeMode;
    }

    public void setControllerShowTimeoutMs(int controllerShowTimeoutMs) {
        if (controller != null) {
            controller.setShowTimeoutMs(controllerShowTimeoutMs);
        }
    }

    /** A touch down shows the hidden controller or hides the shown one. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (controller == null || player == null || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (controller.isVisible()) {
            controller.hide();
        } else {
            controller.show();
        }
        return true;
    }

    private void updateBuffering() {
        boolean buffering = player != null && player.getPlaybackState() == Player.STATE_BUFFERING
                && (showBuffering == SHOW_BUFFERING_ALWAYS
                || (showBuffering == SHOW_BUFFERING_WHEN_PLAYING && player.getPlayWhenReady()));
        bufferingView.setVisibility(buffering ? VISIBLE : GONE);
    }
}
