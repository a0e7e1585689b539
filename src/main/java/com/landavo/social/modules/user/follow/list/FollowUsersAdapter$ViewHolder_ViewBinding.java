/*
 * Binds a follow-list row's views to its view holder by resource id and routes follow-button taps
 * to the holder's onViewClicked. unbind reverses this and may be called only once per binding.
 */
package com.landavo.social.modules.user.follow.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavo.social.R;

public class FollowUsersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowUsersAdapter.ViewHolder holder;

  private View followBtnView;

  @UiThread
  public FollowUsersAdapter$ViewHolder_ViewBinding(final FollowUsersAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    View view;
    holder.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    holder.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    // findRequiredView throws with the quoted description if the layout lacks this id, so a
    // renamed id fails as soon as the row is bound.
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'followBtn' and method 'onViewClicked'");
    holder.followBtn = Utils.castView(view, R.id.follow_btn, "field 'followBtn'", TextView.class);
    followBtnView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a rapid
    // double tap forwards one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowUsersAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing holder before the views makes a second unbind reach the exception above.
    this.holder = null;

    holder.avatarIv = null;
    holder.nicknameTv = null;
    holder.followBtn = null;

    // Removing the listener drops its reference to the holder along with the view reference.
    followBtnView.setOnClickListener(null);
    followBtnView = null;
  }
}
