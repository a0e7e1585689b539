/*
 * Looks up the five views of the user info layout inside the view itself, assigns them to its
 * fields, and clears them again on unbind.
 */
package com.sydara.tech.modules.trade.follow.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class FollowOrderUserInfoView_ViewBinding implements Unbinder {
  private FollowOrderUserInfoView target;

  @UiThread
  public FollowOrderUserInfoView_ViewBinding(FollowOrderUserInfoView target) {
    // The view is its own search root, so this must run after the layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public FollowOrderUserInfoView_ViewBinding(FollowOrderUserInfoView target, View source) {
    this.target = target;

    target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.user_avatar_iv, "field 'userAvatarIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    // A view missing from the layout, or of another type than the field, makes this throw with the
    // field named in the message.
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_iv, "field 'levelTv'", TextView.class);
    target.profitRateTv = Utils.findRequiredViewAsType(source, R.id.profit_rate_tv, "field 'profitRateTv'", TextView.class);
    target.winsTv = Utils.findRequiredViewAsType(source, R.id.wins_tv, "field 'winsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowOrderUserInfoView target = this.target;
    // Calling unbind twice throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatarIv = null;
    target.userNameTv = null;
    target.levelTv = null;
    target.profitRateTv = null;
    target.winsTv = null;
  }
}
