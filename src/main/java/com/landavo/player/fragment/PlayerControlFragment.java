/*
 * Adds a fullscreen mode and touch gestures to the base player fragment. Entering fullscreen
 * detaches the player container from the fragment's root, adds it to the activity's content view,
 * and requests landscape if the screen is portrait. Leaving does the reverse and requests
 * portrait. onConfigurationChanged then sets or clears the window's fullscreen flags to match the
 * resulting orientation, and a registered listener hears of each toggle. Touches on the player
 * view pass through a gesture detector to the gesture classes, which are given the change view and
 * the activity window.
 */
package com.landavo.player.fragment;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.landavo.player.R;
import com.landavo.player.gesture.VideoGestureHandler;
import com.landavo.player.gesture.VideoGestureListener;
import com.landavo.player.views.PlayerChangeView;

public class PlayerControlFragment extends BasePlayerFragment {

    protected PlayerControlView controlView;
    protected ViewGroup playerContainer;

    /**
     * The activity's android.R.id.content view, which is the parent of playerContainer while
     * fullscreen.
     */
    private ViewGroup contentView;
    /**
     * Tracks which parent holds playerContainer: true means contentView, false means the fragment
     * root.
     */
    private boolean fullscreen;
    private PlayerChangeView changeView;
    private FullscreenListener fullscreenListener;

    @Override
    protected int getLayoutId() {
        return R.layout.player_default_fragment;
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        // Needs an attached activity. This runs from onCreateView, which the fragment only reaches
        // after attaching.
        contentView = getActivity().findViewById(android.R.id.content);
        playerContainer = rootView.findViewById(R.id.player_container_view);
        // container was assigned before bindViews, so these lookups search the fragment's own
        // inflated root.
        playerView = container.findViewById(R.id.player_view);
        controlView = container.findViewById(R.id.exo_controller);
        changeView = container.findViewById(R.id.player_change_view);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        setupGestures();
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getActivity() == null) {
            return;
        }
        // Reads the resources' current configuration rather than newConfig. This callback runs
        // only when the activity handles configuration changes itself instead of being recreated.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    protected void notifyFullscreenChanged(boolean fullscreen) {
        // The listener is optional; with none set, a toggle is not reported.
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreenChanged(fullscreen);
        }
    }

    /**
     * 设置全屏状态监听
     */
    public void setFullscreenListener(FullscreenListener listener) {
        // Replaces any earlier listener; passing null stops notifications.
        fullscreenListener = listener;
    }

    public void toggleFullscreen() {
        try {
            if (fullscreen) {
                fullscreen = false;
                // A view can have only one parent, so it is removed from one parent before being
                // added to the other; addView would throw otherwise.
                contentView.removeView(playerContainer);
                container.addView(playerContainer, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                fullscreen = true;
                container.removeView(playerContainer);
                contentView.addView(playerContainer, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // The orientation request comes after the move, and the listener is notified last,
            // with the new state.
            updateOrientation(fullscreen);
            notifyFullscreenChanged(fullscreen);
        } catch (Exception e) {
            // Any failure is printed and swallowed, and because notification comes last, the
            // listener does not hear of that toggle.
            e.printStackTrace();
        }
    }

    private void setupGestures() {
        VideoGestureListener gestureListener = new VideoGestureListener(playerView);
        // The handler receives the change view, the player view and the activity window, and
        // attach hands it the listener that the detector feeds.
        VideoGestureHandler gestureHandler = new VideoGestureHandler(getContext(), changeView, playerView);
        gestureHandler.setWindow(getActivity().getWindow());
        gestureHandler.attach(gestureListener);
        GestureDetector gestureDetector = new GestureDetector(getContext(), gestureListener);
        // Long press is switched off on the detector.
        gestureDetector.setIsLongpressEnabled(false);
        playerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns the detector's result, so touches it does not consume fall through to
                // the player view's own handling.
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    private void updateOrientation(boolean fullscreen) {
        if (getActivity() == null) {
            return;
        }
        boolean portrait = getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
        // Example: toggling into fullscreen while portrait requests landscape, and toggling out
        // while landscape requests sensor portrait. Entering in landscape or leaving in portrait
        // requests nothing.
        if (portrait && fullscreen) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (!portrait && !fullscreen){
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    /**
     * 全屏状态变化监听
     */
    public interface FullscreenListener {
        /**
         * Called once per toggle that completes without an exception, with the new state.
         */
        void onFullscreenChanged(boolean fullscreen);
    }

}
