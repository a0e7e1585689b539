/*
 * Hosts one video in a fragment. The source URL comes from the arguments bundle or from
 * setSourceUrl. A player is built in onStart and released in onStop, so it exists only while the
 * fragment is started. Releasing saves the window index and position, and the next preparePlayer
 * seeks there before preparing, so playback resumes when the fragment starts again. Subclasses
 * supply the layout and may extend bindViews and setupViews, which onCreateView calls in that
 * order after inflating.
 */
package com.landavo.player.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.ui.PlayerView;
import com.landavo.player.R;

public abstract class BasePlayerFragment extends Fragment {

    /**
     * Arguments key that onCreate reads for the initial source URL.
     */
    protected static final String KEY_SOURCE_URL = "key_source_url";

    /**
     * Inflated root view. It is assigned before bindViews runs, so subclass overrides can search
     * it.
     */
    protected ViewGroup container;
    protected PlayerView playerView;
    private SimpleExoPlayer player;

    private String sourceUrl;
    /**
     * True between onStart and onStop; setSourceUrl reads it to decide whether to prepare at once.
     */
    private boolean started;
    /**
     * -1 means no saved position. releasePlayer fills this field and playbackPosition, and
     * preparePlayer reads them.
     */
    private int currentWindowIndex;
    private long playbackPosition;

    protected abstract int getLayoutId();

    protected void bindViews(View rootView) {
        // Later calls on playerView assume the layout holds a view with this id.
        playerView = rootView.findViewById(R.id.player_view);
    }

    protected void setupViews() {
        configurePlayerView();
    }

    /**
     * Before the fragment is attached, the URL is only stored and onStart prepares it. Once
     * attached, a new URL clears the saved position and starts from the beginning, at once if
     * started, otherwise at the next onStart.
     */
    public void setSourceUrl(String url) {
        sourceUrl = url;
        if (!isAdded()) {
            return;
        }
        currentWindowIndex = -1;
        playbackPosition = 0;
        if (started) {
            preparePlayer();
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        // Does nothing while no player exists, that is, before onStart or after onStop.
        if (player == null) {
            return;
        }
        player.setPlayWhenReady(playWhenReady);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sourceUrl = getArguments().getString(KEY_SOURCE_URL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the root is returned for the fragment to attach rather than
        // being added to the parent here.
        this.container = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
        bindViews(this.container);
        setupViews();
        return this.container;
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
        // Runs preparePlayer on every start, which returns early if no URL is set yet.
        preparePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
        // Saves the position and then frees the player, so a later onStart builds a fresh one.
        releasePlayer();
    }

    private void preparePlayer() {
        // With a null or empty URL, no player is created and nothing plays.
        if (TextUtils.isEmpty(sourceUrl)) {
            return;
        }
        // The player and its listener are created once per started period. They are reused when
        // setSourceUrl prepares a new source while started.
        if (player == null) {
            player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(getContext());
            // Playback begins as soon as the source is ready.
            player.setPlayWhenReady(true);
            playerView.setPlayer(player);
            player.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // 仅在播放进行中保持屏幕常亮
                    if (playbackState == 1 || playbackState == 4 || !playWhenReady) {
                        // States 1 and 4, or playWhenReady being false, clear keep-screen-on. Any
                        // other state while playWhenReady is true sets it, so the screen may sleep
                        // while paused.
                        playerView.setKeepScreenOn(false);
                    } else {
                        playerView.setKeepScreenOn(true);
                    }
                }
            });
        }
        // A new data source factory and media source are built on every call, so each prepare
        // loads the URL afresh.
        com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "com.landavo.player"));
        ExtractorMediaSource.Factory mediaSourceFactory = new ExtractorMediaSource.Factory(dataSourceFactory);
        Uri uri = Uri.parse(sourceUrl);
        // 创建播放源
        ExtractorMediaSource mediaSource = mediaSourceFactory.createMediaSource(uri);
        // 定位到上次播放位置
        boolean hasStartPosition = currentWindowIndex != -1;
        // With a saved position, prepare gets resetPosition false so the seek is kept; otherwise
        // it gets true and starts from the beginning. resetState is false either way.
        if (hasStartPosition) {
            // Example: stopped at window 0, 42000 ms, the next start seeks to (0, 42000) before
            // preparing.
            player.seekTo(currentWindowIndex, playbackPosition);
        }
        // 设置播放源
        player.prepare(mediaSource, !hasStartPosition, false);
    }

    private void configurePlayerView() {
        // Numeric buffering and resize modes and a 3000 ms auto-hide for the controls are set once
        // per created view.
        playerView.setShowBuffering(2);
        playerView.setResizeMode(3);
        playerView.setControllerShowTimeoutMs(3000);
    }

    private void releasePlayer() {
        if (player == null) {
            return;
        }
        // Read before release so the values survive the player being discarded.
        playbackPosition = player.getCurrentPosition();
        currentWindowIndex = player.getCurrentWindowIndex();
        player.release();
        // Null marks that no player exists, which setPlayWhenReady and the next preparePlayer
        // check.
        player = null;
    }

}
