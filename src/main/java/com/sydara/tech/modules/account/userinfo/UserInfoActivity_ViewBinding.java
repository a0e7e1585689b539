/*
 * Binds UserInfoActivity's views and click handlers to the inflated layout. The constructor looks
 * up each id under the source view, stores the avatar, nickname and real-name fields on the
 * target, and sends clicks on the five rows to target.onClick(View). unbind clears all of this,
 * and it may be called only once.
 */
package com.sydara.tech.modules.account.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View realNameLayoutView;

  private View avatarLayoutView;

  private View nicknameLayoutView;

  private View modifyLoginPasswordLayoutView;

  private View shippingAddressLayoutView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Without an explicit root, the lookup searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or is the wrong type, so the layout must
    // contain every bound view.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    // real_name_layout is both a field and a click target, so it is found once and then cast, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.real_name_layout, "field 'realNameLayout' and method 'onClick'");
    target.realNameLayout = Utils.castView(view, R.id.real_name_layout, "field 'realNameLayout'", RelativeLayout.class);
    realNameLayoutView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so one tap cannot launch the
    // same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining rows are click-only; their views are kept in this class solely so unbind can
    // remove the listeners.
    view = Utils.findRequiredView(source, R.id.avatar_layout, "method 'onClick'");
    avatarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_layout, "method 'onClick'");
    nicknameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_login_password_layout, "method 'onClick'");
    modifyLoginPasswordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shipping_address_layout, "method 'onClick'");
    shippingAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of acting on a cleared
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.nicknameTv = null;
    target.realNameLayout = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which reference the
    // activity.
    realNameLayoutView.setOnClickListener(null);
    realNameLayoutView = null;
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    nicknameLayoutView.setOnClickListener(null);
    nicknameLayoutView = null;
    modifyLoginPasswordLayoutView.setOnClickListener(null);
    modifyLoginPasswordLayoutView = null;
    shippingAddressLayoutView.setOnClickListener(null);
    shippingAddressLayoutView = null;
  }
}
