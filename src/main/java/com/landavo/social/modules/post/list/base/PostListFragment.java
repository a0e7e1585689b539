/*
 * Base screen for paged post lists. It builds the adapter, spaces the rows apart, opens a post's
 * detail page when a row is tapped and collects report text through a dialog. Subclasses supply
 * the paging request. Reports go to the injected ActionPresenter as the post's article id plus the
 * trimmed text.
 */
package com.landavo.social.modules.post.list.base;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.landavo.base.app.BaseRefreshListFragment;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.base.widgets.selection.decoration.divider.DividerDecorationBuilder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;
import com.landavo.social.R;
import com.landavo.social.beans.PostInfo;
import com.landavo.social.posts.action.ActionPresenter;
import com.landavo.social.posts.action.PostContract;
import com.landavo.social.modules.post.detail.PostDetailActivity;

import java.util.List;

import javax.inject.Inject;

public abstract class PostListFragment extends BaseRefreshListFragment<PostInfo>
        implements PostListContract.PostListView, PostContract.PostContractView, PostListAdapter.ReportClickListener,
        ItemClickListener {

    @Inject
    ActionPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_base_refresh_load_recycler_with_loading;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<PostInfo> list) {
        // The fragment listens for both row taps and menu taps, so this adapter is how onItemClick
        // and onReportClick are reached.
        PostListAdapter adapter = new PostListAdapter(getContext(), list);
        adapter.setClickListener(this);
        adapter.setReportListener(this);
        return adapter;
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        // Adds a 4 dp gap between rows; a color of 0 is transparent as an Android ARGB int.
        recyclerView.addItemDecoration(
                new DividerDecorationBuilder(getContext())
                        .setColor(0)
                        .setSize(DisplayUtils.dpToPx(4.0F))
                        .build()
        );
    }

    @Override
    public void onReportClick(PostInfo post) {
        // Inflated with no parent because the dialog hosts the view through setView.
        final EditText input = (EditText) getLayoutInflater()
                .inflate(R.layout.view_forum_input_dialog, null);

        new AlertDialog.Builder(getContext())
                .setView(input)
                .setPositiveButton(R.string.ok, (dialog, which) -> submitReport(input, post, dialog, which))
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setCancelable(true)
                .show();
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Opens the detail screen for the tapped row, using the article id looked up in the base
        // class's dataList at the adapter position.
        PostDetailActivity.launch(dataList.get(position).getArticleId());
    }

    // Sends the typed report text for the post; an empty text only shows a hint.
    private void submitReport(EditText input, PostInfo postInfo, DialogInterface dialog, int which) {
        // Trimming makes whitespace-only input count as empty, so input of just spaces shows the
        // error toast.
        String report = input.getText().toString().trim();
        if (TextUtils.isEmpty(report)) {
            ToastUtils.show(R.string.forum_post_report_empty_err);
        } else {
            dialog.dismiss();
            presenter.perform(postInfo.getArticleId(), report);
        }
    }
}
