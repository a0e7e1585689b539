/*
 * Paged list screen for the comments on one article, which is given by the "article_id" argument.
 * The base list fragment calls loadData with a page number. The fragment turns that number into
 * query parameters and hands them to the injected CommentPresenter, which reports back through the
 * base class's view methods. Rows are drawn by CommentAdapter and separated by inset dividers.
 */
package com.landavo.social.modules.comment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.landavo.base.app.BaseListFragment;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.widgets.selection.decoration.divider.DividerDecorationBuilder;
import com.landavo.social.R;
import com.landavo.social.beans.CommentInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CommentFragment extends BaseListFragment<CommentInfo> implements CommentContract.CommentView {
    @Inject
    CommentPresenter presenter;

    private String articleId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, so articleId is already set when the base class's onCreate
        // runs; with no arguments it stays null.
        if (getArguments() != null) {
            articleId = getArguments().getString("article_id");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<CommentInfo> data) {
        return new CommentAdapter(getContext(), data);
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        // The divider margins are 16dp converted to pixels and 0, with colour and thickness taken
        // from resources.
        recyclerView.addItemDecoration(new DividerDecorationBuilder(getContext())
                .margin(DisplayUtils.dpToPx(16.0F), 0)
                .colorResId(R.color.divider_color)
                .sizeResId(R.dimen.divider_height)
                .build());
    }

    @Override
    protected void loadData(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(getPageSize()));
        map.put("pageNum", String.valueOf(page));
        // For example, page 2 with a page size of 20 sends pageSize=20, pageNum=2 and this
        // fragment's articleId.
        map.put("articleId", articleId);
        presenter.requestData(map);
    }


    /**
     * 刷新
     */
    public void refresh() {
        requestData(true);
    }
}
