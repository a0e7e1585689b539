// Stand-in for ExoPlayer's SimpleExoPlayer: a player that decodes nothing. prepare() loads the start
// of the media on a thread of its own (BUFFERING), then the player is READY, or IDLE when the media
// cannot be read. While READY with playWhenReady set, the position runs with the clock. Listeners
// hear each change on the player's looper.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    private static final String TAG = "SimpleExoPlayer";

    private final Handler handler;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int windowIndex;
    /** The position at positionTime (elapsedRealtime); it runs on from there while playing. */
    private long positionMs;
    private long positionTime;
    /** Counts the loads: a later prepare or a release voids the result of an earlier load. */
    private int loadCount;

    SimpleExoPlayer(Looper looper) {
        handler = new Handler(looper);
    }

    /**
     * resetPosition starts from the beginning, otherwise from the position sought before. Nothing
     * else is kept between preparations, so resetState changes nothing here.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (resetPosition) {
            seekTo(0, 0);
        }
        final int load = ++loadCount;
        setPlaybackState(STATE_BUFFERING);
        Thread loader = new Thread(() -> {
            boolean loaded = false;
            try {
                mediaSource.load();
                loaded = true;
            } catch (IOException e) {
                Log.w(TAG, "media not loaded", e);
            }
            final int state = loaded ? STATE_READY : STATE_IDLE;
            handler.post(() -> {
                if (load == loadCount) {
                    setPlaybackState(state);
                }
            });
        }, "ExoPlayer:Loader");
        loader.setDaemon(true);
        loader.start();
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        fixPosition();
        this.playWhenReady = playWhenReady;
        notifyListeners();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        this.positionTime = SystemClock.elapsedRealtime();
    }

    @Override
    public long getCurrentPosition() {
        if (playbackState == STATE_READY && playWhenReady) {
            return positionMs + SystemClock.elapsedRealtime() - positionTime;
        }
        return positionMs;
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    /** Stops playback and loading for good; the listeners are dropped without being told. */
    @Override
    public void release() {
        loadCount++;
        fixPosition();
        playbackState = STATE_IDLE;
        listeners.clear();
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) {
            return;
        }
        fixPosition();
        playbackState = state;
        notifyListeners();
    }

    private void fixPosition() {
        positionMs = getCurrentPosition();
        positionTime = SystemClock.elapsedRealtime();
    }

    private void notifyListeners() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
