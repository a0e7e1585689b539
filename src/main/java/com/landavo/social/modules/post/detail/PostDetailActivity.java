package com.landavo.social.modules.post.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydara.tech.modules.base.SingleFragActivity;
import com.landavo.base.common.util.ToastUtils;
import com.landavo.social.R;
import com.landavo.social.beans.PostInfo;

import javax.inject.Inject;

/**
 * 帖子详情
 *
 */
@f.a.a.a.e.b.d_2(path = "/forum/post/detail")
public class PostDetailActivity extends SingleFragActivity implements PostDetailContract.PostDetailView {
    @f.a.a.a.e.b.a String articleId;

    @BindView(R.id.comment_et) EditText commentEt;
    @Inject PostDetailPresenterImpl presenter;

    private PostDetailFragment fragment;

    public static void launch(String articleId) {
        f.a.a.a.f.a.i().c("/forum/post/detail")
                .m0("articleId", articleId)
                .D();
    }

    @Override protected void initViews() {
        super.initViews();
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
        commentEt.setText(null);
        commentEt.clearFocus();
        if (fragment != null) {
            fragment.refresh();
        }
    }

    @OnClick(R.id.send_btn)
    public void onViewClicked() {
        String content = commentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showRes(R.string.forum_post_comment_empty_err);
            return;
        }
        presenter.submitComment(articleId, content);
    }

    @Override public void showPostInfo(PostInfo info) {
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
        f.a.a.a.f.a.i().k(this);
        super.onCreate(savedInstanceState);
    }
}
