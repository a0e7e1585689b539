/*
 * Hosts three of the main screen's tab fragments, one at a time, in a plain AppCompatActivity and
 * checks their content and navigation against the local servers. It covers the first page's
 * titles, news list and avatar, the calendar's toolbar title, and the social toolbar's home action
 * for logged-out and logged-in users. place builds the host and adds the fragment synchronously,
 * and tearDown destroys that host and clears login state after each test.
 */
package com.sydara.tech.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.landavo.social.ForumTests;
import com.landavo.social.modules.user.home.ForumUserHomeActivity;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.modules.account.userinfo.UserInfoActivity;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.information.InformationFragment;
import com.sydara.tech.modules.login.LoginActivity;
import com.sydara.tech.modules.main.calendar.HomeCalendarFragment;
import com.sydara.tech.modules.main.first.FirstFragment;
import com.sydara.tech.modules.main.social.SocialFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import stubs.server.BackendServer;
import stubs.server.NewsStandIn;

/**
 * The first page, the finance calendar and the social tab, each placed in an activity as the
 * main screen places its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class TabPagesTest {

    /**
     * Host of the fragment under test, which place sets and tearDown destroys.
     */
    private ActivityController<AppCompatActivity> host;

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Before
    public void setUp() throws Exception {
        TestServers.startRouter();
    }

    @After
    public void tearDown() {
        if (host != null) {
            host.pause().stop().destroy();
        }
        // The looper is idled even when there is no host, so work a test posted does not run in
        // the next test.
        ShadowLooper.idleMainLooper();
        UserManager.getInstance().clearState();
    }

    /** Three pages under the tab strip, the third the news (a row opens its article); the avatar opens the profile. */
    @Test
    public void firstPageShowsNewsAndOpensProfile() throws Exception {
        TestServers.logInNewUser("铜牛");
        // The news item is added before the page is placed, so the news page's first load can list
        // it.
        NewsStandIn.of(TestServers.server).addNews("白银午后走强", "https://news.example/silver");
        FirstFragment first = place(new FirstFragment());
        assertEquals(Arrays.asList("推荐", "行情", "资讯"), Arrays.asList(first.getTitles()));
        ViewPager pager = first.getView().findViewById(R.id.base_view_pager);
        // The news page gets its view only after the pager moves to it, so news returns null until
        // then and the wait keeps polling.
        pager.setCurrentItem(2);
        assertTrue(TestServers.await(() -> news(first) != null
                && ForumTests.rowTexts(news(first), R.id.news_title_tv).contains("白银午后走强")));
        // Clicks the title in the row showing the headline and captures the intent that click
        // starts, which carries the article url as BrowserActivity's url extra.
        Intent article = ForumTests.started(() -> ForumTests.clickInRow(news(first), R.id.news_title_tv, "白银午后走强", 0));
        assertEquals("https://news.example/silver", article.getStringExtra(BrowserActivity.EXTRA_URL));

        Intent profile = ForumTests.started(() -> first.getView().findViewById(R.id.avatar_iv).performClick());
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
    }

    /** The finance calendar's toolbar carries its title. */
    @Test
    public void calendarShowsItsTitle() {
        HomeCalendarFragment calendar = place(new HomeCalendarFragment());
        assertEquals("财经日历", ((TextView) calendar.getView().findViewById(R.id.toolbar_title)).getText().toString());
    }

    /** The social tab's user-home item asks a logged-out user to log in and opens a user's forum home. */
    @Test
    public void socialMenuOpensLoginThenUserHome() throws Exception {
        SocialFragment social = place(new SocialFragment());
        Toolbar toolbar = social.getView().findViewById(R.id.toolbar);
        assertEquals("社区", toolbar.getTitle().toString());
        // Logged out, the home action starts the login screen instead of a user home.
        Intent login = ForumTests.started(() -> toolbar.getMenu().performIdentifierAction(R.id.action_home, 0));
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        BackendServer.User user = TestServers.logInNewUser("论坛牛");
        Intent home = ForumTests.started(() -> toolbar.getMenu().performIdentifierAction(R.id.action_home, 0));
        assertEquals(ForumUserHomeActivity.class.getName(), home.getComponent().getClassName());
        // The user id travels as a string extra, so it is compared through String.valueOf.
        assertEquals(String.valueOf(user.id()), home.getStringExtra("userId"));
    }

    private <T extends Fragment> T place(T fragment) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // commitNow adds the fragment synchronously, so its view exists when place returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /** The list of the first page's news page (none before it has its view). */
    private static RecyclerView news(FirstFragment first) {
        // The pager's pages live in the first page's child fragment manager, so that is where the
        // news page is looked for.
        for (Fragment page : first.getChildFragmentManager().getFragments()) {
            if (page instanceof InformationFragment && page.getView() != null) {
                return ForumTests.list(page.getView());
            }
        }
        return null;
    }
}
