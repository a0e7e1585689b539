/*
 * ButterKnife binding for TradeHoldPositionView: it looks up the position card's views by id,
 * stores them in the card's fields, and routes taps on seven views to the card's single
 * onViewClicked handler. The constructor does all the lookups. A missing id or a view of the wrong
 * type fails at once with an error naming the field or method from the description string. The
 * views that get listeners are also kept here, so unbind can clear the card's fields and then
 * detach every listener. unbind may run only once.
 */
package com.sydara.tech.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class TradeHoldPositionView_ViewBinding implements Unbinder {
  /**
   * Bound card; set to null by unbind, which is how a second unbind is detected.
   */
  private TradeHoldPositionView target;

  /**
   * This and the next six fields hold each view given a click listener. Three of them (close,
   * modify, order again) have no field on the card, so these references are the only way unbind
   * can reach them.
   */
  private View profitView;

  private View lossView;

  private View unfoldView;

  private View closePositionView;

  private View modifyOrderView;

  private View orderAgainView;

  private View pickUpView;

  @UiThread
  public TradeHoldPositionView_ViewBinding(TradeHoldPositionView target) {
    // Uses the card itself as the root to search, for when the card's own children carry every id.
    this(target, target);
  }

  @UiThread
  public TradeHoldPositionView_ViewBinding(final TradeHoldPositionView target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener.
    View view;
    target.priceNumTv = Utils.findRequiredViewAsType(source, R.id.price_num_tv, "field 'priceNumTv'", TextView.class);
    target.useCouponTv = Utils.findRequiredViewAsType(source, R.id.use_coupon_tv, "field 'useCouponTv'", TextView.class);
    target.latestPriceTv = Utils.findRequiredViewAsType(source, R.id.latest_price_tv, "field 'latestPriceTv'", TextView.class);
    target.openPositionPriceTv = Utils.findRequiredViewAsType(source, R.id.open_position_price_tv, "field 'openPositionPriceTv'", TextView.class);
    target.floatPointTv = Utils.findRequiredViewAsType(source, R.id.float_point_tv, "field 'floatPointTv'", TextView.class);
    target.floatProfitTv = Utils.findRequiredViewAsType(source, R.id.float_profit_tv, "field 'floatProfitTv'", TextView.class);
    // The raw view is looked up first and cast separately, because the same uncast view is stored
    // in profitView as well as in the card's field.
    view = Utils.findRequiredView(source, R.id.profit_tv, "field 'profitTv' and method 'onViewClicked'");
    target.profitTv = Utils.castView(view, R.id.profit_tv, "field 'profitTv'", TextView.class);
    profitView = view;
    // Debounced listener, so rapid repeated taps don't each reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view to the same handler, so onViewClicked must tell
        // the seven sources apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loss_tv, "field 'lossTv' and method 'onViewClicked'");
    target.lossTv = Utils.castView(view, R.id.loss_tv, "field 'lossTv'", TextView.class);
    lossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.fee_tv, "field 'feeTv'", TextView.class);
    target.lateFeeTv = Utils.findRequiredViewAsType(source, R.id.late_fee_tv, "field 'lateFeeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unfold_tv, "field 'unfoldTv' and method 'onViewClicked'");
    target.unfoldTv = Utils.castView(view, R.id.unfold_tv, "field 'unfoldTv'", TextView.class);
    unfoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.holdDetailLayout = Utils.findRequiredViewAsType(source, R.id.hold_detail_layout, "field 'holdDetailLayout'", ConstraintLayout.class);
    target.ivShopPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shop_photo, "field 'ivShopPhoto'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'tvShopName'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvTpPrice = Utils.findRequiredViewAsType(source, R.id.tv_tp_price, "field 'tvTpPrice'", TextView.class);
    target.tvSlPrice = Utils.findRequiredViewAsType(source, R.id.tv_sl_price, "field 'tvSlPrice'", TextView.class);
    target.tvPlacementCost = Utils.findRequiredViewAsType(source, R.id.tv_placement_cost, "field 'tvPlacementCost'", TextView.class);
    // SwitchButton carries no import, so it resolves to this package.
    target.mDelaySb = Utils.findRequiredViewAsType(source, R.id.sb_delay, "field 'mDelaySb'", SwitchButton.class);
    target.mForbidDelayIv = Utils.findRequiredViewAsType(source, R.id.iv_forbid_delay, "field 'mForbidDelayIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_pick_up, "field 'tvPickUp' and method 'onViewClicked'");
    target.tvPickUp = Utils.castView(view, R.id.tv_order_pick_up, "field 'tvPickUp'", TextView.class);
    pickUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name_tv, "field 'commodityName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.deal_tv, "field 'tvDeal'", TextView.class);
    // These three buttons only need a listener; no card field receives them.
    view = Utils.findRequiredView(source, R.id.close_position_btn, "method 'onViewClicked'");
    closePositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_order_btn, "method 'onViewClicked'");
    modifyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_again, "method 'onViewClicked'");
    orderAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field nulled before any clearing, so a repeated call hits the
    // null check and throws instead of clearing twice.
    TradeHoldPositionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the card's view references means the card no longer refers to the hierarchy once
    // unbound.
    target.priceNumTv = null;
    target.useCouponTv = null;
    target.latestPriceTv = null;
    target.openPositionPriceTv = null;
    target.floatPointTv = null;
    target.floatProfitTv = null;
    target.profitTv = null;
    target.lossTv = null;
    target.feeTv = null;
    target.lateFeeTv = null;
    target.timeTv = null;
    target.unfoldTv = null;
    target.holdDetailLayout = null;
    target.ivShopPhoto = null;
    target.tvShopName = null;
    target.tvOrderPrice = null;
    target.tvTpPrice = null;
    target.tvSlPrice = null;
    target.tvPlacementCost = null;
    target.mDelaySb = null;
    target.mForbidDelayIv = null;
    target.tvPickUp = null;
    target.commodityName = null;
    target.tvNumber = null;
    target.tvDeal = null;

    // Each anonymous listener captures the card, so removing them stops taps from reaching an
    // unbound card and releases it.
    profitView.setOnClickListener(null);
    profitView = null;
    lossView.setOnClickListener(null);
    lossView = null;
    unfoldView.setOnClickListener(null);
    unfoldView = null;
    pickUpView.setOnClickListener(null);
    pickUpView = null;
    closePositionView.setOnClickListener(null);
    closePositionView = null;
    modifyOrderView.setOnClickListener(null);
    modifyOrderView = null;
    orderAgainView.setOnClickListener(null);
    orderAgainView = null;
  }
}
