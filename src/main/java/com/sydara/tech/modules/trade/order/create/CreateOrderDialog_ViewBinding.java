/*
 * Looks up every view CreateOrderDialog needs under one root, stores each in the dialog's fields,
 * and routes events to the dialog. Clicks on fourteen of the views go to onViewClicked, and check
 * changes on the two radio buttons go to onRadioCheck. Lookups fail fast: a missing id or a wrong
 * view type throws while binding. The views that carry listeners are also kept in this object's
 * own fields, so unbind can remove their listeners after the dialog's fields are cleared.
 */
package com.sydara.tech.modules.trade.order.create;

import android.view.View;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sydara.tech.R;
import com.sydara.tech.views.OrderDialogProductQuoteView;
import com.sydara.tech.views.StopProfitLossSeekBarView;

/**
 * Butter Knife binding of CreateOrderDialog (its @BindView fields, the @OnClick ids of
 * onViewClicked and the @OnCheckedChanged ids of onRadioCheck), in the form of the first commit's
 * bindings.
 */
public class CreateOrderDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; unbind sets it to null, which is how a second unbind is caught.
   */
  private CreateOrderDialog target;

  /**
   * Each view field below holds one view that got a listener. These are kept apart from the
   * dialog's fields so unbind can still reach them after those fields are set to null.
   */
  private View viewrechargeBtn;

  private View viewmakeIntegral;

  private View viewcouponRb;

  private View viewriseLayout;

  private View viewfallLayout;

  private View viewcreateOrderBtn;

  private View viewbalanceRb;

  private View viewdoubleIv;

  private View viewcompensationIv;

  private View viewagreementTv;

  private View viewflagHintTv;

  private View viewrestingOrderMarkIv;

  private View viewrestingOrderHintTv;

  private View viewtvAccountBalance;

  @UiThread
  public CreateOrderDialog_ViewBinding(CreateOrderDialog target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole dialog
    // window; the window must exist when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against the given root, which must contain every id below.
   */
  @UiThread
  public CreateOrderDialog_ViewBinding(final CreateOrderDialog target, View source) {
    // Kept for unbind only; the listeners below use the final target parameter, so they do not
    // depend on this field.
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or when the view is not of the given class.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", View.class);
    target.orderDialogProductQuoteView = Utils.findRequiredViewAsType(source, R.id.order_dialog_product_quote_iew, "field 'orderDialogProductQuoteView'", OrderDialogProductQuoteView.class);
    target.orderContentScroll = Utils.findRequiredViewAsType(source, R.id.order_content_scroll, "field 'orderContentScroll'", NestedScrollView.class);
    // Views with handlers are found and cast in two steps. The message names the field and its
    // methods, and the raw view is kept for the listener code below.
    view = Utils.findRequiredView(source, R.id.resting_order_mark_iv, "field 'restingOrderMarkIv' and method 'onViewClicked'");
    target.restingOrderMarkIv = Utils.castView(view, R.id.resting_order_mark_iv, "field 'restingOrderMarkIv'", ImageView.class);
    viewrestingOrderMarkIv = view;
    target.userRiseRateTv = Utils.findRequiredViewAsType(source, R.id.user_rise_rate_tv, "field 'userRiseRateTv'", TextView.class);
    target.userFallRateTv = Utils.findRequiredViewAsType(source, R.id.user_fall_rate_tv, "field 'userFallRateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rise_layout, "field 'riseLayout' and method 'onViewClicked'");
    target.riseLayout = Utils.castView(view, R.id.rise_layout, "field 'riseLayout'", ConstraintLayout.class);
    viewriseLayout = view;
    target.buyRiseTv = Utils.findRequiredViewAsType(source, R.id.buy_rise_tv, "field 'buyRiseTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fall_layout, "field 'fallLayout' and method 'onViewClicked'");
    target.fallLayout = Utils.castView(view, R.id.fall_layout, "field 'fallLayout'", ConstraintLayout.class);
    viewfallLayout = view;
    target.buyFallTv = Utils.findRequiredViewAsType(source, R.id.buy_fall_tv, "field 'buyFallTv'", TextView.class);
    target.orderTypeRv = Utils.findRequiredViewAsType(source, R.id.order_type_rv, "field 'orderTypeRv'", RecyclerView.class);
    // The stub is bound uninflated; the resting-order edit view inside it exists only once the
    // stub is inflated.
    target.restingOrderEditViewStub = Utils.findRequiredViewAsType(source, R.id.resting_order_edit_view_stub, "field 'restingOrderEditViewStub'", ViewStub.class);
    target.stopProfitView = Utils.findRequiredViewAsType(source, R.id.stop_profit_view, "field 'stopProfitView'", StopProfitLossSeekBarView.class);
    target.stopLossView = Utils.findRequiredViewAsType(source, R.id.stop_loss_view, "field 'stopLossView'", StopProfitLossSeekBarView.class);
    target.orderNumRv = Utils.findRequiredViewAsType(source, R.id.order_num_rv, "field 'orderNumRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.double_iv, "field 'doubleIv' and method 'onViewClicked'");
    target.doubleIv = Utils.castView(view, R.id.double_iv, "field 'doubleIv'", ImageView.class);
    viewdoubleIv = view;
    view = Utils.findRequiredView(source, R.id.compensation_iv, "field 'compensationIv' and method 'onViewClicked'");
    target.compensationIv = Utils.castView(view, R.id.compensation_iv, "field 'compensationIv'", ImageView.class);
    viewcompensationIv = view;
    target.followIntegral = Utils.findRequiredViewAsType(source, R.id.follow_integral, "field 'followIntegral'", TextView.class);
    target.followOrderHintLayout = Utils.findRequiredViewAsType(source, R.id.follow_order_hint_layout, "field 'followOrderHintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.flag_hint_tv, "field 'flagHintTv' and method 'onViewClicked'");
    target.flagHintTv = Utils.castView(view, R.id.flag_hint_tv, "field 'flagHintTv'", TextView.class);
    viewflagHintTv = view;
    target.priceUnit = Utils.findRequiredViewAsType(source, R.id.price_unit, "field 'priceUnit'", TextView.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.fee_tv, "field 'feeTv'", TextView.class);
    target.awardLayout = Utils.findRequiredViewAsType(source, R.id.award_layout, "field 'awardLayout'", LinearLayout.class);
    target.orderIntegral = Utils.findRequiredViewAsType(source, R.id.order_integral, "field 'orderIntegral'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_order_btn, "field 'createOrderBtn' and method 'onViewClicked'");
    target.createOrderBtn = Utils.castView(view, R.id.create_order_btn, "field 'createOrderBtn'", TextView.class);
    viewcreateOrderBtn = view;
    view = Utils.findRequiredView(source, R.id.resting_order_hint_tv, "field 'restingOrderHintTv' and method 'onViewClicked'");
    target.restingOrderHintTv = Utils.castView(view, R.id.resting_order_hint_tv, "field 'restingOrderHintTv'", TextView.class);
    viewrestingOrderHintTv = view;
    view = Utils.findRequiredView(source, R.id.agreement_tv, "field 'agreementTv' and method 'onViewClicked'");
    target.agreementTv = Utils.castView(view, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
    viewagreementTv = view;
    // Field-only views such as this one get no listener, so unbind only sets their field to null.
    target.mNoEnoughMonkeyTv = Utils.findRequiredViewAsType(source, R.id.no_enough_monkey, "field 'mNoEnoughMonkeyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_account_balance, "field 'mAccountBalanceTv' and method 'onViewClicked'");
    target.mAccountBalanceTv = Utils.castView(view, R.id.tv_account_balance, "field 'mAccountBalanceTv'", TextView.class);
    viewtvAccountBalance = view;
    // Both radio buttons are bound for a click and for a check change, so each gets two listeners
    // below and unbind removes both.
    view = Utils.findRequiredView(source, R.id.balance_rb, "field 'balanceRb', method 'onViewClicked', and method 'onRadioCheck'");
    target.balanceRb = Utils.castView(view, R.id.balance_rb, "field 'balanceRb'", RadioButton.class);
    viewbalanceRb = view;
    view = Utils.findRequiredView(source, R.id.coupon_rb, "field 'couponRb', method 'onViewClicked', and method 'onRadioCheck'");
    target.couponRb = Utils.castView(view, R.id.coupon_rb, "field 'couponRb'", RadioButton.class);
    viewcouponRb = view;
    view = Utils.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'onViewClicked'");
    target.rechargeBtn = Utils.castView(view, R.id.recharge_btn, "field 'rechargeBtn'", TextView.class);
    viewrechargeBtn = view;
    target.couponRbLayout = Utils.findRequiredViewAsType(source, R.id.coupon_rb_layout, "field 'couponRbLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.make_integral, "field 'makeIntegral' and method 'onViewClicked'");
    target.makeIntegral = Utils.castView(view, R.id.make_integral, "field 'makeIntegral'", TextView.class);
    viewmakeIntegral = view;
    target.currentIntegral = Utils.findRequiredViewAsType(source, R.id.current_integral, "field 'currentIntegral'", TextView.class);
    // Each click listener is a Butter Knife DebouncingOnClickListener. After one click it ignores
    // further clicks, on any such listener, until the main thread runs the re-enable step posted
    // by that click. All fourteen pass the clicked view to the single onViewClicked, which gets
    // the view to tell them apart.
    viewrechargeBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewmakeIntegral.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The coupon radio button also gets a check-change listener just below, which sends the button
    // and its new checked state to onRadioCheck. A click that checks the button therefore reaches
    // the dialog through both methods.
    viewcouponRb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ((CompoundButton) viewcouponRb).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    viewriseLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewfallLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Debounced like the rest, so a second tap that lands before the re-enable step runs is
    // dropped.
    viewcreateOrderBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pairing as the coupon button: one click listener here and one check-change listener
    // below.
    viewbalanceRb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ((CompoundButton) viewbalanceRb).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    viewdoubleIv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewcompensationIv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewagreementTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewflagHintTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewrestingOrderMarkIv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewrestingOrderHintTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views given listeners here must match the ones handled in unbind, since each has its
    // listener removed there.
    viewtvAccountBalance.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * One-shot: it clears the dialog's fields and every listener, and the binding can't be used
   * again.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateOrderDialog target = this.target;
    // A call after an earlier unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the dialog's references to every bound view, so the dialog no longer points at this
    // window's views after unbind.
    target.rootView = null;
    target.orderDialogProductQuoteView = null;
    target.orderContentScroll = null;
    target.restingOrderMarkIv = null;
    target.userRiseRateTv = null;
    target.userFallRateTv = null;
    target.riseLayout = null;
    target.buyRiseTv = null;
    target.fallLayout = null;
    target.buyFallTv = null;
    target.orderTypeRv = null;
    target.restingOrderEditViewStub = null;
    target.stopProfitView = null;
    target.stopLossView = null;
    target.orderNumRv = null;
    target.doubleIv = null;
    target.compensationIv = null;
    target.followIntegral = null;
    target.followOrderHintLayout = null;
    target.flagHintTv = null;
    target.priceUnit = null;
    target.feeTv = null;
    target.awardLayout = null;
    target.orderIntegral = null;
    target.totalPriceTv = null;
    target.createOrderBtn = null;
    target.restingOrderHintTv = null;
    target.agreementTv = null;
    target.mNoEnoughMonkeyTv = null;
    target.mAccountBalanceTv = null;
    target.balanceRb = null;
    target.couponRb = null;
    target.rechargeBtn = null;
    target.couponRbLayout = null;
    target.makeIntegral = null;
    target.currentIntegral = null;

    // Removing the listeners lets the views drop the listener objects, which hold the dialog
    // through the captured target.
    viewrechargeBtn.setOnClickListener(null);
    viewrechargeBtn = null;
    viewmakeIntegral.setOnClickListener(null);
    viewmakeIntegral = null;
    ((CompoundButton) viewcouponRb).setOnCheckedChangeListener(null);
    // The coupon and balance radio buttons lose both listeners, the check-change one first and
    // then the click one.
    viewcouponRb.setOnClickListener(null);
    viewcouponRb = null;
    viewriseLayout.setOnClickListener(null);
    viewriseLayout = null;
    viewfallLayout.setOnClickListener(null);
    viewfallLayout = null;
    viewcreateOrderBtn.setOnClickListener(null);
    viewcreateOrderBtn = null;
    ((CompoundButton) viewbalanceRb).setOnCheckedChangeListener(null);
    viewbalanceRb.setOnClickListener(null);
    viewbalanceRb = null;
    viewdoubleIv.setOnClickListener(null);
    viewdoubleIv = null;
    viewcompensationIv.setOnClickListener(null);
    viewcompensationIv = null;
    viewagreementTv.setOnClickListener(null);
    viewagreementTv = null;
    viewflagHintTv.setOnClickListener(null);
    viewflagHintTv = null;
    viewrestingOrderMarkIv.setOnClickListener(null);
    viewrestingOrderMarkIv = null;
    viewrestingOrderHintTv.setOnClickListener(null);
    viewrestingOrderHintTv = null;
    // Each view field is nulled right after its listener is removed, so this object holds no views
    // once unbind returns.
    viewtvAccountBalance.setOnClickListener(null);
    viewtvAccountBalance = null;
  }
}
