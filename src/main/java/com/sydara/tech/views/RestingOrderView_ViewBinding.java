/*
 * Extends the base price view binding: the base constructor binds the shared fields, then this one
 * binds the order card's own fields and routes four clickable views to onViewClick. unbind
 * reverses it, clearing this class's fields, detaching its click listeners and then calling the
 * base unbind. Because the target is cleared before anything else, a second unbind throws.
 */
package com.sydara.tech.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class RestingOrderView_ViewBinding extends BasePriceView_ViewBinding {
  /**
   * Kept separately from the base binding's target so this class can clear its own fields; null
   * after unbind.
   */
  private RestingOrderView target8;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View unfoldView;
  private View cancelView;
  private View modifyView;
  private View quotationView;

  @UiThread
  public RestingOrderView_ViewBinding(RestingOrderView target) {
    this(target, target);
  }

  @UiThread
  public RestingOrderView_ViewBinding(RestingOrderView target, View source) {
    // The base fields are bound before this class's own fields.
    super(target, source);
    target8 = target;

    // Reused to hold each clickable view while its listener is attached.
    View view;
    // Each required lookup throws if the id is missing under source or the view has another type.
    target.priceNumTv = Utils.findRequiredViewAsType(source, R.id.price_num_tv, "field 'priceNumTv'", TextView.class);
    target.ivShopPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shop_photo, "field 'ivShopPhoto'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'tvShopName'", TextView.class);
    target.mPendingOrderPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_pending_order_price, "field 'mPendingOrderPriceTv'", TextView.class);
    target.profitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profitTv'", TextView.class);
    target.lossTv = Utils.findRequiredViewAsType(source, R.id.loss_tv, "field 'lossTv'", TextView.class);
    target.tvPendingPrice = Utils.findRequiredViewAsType(source, R.id.tv_pending_price, "field 'tvPendingPrice'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.mHangRangePriceTv = Utils.findRequiredViewAsType(source, R.id.tv_hang_range_price, "field 'mHangRangePriceTv'", TextView.class);
    target.mPurchaseWayTv = Utils.findRequiredViewAsType(source, R.id.tv_purchase_way, "field 'mPurchaseWayTv'", TextView.class);
    target.mTpPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_tp_price, "field 'mTpPriceTv'", TextView.class);
    target.mSlPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_sl_price, "field 'mSlPriceTv'", TextView.class);
    target.mCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mCreateTimeTv'", TextView.class);
    target.mExpireTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'mExpireTimeTv'", TextView.class);
    target.holdDetailLayout = Utils.findRequiredViewAsType(source, R.id.csl_detail, "field 'holdDetailLayout'", ConstraintLayout.class);
    // unfold_tv is both a field and a click target, so it is found once, then cast, and the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.unfold_tv, "field 'unfoldTv' and method 'onViewClick'");
    target.unfoldTv = Utils.castView(view, R.id.unfold_tv, "field 'unfoldTv'", TextView.class);
    unfoldView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been released,
    // so a double tap does not toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name_tv, "field 'commodityName'", TextView.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.deal_tv, "field 'tvDeal'", TextView.class);
    target.outterTimeTv = Utils.findRequiredViewAsType(source, R.id.outter_time_tv, "field 'outterTimeTv'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // The three buttons are bound only for clicks; the target gets no field for them.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_btn, "method 'onViewClick'");
    modifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quotation_btn, "method 'onViewClick'");
    quotationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RestingOrderView target = this.target8;
    // Refuses a second unbind, since the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target8 = null;

    target.priceNumTv = null;
    target.ivShopPhoto = null;
    target.tvShopName = null;
    target.mPendingOrderPriceTv = null;
    target.profitTv = null;
    target.lossTv = null;
    target.tvPendingPrice = null;
    target.tvCurrentPrice = null;
    target.mHangRangePriceTv = null;
    target.mPurchaseWayTv = null;
    target.mTpPriceTv = null;
    target.mSlPriceTv = null;
    target.mCreateTimeTv = null;
    target.mExpireTimeTv = null;
    target.holdDetailLayout = null;
    target.unfoldTv = null;
    target.commodityName = null;
    target.tvDeal = null;
    target.outterTimeTv = null;
    target.tvNumber = null;

    // Detaching the listeners stops the views from calling back into a target whose fields are now
    // null.
    unfoldView.setOnClickListener(null);
    unfoldView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    modifyView.setOnClickListener(null);
    modifyView = null;
    quotationView.setOnClickListener(null);
    quotationView = null;

    // The base unbind runs last, after this class has cleared its own part.
    super.unbind();
  }
}
