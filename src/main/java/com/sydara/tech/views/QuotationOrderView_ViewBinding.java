/*
 * Connects a QuotationOrderView's annotated fields to views found by id in a source view and
 * routes clicks to the target's onViewClicked. Each lookup fails if a required view is missing or
 * has the wrong type. Every view given a click listener is also kept in its own field, so unbind
 * can remove its listener after nulling the target's fields.
 */
package com.sydara.tech.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class QuotationOrderView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private QuotationOrderView target;

  /**
   * Kept only so unbind can remove its click listener; the same holds for the seven fields below.
   */
  private View profitTvView;
  private View lossTvView;
  private View modifyIvView;
  private View radioButtonView;
  private View rootContainerView;
  private View addOrderBtnView;
  private View profitTagView;
  private View lossTagView;

  @UiThread
  public QuotationOrderView_ViewBinding(QuotationOrderView target) {
    // Single-argument form uses the view itself as the root to search for children.
    this(target, target);
  }

  @UiThread
  public QuotationOrderView_ViewBinding(QuotationOrderView target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'tvShopName'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_side_tv, "field 'linearLayout'", LinearLayout.class);
    target.ivRiseOrFall = Utils.findRequiredViewAsType(source, R.id.iv_rise_or_fall, "field 'ivRiseOrFall'", ImageView.class);
    target.priceNumTv = Utils.findRequiredViewAsType(source, R.id.price_num_tv, "field 'priceNumTv'", TextView.class);
    target.openPositionPriceTv = Utils.findRequiredViewAsType(source, R.id.open_position_price_tv, "field 'openPositionPriceTv'", TextView.class);
    target.floatProfitTv = Utils.findRequiredViewAsType(source, R.id.float_profit_tv, "field 'floatProfitTv'", TextView.class);
    target.floatProfitRateTv = Utils.findRequiredViewAsType(source, R.id.float_profit_rate_tv, "field 'floatProfitRateTv'", TextView.class);
    target.floatPointTv = Utils.findRequiredViewAsType(source, R.id.float_point_tv, "field 'floatPointTv'", TextView.class);
    // Found as a plain View first so the same object can be cast into the field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.profit_tv, "field 'profitTv' and method 'onViewClicked'");
    target.profitTv = Utils.castView(view, R.id.profit_tv, "field 'profitTv'", TextView.class);
    profitTvView = view;
    // DebouncingOnClickListener passes the click to doClick, which hands the clicked view to
    // onViewClicked so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loss_tv, "field 'lossTv' and method 'onViewClicked'");
    target.lossTv = Utils.castView(view, R.id.loss_tv, "field 'lossTv'", TextView.class);
    lossTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_iv, "field 'modifyIv' and method 'onViewClicked'");
    target.modifyIv = Utils.castView(view, R.id.modify_iv, "field 'modifyIv'", ImageView.class);
    modifyIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.closeOrderTint = Utils.findRequiredViewAsType(source, R.id.close_order_tint, "field 'closeOrderTint'", TextView.class);
    target.tradeTypeIv = Utils.findRequiredViewAsType(source, R.id.trade_type_iv, "field 'tradeTypeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.radio_button, "field 'radioButton' and method 'onViewClicked'");
    target.radioButton = Utils.castView(view, R.id.radio_button, "field 'radioButton'", RadioButton.class);
    radioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_view, "field 'rootView' and method 'onViewClicked'");
    target.rootView = Utils.castView(view, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    rootContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShopPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shop_photo, "field 'ivShopPhoto'", ImageView.class);
    // add_order_btn, profit_tag and loss_tag get click listeners but no field on the target.
    view = Utils.findRequiredView(source, R.id.add_order_btn, "method 'onViewClicked'");
    addOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_tag, "method 'onViewClicked'");
    profitTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loss_tag, "method 'onViewClicked'");
    lossTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each view field on the target, then removes the listeners from all eight clickable views
   * so none keeps calling the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    QuotationOrderView target = this.target;
    // A second unbind call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.linearLayout = null;
    target.ivRiseOrFall = null;
    target.priceNumTv = null;
    target.openPositionPriceTv = null;
    target.floatProfitTv = null;
    target.floatProfitRateTv = null;
    target.floatPointTv = null;
    target.profitTv = null;
    target.lossTv = null;
    target.modifyIv = null;
    target.closeOrderTint = null;
    target.tradeTypeIv = null;
    target.radioButton = null;
    target.rootView = null;
    target.ivShopPhoto = null;

    profitTvView.setOnClickListener(null);
    profitTvView = null;
    lossTvView.setOnClickListener(null);
    lossTvView = null;
    modifyIvView.setOnClickListener(null);
    modifyIvView = null;
    radioButtonView.setOnClickListener(null);
    radioButtonView = null;
    rootContainerView.setOnClickListener(null);
    rootContainerView = null;
    addOrderBtnView.setOnClickListener(null);
    addOrderBtnView = null;
    profitTagView.setOnClickListener(null);
    profitTagView = null;
    lossTagView.setOnClickListener(null);
    lossTagView = null;
  }
}
