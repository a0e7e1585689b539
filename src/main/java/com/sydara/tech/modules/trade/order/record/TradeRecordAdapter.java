/*
 * Shows a paged list of closed trade records as RecyclerView rows, grouped under date headers,
 * with a detail panel that expands for selected rows. setRecords builds a flat list with header
 * entries, and the inherited getItem, isSelected and toggleSelection supply rows and selection
 * state. Each ViewHolder's bindData fills a row from its record plus the SKU and contract info
 * looked up from their managers. Clicks toggle selection, open TradeRecordDialog for points, or
 * dismiss the win-streak hint. The dialog calls back into the holder to refresh the points and
 * hint views, and two static fields hold win-streak state shared by every holder.
 */
package com.sydara.tech.modules.trade.order.record;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.sydara.tech.R;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.enums.TradeType;
import com.sydara.tech.modules.trade.beans.TradeRecordInfo;
import com.sydara.tech.utils.DateUtils;
import com.sydara.tech.utils.PriceFormatter;
import com.landavo.base.common.prefs.PreferenceStore;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.base.widgets.selection.adapter.MultiSelectAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class TradeRecordAdapter extends MultiSelectAdapter<TradeRecordInfo, TradeRecordAdapter.ViewHolder> {
    /**
     * Used by the holders for strings, resources and image loading.
     */
    private Context context;
    /**
     * Flat list of date header entries and records, built in order by setRecords.
     */
    private List<TradeRecordInfo> records = new ArrayList<>();
    private Integer displayMode = 0;
    /**
     * Record that opened the current date group. Each incoming record is compared with it, so a
     * group carries on across pages; page 1 resets it.
     */
    private TradeRecordInfo lastDateHeaderInfo;
    /**
     * Set by setRecords. Rows whose getOpenDate() divided by 1000 is below this value hide the
     * points controls.
     */
    private long minOpenTime;
    /**
     * Static, so every holder of every adapter reads the same count. The hint shows when it
     * exceeds 2, and tapping the hint resets it to 0.
     */
    public static int winStreakCount;
    /**
     * Trade id of the one row that may show the win-streak hint.
     */
    public static String lastWinTradeId = "";

    public TradeRecordAdapter(Context context, List<? extends TradeRecordInfo> records) {
        super(context, records);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Passes the base class's selection state for this position, which drives whether the
        // detail panel shows.
        holder.bindData(position, getItem(position), isSelected(position));
    }

    @Override
    public @NonNull ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = this.getInflater().inflate(R.layout.new_item_close_position, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Page 1 clears the list and the header tracking, and later pages append. Example: close dates
     * D1, D1, D2 give header(D1), r1, r2, header(D2), r3. If the next page starts with another D2
     * record, no header is added, because lastDateHeaderInfo still holds a D2 record. Null or
     * empty orders add nothing but still refresh, so an empty page 1 clears the list.
     */
    public void setRecords(List<? extends TradeRecordInfo> orders, int page, long minOpenTime) {
        this.minOpenTime = minOpenTime;
        if (page == 1) {
            lastDateHeaderInfo = null;
            records.clear();
        }
        if (orders != null && orders.size() > 0) {
            // A date header goes before the first record of each close date
            for (TradeRecordInfo item : orders) {
                // The first record after a reset always opens a group with its own header.
                if (lastDateHeaderInfo == null) {
                    lastDateHeaderInfo = item;
                    TradeRecordInfo dateHeaderInfo = new TradeRecordInfo();
                    dateHeaderInfo.setTitle(true);
                    dateHeaderInfo.setCloseDate(item.getCloseDate());
                    records.add(dateHeaderInfo);
                    records.add(item);
                } else {
                    if (!DateUtils.isSameDay(lastDateHeaderInfo.getCloseDate(), item.getCloseDate())) {
                        lastDateHeaderInfo = item;
                        TradeRecordInfo dateHeaderInfo = new TradeRecordInfo();
                        dateHeaderInfo.setTitle(true);
                        dateHeaderInfo.setCloseDate(item.getCloseDate());
                        records.add(dateHeaderInfo);
                        records.add(item);
                    } else {
                        records.add(item);
                    }
                }
            }
        }
        // A full refresh is used because headers may have been inserted anywhere in the appended
        // range.
        this.notifyDataSetChanged();
    }

    public void setDisplayMode(Integer mode) {
        this.displayMode = mode;
    }

    /**
     * Implements TradeRecordDialog.Listener so the points dialog opened from this row can report
     * back to it.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements TradeRecordDialog.Listener {
        @BindView(R.id.commodity_name_tv)
        TextView commodityName;
        @BindView(R.id.tv_position_price)
        TextView mPositionPriceTv;   //持仓价
        @BindView(R.id.tv_close_price)
        TextView mClosePriceTv;  //平仓价
        @BindView(R.id.tv_tp_price)
        TextView mTpPriceTv;  //止盈价
        @BindView(R.id.tv_sl_price)
        TextView mSlPriceTv;   //止损价
        @BindView(R.id.tv_float_point)
        TextView mFloatPointTv;  //浮动点数
        @BindView(R.id.tv_placement_cost)
        TextView mPlacementCostTv;  //投放成本
        @BindView(R.id.tv_commission_amount)
        TextView mCommissionAmountTv;   //手续费
        @BindView(R.id.tv_late_fee)
        TextView mLateFeeTv;   //滞纳金
        @BindView(R.id.tv_order_time)
        TextView mOrderTimeTv;  //下单时间
        @BindView(R.id.tv_close_time)
        TextView mCloseTimeTv;   //平仓时间
        @BindView(R.id.tv_purchase_way)
        TextView mPurchaseWay;  //下单方式
        @BindView(R.id.tv_close_type)
        TextView mCloseWay;    //平仓方式
        @BindView(R.id.csl_detail)
        ConstraintLayout mDetailCsl;
        @BindView(R.id.iv_shop_photo)
        ImageView ivShopPhoto;
        @BindView(R.id.shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.float_profit_tv)
        TextView floatProfitTv;
        @BindView(R.id.price_num_tv)
        TextView priceNumTv;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.deal_tv)
        TextView tvDeal;
        @BindView(R.id.free_fee_iv)
        ImageView freeFeeIv;
        @BindView(R.id.profit_tv)
        TextView profitTv;
        @BindView(R.id.loss_tv)
        TextView lossTv;
        @BindView(R.id.point_tv)
        TextView pointTv;
        @BindView(R.id.compen_double_iv)
        ImageView compenDoubleIv;
        @BindView(R.id.integral_tv)
        TextView integralTv;
        @BindView(R.id.integral_btn_tv)
        ImageView integralBtnTv;
        @BindView(R.id.win_hint_layout)
        ConstraintLayout winHintLayout;
        @BindView(R.id.use_coupon_tv)
        TextView useCouponTv;
        /**
         * Looked up again on every bind and checked before each use.
         */
        @Nullable
        private ContractInfo contractInfo;
        @Nullable
        private SkuInfo skuInfo;

        /**
         * Set by bindData. The click handler and the dialog callbacks read them, so they always
         * refer to the row bound most recently.
         */
        TradeRecordInfo recordInfo;
        int position;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and wires the @OnClick handler through the generated
            // ViewBinding.
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void onWinStreakHint() {
            // Re-checks the hint against the current static win-streak state.
            updateWinHint();
        }

        @Override
        public void onPointsEarned(int points) {
            // Stores the points on the record so later binds show them, then updateIntegral swaps
            // the button for the text.
            recordInfo.setGiftPoint(points);
            updateIntegral();
        }

        void bindData(int position, TradeRecordInfo data, boolean isSelected) {
            this.position = position;
            this.recordInfo = data;
            skuInfo = SkuManager.getInstance().getSkuInfo(data.getSkuId());
            contractInfo = ContractManager.getInstance().getContract(data.getCommodityId());

            tvDeal.setText(data.getOpenDirector() == 1 ? itemView.getContext().getString(R.string.current_price_order) : itemView.getContext().getString(R.string.settlement_price_order));
            tvDeal.getBackground().setLevel(PriceFormatter.getDirectionIndex(data.getOpenDirector()));
            commodityName.setText(contractInfo != null ? contractInfo.getContractName() : null);
            // Deposit text drops trailing zeros, e.g. a prePay of 50.00 becomes 5E+1, which
            // toPlainString shows as "定金50元".
            priceNumTv.setText(skuInfo != null ? "定金" + skuInfo.getPrePay().stripTrailingZeros().toPlainString() + "元" : null);
            tvNumber.setText(skuInfo != null ? "共" + data.getNum() + "份" : null);
            // A nonzero coupon id marks a free trade. Free trades and trades opened before
            // minOpenTime hide all points views; the others let updateIntegral choose.
            // updateWinHint runs afterwards in both cases, so it decides the hint's final
            // visibility.
            boolean free = data.getCouponId() != null && data.getCouponId() != 0;
            if (free || data.getOpenDate() / 1000 < minOpenTime) {
                integralBtnTv.setVisibility(View.GONE);
                integralTv.setVisibility(View.GONE);
                winHintLayout.setVisibility(View.GONE);
            } else {
                updateIntegral();
            }
            updateWinHint();

            // Null and BALANCE hide the label. COUPON, HUNG and FOLLOW each set their own hint
            // text.
            if (data.getTradeType() != null && data.getTradeType() != TradeType.BALANCE) {
                useCouponTv.setVisibility(View.VISIBLE);
                switch (data.getTradeType()) {
                    case COUPON:
                        useCouponTv.setText(context.getResources().getString(R.string.trade_coupon_hint));
                        break;
                    case HUNG:
                        useCouponTv.setText(context.getResources().getString(R.string.trade_hung_position_hint));
                        break;
                    case FOLLOW:
                        useCouponTv.setText(context.getResources().getString(R.string.trade_follow_position_hint));
                        break;
                }
            } else {
                useCouponTv.setVisibility(View.GONE);
            }

            if (isSelected(position)) {
                mDetailCsl.setVisibility(View.VISIBLE);
            } else {
                mDetailCsl.setVisibility(View.GONE);
            }
            // Hold and close prices are rounded half-up to the record's getHqDotnum decimal
            // places.
            mPositionPriceTv.setText(data.getHoldPrice().setScale(data.getHqDotnum().intValue(), RoundingMode.HALF_UP).toPlainString());
            mClosePriceTv.setText(data.getClosePrice().setScale(data.getHqDotnum().intValue(), RoundingMode.HALF_UP).toPlainString());
            String str;
            if (contractInfo != null) {
                mTpPriceTv.setText(PriceFormatter.formatTickGap(context, data.getTpPrice(), data.getHoldPrice(), contractInfo.getMinPriceUnit()));
                mSlPriceTv.setText(PriceFormatter.formatTickGap(context, data.getSlPrice(), data.getHoldPrice(), contractInfo.getMinPriceUnit()));
                // Float points are (close − hold) divided by the minimum price unit, truncated
                // toward zero. Example: close 101.25, hold 100, unit 0.1 gives 12.5, then 12,
                // shown as "+12点". Zero shows as "+0点", and negative values carry their own minus
                // sign.
                Integer value = data.getClosePrice().subtract(data.getHoldPrice()).divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN).intValue();
                str = value == null ? null : (value < 0 ? "" : "+") + String.valueOf(value) + "点";
                mFloatPointTv.setText(str);
            } else {
                mTpPriceTv.setText(null);
                mSlPriceTv.setText(null);
                mFloatPointTv.setText(null);
            }

            if (contractInfo != null && skuInfo != null) {
                // The limits and exchange defaults are turned into whole tick counts, truncated,
                // so they can be compared with the tick distances below.
                BigDecimal lossLimitDecimal = skuInfo.getLossLimit().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN);
                BigDecimal defaultLossDecimal = skuInfo.getExchangeDefaultLoss().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN);

                BigDecimal tickChangeSl = data.getSlPrice().subtract(data.getHoldPrice()).abs().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN);  //止损价减去持仓价 差值
                // Above the limit, the exchange default is used instead
                BigDecimal tickSl = tickChangeSl.compareTo(lossLimitDecimal) == 1 ? defaultLossDecimal : tickChangeSl;
                BigDecimal lossValue = contractInfo.getMinPriceUnit().multiply(tickSl).multiply(skuInfo.getWeight());
                // Percent = lossValue / prePay × 100, the division to 4 places half-up. Example:
                // unit 0.1, tick 5, weight 10 give lossValue 5. With prePay 200 that is 0.0250,
                // then 2.5000, shown as "2.5".
                lossTv.setText(itemView.getResources().getString(R.string.value_percentage_reverse, lossValue.divide(skuInfo.getPrePay(), 4, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString()));

                BigDecimal profitLimitDecimal = skuInfo.getProfitLimit().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN);
                BigDecimal defaultProfitDecimal = skuInfo.getExchangeDefaultProfit().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN);

                BigDecimal tickChangeTp = data.getTpPrice().subtract(data.getHoldPrice()).abs().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN);
                // Same rule as for stop loss: a take-profit tick distance above the profit limit
                // is replaced by the exchange default profit.
                BigDecimal tickTp = tickChangeTp.compareTo(profitLimitDecimal) == 1 ? defaultProfitDecimal : tickChangeTp;
                BigDecimal profitValue = contractInfo.getMinPriceUnit().multiply(tickTp).multiply(skuInfo.getWeight());
                // The percentage is computed the same way as the loss one above, but uses the
                // non-reversed format string.
                profitTv.setText(itemView.getResources().getString(R.string.value_percentage, profitValue.divide(skuInfo.getPrePay(), 4, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString()));

                Integer value = data.getClosePrice().subtract(data.getHoldPrice()).divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN).intValue();
                str = value == null ? null : (value < 0 ? "" : "+") + String.valueOf(value) + "点";
                mFloatPointTv.setText(str);
            } else {
                lossTv.setText(null);
                profitTv.setText(null);
            }

            // Placement cost is the record's prepay times its quantity, e.g. 50 × 3 shows 150.
            mPlacementCostTv.setText(context.getResources().getString(R.string.product_price_unit_str, data.getPrepay().multiply(BigDecimal.valueOf(data.getNum())).toPlainString()));
            mCommissionAmountTv.setText(context.getResources().getString(R.string.product_price_unit_str, data.getCommissionAmount().toPlainString()));
            // Coupon trades show fixed text instead of a late-fee amount.
            mLateFeeTv.setText(data.getTradeType() == TradeType.COUPON ? context.getString(R.string.late_fee_coupon) : context.getResources().getString(R.string.product_price_unit_str, data.getLateFee().toPlainString()));
            mOrderTimeTv.setText(DateUtils.formatTime(data.getOpenDate()));
            mCloseTimeTv.setText(DateUtils.formatTime(data.getCloseDate()));
            if (data.getTradeType() == TradeType.COUPON) {
                mPurchaseWay.setText(context.getString(R.string.coupon_payment));
            } else {
                mPurchaseWay.setText(context.getString(R.string.balance_payment));
            }
            mCloseWay.setText(data.getCloseType() == 1 ? context.getString(R.string.manually_unsubscribe) : context.getString(R.string.automatically_unsubscribe));

            // The image is center-cropped first and then given rounded corners, so the corners are
            // cut from the cropped image.
            GlideCacheHelper.with(context).load(skuInfo != null ? skuInfo.getIconUrl() : "")
                    .placeholder(R.drawable.default_user)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelSize(R.dimen.normal_corner_radius))))
                    .into(ivShopPhoto);
            tvShopName.setText(skuInfo != null ? skuInfo.getShopName() : null);
            // With contract info, the hold price is truncated to the quote decimal places; without
            // it, the full plain value is shown.
            tvOrderPrice.setText(contractInfo != null ? context.getResources().getString(R.string.order_price, data.getHoldPrice().setScale(contractInfo.getQuoteDecimalPlace(), RoundingMode.DOWN)) : context.getResources().getString(R.string.order_price, data.getHoldPrice().toPlainString()));
            BigDecimal profit = data.getCloseGainAndLoss();

            BigDecimal prepay = data.getPrepay().multiply(new BigDecimal(data.getNum()));
            // PriceFormatter gives the closing gain or loss a sign and a color.
            floatProfitTv.setText(PriceFormatter.formatSignedColoredPrice(itemView.getContext(), profit));
            profit.divide(prepay, 4, RoundingMode.HALF_UP);

            Integer compenFlag = data.getCompenFlag();
            Integer doublingFlag = data.getDoublingFlag();
            Integer reductionFlag = data.getReductionFlag();
            // Any non-null reduction flag shows the free-fee icon.
            if (reductionFlag != null) {
                freeFeeIv.setVisibility(View.VISIBLE);
            } else {
                freeFeeIv.setVisibility(View.GONE);
            }
            // The compensation flag takes precedence: when it is non-null, the doubling flag is
            // ignored. Value 1 means already done, value 2 means waiting, and any other value
            // hides the icon. A missing compensation point is shown as 0.
            if (compenFlag == null && doublingFlag == null) { //全都没有
                compenDoubleIv.setVisibility(View.GONE);
            } else {
                compenDoubleIv.setVisibility(View.VISIBLE);
                BigDecimal compenPoint;
                if (data.getCompenPoint() == null) {
                    compenPoint = BigDecimal.ZERO;
                } else {
                    compenPoint = data.getCompenPoint().stripTrailingZeros();
                }
                if (compenFlag != null) {
                    if (compenFlag == 1) {
                        pointTv.setText(context.getString(R.string.hold_record_already_compen, compenPoint.toPlainString()));
                        compenDoubleIv.setImageResource(R.drawable.img_already_compen);
                    } else if (compenFlag == 2) {
                        pointTv.setText(context.getString(R.string.hold_record_wait_compen, compenPoint.toPlainString()));
                        compenDoubleIv.setImageResource(R.drawable.img_wait_compen);
                    } else {
                        compenDoubleIv.setVisibility(View.GONE);
                    }
                } else if (doublingFlag != null) {
                    if (doublingFlag == 1) {
                        pointTv.setText(context.getString(R.string.hold_record_already_double, compenPoint.toPlainString()));
                        compenDoubleIv.setImageResource(R.drawable.img_already_double);
                    } else if (doublingFlag == 2) {
                        pointTv.setText(context.getString(R.string.hold_record_wait_double, compenPoint.toPlainString()));
                        compenDoubleIv.setImageResource(R.drawable.img_wait_double);
                    } else {
                        compenDoubleIv.setVisibility(View.GONE);
                    }
                }
            }

            // Point text shows only on expanded rows that have a compensation or doubling flag.
            if (isSelected) {
                if (compenFlag == null && doublingFlag == null) {
                    pointTv.setVisibility(View.GONE);
                } else {
                    pointTv.setVisibility(View.VISIBLE);
                }
            } else {
                pointTv.setVisibility(View.GONE);
            }
        }

        /**
         * A null gift point means no points have been recorded yet. The button then shows the
         * reward icon for a positive closing gain, and the compensation icon for zero or a loss.
         * Once points exist, the "+N积分" text replaces the button.
         */
        void updateIntegral() {
            if (recordInfo.getGiftPoint() == null) {
                integralBtnTv.setVisibility(View.VISIBLE);
                integralTv.setVisibility(View.GONE);
                integralBtnTv.setImageDrawable(recordInfo.getCloseGainAndLoss().signum() > 0 ? ContextCompat.getDrawable(itemView.getContext(), R.drawable.icon_reward_points) : ContextCompat.getDrawable(itemView.getContext(), R.drawable.icon_compensation_points));
            } else {
                integralTv.setVisibility(View.VISIBLE);
                integralBtnTv.setVisibility(View.GONE);
                integralTv.setText("+" + recordInfo.getGiftPoint() + "积分");
            }
        }

        void updateWinHint() {
            // Shows the hint only on the row whose trade id equals lastWinTradeId, and only with
            // at least three wins in the count. The preference records that the hint has been
            // shown.
            if (winStreakCount > 2 && recordInfo.getTradeId().equals(lastWinTradeId)) {
                winHintLayout.setVisibility(View.VISIBLE);
                PreferenceStore.putBoolean("win_streak_hint_show", true);
            } else {
                winHintLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Views are told apart by id. The info row toggles selection for the position captured at
         * bind time. The points button starts the dialog for this trade and then registers this
         * holder as its listener. Tapping the hint hides it and zeroes the shared count, so later
         * binds keep it hidden until the count exceeds 2 again.
         */
        @OnClick({R.id.simple_info_layout, R.id.integral_btn_tv, R.id.win_hint_layout})
        void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.simple_info_layout:
                    TradeRecordAdapter.this.toggleSelection(position);
                    break;
                case R.id.integral_btn_tv:
                    TradeRecordDialog.start(context, recordInfo.getTradeId());
                    TradeRecordDialog.setListener(this);
                    break;
                case R.id.win_hint_layout:
                    winHintLayout.setVisibility(View.GONE);
                    winStreakCount = 0;
                    break;
            }
        }

    }
}
