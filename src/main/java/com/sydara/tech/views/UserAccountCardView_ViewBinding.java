/*
 * ButterKnife binding for UserAccountCardView: it finds the three fund TextViews and the eye icon,
 * then attaches debounced click listeners to four views. Each listener calls its matching handler
 * on the card. The card creates this through ButterKnife.bind(this) in initViews, so target and
 * source are the same view. unbind clears the fields and listeners, and it may run only once.
 */
package com.sydara.tech.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class UserAccountCardView_ViewBinding implements Unbinder {
  private UserAccountCardView target;

  /**
   * This and the next three fields keep each clickable view for unbind. The record, recharge and
   * withdraw views have no field on the card, so only these references reach them.
   */
  private View assetsShowHideView;

  private View withdrawView;

  private View rechargeView;

  private View capitalRecordView;

  @UiThread
  public UserAccountCardView_ViewBinding(UserAccountCardView target) {
    // Searches the card's own children for every id.
    this(target, target);
  }

  @UiThread
  public UserAccountCardView_ViewBinding(final UserAccountCardView target, View source) {
    this.target = target;

    View view;
    target.totalFundsTv = Utils.findRequiredViewAsType(source, R.id.total_funds_tv, "field 'totalFundsTv'", TextView.class);
    target.holdFundsTv = Utils.findRequiredViewAsType(source, R.id.holding_funds_tv, "field 'holdFundsTv'", TextView.class);
    target.availableFundsTv = Utils.findRequiredViewAsType(source, R.id.available_funds_tv, "field 'availableFundsTv'", TextView.class);
    // The eye icon is both a field and a click target, so one lookup feeds the card's field and
    // assetsShowHideView.
    view = Utils.findRequiredView(source, R.id.assets_show_hide, "field 'assetsShowHide' and method 'onAssetsShowHideClicked'");
    target.assetsShowHide = Utils.castView(view, R.id.assets_show_hide, "field 'assetsShowHide'", ImageView.class);
    assetsShowHideView = view;
    // Debounced so a double tap doesn't toggle the mask twice or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssetsShowHideClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.capital_record_tv, "method 'onCapitalRecordClicked'");
    capitalRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCapitalRecordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_btn, "method 'onRechargeClicked'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRechargeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_btn, "method 'onWithdrawClicked'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithdrawClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the target before clearing makes a second unbind throw at the null check.
    UserAccountCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalFundsTv = null;
    target.holdFundsTv = null;
    target.availableFundsTv = null;
    target.assetsShowHide = null;

    // The listeners capture the card; removing them stops taps reaching an unbound card.
    assetsShowHideView.setOnClickListener(null);
    assetsShowHideView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    capitalRecordView.setOnClickListener(null);
    capitalRecordView = null;
  }
}
