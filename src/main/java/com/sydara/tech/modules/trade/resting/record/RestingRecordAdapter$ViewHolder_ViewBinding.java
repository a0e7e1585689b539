/*
 * Connects each view field of a RestingRecordAdapter row holder to its child view in the inflated
 * row, looked up by resource id, and routes clicks on the summary layout to the holder's
 * onViewClick. The constructor must run before the holder's bind logic reads any field. unbind
 * reverses it by nulling the fields, detaching the click listener and dropping the holder
 * reference, so a second unbind fails.
 */
package com.sydara.tech.modules.trade.resting.record;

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

/**
 * Keeps the holder and the clickable view so unbind can undo exactly what the constructor set up.
 */
public class RestingRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value here is how a repeated unbind is detected.
   */
  private RestingRecordAdapter.ViewHolder target;

  /**
   * Held only so unbind can remove the listener, which captures target and would otherwise keep
   * the holder reachable from the view.
   */
  private View simpleInfoView;

  @UiThread
  public RestingRecordAdapter$ViewHolder_ViewBinding(final RestingRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with an error naming the field if the id is absent from the row
    // layout or the view has another type, so the layout and the field types must stay in step.
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.ivShopPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shop_photo, "field 'ivShopPhoto'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'tvShopName'", TextView.class);
    target.mPendingPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_pending_price, "field 'mPendingPriceTv'", TextView.class);
    target.mTpPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_tp_price, "field 'mTpPriceTv'", TextView.class);
    target.mSlPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_sl_price, "field 'mSlPriceTv'", TextView.class);
    target.mHangRangePriceTv = Utils.findRequiredViewAsType(source, R.id.tv_hang_range_price, "field 'mHangRangePriceTv'", TextView.class);
    target.mPurchaseWay = Utils.findRequiredViewAsType(source, R.id.tv_purchase_way, "field 'mPurchaseWay'", TextView.class);
    target.mCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mCreateTimeTv'", TextView.class);
    target.mExpireTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'mExpireTimeTv'", TextView.class);
    target.clsDetail = Utils.findRequiredViewAsType(source, R.id.csl_detail, "field 'clsDetail'", ConstraintLayout.class);
    target.profitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profitTv'", TextView.class);
    target.lossTv = Utils.findRequiredViewAsType(source, R.id.loss_tv, "field 'lossTv'", TextView.class);
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name_tv, "field 'commodityName'", TextView.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.deal_tv, "field 'tvDeal'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.priceNumTv = Utils.findRequiredViewAsType(source, R.id.price_num_tv, "field 'priceNumTv'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    // The description string names the click method, so a missing view is reported against that
    // method.
    view = Utils.findRequiredView(source, R.id.simple_info_layout, "method 'onViewClick'");
    simpleInfoView = view;
    // The debouncing listener drops taps that arrive before the previous tap has been handled, so
    // a quick burst of taps toggles the row once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RestingRecordAdapter.ViewHolder target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusTv = null;
    target.ivShopPhoto = null;
    target.tvShopName = null;
    target.mPendingPriceTv = null;
    target.mTpPriceTv = null;
    target.mSlPriceTv = null;
    target.mHangRangePriceTv = null;
    target.mPurchaseWay = null;
    target.mCreateTimeTv = null;
    target.mExpireTimeTv = null;
    target.clsDetail = null;
    target.profitTv = null;
    target.lossTv = null;
    target.commodityName = null;
    target.tvDeal = null;
    target.tvNumber = null;
    target.priceNumTv = null;
    target.tvOrderPrice = null;

    simpleInfoView.setOnClickListener(null);
    simpleInfoView = null;
  }
}
