/*
 * Binds eight views of a TradeFragment from its inflated layout by id and type, and wires the
 * login button's click to onLoginViewClick through a debouncing listener. unbind reverses all of
 * this. The constructor fails at once if a required view is missing or has the wrong type, and
 * unbind may run only once for each binding.
 */
package com.sydara.tech.modules.main.trade;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.sydara.tech.R;
import com.sydara.tech.views.TradeAccountCardView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TradeFragment_ViewBinding implements Unbinder {
  private TradeFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's fields are cleared.
   */
  private View loginButtonView;

  @UiThread
  public TradeFragment_ViewBinding(final TradeFragment target, View source) {
    this.target = target;

    target.notLoginLayout = Utils.findRequiredViewAsType(source, R.id.not_login_layout, "field 'notLoginLayout'", ConstraintLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.base_view_pager, "field 'coordinatorLayout'", ViewPager.class);
    target.stateVew = Utils.findRequiredView(source, R.id.state_view, "field 'stateVew'");
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    View view;
    // The login button is looked up once and serves both the field and the click handler. The
    // message names both, so a missing id points to each of them.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onLoginViewClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", AppCompatButton.class);
    loginButtonView = view;
    // The debouncing listener drops taps that follow too closely on one already handled, so rapid
    // taps start login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginViewClick();
      }
    });
    target.tradeUnloginCouponTv = Utils.findRequiredViewAsType(source, R.id.trade_unlogin_coupon_tv, "field 'tradeUnloginCouponTv'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.base_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tradeAccountCardView = Utils.findRequiredViewAsType(source, R.id.account_card_view, "field 'tradeAccountCardView'", TradeAccountCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeFragment target = this.target;
    // A second unbind throws here instead of clearing a fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notLoginLayout = null;
    target.coordinatorLayout = null;
    target.stateVew = null;
    target.appbar = null;
    target.loginBtn = null;
    target.tradeUnloginCouponTv = null;
    target.magicIndicator = null;
    target.tradeAccountCardView = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
