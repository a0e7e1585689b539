/*
 * Binds ForumUserInfoView's avatar, nickname and time views to its fields, and sends taps on the
 * avatar or nickname to onViewClicked along with the tapped view. Both clickable views are kept
 * here so unbind can remove their listeners after the target fields are cleared. When this row
 * sits inside ForumPostInfoView, that card's binding later sets its own listeners on the same two
 * views, and those replace these.
 */
package com.landavo.social.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavo.social.R;

public class ForumUserInfoView_ViewBinding implements Unbinder {
  private ForumUserInfoView target;

  private View avatarIvView;

  private View nicknameTvView;

  @UiThread
  public ForumUserInfoView_ViewBinding(ForumUserInfoView target) {
    this(target, target);
  }

  @UiThread
  public ForumUserInfoView_ViewBinding(final ForumUserInfoView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'avatarIv' and method 'onViewClicked'");
    target.avatarIv = Utils.castView(view, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    avatarIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is passed on to the handler unchanged.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_tv, "field 'nicknameTv' and method 'onViewClicked'");
    target.nicknameTv = Utils.castView(view, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    nicknameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // timeTv is for display only and gets no listener.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumUserInfoView target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.nicknameTv = null;
    target.timeTv = null;

    // Listeners are removed through the views kept here, not through the target, whose fields are
    // already null.
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    nicknameTvView.setOnClickListener(null);
    nicknameTvView = null;
  }
}
