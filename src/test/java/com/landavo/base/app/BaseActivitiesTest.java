package com.landavo.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.landavo.base.R;
import com.landavo.social.ForumTests;
import com.landavo.social.modules.post.detail.PostDetailActivity;
import com.landavo.social.modules.user.follow.list.FollowUsersActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import androidx.viewpager.widget.ViewPager;

/** The activity bases as the post detail (one fragment) and the follow lists (tabbed pages) use them. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivitiesTest {

    @BeforeClass
    public static void servers() {
        ForumTests.servers();
    }

    @Before
    public void setUp() throws Exception {
        ForumTests.start();
    }

    @Test
    public void postDetailShowsItsPostAboveTheRepliesAndOffersARetryWhenLoadingFails() throws Exception {
        PostDetailActivity detail = ForumTests.open(() -> PostDetailActivity.launch("1"));
        assertEquals(detail.getString(com.landavo.social.R.string.forum_title_post_detail),
                detail.getSupportActionBar().getTitle().toString());
        View state = (View) detail.findViewById(R.id.base_state_progress).getParent();
        assertTrue(ForumTests.await(() -> state.getVisibility() == View.GONE));
        // The post's header comes first, its replies after it.
        View fragmentView = detail.getSupportFragmentManager().findFragmentById(R.id.base_fragment_container).getView();
        assertTrue(ForumTests.await(() -> {
            List<String> rows = ForumTests.rowTexts(ForumTests.list(fragmentView), com.landavo.social.R.id.content_tv);
            return rows.size() > 1 && rows.get(0).equals("Support held again this week.")
                    && rows.subList(1, rows.size()).contains("Agreed, it looks firm.");
        }));

        PostDetailActivity missing = ForumTests.open(() -> PostDetailActivity.launch("999"));
        View error = missing.findViewById(R.id.base_state_error_tv);
        assertTrue(ForumTests.await(() -> error.getVisibility() == View.VISIBLE));
        // A tap asks again: the spinner shows until the answer (the same failure) comes.
        ((View) error.getParent()).performClick();
        assertEquals(View.VISIBLE, missing.findViewById(R.id.base_state_progress).getVisibility());
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(ForumTests.await(() -> error.getVisibility() == View.VISIBLE));
    }

    @Test
    public void followListsShowTheirTabsAndOpenOnTheAskedOne() throws Exception {
        ForumTests.login();
        FollowUsersActivity follow = ForumTests.open(FollowUsersActivity::startFansTab);
        TabLayout tabs = follow.findViewById(R.id.base_tab_layout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("我的关注", tabs.getTabAt(0).getText());
        assertEquals("我的粉丝", tabs.getTabAt(1).getText());
        assertEquals(1, ((ViewPager) follow.findViewById(R.id.base_view_pager)).getCurrentItem());
    }
}
