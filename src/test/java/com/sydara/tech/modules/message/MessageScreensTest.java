package com.sydara.tech.modules.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.landavo.social.ForumTests;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.modules.base.BaseTabFragment;
import com.sydara.tech.modules.live.record.LiveRecordFragment;
import com.sydara.tech.modules.square.SquareFragment;
import com.sydara.tech.modules.video.VideoPlayerActivity;
import com.sydara.tech.modules.video.shortvideo.index.ShortVideoFragment;
import com.sydara.tech.modules.video.shortvideo.list.ShortVideoListFragment;
import com.sydara.tech.modules.video.shortvideo.type.ShortVideoTypeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import stubs.server.BackendServer;
import stubs.server.LiveVideoStandIn;
import stubs.server.MessageStandIn;
import stubs.server.NavStandIn;

/**
 * The message centre, the live recordings, the short videos and the gain square: each in a plain
 * host activity, injected by the root component, showing what the backend stand-in holds; a row of
 * a video list plays it.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {

    /**
     * Every host activity built by show(), kept so that closeHosts can take each one down after
     * the test and no fragment carries over into the next test.
     */
    private final List<ActivityController<AppCompatActivity>> hosts = new ArrayList<>();

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Before
    public void router() throws Exception {
        TestServers.startRouter();
    }

    @After
    public void closeHosts() {
        for (ActivityController<AppCompatActivity> host : hosts) {
            // Runs the lifecycle in its required order, pause then stop then destroy, for each
            // host this test built.
            host.pause().stop().destroy();
        }
        // Runs whatever the teardown posted to the main looper before the next test starts.
        ShadowLooper.idleMainLooper();
    }

    private <F extends Fragment> F show(F fragment) {
        // setup() drives the new activity through create, start and resume, so it can take a
        // fragment transaction at once.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        hosts.add(host);
        // commitNow adds the fragment to the content container synchronously, so its view exists
        // when show returns; callers get the same instance back, typed as they passed it.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The rows of a list, laid out on a phone-sized area. */
    private static List<TextView> rows(Fragment list) {
        // Looks the recycler up by the base library's shared id, so every list checked here must
        // use that layout id.
        RecyclerView recycler = list.getView().findViewById(com.landavo.base.R.id.base_recycler_view);
        // Under Robolectric a RecyclerView binds no rows until it is measured and laid out; an
        // exact 1080 x 4000 area is tall enough to bind every row of these short lists.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        List<TextView> rows = new ArrayList<>();
        // Only laid-out children are read, and each is cast to TextView, so a row of any other
        // view type throws ClassCastException.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add((TextView) recycler.getChildAt(i));
        }
        return rows;
    }

    private static List<String> texts(Fragment list) {
        return rows(list).stream().map(row -> row.getText().toString()).collect(Collectors.toList());
    }

    /** The page of the tabs in sight. */
    private static Fragment page(BaseTabFragment tabs) {
        ViewPager pager = tabs.getView().findViewById(R.id.base_view_pager);
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>"; this finds
        // the page at the current item, or null until the pager has made it, which is why callers
        // check for null before reading texts.
        return tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.base_view_pager + ":" + pager.getCurrentItem());
    }

    /** Taps the first row of a video list and returns the address the player was started on. */
    private static String played(Fragment list) throws Exception {
        // ForumTests.started runs the tap and returns the intent it started; the class check fails
        // the test if the tap opened anything but the player.
        Intent player = ForumTests.started(() -> rows(list).get(0).performClick());
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        return player.getStringExtra("key_source_url");
    }

    @Test
    public void messageCentreByCategory() throws Exception {
        // A fresh logged-in user, so the centre shows only the messages added below.
        BackendServer.User user = TestServers.logInNewUser("MSG 用户");
        MessageStandIn messages = MessageStandIn.of(TestServers.server);
        // Categories are added in this order, and the tab titles must come out in the same order.
        messages.addCategory("system", "系统通知");
        messages.addCategory("trade", "交易提醒");
        messages.addMessage(user, "trade", "MSG 您的订单已成交", null);
        messages.addMessage(user, "system", "MSG 系统维护公告", null);
        // Two of the three messages are in the trade category, and the one added last here is
        // expected first on that tab.
        messages.addMessage(user, "trade", "MSG 您的挂单已撤销", null);

        NewMessageCenterFragment centre = show(new NewMessageCenterFragment());
        // await re-evaluates the whole condition on each poll, so page(centre) is looked up again
        // once the pager has made the first page.
        assertTrue(TestServers.await(() -> Arrays.asList("系统通知", "交易提醒").equals(Arrays.asList(centre.getTitles()))
                && page(centre) != null && texts(page(centre)).equals(Arrays.asList("MSG 系统维护公告"))));
        // Index 1 is the second title, the trade category; its list is expected newest first, so
        // the cancellation comes before the fill.
        centre.onTabClick(1);
        assertTrue(TestServers.await(() -> page(centre) != null
                && texts(page(centre)).equals(Arrays.asList("MSG 您的挂单已撤销", "MSG 您的订单已成交"))));
    }

    @Test
    public void recordingsShortVideosAndSquare() throws Exception {
        // Type ids "1" and "2" link each video to its kind, one video per kind.
        LiveVideoStandIn videos = LiveVideoStandIn.of(TestServers.server);
        videos.addRecord("LIVE 早盘直播回放", "https://video.test/live1.mp4");
        videos.addType("1", "行情解读");
        videos.addType("2", "操作技巧");
        videos.addVideo("1", "VIDEO 白银走势", "https://video.test/silver.mp4");
        videos.addVideo("2", "VIDEO 止损怎么设", "https://video.test/stop.mp4");

        LiveRecordFragment records = show(new LiveRecordFragment());
        assertTrue(TestServers.await(() -> texts(records).equals(Arrays.asList("LIVE 早盘直播回放"))));
        // Tapping the only recording must start the player on that recording's address.
        assertEquals("https://video.test/live1.mp4", played(records));

        ShortVideoFragment index = show(new ShortVideoFragment());
        assertTrue(TestServers.await(() -> Arrays.asList("行情解读", "操作技巧").equals(Arrays.asList(index.getTitles()))
                && page(index) != null && texts(page(index)).equals(Arrays.asList("VIDEO 白银走势"))));
        // The first tab is kind "1", so its only row plays the silver video's address.
        assertEquals("https://video.test/silver.mp4", played(page(index)));

        // The kinds as a list: a tap shows that kind's videos in its place.
        ShortVideoTypeFragment kinds = show(new ShortVideoTypeFragment());
        assertTrue(TestServers.await(() -> texts(kinds).equals(Arrays.asList("行情解读", "操作技巧"))));
        // Row 1 is the second kind; its tap replaces the list in the content container rather than
        // opening an activity.
        rows(kinds).get(1).performClick();
        assertTrue(TestServers.await(() -> {
            // findFragmentById returns the fragment most recently put in that container, so after
            // the tap it must be the list for kind "2".
            Fragment shown = kinds.requireFragmentManager().findFragmentById(android.R.id.content);
            return shown instanceof ShortVideoListFragment && texts(shown).equals(Arrays.asList("VIDEO 止损怎么设"));
        }));

        // The gain square lists the winning orders of every commodity, newest first.
        NavStandIn.of(TestServers.server).addGainOrder("100200019", "SQUARE 赢家", new BigDecimal("88.00"));
        // The square is checked by row view ids through ForumTests rather than rows(), since its
        // rows are not plain TextViews.
        SquareFragment square = show(new SquareFragment());
        RecyclerView squareRows = ForumTests.list(square.getView());
        // The new winner must be the first row, with the 88.00 gain shown as "+88", with the
        // trailing zeros dropped and a plus sign added.
        assertTrue(TestServers.await(() -> ForumTests.rowTexts(squareRows, R.id.user_name_tv).indexOf("SQUARE 赢家") == 0
                && ForumTests.rowTexts(squareRows, R.id.profit_tv).get(0).equals("+88")));
    }
}
