// Stand-in for ExoPlayer's Player (2.9/2.10): the playback states, the state listener and the calls
// the player module and the player views make.
package com.google.android.exoplayer2;

public interface Player {

    /** No media is being played (before prepare, after a load error or after release). */
    int STATE_IDLE = 1;

    /** The media is being loaded; playback cannot go on yet. */
    int STATE_BUFFERING = 2;

    /** Enough media is loaded: the position runs while playWhenReady is set. */
    int STATE_READY = 3;

    /** The media has been played to its end. */
    int STATE_ENDED = 4;

    interface EventListener {

        /** Called on the main thread whenever playWhenReady or the playback state changes. */
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }
    }

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    int getPlaybackState();

    void seekTo(int windowIndex, long positionMs);

    long getCurrentPosition();

    int getCurrentWindowIndex();

    void release();
}
