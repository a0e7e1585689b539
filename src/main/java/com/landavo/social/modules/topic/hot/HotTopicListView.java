/*
 * A two-column grid of hot topics that creates its own adapter and acts as that adapter's click
 * listener. A tap on a row opens the post list for that topic. setData swaps in new items and
 * refreshes every row.
 */
package com.landavo.social.modules.topic.hot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landavo.base.device.DisplayUtils;
import com.landavo.base.widgets.selection.decoration.GridSpacingItemDecoration;
import com.landavo.base.widgets.selection.listener.ItemClickListener;
import com.landavo.social.beans.TopicInfo;
import com.landavo.social.modules.post.list.topic.TopicPostListActivity;

import java.util.List;

public class HotTopicListView extends RecyclerView implements ItemClickListener {

    private HotTopicAdapter adapter;

    public HotTopicListView(Context context) {
        // Every constructor chains to the three-argument one, so setup runs exactly once whichever
        // is used.
        this(context, null);
    }

    public HotTopicListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotTopicListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Spacing is 16 dp converted to pixels, for the same two columns as the layout manager.
        addItemDecoration(new GridSpacingItemDecoration(2,
                DisplayUtils.dpToPx(16f), false));
        // Keeps the grid from taking part in nested scrolling with a scrolling parent.
        setNestedScrollingEnabled(false);
        adapter = new HotTopicAdapter(getContext());
        adapter.setClickListener(this);
        setAdapter(adapter);
    }

    public void setData(List<TopicInfo> data) {
        adapter.setItems(data);
        // Full refresh after the swap; no per-item change is reported.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        final TopicInfo topicInfo = adapter.getItem(position);
        // The topic's id and title go to the post list screen.
        TopicPostListActivity.start(topicInfo.getId(), topicInfo.getTitle());
    }
}
