/*
 * Binds NewTradeHoldPositionView's annotated fields to views found under a source view and routes
 * clicks on eleven ids to its onViewClicked. Required lookups throw when a view is missing or has
 * the wrong type, while the two change labels are looked up as optional and may stay null. Each
 * clickable view is kept in its own field so unbind can detach its listener. unbind nulls the
 * target's view fields and listeners, and a second call throws.
 */
package com.sydara.tech.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class NewTradeHoldPositionView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark bindings that are already
   * cleared.
   */
  private NewTradeHoldPositionView target;

  /**
   * The clickable views are held here so unbind can remove their listeners even though the
   * target's fields are nulled first; several have no target field at all.
   */
  private View viewTradeType;

  private View viewCouponHint;

  private View viewProfit;

  private View viewLoss;

  private View viewUnfold;

  private View viewClosePosition;

  private View viewModifyOrder;

  private View viewLossTag;

  private View viewProfitTag;

  private View viewToView;

  private View viewOrderPickUp;

  /**
   * Uses the target itself as the search root, which matches initView inflating the layout
   * directly into the view.
   */
  @UiThread
  public NewTradeHoldPositionView_ViewBinding(NewTradeHoldPositionView target) {
    this(target, target);
  }

  /**
   * Assigns each field from a lookup under source and attaches listeners; the lookups are
   * independent of each other, so their order carries no meaning.
   */
  @UiThread
  public NewTradeHoldPositionView_ViewBinding(final NewTradeHoldPositionView target,
      View source) {
    this.target = target;

    View view;
    target.sideTv = Utils.findRequiredViewAsType(source, R.id.side_tv, "field 'sideTv'", TextView.class);
    target.priceNumTv = Utils.findRequiredViewAsType(source, R.id.price_num_tv, "field 'priceNumTv'", TextView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    // A clickable field is found once as a plain View and then cast, so the same instance goes
    // into the field and gets the listener. The description string appears in the error message if
    // the lookup fails.
    view = Utils.findRequiredView(source, R.id.trade_type_iv, "field 'tradeTypeIv' and method 'onViewClicked'");
    target.tradeTypeIv = Utils.castView(view, R.id.trade_type_iv, "field 'tradeTypeIv'", ImageView.class);
    viewTradeType = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables it,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_hint_tv, "field 'couponHintTv' and method 'onViewClicked'");
    target.couponHintTv = Utils.castView(view, R.id.coupon_hint_tv, "field 'couponHintTv'", TextView.class);
    viewCouponHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.latestPriceTv = Utils.findRequiredViewAsType(source, R.id.latest_price_tv, "field 'latestPriceTv'", TextView.class);
    // Optional lookups return null instead of throwing when the id is absent from the layout.
    target.changeAmountTv = Utils.findOptionalViewAsType(source, R.id.change_amount_tv, "field 'changeAmountTv'", TextView.class);
    target.changeRateTv = Utils.findOptionalViewAsType(source, R.id.change_rate_tv, "field 'changeRateTv'", TextView.class);
    target.openPositionPriceTv = Utils.findRequiredViewAsType(source, R.id.open_position_price_tv, "field 'openPositionPriceTv'", TextView.class);
    target.floatPointTv = Utils.findRequiredViewAsType(source, R.id.float_point_tv, "field 'floatPointTv'", TextView.class);
    target.floatProfitTv = Utils.findRequiredViewAsType(source, R.id.float_profit_tv, "field 'floatProfitTv'", TextView.class);
    target.floatProfitRateTv = Utils.findRequiredViewAsType(source, R.id.float_profit_rate_tv, "field 'floatProfitRateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profit_tv, "field 'profitTv' and method 'onViewClicked'");
    target.profitTv = Utils.castView(view, R.id.profit_tv, "field 'profitTv'", TextView.class);
    viewProfit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loss_tv, "field 'lossTv' and method 'onViewClicked'");
    target.lossTv = Utils.castView(view, R.id.loss_tv, "field 'lossTv'", TextView.class);
    viewLoss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.fee_tv, "field 'feeTv'", TextView.class);
    target.lateFeeTv = Utils.findRequiredViewAsType(source, R.id.late_fee_tv, "field 'lateFeeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unfold_tv, "field 'unfoldTv' and method 'onViewClicked'");
    target.unfoldTv = Utils.castView(view, R.id.unfold_tv, "field 'unfoldTv'", TextView.class);
    viewUnfold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.holdDetailLayout = Utils.findRequiredViewAsType(source, R.id.hold_detail_layout, "field 'holdDetailLayout'", ConstraintLayout.class);
    target.ivShopPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shop_photo, "field 'ivShopPhoto'", ImageView.class);
    target.llSidetv = Utils.findRequiredViewAsType(source, R.id.ll_side_tv, "field 'llSidetv'", LinearLayout.class);
    target.ivRiseOrFall = Utils.findRequiredViewAsType(source, R.id.iv_rise_or_fall, "field 'ivRiseOrFall'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'tvShopName'", TextView.class);
    // Bound only for clicks, so the description names just the method and no field is assigned.
    view = Utils.findRequiredView(source, R.id.close_position_btn, "method 'onViewClicked'");
    viewClosePosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_order_btn, "method 'onViewClicked'");
    viewModifyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loss_tag, "method 'onViewClicked'");
    viewLossTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_tag, "method 'onViewClicked'");
    viewProfitTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_view_tv, "method 'onViewClicked'");
    viewToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Handled like the other click-only views, and every click goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_order_pick_up, "method 'onViewClicked'");
    viewOrderPickUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTradeHoldPositionView target = this.target;
    // Clearing target before the fields makes any later unbind call throw instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references into the view tree.
    target.sideTv = null;
    target.priceNumTv = null;
    target.productNameTv = null;
    target.tradeTypeIv = null;
    target.couponHintTv = null;
    target.latestPriceTv = null;
    target.changeAmountTv = null;
    target.changeRateTv = null;
    target.openPositionPriceTv = null;
    target.floatPointTv = null;
    target.floatProfitTv = null;
    target.floatProfitRateTv = null;
    target.profitTv = null;
    target.lossTv = null;
    target.feeTv = null;
    target.lateFeeTv = null;
    target.timeTv = null;
    target.unfoldTv = null;
    target.holdDetailLayout = null;
    target.ivShopPhoto = null;
    target.llSidetv = null;
    target.ivRiseOrFall = null;
    target.tvShopName = null;

    // Listeners are removed through the stored views rather than through target fields, which
    // reaches the click-only views as well.
    viewTradeType.setOnClickListener(null);
    viewTradeType = null;
    viewCouponHint.setOnClickListener(null);
    viewCouponHint = null;
    viewProfit.setOnClickListener(null);
    viewProfit = null;
    viewLoss.setOnClickListener(null);
    viewLoss = null;
    viewUnfold.setOnClickListener(null);
    viewUnfold = null;
    viewClosePosition.setOnClickListener(null);
    viewClosePosition = null;
    viewModifyOrder.setOnClickListener(null);
    viewModifyOrder = null;
    viewLossTag.setOnClickListener(null);
    viewLossTag = null;
    viewProfitTag.setOnClickListener(null);
    viewProfitTag = null;
    viewToView.setOnClickListener(null);
    viewToView = null;
    viewOrderPickUp.setOnClickListener(null);
    viewOrderPickUp = null;
  }
}
