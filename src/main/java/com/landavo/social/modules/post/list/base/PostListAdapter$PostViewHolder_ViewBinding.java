/*
 * Connects a PostListAdapter.PostViewHolder to the views of one inflated post row and later
 * releases them. The constructor fills the holder's seven view fields from the row and sends taps
 * on the menu button to the holder's onViewClicked. unbind undoes this, and it may run only once.
 */
package com.landavo.social.modules.post.list.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavo.social.R;

public class PostListAdapter$PostViewHolder_ViewBinding implements Unbinder {
  private PostListAdapter.PostViewHolder target;

  private View viewMenuBtn;

  @UiThread
  public PostListAdapter$PostViewHolder_ViewBinding(final PostListAdapter.PostViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the row or the view has a different type; the
    // quoted text names the field in that error.
    target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.user_avatar_iv, "field 'userAvatarIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.postTitleTv = Utils.findRequiredViewAsType(source, R.id.post_title_tv, "field 'postTitleTv'", TextView.class);
    target.postContentTv = Utils.findRequiredViewAsType(source, R.id.post_content_tv, "field 'postContentTv'", TextView.class);
    target.postImageIv = Utils.findRequiredViewAsType(source, R.id.post_image_iv, "field 'postImageIv'", ImageView.class);
    target.postLikesCommentsTv = Utils.findRequiredViewAsType(source, R.id.post_likes_comments_tv, "field 'postLikesCommentsTv'", TextView.class);
    target.postTimeTv = Utils.findRequiredViewAsType(source, R.id.post_time_tv, "field 'postTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_btn, "method 'onViewClicked'");
    viewMenuBtn = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostListAdapter.PostViewHolder target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatarIv = null;
    target.userNameTv = null;
    target.postTitleTv = null;
    target.postContentTv = null;
    target.postImageIv = null;
    target.postLikesCommentsTv = null;
    target.postTimeTv = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    viewMenuBtn.setOnClickListener(null);
    viewMenuBtn = null;
  }
}
