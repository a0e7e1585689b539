/*
 * Opens the forum index through its "/forum/index" route while logged in, then checks the four
 * pages of its ViewPager against what the server holds. The pages are child fragments of the index
 * fragment and are found by the tag that FragmentPagerAdapter gives each position. Each page loads
 * its list later, so every content check is awaited.
 */
package com.landavo.social.modules.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.landavo.social.ForumTests;
import com.landavo.social.R;
import com.sydara.tech.TestServers;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubs.server.ForumStandIn;

@RunWith(RobolectricTestRunner.class)
public class ForumIndexTest {

    @BeforeClass
    public static void servers() {
        ForumTests.servers();
    }

    @Before
    public void setUp() throws Exception {
        ForumTests.start();
        // The index is opened logged in; the feed tab's expected empty state depends on this user.
        ForumTests.login();
    }

    /** The index, from its route, shows its four tabs: recommended posts with the banners, all posts, the (empty) feed and the topic ranking. */
    @Test
    public void indexShowsPostsTopicsAndBanners() throws Exception {
        ForumIndexActivity activity = ForumTests.open(() -> ARouter.getInstance().build("/forum/index").navigation());
        // The index activity hosts ForumIndexFragment in the base container, and that fragment
        // holds the tabs and the pager.
        ForumIndexFragment index = (ForumIndexFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.landavo.base.R.id.base_fragment_container);
        TabLayout tabs = index.getView().findViewById(R.id.tab_layout);
        assertEquals("精选", tabs.getTabAt(0).getText());
        assertEquals("话题", tabs.getTabAt(3).getText());

        List<Map<String, Object>> posts = ForumStandIn.of(TestServers.server).posts();
        // The server appends new posts at the end of its list, so the last entry is the newest.
        // The recommended tab must list it.
        String newest = (String) posts.get(posts.size() - 1).get("title");
        Fragment recommended = tab(index, 0);
        assertTrue(ForumTests.await(() -> ForumTests.rowTexts(ForumTests.list(recommended.getView()), R.id.post_title_tv).contains(newest)));
        ViewPager banners = recommended.getView().findViewById(R.id.banner_pager);
        assertTrue(ForumTests.await(() -> banners.getAdapter().getCount() == 2));
        // The all-posts tab shows at most 20 rows in its first load. With 7 posts on the server it
        // shows 7 rows; with 25 it shows 20.
        assertTrue(ForumTests.await(() -> ForumTests.rowTexts(ForumTests.list(tab(index, 1).getView()), R.id.post_title_tv)
                .size() == Math.min(posts.size(), 20)));
        TextView feedEmpty = tab(index, 2).getView().findViewById(com.landavo.base.R.id.base_empty_tv);
        // The feed tab loads nothing and shows the base module's empty-list text.
        assertTrue(ForumTests.await(() -> feedEmpty.getText().toString().equals(activity.getString(com.landavo.base.R.string.base_list_empty))));
        assertTrue(ForumTests.await(() -> ForumTests.rowTexts(ForumTests.list(tab(index, 3).getView()), R.id.title_tv)
                .containsAll(Arrays.asList("Gold Watch", "Silver Talk", "Newcomers"))));
    }

    private static Fragment tab(ForumIndexFragment index, int position) {
        // Pager pages live in the index fragment's child manager, under tags of the form
        // android:switcher:<pager id>:<position>. The result is null if that page has not been
        // created.
        return index.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }
}
