/*
 * Looks up every child of ForumPostInfoView, assigns them to its fields, and attaches debounced
 * click listeners to the menu, follow, like, avatar and nickname views. Each clickable view is
 * also kept in a field here, so unbind can detach its listener after the target's fields are
 * cleared. Avatar and nickname have no fields on the target and serve only as click sources.
 */
package com.landavo.social.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavo.social.R;

public class ForumPostInfoView_ViewBinding implements Unbinder {
  private ForumPostInfoView target;

  private View likeIvView;

  /**
   * The avatar and nickname sit inside the nested ForumUserInfoView; they are found because the
   * lookup searches all descendants of source.
   */
  private View avatarIvView;

  private View nicknameTvView;

  private View menuBtnView;

  private View followBtnView;

  @UiThread
  public ForumPostInfoView_ViewBinding(ForumPostInfoView target) {
    this(target, target);
  }

  @UiThread
  public ForumPostInfoView_ViewBinding(final ForumPostInfoView target, View source) {
    this.target = target;

    View view;
    target.userInfoView = Utils.findRequiredViewAsType(source, R.id.user_info_view, "field 'userInfoView'", ForumUserInfoView.class);
    view = Utils.findRequiredView(source, R.id.menu_btn, "field 'menuBtn' and method 'onMenuBtnClicked'");
    target.menuBtn = Utils.castView(view, R.id.menu_btn, "field 'menuBtn'", ImageView.class);
    menuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMenuBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'followBtn' and method 'onFollowBtnClicked'");
    target.followBtn = Utils.castView(view, R.id.follow_btn, "field 'followBtn'", TextView.class);
    followBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFollowBtnClicked();
      }
    });
    // The nested content view is bound as a whole, because its own constructor already bound its
    // children.
    target.postContentView = Utils.findRequiredViewAsType(source, R.id.post_content_view, "field 'postContentView'", ForumPostContentView.class);
    view = Utils.findRequiredView(source, R.id.like_iv, "field 'likeIv' and method 'onLikeIvClicked'");
    target.likeIv = Utils.castView(view, R.id.like_iv, "field 'likeIv'", ImageView.class);
    likeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLikeIvClicked();
      }
    });
    target.likeCountTv = Utils.findRequiredViewAsType(source, R.id.like_count_tv, "field 'likeCountTv'", TextView.class);
    // like_layout, comment_iv and comment_layout get fields but no listeners.
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'likeLayout'", LinearLayout.class);
    target.commentIv = Utils.findRequiredViewAsType(source, R.id.comment_iv, "field 'commentIv'", ImageView.class);
    target.commentCountTv = Utils.findRequiredViewAsType(source, R.id.comment_count_tv, "field 'commentCountTv'", TextView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    // A view holds only one click listener. The nested ForumUserInfoView bound this avatar during
    // inflation, before this line runs, so this call replaces that listener and a tap on this card
    // runs onUserClick instead of ForumUserInfoView.onViewClicked.
    view = Utils.findRequiredView(source, R.id.avatar_iv, "method 'onUserClick'");
    avatarIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUserClick();
      }
    });
    // The same replacement happens for the nickname view.
    view = Utils.findRequiredView(source, R.id.nickname_tv, "method 'onUserClick'");
    nicknameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUserClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumPostInfoView target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userInfoView = null;
    target.menuBtn = null;
    target.followBtn = null;
    target.postContentView = null;
    target.likeIv = null;
    target.likeCountTv = null;
    target.likeLayout = null;
    target.commentIv = null;
    target.commentCountTv = null;
    target.commentLayout = null;

    menuBtnView.setOnClickListener(null);
    menuBtnView = null;
    followBtnView.setOnClickListener(null);
    followBtnView = null;
    likeIvView.setOnClickListener(null);
    likeIvView = null;
    // Clearing these two listeners leaves the avatar and nickname with no listener at all; the
    // nested view's earlier listener does not come back.
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    nicknameTvView.setOnClickListener(null);
    nicknameTvView = null;
  }
}
