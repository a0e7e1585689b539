/*
 * Connects the views of one trade-record list row to the holder's fields by resource id, and sends
 * clicks on three of those views to the holder's onViewClick. The constructor looks up each
 * required view in the inflated row and casts it where the field type needs it. It keeps the three
 * clickable views in its own fields so unbind can detach their listeners. unbind clears the
 * holder's view fields and those listeners, and may run only once per binding; a second call
 * throws.
 */
package com.sydara.tech.modules.trade.order.record;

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

public class TradeRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder the views are written into. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private TradeRecordAdapter.ViewHolder holder;

  /**
   * Kept only so unbind can remove the click listener, because the holder has no field for this
   * view.
   */
  private View simpleInfoView;

  private View integralBtnView;

  private View winHintView;

  /**
   * Every lookup is required: Utils.findRequiredViewAsType fails if the id is missing from source
   * or the view has another type, and the quoted description names the field in that error. Meant
   * to run on the UI thread.
   */
  @UiThread
  public TradeRecordAdapter$ViewHolder_ViewBinding(final TradeRecordAdapter.ViewHolder target,
          View source) {
    this.holder = target;

    View view;
    target.priceNumTv = Utils.findRequiredViewAsType(source, R.id.price_num_tv, "field 'priceNumTv'", TextView.class);
    target.floatProfitTv = Utils.findRequiredViewAsType(source, R.id.float_profit_tv, "field 'floatProfitTv'", TextView.class);
    target.compenDoubleIv = Utils.findRequiredViewAsType(source, R.id.compen_double_iv, "field 'compenDoubleIv'", ImageView.class);
    target.freeFeeIv = Utils.findRequiredViewAsType(source, R.id.free_fee_iv, "field 'freeFeeIv'", ImageView.class);
    target.pointTv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'pointTv'", TextView.class);
    target.ivShopPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shop_photo, "field 'ivShopPhoto'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'tvShopName'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.mPositionPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_position_price, "field 'mPositionPriceTv'", TextView.class);
    target.mClosePriceTv = Utils.findRequiredViewAsType(source, R.id.tv_close_price, "field 'mClosePriceTv'", TextView.class);
    target.mTpPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_tp_price, "field 'mTpPriceTv'", TextView.class);
    target.mSlPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_sl_price, "field 'mSlPriceTv'", TextView.class);
    target.profitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profitTv'", TextView.class);
    target.lossTv = Utils.findRequiredViewAsType(source, R.id.loss_tv, "field 'lossTv'", TextView.class);
    target.mPlacementCostTv = Utils.findRequiredViewAsType(source, R.id.tv_placement_cost, "field 'mPlacementCostTv'", TextView.class);
    target.mFloatPointTv = Utils.findRequiredViewAsType(source, R.id.tv_float_point, "field 'mFloatPointTv'", TextView.class);
    target.mCommissionAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_commission_amount, "field 'mCommissionAmountTv'", TextView.class);
    target.mLateFeeTv = Utils.findRequiredViewAsType(source, R.id.tv_late_fee, "field 'mLateFeeTv'", TextView.class);
    target.mOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mOrderTimeTv'", TextView.class);
    target.mCloseTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'mCloseTimeTv'", TextView.class);
    target.mPurchaseWay = Utils.findRequiredViewAsType(source, R.id.tv_purchase_way, "field 'mPurchaseWay'", TextView.class);
    target.mCloseWay = Utils.findRequiredViewAsType(source, R.id.tv_close_type, "field 'mCloseWay'", TextView.class);
    target.mDetailCsl = Utils.findRequiredViewAsType(source, R.id.csl_detail, "field 'mDetailCsl'", ConstraintLayout.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
    // Looked up once as a plain View and then cast for the field, so the same view instance
    // carries both the field value and the click handler.
    view = Utils.findRequiredView(source, R.id.integral_btn_tv, "field 'integralBtnTv' and method 'onViewClick'");
    target.integralBtnTv = Utils.castView(view, R.id.integral_btn_tv, "field 'integralBtnTv'", ImageView.class);
    integralBtnView = view;
    // Through ButterKnife's DebouncingOnClickListener, all three handlers forward to the same
    // onViewClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.win_hint_layout, "field 'winHintLayout' and method 'onViewClick'");
    target.winHintLayout = Utils.castView(view, R.id.win_hint_layout, "field 'winHintLayout'", ConstraintLayout.class);
    winHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.useCouponTv = Utils.findRequiredViewAsType(source, R.id.use_coupon_tv, "field 'useCouponTv'", TextView.class);
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name_tv, "field 'commodityName'", TextView.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.deal_tv, "field 'tvDeal'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // This view has no holder field, only a click handler, so the description names just the
    // method and the view is kept solely in simpleInfoView.
    view = Utils.findRequiredView(source, R.id.simple_info_layout, "method 'onViewClick'");
    simpleInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Sets holder to null before any clearing, so a second call throws instead of repeating the
   * work.
   */
  @Override
  @CallSuper
  public void unbind() {
    TradeRecordAdapter.ViewHolder target = this.holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    // Nulling each bound field keeps the holder from holding the row's views after unbinding.
    target.priceNumTv = null;
    target.floatProfitTv = null;
    target.compenDoubleIv = null;
    target.freeFeeIv = null;
    target.pointTv = null;
    target.ivShopPhoto = null;
    target.tvShopName = null;
    target.tvOrderPrice = null;
    target.mPositionPriceTv = null;
    target.mClosePriceTv = null;
    target.mTpPriceTv = null;
    target.mSlPriceTv = null;
    target.profitTv = null;
    target.lossTv = null;
    target.mPlacementCostTv = null;
    target.mFloatPointTv = null;
    target.mCommissionAmountTv = null;
    target.mLateFeeTv = null;
    target.mOrderTimeTv = null;
    target.mCloseTimeTv = null;
    target.mPurchaseWay = null;
    target.mCloseWay = null;
    target.mDetailCsl = null;
    target.integralTv = null;
    target.integralBtnTv = null;
    target.winHintLayout = null;
    target.useCouponTv = null;
    target.commodityName = null;
    target.tvDeal = null;
    target.tvNumber = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, which reference
    // target, alive.
    integralBtnView.setOnClickListener(null);
    integralBtnView = null;
    winHintView.setOnClickListener(null);
    winHintView = null;
    simpleInfoView.setOnClickListener(null);
    simpleInfoView = null;
  }
}
