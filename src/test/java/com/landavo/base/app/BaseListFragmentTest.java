/*
 * Robolectric tests of the paged list base class, driven through TopicListFragment. The fragment
 * sits in an activity whose fragment injector gives it a presenter that only records each page
 * request's parameters. Tests answer those requests by calling onLoadSuccess or onLoadFailed
 * themselves, so they control order and timing. They check the page numbers asked, that a short
 * page ends paging, that a refresh replaces rows and waits for a load already running, and the
 * empty and failure messages.
 */
package com.landavo.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.landavo.base.R;
import com.landavo.base.inject.HasFragmentInjector;
import com.landavo.social.beans.TopicInfo;
import com.landavo.social.modules.topic.list.TopicListFragment;
import com.landavo.social.modules.topic.list.TopicListFragment_MembersInjector;
import com.landavo.social.modules.topic.list.TopicListPresenterImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import dagger.android.AndroidInjector;

import static org.robolectric.Shadows.shadowOf;

/** The paged list base as the topic list (TopicListFragment) drives it. */
@RunWith(RobolectricTestRunner.class)
public class BaseListFragmentTest {

    /** Hosts the list and injects it with a presenter that keeps the page requests. */
    public static class Host extends AppCompatActivity implements HasFragmentInjector {
        /**
         * Params of every requestData call, oldest first; lastPageAsked reads the newest.
         */
        final List<Map<String, String>> requests = new ArrayList<>();

        @Override
        public AndroidInjector<Fragment> fragmentInjector() {
            // Casts every injected fragment to TopicListFragment and gives it a
            // TopicListPresenterImpl whose requestData records the params instead of loading.
            return fragment -> TopicListFragment_MembersInjector.injectPresenter((TopicListFragment) fragment,
                    new TopicListPresenterImpl(null, (TopicListFragment) fragment) {
                        @Override
                        public void requestData(Map<String, String> params) {
                            requests.add(params);
                        }
                    });
        }
    }

    private Host host;
    private TopicListFragment list;

    @Before
    public void showList() {
        host = Robolectric.buildActivity(Host.class).setup().get();
        list = TopicListFragment.newInstance();
        // commitNow plus an idle main looper lets the fragment build its view and send its first
        // page-1 request before any test body runs.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<TopicInfo> topics(int count) {
        List<TopicInfo> topics = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            topics.add(new TopicInfo());
        }
        return topics;
    }

    /**
     * Also checks that each request asks for 20 rows a page.
     */
    private String lastPageAsked() {
        Map<String, String> last = host.requests.get(host.requests.size() - 1);
        assertEquals("20", last.get("pageSize"));
        return last.get("pageNum");
    }

    private RecyclerView recycler() {
        return list.getView().findViewById(R.id.base_recycler_view);
    }

    @Test
    public void pagesAreAskedInTurnAddedAndReplacedOnRefresh() {
        assertEquals(1, host.requests.size());
        assertEquals("1", lastPageAsked());
        // A full page of 20 rows means more pages may follow.
        list.onLoadSuccess(true, topics(20));
        assertEquals(20, recycler().getAdapter().getItemCount());

        // Scrolling to the last row asks for page 2, once while it is on its way.
        recycler().scrollBy(0, 100_000);
        recycler().scrollBy(0, 100_000);
        assertEquals(2, host.requests.size());
        assertEquals("2", lastPageAsked());
        // Five rows, fewer than the page size of 20, mark page 2 as the last; they are appended,
        // so 20 + 5 = 25.
        list.onLoadSuccess(false, topics(5));
        assertEquals(25, recycler().getAdapter().getItemCount());

        // No page after the last one.
        list.requestData(false);
        assertEquals(2, host.requests.size());

        // A refresh asks for page 1 even after the last page, and its answer of 3 rows replaces
        // all 25.
        list.requestData(true);
        assertEquals("1", lastPageAsked());
        list.onLoadSuccess(true, topics(3));
        assertEquals(3, recycler().getAdapter().getItemCount());
    }

    /** A pull while page 2 is on its way: page 1 is asked after page 2's answer, so that answer can't stand for page 1. */
    @Test
    public void refreshWhileALaterPageIsOnItsWay() {
        // The scroll asks for page 2; the refresh then waits, so the request count stays at 2.
        list.onLoadSuccess(true, topics(20));
        recycler().scrollBy(0, 100_000);
        list.requestData(true);
        assertEquals(2, host.requests.size());
        // Though passed true, this answer is appended as page 2's (20 + 5 = 25); only then does
        // the waiting refresh go out as the third request.
        list.onLoadSuccess(true, topics(5));
        assertEquals(25, recycler().getAdapter().getItemCount());
        assertEquals(3, host.requests.size());
        assertEquals("1", lastPageAsked());
        list.onLoadSuccess(true, topics(3));
        assertEquals(3, recycler().getAdapter().getItemCount());
    }

    @Test
    public void failuresAndEmptyListsShowTheirMessage() {
        TextView message = list.getView().findViewById(R.id.base_empty_tv);
        // With no rows yet, a failure shows the retry text in place of the list.
        list.onLoadFailed("offline");
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(host.getString(R.string.base_load_failed_retry), message.getText().toString());

        // A tap on the message tries page 1 again; an empty answer says so.
        message.performClick();
        assertEquals(2, host.requests.size());
        assertEquals("1", lastPageAsked());
        // An empty first page swaps the text to the empty-list message.
        list.onLoadSuccess(false, Collections.emptyList());
        assertEquals(host.getString(R.string.base_list_empty), message.getText().toString());

        // With rows shown, a failed refresh keeps them and tells the error.
        list.requestData(true);
        list.onLoadSuccess(false, topics(2));
        assertEquals(View.GONE, message.getVisibility());
        list.requestData(true);
        // A failure while rows are showing keeps the 2 rows and the hidden message, and shows the
        // error as a toast instead.
        list.onLoadFailed("offline");
        assertEquals(2, recycler().getAdapter().getItemCount());
        assertEquals(View.GONE, message.getVisibility());
        assertEquals("offline", ShadowToast.getTextOfLatestToast());
        // Four requests in all: the first load, the tap's retry and the two refreshes.
        assertTrue(host.requests.size() == 4);
    }
}
