/*
 * Binds HomeNewCouponHolder's five view fields by id and routes clicks on the banner and the
 * recharge panel to onViewClicked. Those two views are also kept privately so unbind can detach
 * their listeners; the other three fields only need to be nulled.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;
import com.sydara.tech.modules.main.home.widget.HomeNewCouponItemView;
import com.sydara.tech.modules.main.home.widget.HomeUnloginCouponView;

public class HomeNewCouponHolder_ViewBinding implements Unbinder {
  private HomeNewCouponHolder target;

  private View unloginView;

  private View notRechargeView;

  @UiThread
  public HomeNewCouponHolder_ViewBinding(final HomeNewCouponHolder target, View source) {
    this.target = target;

    View view;
    // The banner is found as a plain view and then cast to HomeUnloginCouponView, so a type
    // mismatch in the layout throws at bind time.
    view = Utils.findRequiredView(source, R.id.iv_unlogin, "field 'ivUnlogin' and method 'onViewClicked'");
    target.ivUnlogin = Utils.castView(view, R.id.iv_unlogin, "field 'ivUnlogin'", HomeUnloginCouponView.class);
    unloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_not_recharge, "field 'llNotRecharge' and method 'onViewClicked'");
    target.llNotRecharge = Utils.castView(view, R.id.ll_not_recharge, "field 'llNotRecharge'", LinearLayout.class);
    notRechargeView = view;
    // Both listeners pass the tapped view so onViewClicked can switch on its id. The debouncing
    // base filters quick repeat taps, which prevents double launches of login or recharge.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views are display-only, so they get no listener and need no private reference.
    target.pendingTitleTv = Utils.findRequiredViewAsType(source, R.id.home_coupon_pending_title_tv, "field 'pendingTitleTv'", TextView.class);
    target.registerCouponView = Utils.findRequiredViewAsType(source, R.id.home_register_coupon_view, "field 'registerCouponView'", HomeNewCouponItemView.class);
    target.rechargeCouponView = Utils.findRequiredViewAsType(source, R.id.home_recharge_coupon_view, "field 'rechargeCouponView'", HomeNewCouponItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewCouponHolder target = this.target;
    // Throws on a second call, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUnlogin = null;
    target.llNotRecharge = null;
    target.pendingTitleTv = null;
    target.registerCouponView = null;
    target.rechargeCouponView = null;

    unloginView.setOnClickListener(null);
    unloginView = null;
    notRechargeView.setOnClickListener(null);
    notRechargeView = null;
  }
}
