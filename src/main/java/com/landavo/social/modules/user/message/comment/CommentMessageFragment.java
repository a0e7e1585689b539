/*
 * Shows the replies list. The base list fragment calls loadData with a page number, and this
 * fragment packs page size and page number as strings into a request map for the injected
 * presenter. Tapping a row opens the post detail for that reply's article.
 */
package com.landavo.social.modules.user.message.comment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landavo.base.app.BaseListFragment;
import com.landavo.base.widgets.selection.adapter.BaseListAdapter;
import com.landavo.base.widgets.selection.decoration.divider.DividerDecorationBuilder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;
import com.landavo.social.R;
import com.landavo.social.beans.PostReplyInfo;
import com.landavo.social.modules.post.detail.PostDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Paged list of replies. The injected presenter fetches each page and reports back through
 * onLoadSuccess or onLoadFailed.
 */
public class CommentMessageFragment extends BaseListFragment<PostReplyInfo> implements CommentMessageContract.View, ItemClickListener {
    /**
     * Assigned by CommentMessageFragmentMembersInjector.injectPresenter, and loadData uses it
     * without a null check, so injection must come first.
     */
    @Inject
    CommentMessagePresenterImpl presenter;

    public static CommentMessageFragment newInstance() {
        return new CommentMessageFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_base_refresh_load_recycler_with_loading;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<PostReplyInfo> data) {
        final BaseListAdapter<PostReplyInfo, CommentMessageListAdapter.ViewHolder> adapter =
                new CommentMessageListAdapter(getContext(), data);
        // Registering this fragment as the listener is what routes row taps to onItemClick,
        // because the adapter passes its listener to each view holder it creates.
        adapter.setClickListener(this);
        return adapter;
    }

    @Override
    protected void loadData(int page) {
        final Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(getPageSize()));
        // For example, page 2 with a page size of 20 sends pageSize "20" and pageNum "2".
        params.put("pageNum", String.valueOf(page));
        presenter.requestData(params);
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);

        // The gap between rows is sized from the module_vertical_margin dimension.
        recyclerView.addItemDecoration(new DividerDecorationBuilder(getContext())
                .setColor(0)
                .sizeResId(R.dimen.module_vertical_margin)
                .build());
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position indexes the base fragment's dataList, and that reply's article id picks the
        // post to open.
        PostDetailActivity.launch(dataList.get(position).getArticleId());

    }
}
