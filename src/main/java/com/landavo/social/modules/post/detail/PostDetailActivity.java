/*
 * Screen that shows one forum post with its comments and a comment box below. ARouter fills
 * articleId from the intent in onCreate, ahead of super.onCreate. initData and onReload ask the
 * presenter to load the post, and the presenter calls back showPostInfo, which passes the post to
 * the PostDetailFragment made in createFragment. Sending a comment also goes through the
 * presenter; on success onCommentSubmitted clears the box and refreshes the fragment's list.
 */
package com.landavo.social.modules.post.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.modules.base.SingleFragActivity;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.social.R;
import com.landavo.social.beans.PostInfo;

import javax.inject.Inject;

/**
 * 帖子详情
 *
 */
@Route(path = "/forum/post/detail")
public class PostDetailActivity extends SingleFragActivity implements PostDetailContract.PostDetailView {
    /**
     * Filled from the "articleId" intent extra during injection, then overwritten in showPostInfo
     * with the id from the loaded post.
     */
    @Autowired String articleId;

    @BindView(R.id.comment_et) EditText commentEt;
    @Inject PostDetailPresenterImpl presenter;

    private PostDetailFragment fragment;

    /**
     * Opens this screen by its route path, passing the id under the same "articleId" key that
     * injection reads back.
     */
    public static void launch(String articleId) {
        ARouter.getInstance().build("/forum/post/detail")
                .withString("articleId", articleId)
                .navigation();
    }

    @Override protected void initView() {
        super.initView();
        setTitle(R.string.forum_title_post_detail);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_forum_post_detail;
    }

    @Override protected void onReload() {
        loadPostDetail();
    }

    private void loadPostDetail() {
        presenter.loadPost(articleId);
    }

    @Override
    public void onCommentSubmitted() {
        // Runs only after the server accepts the reply; fragment stays null until createFragment
        // has run, hence the check before refreshing.
        commentEt.setText(null);
        commentEt.clearFocus();
        if (fragment != null) {
            fragment.refresh();
        }
    }

    @OnClick(R.id.send_btn)
    public void onViewClicked() {
        // Trimming first means input such as "   " counts as empty and is refused with a toast
        // instead of being sent.
        String content = commentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showRes(R.string.forum_post_comment_empty_err);
            return;
        }
        presenter.submitComment(articleId, content);
    }

    @Override public void showPostInfo(PostInfo info) {
        // Later comment submissions use the id the server returned for this post.
        articleId = info.getArticleId();
        if (fragment != null) {
            fragment.updatePostInfo(info);
        }
    }

    @Override protected Fragment createFragment() {
        fragment = PostDetailFragment.newInstance(articleId);
        return fragment;
    }

    @Override protected void initData() {
        loadPostDetail();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come before super.onCreate so articleId is already set when the base
        // class's creation steps run.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }
}
