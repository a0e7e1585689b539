/*
 * Binds the signed-out header's three display views by id and gives both buttons a click listener
 * that calls the same no-argument onViewClicked, so either button opens the login route. The
 * button views are held privately only so unbind can remove their listeners.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;
import com.sydara.tech.views.MarqueeView;

public class HomeNotLoginViewHolder_ViewBinding implements Unbinder {
  private HomeNotLoginViewHolder target;

  private View noviceBtnView;

  private View rechargeBtnView;

  @UiThread
  public HomeNotLoginViewHolder_ViewBinding(final HomeNotLoginViewHolder target, View source) {
    this.target = target;

    View view;
    target.noviceDesc = Utils.findRequiredViewAsType(source, R.id.novice_desc, "field 'noviceDesc'", TextView.class);
    target.rechargeDesc = Utils.findRequiredViewAsType(source, R.id.recharge_desc, "field 'rechargeDesc'", TextView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", MarqueeView.class);
    // The buttons have no field in the holder, but findRequiredView still throws if the layout
    // lacks them, naming the handler in the message.
    view = Utils.findRequiredView(source, R.id.novice_btn, "method 'onViewClicked'");
    noviceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_btn, "method 'onViewClicked'");
    rechargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNotLoginViewHolder target = this.target;
    // Throws on a repeated unbind. Otherwise the holder's fields are nulled and both listeners,
    // which reference the holder, are detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noviceDesc = null;
    target.rechargeDesc = null;
    target.marqueeView = null;

    noviceBtnView.setOnClickListener(null);
    noviceBtnView = null;
    rechargeBtnView.setOnClickListener(null);
    rechargeBtnView = null;
  }
}
