/*
 * ButterKnife binding for the post header's ViewHolder. The constructor finds seven views by id
 * under the header view and stores each one in its holder field. unbind sets every one of them
 * back to null. Each lookup is required, so a header layout that lacks one of these ids, or has
 * the wrong view type there, makes binding fail at once instead of leaving a null field behind.
 */
package com.landavo.social.modules.post.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavo.social.R;
import com.landavo.social.views.ForumPostContentView;
import com.landavo.social.views.ForumUserInfoView;

public class PostDetailFragment$ViewHolder_ViewBinding implements Unbinder {
  private PostDetailFragment.ViewHolder holder;

  @UiThread
  public PostDetailFragment$ViewHolder_ViewBinding(PostDetailFragment.ViewHolder holder, View source) {
    this.holder = holder;

    // The quoted text names the field in the exception raised when the id is missing or the view
    // is not of the requested class.
    holder.userInfoView = Utils.findRequiredViewAsType(source, R.id.user_info_view, "field 'userInfoView'", ForumUserInfoView.class);
    holder.postContentView = Utils.findRequiredViewAsType(source, R.id.post_content_view, "field 'postContentView'", ForumPostContentView.class);
    holder.reportTv = Utils.findRequiredViewAsType(source, R.id.report_tv, "field 'reportTv'", TextView.class);
    holder.likeLayout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'likeLayout'", ViewGroup.class);
    holder.likeIv = Utils.findRequiredViewAsType(source, R.id.like_iv, "field 'likeIv'", ImageView.class);
    holder.likeCountTv = Utils.findRequiredViewAsType(source, R.id.like_count_tv, "field 'likeCountTv'", TextView.class);
    holder.commentHeaderTv = Utils.findRequiredViewAsType(source, R.id.comment_header_tv, "field 'commentHeaderTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailFragment.ViewHolder target = holder;
    // Unbinding twice throws, because the holder reference is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.userInfoView = null;
    target.postContentView = null;
    target.reportTv = null;
    target.likeLayout = null;
    target.likeIv = null;
    target.likeCountTv = null;
    target.commentHeaderTv = null;
  }
}
