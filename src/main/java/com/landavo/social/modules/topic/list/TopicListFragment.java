/*
 * A paged topic list screen. The base list fragment asks for pages through loadData, which builds
 * page parameters and passes them to the injected presenter. The adapter is built over the items
 * the base class supplies, with this fragment as its click listener. Tapping a row opens the post
 * list for that topic.
 */
package com.landavo.social.modules.topic.list;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landavo.base.app.BaseListFragment;
import com.landavo.base.widgets.selection.decoration.divider.DividerDecorationBuilder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;
import com.landavo.social.R;
import com.landavo.social.beans.TopicInfo;
import com.landavo.social.modules.post.list.topic.TopicPostListActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TopicListFragment extends BaseListFragment<TopicInfo>
        implements TopicListContract.ViewContract, ItemClickListener {

    public static TopicListFragment newInstance() {
        return new TopicListFragment();
    }

    @Inject
    TopicListPresenterImpl presenter;

    @Override
    public void onItemClick(View view, int position) {
        // The tapped position indexes dataList directly.
        final TopicInfo topicInfo = dataList.get(position);
        TopicPostListActivity.start(topicInfo.getId(), topicInfo.getTitle());
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<TopicInfo> items) {
        TopicListAdapter adapter = new TopicListAdapter(getContext(), items);
        adapter.setClickListener(this);
        return adapter;
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        // The base setup runs first; the white background and divider are added on top of it.
        super.initRecyclerView(recyclerView);
        recyclerView.setBackgroundColor(Color.WHITE);
        // The divider's colour, thickness and side margin all come from resources.
        recyclerView.addItemDecoration(new DividerDecorationBuilder(getContext())
                .colorResId(R.color.divider_color)
                .sizeResId(R.dimen.divider_height)
                .marginResId(R.dimen.activity_horizontal_margin_large)
                .build());
    }

    @Override
    protected void loadData(int page) {
        // Both values go as strings; for example, page 3 with a page size of 20 sends pageNum "3"
        // and pageSize "20".
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(getPageSize()));
        params.put("pageNum", String.valueOf(page));
        presenter.requestData(params);
    }
}
