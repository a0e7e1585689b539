/*
 * Links a like row holder's two view fields to children of the inflated row by id and type, and
 * unbind clears them again. A missing or mistyped view makes the constructor throw, and the
 * message names the field.
 */
package com.landavo.social.modules.user.message.like;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavo.social.R;
import com.landavo.social.views.ForumPostSimpleContentView;
import com.landavo.social.views.ForumUserInfoView;

public class LikeMessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LikeMessageListAdapter.ViewHolder target;

  @UiThread
  public LikeMessageListAdapter$ViewHolder_ViewBinding(LikeMessageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.userInfoView = Utils.findRequiredViewAsType(source, R.id.user_info_view, "field 'userInfoView'", ForumUserInfoView.class);
    target.postContentView = Utils.findRequiredViewAsType(source, R.id.post_content_view, "field 'postContentView'", ForumPostSimpleContentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeMessageListAdapter.ViewHolder target = this.target;
    // Once target is cleared, another unbind throws, so a binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userInfoView = null;
    target.postContentView = null;
  }
}
