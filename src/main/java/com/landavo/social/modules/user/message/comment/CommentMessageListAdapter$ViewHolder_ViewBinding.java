/*
 * Links a reply row holder's three view fields to child views of the inflated row, looking each
 * one up by id and type, and unbind clears them again. Butterknife's required lookup throws if a
 * view is missing or of the wrong type, and the field name appears in the message.
 */
package com.landavo.social.modules.user.message.comment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavo.social.R;
import com.landavo.social.views.ForumPostSimpleContentView;
import com.landavo.social.views.ForumUserInfoView;

public class CommentMessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentMessageListAdapter.ViewHolder target;

  @UiThread
  public CommentMessageListAdapter$ViewHolder_ViewBinding(CommentMessageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.userInfoView = Utils.findRequiredViewAsType(source, R.id.user_info_view, "field 'userInfoView'", ForumUserInfoView.class);
    target.replyTv = Utils.findRequiredViewAsType(source, R.id.reply_tv, "field 'replyTv'", TextView.class);
    target.postContentView = Utils.findRequiredViewAsType(source, R.id.post_content_view, "field 'postContentView'", ForumPostSimpleContentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentMessageListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userInfoView = null;
    target.replyTv = null;
    target.postContentView = null;
  }
}
