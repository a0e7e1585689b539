/*
 * Drives the video player screen under Robolectric against a local MockWebServer that answers
 * /clips/1.mp4 with a fixed 4096-byte body and any other path with 404. Each test opens the screen
 * through open(), which builds the activity from an intent and caches the activity, its first
 * fragment and the player view in fields that the later steps read. The tests cover three things:
 * opening by route and resuming after a stop, moving the player container between the fragment and
 * the window content for fullscreen, and vertical swipes that change brightness or volume. swipe()
 * and send() turn coordinates inside the player view into touch events dispatched through the
 * activity.
 */
package com.sydara.tech.modules.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.landavo.player.R;
import com.landavo.player.fragment.PlayerControlFragment;
import com.sydara.tech.TestServers;
import com.sydara.tech.route.RoutePaths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    /** A media host serving one clip (bytes only: nothing is decoded). */
    private final MockWebServer media = new MockWebServer();

    /**
     * Set by open(); each test calls open(), directly or through openClip(), before touching these
     * four fields, which are null until then.
     */
    private ActivityController<VideoPlayerActivity> controller;
    private VideoPlayerActivity activity;
    private PlayerControlFragment fragment;
    private PlayerView playerView;

    @Before
    public void servers() throws Exception {
        // The shared backend is started before every test; the media server below is a separate
        // one, built with each test instance.
        TestServers.start();
        media.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the exact path matches, so a query string or any other clip path gets 404;
                // the tests check only that the clip was requested, not what it holds.
                return "/clips/1.mp4".equals(request.getPath())
                        ? new MockResponse().setBody(new Buffer().write(new byte[4096]))
                        : new MockResponse().setResponseCode(404);
            }
        });
        media.start();
    }

    @After
    public void close() throws Exception {
        // Shut down after each test; JUnit creates a new test instance, and so a new server, for
        // the next test.
        media.shutdown();
    }

    private String clipUrl() {
        // The URL carries the host and port picked by media.start(), so it is valid only after
        // servers() has run.
        return media.url("/clips/1.mp4").toString();
    }

    private void open(Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // fragment and the player view exist when they are looked up below.
        controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        activity = controller.get();
        // Relies on the player control fragment being the first fragment the activity holds; any
        // other first fragment makes this cast fail.
        fragment = (PlayerControlFragment) activity.getSupportFragmentManager().getFragments().get(0);
        playerView = activity.findViewById(R.id.player_view);
    }

    private void openClip() {
        Application app = RuntimeEnvironment.getApplication();
        // Opens the screen directly, with the clip URL under the same extra key that the routed
        // test passes.
        open(new Intent(app, VideoPlayerActivity.class).putExtra("key_source_url", clipUrl()));
    }

    /** /video/player plays the URL it is given; after stop and start it goes on from where it was. */
    @Test
    public void routePlaysTheUrlAndResumesAfterStop() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The router must be running before navigation(); the start is not recorded at once, so
        // the shadow application is polled for the started intent.
        TestServers.startRouter();
        ARouter.getInstance().build(RoutePaths.VIDEO_PLAYER).withString("key_source_url", clipUrl()).navigation();
        Intent[] started = new Intent[1];
        // A one-element array carries the intent out of the lambda, because a captured local must
        // be effectively final.
        assertTrue(TestServers.await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null));
        // Building the activity from the routed intent makes the screen see exactly the extras the
        // route put in.
        open(started[0]);

        assertTrue(TestServers.await(() -> playerView.getPlayer().getPlaybackState() == Player.STATE_READY));
        // takeRequest waits up to one second and returns null on timeout, which would make the
        // next line fail.
        RecordedRequest request = media.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/clips/1.mp4", request.getPath());
        // The player's request must carry a User-Agent that starts with the app id and version
        // followed by a space.
        assertTrue(request.getHeader("User-Agent").startsWith("com.landavo.player/4.0.0 "));
        assertTrue(playerView.getPlayer().getPlayWhenReady());
        assertTrue(playerView.getKeepScreenOn());

        // Advancing the main looper clock by five seconds lets playback reach at least 5000 ms
        // before the stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The first player is kept so it can be compared with the one present after the stop and
        // restart.
        Player first = playerView.getPlayer();
        controller.pause().stop();
        controller.restart().resume();
        // A new player object is expected after restart, set to the exact position the first one
        // had reached.
        assertNotSame(first, playerView.getPlayer());
        assertTrue(first.getCurrentPosition() >= 5000);
        assertEquals(first.getCurrentPosition(), playerView.getPlayer().getCurrentPosition());
        assertTrue(TestServers.await(() -> playerView.getPlayer().getPlaybackState() == Player.STATE_READY));
        // The new player fetches the clip again, so a second request must reach the media server.
        assertEquals("/clips/1.mp4", media.takeRequest(1, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void fullscreenMovesThePlayerIntoTheContentAndBack() {
        openClip();
        List<Boolean> told = new ArrayList<>();
        // Each state change is recorded; the last assertion expects exactly true then false, one
        // entry per toggle.
        fragment.setFullscreenListener(told::add);
        View container = activity.findViewById(R.id.player_container_view);
        ViewGroup root = (ViewGroup) fragment.getView();

        fragment.toggleFullscreen();
        assertTrue(fragment.isFullscreen());
        // Entering fullscreen reparents the player container into the window's content view and
        // asks for landscape.
        assertSame(activity.findViewById(android.R.id.content), container.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Robolectric does not rotate on its own, so the test switches the qualifiers and delivers
        // the change; assertSame shows the activity handles it without being recreated.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertSame(activity, controller.get());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        fragment.toggleFullscreen();
        assertFalse(fragment.isFullscreen());
        // Leaving fullscreen must put the container back under the fragment's root, captured
        // before the first toggle.
        assertSame(root, container.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        // After the portrait configuration change the fullscreen window flag must be cleared
        // again.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(Arrays.asList(true, false), told);
    }

    @Test
    public void verticalSwipesSetBrightnessOnTheLeftAndVolumeOnTheRight() {
        openClip();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Starting from 5 lets both the rise to 10 and the fall to 0 be seen.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        View changeView = activity.findViewById(R.id.player_change_view);
        int height = playerView.getHeight();
        int width = playerView.getWidth();

        // Left half, down by half the height: from full (system) brightness to one half.
        swipe(width / 4, height / 4, height * 3 / 4);
        assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0.01f);
        assertEquals(View.VISIBLE, changeView.getVisibility());

        // Right half, up by five volume steps; then far down to silence.
        int step = height / max;
        swipe(width * 3 / 4, height - 10, height - 10 - 5 * step);
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // A swipe from near the top to near the bottom covers far more steps than the current
        // level, and the test expects the volume to stop at 0.
        swipe(width * 3 / 4, 10, height - 10);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Volume swipes on the right half must leave the brightness set by the left swipe
        // unchanged.
        assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0.01f);

        // After one more second of main-looper time the feedback view is expected to be hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.GONE, changeView.getVisibility());
    }

    /** A finger put down at (x, fromY) of the player view, moved to toY in steps and lifted. */
    private void swipe(int x, int fromY, int toY) {
        int[] at = new int[2];
        // Coordinates given relative to the player view are shifted by its window position, since
        // the activity dispatches window coordinates.
        playerView.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        send(down, down, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + fromY);
        // Four moves 20 ms apart, each a quarter of the way; fromY 100 and toY 300 give 150, 200,
        // 250 and 300, with integer division rounding toward zero.
        for (int i = 1; i <= 4; i++) {
            send(down, down + i * 20, MotionEvent.ACTION_MOVE, at[0] + x, at[1] + fromY + (toY - fromY) * i / 4);
        }
        send(down, down + 100, MotionEvent.ACTION_UP, at[0] + x, at[1] + toY);
    }

    private void send(long downTime, long eventTime, int action, int x, int y) {
        // All events share the same downTime so the view sees one gesture; metaState is 0.
        MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, x, y, 0);
        activity.dispatchTouchEvent(event);
        // Returned to the pool that obtain() draws from, once dispatch has finished.
        event.recycle();
    }
}
