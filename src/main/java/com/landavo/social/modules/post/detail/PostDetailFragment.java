/*
 * Comment list for one post, with a header row that shows the post itself plus like and report
 * controls. The activity passes the loaded post in through updatePostInfo, which keeps it for
 * later actions and fills the header. Taps on the header's like area and report text come back to
 * onClick. A like goes through likeService, and onActionCompleted then switches the header to the
 * liked state. A report asks for a reason in a dialog and sends it through reportService. The
 * comment list, its loading and its refresh are inherited from CommentFragment.
 */
package com.landavo.social.modules.post.detail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavo.base.common.toast.ToastUtils;
import com.landavo.base.widgets.recycler.adapter.RecyclerAdapter;
import com.landavo.social.R;
import com.landavo.social.beans.CommentInfo;
import com.landavo.social.beans.PostInfo;
import com.landavo.social.modules.comment.CommentFragment;
import com.landavo.social.post.action.ActionPresenterImpl;
import com.landavo.social.post.action.PostActionContract;
import com.landavo.social.posts.action.ActionPresenter;
import com.landavo.social.posts.action.PostContract;
import com.landavo.social.views.ForumPostContentView;
import com.landavo.social.views.ForumUserInfoView;

import java.util.List;

import javax.inject.Inject;

public class PostDetailFragment extends CommentFragment
        implements PostActionContract.ActionView, PostContract.PostContractView, View.OnClickListener {

    /**
     * PostDetailModule exposes this fragment as both the ActionView and the PostContractView, the
     * view types named by these presenters' contracts.
     */
    @Inject ActionPresenterImpl likeService;
    @Inject ActionPresenter reportService;

    /**
     * Set only in updatePostInfo. likePost, onActionCompleted and the report dialog all read it,
     * so each of them expects a post to have been delivered first.
     */
    private PostInfo postInfo;

    private ViewHolder viewHolder;

    /**
     * Keeps the id in the fragment arguments under "article_id", a different key from the
     * activity's "articleId" extra; arguments survive fragment recreation.
     */
    public static PostDetailFragment newInstance(String articleId) {
        Bundle bundle = new Bundle();
        bundle.putString("article_id", articleId);
        PostDetailFragment Fragment = new PostDetailFragment();
        Fragment.setArguments(bundle);
        return Fragment;
    }

    /**
     * Turns on the header row that addHeaderViews supplies.
     */
    @Override protected boolean hasHeaderView() {
        return true;
    }

    private void likePost() {
        // A status of 1 is the liked state (bindPost shows the filled icon for it), so a second
        // like is refused with a toast and no request is sent.
        if (postInfo.getLikeStatus() == 1) {
            ToastUtils.showRes(R.string.forum_post_like_toast);
            return;
        }
        likeService.performAction(postInfo.getArticleId());
    }

    public void updatePostInfo(PostInfo postInfo) {
        // viewHolder exists only after addHeaderViews has run, so this must not be called before
        // the header is built.
        this.postInfo = postInfo;
        viewHolder.bindPost(postInfo);
    }

    @Override protected void addHeaderViews(RecyclerAdapter adapter) {
        View headerView = getLayoutInflater().inflate(R.layout.layout_forum_post_detail_header, null);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; the view is inflated with no parent, so it
        // has no layout params until these are set.
        headerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        // The fragment itself is the click listener for the like area and the report text.
        viewHolder = new ViewHolder(headerView, this);
        adapter.addHeaderView(headerView);
    }

    @Override public void onLoadSuccess(boolean isRefresh, List<CommentInfo> comments) {
        super.onLoadSuccess(isRefresh, comments);
        // Runs the base handling first, so the comments are in place before the loading indicator
        // goes away.
        hideLoading();
    }

    @Override public void onActionCompleted(String articleId) {
        // Updates the header without reloading: the post is marked liked and shows its count plus
        // one, so 4 likes now reads 5.
        postInfo.setLikeStatus(1);
        viewHolder.likeIv.setImageResource(R.drawable.icon_forum_like_true);
        viewHolder.likeCountTv.setText(String.valueOf(postInfo.getLikes() + 1));
    }

    @Override
    public void onClick(View view) {
        // Only the like area and the report text get this listener in ViewHolder; a tap with any
        // other id does nothing.
        int id = view.getId();
        if (id == R.id.like_layout) {
            likePost();
        } else if (id == R.id.report_tv) {
            showReportDialog();
        }
    }

    private void showReportDialog() {
        // The dialog's only content is this EditText, inflated from its own layout and read back
        // when OK is pressed.
        final EditText input = (EditText) getLayoutInflater().inflate(R.layout.view_forum_input_dialog, null);
        new AlertDialog.Builder(getContext())
                .setView(input)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String content = input.getText().toString().trim();
                        // A reason that is empty after trimming is refused with a toast, and
                        // nothing is sent.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.showRes(R.string.forum_post_report_empty_err);
                            return;
                        }
                        dialog.dismiss();
                        // Sends the post's own id together with the trimmed reason; postInfo must
                        // already be set when OK is pressed.
                        reportService.perform(postInfo.getArticleId(), content);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .show();
    }

    /**
     * Holds the header's views in package-visible fields, so the binding class can write them and
     * the fragment can read likeIv and likeCountTv directly.
     */
    static class ViewHolder {

        @BindView(R.id.user_info_view) ForumUserInfoView userInfoView;
        @BindView(R.id.post_content_view) ForumPostContentView postContentView;
        @BindView(R.id.report_tv) TextView reportTv;
        @BindView(R.id.like_layout) ViewGroup likeLayout;
        @BindView(R.id.like_iv) ImageView likeIv;
        @BindView(R.id.like_count_tv) TextView likeCountTv;
        @BindView(R.id.comment_header_tv) TextView commentHeaderTv;

        ViewHolder(View view, @NonNull View.OnClickListener listener) {
            ButterKnife.bind(this, view);

            // Called once at construction, before any post is bound.
            postContentView.expandContent();

            // Binding has to come first, because these fields are null until ButterKnife.bind
            // fills them.
            likeLayout.setOnClickListener(listener);
            reportTv.setOnClickListener(listener);
        }

        /**
         * Fills every header view from one post, so it can be called again whenever new post data
         * arrives.
         */
        void bindPost(PostInfo info) {
            userInfoView.setUser(info);
            userInfoView.setTime(info.getCreateTime());
            postContentView.bindPostInfo(info);
            likeCountTv.setText(String.valueOf(info.getLikes()));
            // Puts the reply count into the header's format string; 12 replies fills 12 into its
            // placeholder.
            commentHeaderTv.setText(commentHeaderTv.getContext().getString(R.string.forum_post_comment_total_count,
                    info.getReplys()));
            // A like status of 1 picks the filled icon; any other value, 0 included, picks the
            // empty one.
            likeIv.setImageResource(info.getLikeStatus() == 1
                    ? R.drawable.icon_forum_like_true
                    : R.drawable.icon_forum_like_false);
        }
    }
}
