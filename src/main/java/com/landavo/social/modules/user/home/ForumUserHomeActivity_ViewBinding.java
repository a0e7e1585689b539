/*
 * Binds the activity's view fields and the follow button's click handler, then undoes both in
 * unbind. Each required lookup throws when the id is absent or the view has another type, so the
 * layout must contain all four ids.
 */
package com.landavo.social.modules.user.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavo.social.R;

public class ForumUserHomeActivity_ViewBinding implements Unbinder {
  private ForumUserHomeActivity target;

  private View followBtnView;

  @UiThread
  public ForumUserHomeActivity_ViewBinding(ForumUserHomeActivity target) {
    // Uses the window's decor view as the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumUserHomeActivity_ViewBinding(final ForumUserHomeActivity target, View source) {
    this.target = target;

    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    target.fansFollowedCountTv = Utils.findRequiredViewAsType(source, R.id.fans_follow_count_tv, "field 'fansFollowedCountTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'followBtn' and method 'onFollowClicked'");
    target.followBtn = Utils.castView(view, R.id.follow_btn, "field 'followBtn'", TextView.class);
    // Kept separately because unbind nulls the target's field but still needs the view to drop its
    // listener.
    followBtnView = view;
    // The debouncing listener ignores further clicks that arrive before its posted reset, limiting
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumUserHomeActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.nicknameTv = null;
    target.fansFollowedCountTv = null;
    target.followBtn = null;

    followBtnView.setOnClickListener(null);
    followBtnView = null;
  }
}
