/*
 * Shows one of three coupon pop-ups in a dialog-styled activity and reacts to trading events while
 * it is open. Callers launch it through start or startThirdCoupon, which put a CouponInfo and a
 * third-coupon flag into the intent. onCreate and onNewIntent read them back, and updateView picks
 * a panel: the third-coupon panel, a sign-up gift panel when there is no coupon, or a coupon-use
 * panel that places a one-lot order through TradeService. Each panel is inflated once from its
 * ViewStub and driven by an inner holder. EventBus price, market, login and coupon events update
 * the open panel or close it.
 */
package com.sydara.tech.modules.activites.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.analytics.EventReporter;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.beans.ContractPriceInfo;
import com.sydara.tech.beans.FollowRateInfo;
import com.sydara.tech.beans.OrderSuccessInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.beans.ThreeNewRegisterCouponBean;
import com.sydara.tech.business.trade.order.CreateOrderListener;
import com.sydara.tech.business.trade.order.OrderPresenter;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.manager.TradingStatusManager;
import com.sydara.tech.data.UserManager2;
import com.sydara.tech.event.HomeRefreshEvent;
import com.sydara.tech.event.LoginStateChangeEvent;
import com.sydara.tech.event.MarketStatusChangeEvent;
import com.sydara.tech.event.ThreeNewRegisterCouponEvent;
import com.sydara.tech.event.TradeHideChangeEvent;
import com.sydara.tech.modules.account.capital.recharge.RechargeActivity;
import com.sydara.tech.modules.login.LoginActivity;
import com.sydara.tech.modules.main.home.HomeFragment;
import com.sydara.tech.modules.trade.beans.CouponInfo;
import com.sydara.tech.modules.trade.beans.CreateOrderInfo;
import com.sydara.tech.modules.trade.coupon.CouponActionHandler;
import com.sydara.tech.modules.trade.dialog.OrderSuccessDialog;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.sydara.tech.quotation.holder.PriceInfoHolder;
import com.landavo.base.app.BaseActivity;
import com.landavo.base.device.ScreenMetrics;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as trade listener, coupon item listener and action callback at once. Trade results arrive
 * through showFollowRates and onOrderSuccess, and coupon actions arrive through handleAction.
 */
public class NewUserCouponDialog extends BaseActivity implements TradeCallback.TradeListener, CreateOrderListener.CouponItemListener, CreateOrderListener.ActionCallback {

    private static final String KEY_COUPON = "key_coupon";
    private static final String KEY_THIRD_COUPON = "key_third_coupon";

    @BindView(R.id.coupon_get_view_stub)
    ViewStub couponGetViewStub;
    @BindView(R.id.new_coupon_use_view_stub)
    ViewStub couponUseViewStub;
    @BindView(R.id.coupon_third_give_view_stub)
    ViewStub couponThirdGiveViewStub;
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @Inject
    TradeService tradeService;
    @Inject
    OrderPresenter presenter;
    private View couponGetView;
    private View couponUseView;
    private View couponThirdView;
    @Nullable
    private CouponInfo couponInfo;
    /**
     * Set by start the first time a coupon for a closed market is shown, and never cleared in this
     * class. So that path opens the dialog at most once per process.
     */
    private static boolean couponDialogShown;
    private Boolean isThirdCoupon = false;
    private CouponGetViewHolder couponGetViewHolder;
    private NewCouponUseViewHolder couponUseViewHolder;
    private ThirdCouponViewHolder thirdCouponViewHolder;

    /**
     * Static so it can be registered before the activity exists. finish calls it and onDestroy
     * clears it.
     */
    private static HomeFragment homeFragment;

    public static void setHomeFragment(HomeFragment fragment) {
        homeFragment = fragment;
    }

    /**
     * Linear scan that returns the first entry whose commodityId equals the given id. It returns
     * null for a null list or when nothing matches.
     */
    private FollowRateInfo findFollowRate(int commodityId, List<FollowRateInfo> followRateInfos) {
        if (followRateInfos == null) {
            return null;
        }
        for (FollowRateInfo contract : followRateInfos) {
            if (contract.commodityId == commodityId) {
                return contract;
            }
        }
        return null;
    }

    @Override
    protected void initView() {

    }

    /**
     * Delegates to updateView, which reads the couponInfo and isThirdCoupon fields filled from the
     * intent.
     */
    @Override
    protected void initData() {
        updateView();
    }

    /**
     * A missing coupon extra leaves couponInfo null, which selects the gift panel; a missing
     * third-coupon flag counts as false.
     */
    private void readIntentExtras(Intent intent) {
        couponInfo = intent.getParcelableExtra(KEY_COUPON);
        isThirdCoupon = intent.getBooleanExtra(KEY_THIRD_COUPON, false);
    }

    /**
     * Chooses the panel in priority order: third coupon first, then the gift panel when couponInfo
     * is null, otherwise the coupon-use panel. Showing one panel hides the others that exist, so
     * onNewIntent can switch panels in place.
     */
    private void updateView() {
        if (isThirdCoupon) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // The third-coupon window is three quarters of the screen width; for example, 1080 px
            // becomes 810.
            lp.width = (int) (ScreenMetrics.width * 0.75f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(lp);

            // A ViewStub can be inflated only once, so later calls reuse the inflated view and
            // only make it visible again.
            if (couponThirdView == null) {
                couponThirdView = couponThirdGiveViewStub.inflate();
                thirdCouponViewHolder = new ThirdCouponViewHolder(couponThirdView, couponInfo);
            } else {
                couponThirdView.setVisibility(View.VISIBLE);
            }

            if (couponUseView != null) {
                couponUseView.setVisibility(View.GONE);
            }
            if (couponGetView != null) {
                couponGetView.setVisibility(View.GONE);
            }
            // bindCoupon reads fields of the coupon, so the call is skipped when none was passed.
            if (couponInfo != null) {
                thirdCouponViewHolder.bindCoupon(couponInfo);
            }
        } else {
            if (couponThirdView != null) {
                couponThirdView.setVisibility(View.GONE);
            }

            if (couponInfo == null) {
                // The gift panel sits at the bottom of the screen at full width, with height
                // wrapping its content.
                getWindow().setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                getWindow().setAttributes(lp);

                if (couponGetView == null) {
                    couponGetView = couponGetViewStub.inflate();
                    couponGetViewHolder = new CouponGetViewHolder(couponGetView);
                } else {
                    couponGetView.setVisibility(View.VISIBLE);
                }

                if (couponUseView != null) {
                    couponUseView.setVisibility(View.GONE);
                }
            } else {
                getWindow().setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                getWindow().setAttributes(lp);

                if (couponUseView == null) {
                    couponUseView = couponUseViewStub.inflate();
                    // The shared close button is hidden only when the use panel is first inflated.
                    closeBtn.setVisibility(View.GONE);
                    couponUseViewHolder = new NewCouponUseViewHolder(couponUseView, tradeService, couponInfo);
                } else {
                    couponUseView.setVisibility(View.VISIBLE);
                }

                if (couponGetView != null) {
                    couponGetView.setVisibility(View.GONE);
                }
                // Runs on every showing of the use panel. bind then redraws the panel from the
                // current couponInfo, so a coupon from a new intent replaces the old one.
                tradeService.refresh();
                couponUseViewHolder.bind(couponInfo, getContext());
            }
        }

    }

    /**
     * Created in onCreate. handleAction asks it to open order creation for a coupon.
     */
    private CouponActionHandler couponActionHandler;

    @OnClick(R.id.close_btn)
    public void onCloseClick() {
        this.finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_user_coupon;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are read before the base onCreate, so couponInfo and isThirdCoupon are already
        // set when any later updateView call reads them.
        readIntentExtras(getIntent());
        super.onCreate(savedInstanceState);
        couponActionHandler = new CouponActionHandler(this, this);
        // Pairs with the unregister in onDestroy. The @Subscribe methods below receive events only
        // between these two calls.
        EventBus.getDefault().register(this);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenMetrics.width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When the activity is already running, a new launch replaces both fields and re-runs
        // updateView, which may switch to a different panel.
        super.onNewIntent(intent);
        readIntentExtras(intent);
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference so the fragment is not held after this dialog is gone.
        if (homeFragment != null) {
            homeFragment = null;
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts the dialog unless a coupon for a closed market has already been shown this way. For a
     * closed market, the first call starts the dialog and sets couponDialogShown, and the second
     * call returns. With an open market or a null coupon, the dialog always starts.
     */
    public static void start(Context context, CouponInfo couponInfo) {
        Intent intent = new Intent(context, NewUserCouponDialog.class);
        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_COUPON, couponInfo);
        if (couponInfo != null) {
            if (TradingStatusManager.getInstance().isMarketOpen(couponInfo.getCommodityId())) {
                context.startActivity(intent);
            } else {
                if (couponDialogShown) {
                    // 已经显示
                    return;
                }
                couponDialogShown = true;
                context.startActivity(intent);
            }
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Always starts, with the third-coupon flag set, and skips the once-only check that start
     * applies.
     */
    public static void startThirdCoupon(Context context, CouponInfo couponInfo) {
        Intent intent = new Intent(context, NewUserCouponDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_THIRD_COUPON, true);
        intent.putExtra(KEY_COUPON, couponInfo);
        context.startActivity(intent);
    }

    @Override
    public void dispatchEvent(String category, CreateOrderListener.ActionEvent action, Object object) {
        presenter.dispatchEvent(category, action, object);
    }

    @Override
    public void handleAction(CreateOrderListener.ActionEvent action, Object data) {
        CouponInfo couponInfo = (CouponInfo) data;
        if (couponActionHandler.showCreateOrder(couponInfo)) {
            finish();
        }
    }

    @Override
    public void showFollowRates(List<FollowRateInfo> followRateInfos) {
        if (couponUseViewHolder != null && couponInfo != null) {
            FollowRateInfo followRate = findFollowRate(Integer.parseInt(couponInfo.getCommodityId()), followRateInfos);
            if (followRate != null) {
                couponUseViewHolder.riseUserTv.setText(followRate.upPercent + "%");
                couponUseViewHolder.fallUserTv.setText(followRate.downPercent + "%");
            }
        }
    }

    @Override
    public void showContractPrices(List<? extends ContractPriceInfo> contractPrices) {

    }

    @Override
    public void onOrderSuccess(OrderSuccessInfo orderSuccessInfo) {
        // finish runs first and already notifies the home screen. The success dialog is then
        // started from this activity as context, and the trade id is reported.
        finish();
        // 显示下单成功弹框
        OrderSuccessDialog.start(this, orderSuccessInfo);

        EventReporter.reportEventWithParam("下单", "trade_id", String.valueOf(orderSuccessInfo.getTradeId()));
    }

    @Override
    public void finish() {
        super.finish();
        if (homeFragment != null) {
            homeFragment.showRechargeView();
        } else {
            EventBus.getDefault().post(new HomeRefreshEvent());
        }
        overridePendingTransition(0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceInfoHolder priceInfoHolder) {
        if (couponInfo == null || couponUseViewHolder == null || priceInfoHolder == null || priceInfoHolder.getPriceInfo() == null) {
            return;
        }

        IPriceInfo priceInfo = priceInfoHolder.getPriceInfo();
        if (couponInfo.getCommodityId().equals(priceInfo.getContractCode())) {
            couponUseViewHolder.productPriceTv.setText(priceInfo.getLatestPriceDisplay());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketStatusChangeEvent(MarketStatusChangeEvent marketStatusChangeEvent) {
        if (couponInfo == null) {
            return;
        }

        if (couponInfo.getCommodityId().equals(marketStatusChangeEvent.getContractCode())) {
            if (couponUseViewHolder != null) {
                couponUseViewHolder.updateMarketStatus(marketStatusChangeEvent.isMarketOpen());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChangeEvent(LoginStateChangeEvent loginStateChangeEvent) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThreeNewRegisterCouponUpdateEvent(ThreeNewRegisterCouponEvent couponEvent) {
        if (couponGetViewHolder != null) {
            couponGetViewHolder.refreshTotalCoupon();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeHideChangeEvent(TradeHideChangeEvent tradeHideChangeEvent) {
        finish();
    }

    // Notified when the dialog finishes
    public interface OnCouponDialogListener {
        void showRechargeView();
    }

    /**
     * Gift panel for users without a coupon. It shows one fixed contract's quote, lets the user
     * pick a side, and sends them to login when they place an order.
     */
    class CouponGetViewHolder {

        @BindView(R.id.tv_register_coupon_total)
        TextView registerCouponTotalTv;
        @BindView(R.id.tv_product_name)
        TextView mProductNameTv;
        @BindView(R.id.tv_product_price)
        TextView mProductPriceTv;
        @BindView(R.id.tv_product_rate)
        TextView mProductRateTv;
        @BindView(R.id.tv_product_change)
        TextView mProductChangeTv;
        @BindView(R.id.csl_buy_rise)
        ConstraintLayout mBuyRiseCsl;
        @BindView(R.id.csl_buy_fall)
        ConstraintLayout mBuyFallCsl;
        @BindView(R.id.tv_buy_rise)
        TextView mBuyRiseTv;
        @BindView(R.id.tv_buy_fall)
        TextView mBuyFallTv;
        @BindView(R.id.iv_rise_select)
        ImageView mRiseSelectIv;
        @BindView(R.id.iv_fall_select)
        ImageView mFallSelectIv;
        @BindView(R.id.tv_place_order)
        TextView mPlaceOrderTv;
        private ContractInfo contractInfo;
        boolean tradable;

        CouponGetViewHolder(View view) {
            ButterKnife.bind(this, view);
            refreshTotalCoupon();
            // Quote and contract are read for one fixed contract id. If the contract is unknown,
            // the constructor stops here and leaves the name, price and side selection unset.
            final IPriceInfo priceInfo = PriceManager.getInstance().getPriceInfo("100200018");
            contractInfo = ContractManager.getInstance().getContract("100200018");

            if (contractInfo == null) {
                return;
            }

            tradable = TradingStatusManager.getInstance().isMarketOpen("100200018");

            // 名称
            mProductNameTv.setText("银商品");

            // 价格
            if (priceInfo != null) {
                mProductPriceTv.setText(priceInfo.getLatestPriceDisplay());
                mProductPriceTv.setTextColor(priceInfo.isRise() ? ContextCompat.getColor(getContext(), R.color.chart_rise) : ContextCompat.getColor(getContext(), R.color.chart_fall));
                // A rising quote gets a "+" prefix; for example, a change rate of 1.2300 becomes
                // "+1.23%". Otherwise the stripped rate is shown as it is.
                mProductRateTv.setText(priceInfo.isRise() ? "+" + priceInfo.getChangeRate().stripTrailingZeros().toPlainString() + "%" : priceInfo.getChangeRate().stripTrailingZeros().toPlainString() + "%");
                mProductRateTv.setTextColor(priceInfo.isRise() ? ContextCompat.getColor(getContext(), R.color.chart_rise) : ContextCompat.getColor(getContext(), R.color.chart_fall));
                mProductChangeTv.setText(priceInfo.getChangeAmountDisplay());
                mProductChangeTv.setTextColor(priceInfo.isRise() ? ContextCompat.getColor(getContext(), R.color.chart_rise) : ContextCompat.getColor(getContext(), R.color.chart_fall));
            }

            // Rise is the default side, shown together with the matching order-button background.
            mBuyRiseCsl.setSelected(true);
            mBuyRiseTv.setSelected(true);
            mRiseSelectIv.setSelected(true);
            mPlaceOrderTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.img_unlogin_rise_btn_bg));
            mBuyRiseCsl.setEnabled(true);
            mBuyFallCsl.setEnabled(true);
        }

        @OnClick({R.id.csl_buy_rise, R.id.csl_buy_fall, R.id.iv_close, R.id.tv_place_order})
        public void onViewClicked(View view) {
            // Dispatches by clicked view id: the side layouts switch selection, while place order
            // and close both end with finish.
            switch (view.getId()) {
                case R.id.csl_buy_rise:
                    selectRiseSide();
                    break;
                case R.id.csl_buy_fall:
                    selectFallSide();
                    break;
                // Placing an order here opens login with a source label, reports the click, and
                // closes the dialog.
                case R.id.tv_place_order:
                    LoginActivity.openLoginRoute("优惠券-新人大礼包");
                    UmengEventReporter.reportEvent(view.getContext(), "index_new_user_coupon_click");
                    finish();
                    break;
                case R.id.iv_close:
                    UmengEventReporter.reportEvent(view.getContext(), "index_new_user_coupon_close_click");//首页 新人大礼包 关闭
                    finish();
                    break;
                default:
                    break;
            }
        }

        /**
         * Mirror of selectRiseSide. Each one selects its own side, clears the other so only one
         * side is selected, swaps the button background, and reports the chosen side.
         */
        private void selectFallSide() {
            mBuyFallCsl.setSelected(true);
            mBuyFallTv.setSelected(true);
            mFallSelectIv.setSelected(true);
            mPlaceOrderTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.img_unlogin_fall_btn_bg));

            mBuyRiseCsl.setSelected(false);
            mBuyRiseTv.setSelected(false);
            mRiseSelectIv.setSelected(false);
            UmengEventReporter.reportEventWithParam(getContext(), "new_user_coupon_side_click", "side", "fall");//首页 新人大礼包 卖跌
        }

        private void selectRiseSide() {
            mBuyRiseCsl.setSelected(true);
            mBuyRiseTv.setSelected(true);
            mRiseSelectIv.setSelected(true);
            mPlaceOrderTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.img_unlogin_rise_btn_bg));

            mBuyFallCsl.setSelected(false);
            mBuyFallTv.setSelected(false);
            mFallSelectIv.setSelected(false);

            UmengEventReporter.reportEventWithParam(getContext(), "new_user_coupon_side_click", "side", "rise");//首页 新人大礼包 买涨
        }

        /**
         * A missing coupon bean shows "¥0". The span covers only index 0, the currency sign, and
         * sizes it at 25 dp; a total of 88 gives "¥88" with only "¥" enlarged.
         */
        void refreshTotalCoupon() {
            ThreeNewRegisterCouponBean couponBean = UserManager2.getInstance().getNewRegisterCoupon();

            String totalCoupon = String.valueOf(couponBean == null ? 0 : couponBean.getTotalCoupon());
            SpannableString s = new SpannableString("¥" + totalCoupon);
            s.setSpan(new AbsoluteSizeSpan(25, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            registerCouponTotalTv.setText(s);
        }
    }

    /**
     * Coupon-use panel. It shows a quote for the coupon's contract and a rise or fall choice, and
     * its order button places a one-lot coupon order or closes the dialog while the market is
     * shut.
     */
    class NewCouponUseViewHolder {
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.product_price_tv)
        TextView productPriceTv;
        @BindView(R.id.fall_user_tv)
        TextView fallUserTv;
        @BindView(R.id.fall_tv)
        TextView fallTv;
        @BindView(R.id.rise_user_tv)
        TextView riseUserTv;
        @BindView(R.id.rise_tv)
        TextView riseTv;
        @BindView(R.id.order_bg_iv)
        TextView orderBgIv;
        @BindView(R.id.rise_layout)
        ConstraintLayout riseLayout;
        @BindView(R.id.fall_layout)
        ConstraintLayout fallLayout;
        @BindView(R.id.chang_rate_tv)
        TextView changRateTv;
        @BindView(R.id.tv_closed_state)
        TextView marketClosedTv;
        @BindView(R.id.coupon_name_tv)
        TextView couponNameTv;
        /**
         * Take-profit and stop-loss prices, rounded down to whole price ticks in bind. They stay
         * null if bind found no contract.
         */
        BigDecimal profitPrice, lossPrice;
        /**
         * Set in bind from TradingStatusManager and later by updateMarketStatus. It gates both
         * side changes and ordering.
         */
        boolean tradable;

        NewCouponUseViewHolder(View view, TradeService presenter, CouponInfo couponInfo) {
            ButterKnife.bind(this, view);
            // Reads the outer couponInfo at click time rather than the constructor argument, so
            // the latest coupon set by onNewIntent is used.
            orderBgIv.setOnClickListener((v) -> {
                onOrderClick(NewUserCouponDialog.this.couponInfo, presenter, v);
            });
        }

        private void onOrderClick(CouponInfo couponInfo, TradeService presenter, View view) {
            // While the market is closed the button shows acceptance text, and a tap only closes
            // the dialog.
            if (!tradable) {
                finish();
                return;
            }

            String selectSkuId = "";
            // Picks the SKU whose weight and prepay compare equal to the coupon's. compareTo
            // ignores scale, so 1.0 matches 1.00. If several SKUs match, the last one wins.
            List<SkuInfo> skuInfoList = SkuManager.getInstance().getSkus(couponInfo.getCommodityId(), couponInfo.getWeight(), couponInfo.getPrepay());
            for (SkuInfo skuInfo : skuInfoList) {
                if (skuInfo.getWeight().compareTo(couponInfo.getWeight()) == 0 && skuInfo.getPrePay().compareTo(couponInfo.getPrepay()) == 0) {
                    selectSkuId = skuInfo.getSkuId();
                }
            }

            EventReporter.reportEventWithParam("新人券(使用)", "coupon_id", couponInfo.getCouponId().toString());

            // openDirector is 1 when the rise layout is selected, otherwise 2. The order is for
            // one lot and carries the coupon's id and face amount.
            presenter.createOrder(CreateOrderInfo.builder()
                    .skuId(selectSkuId)
                    .openDirector(riseLayout.isSelected() ? 1 : 2)
                    .quantity(1)
                    .slPrice(lossPrice)
                    .tpPrice(profitPrice)
                    .type(2)
                    .couponId(couponInfo.getCouponId())
                    .couponAmount(couponInfo.getFaceAmount())
                    .build());
        }

        void bind(CouponInfo couponInfo, Context context) {
            // Quote, contract and market state are all looked up by the coupon's commodity id.
            IPriceInfo priceInfo = PriceManager.getInstance().getPriceInfo(couponInfo.getCommodityId());
            ContractInfo contractInfo = ContractManager.getInstance().getContract(couponInfo.getCommodityId());
            tradable = TradingStatusManager.getInstance().isMarketOpen(couponInfo.getCommodityId());

            if (contractInfo != null) {
                productNameTv.setText(contractInfo.getContractName());

                // Limits are truncated to whole ticks. A profit limit of 5.37 with a 0.5 tick
                // gives 10.74, rounded down to 10 ticks, so profitPrice is 5.0. A zero tick size
                // makes divide throw ArithmeticException.
                int profitLimitTick = couponInfo.getProfitLimit().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN).intValue();
                int lossLimitTick = couponInfo.getLossLimit().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN).intValue();
                profitPrice = contractInfo.getMinPriceUnit().multiply(BigDecimal.valueOf(profitLimitTick));
                lossPrice = contractInfo.getMinPriceUnit().multiply(BigDecimal.valueOf(lossLimitTick));
            }

            if (priceInfo != null) {
                productPriceTv.setText(priceInfo.getLatestPriceDisplay());
                productPriceTv.setTextColor(priceInfo.isRise() ? ContextCompat.getColor(context, R.color.color_rise) : ContextCompat.getColor(context, R.color.color_fall));
                priceInfo.getChangeAmount().stripTrailingZeros();
                BigDecimal changeRateTemp = priceInfo.getChangeRate().stripTrailingZeros();
                // Zero counts as non-negative, so a flat market shows "+0%" in the first color.
                // The price color, by contrast, follows isRise.
                changRateTv.setText(changeRateTemp.signum() >= 0 ? "+" + changeRateTemp.toPlainString() + "%" : changeRateTemp.toPlainString() + "%");
                changRateTv.setTextColor(changeRateTemp.signum() >= 0 ? ContextCompat.getColor(context, R.color.color_EB5455) : ContextCompat.getColor(context, R.color.color_08BF9B));
            }
            // Fills the coupon title's two arguments with the plain prepay amount and the contract
            // name, which is empty when the contract is unknown.
            couponNameTv.setText(context.getResources().getString(R.string.new_user_coupon_name, couponInfo.getPrepay().stripTrailingZeros().toPlainString(), contractInfo == null ? "" : contractInfo.getContractName()));
            // Market state is applied last, so that when the market is closed it can hide the
            // price and rate that were just set.
            updateMarketStatus(tradable);
        }

        /**
         * Keeps the holder's tradable flag. An open market resets to the rise side, shows price and
         * change rate and hides the closed label. A closed market disables both sides, shows "--%"
         * for the user shares, and hides price and change rate.
         */
        void updateMarketStatus(boolean tradable) {
            this.tradable = tradable;
            // The user-share texts are not rewritten here. After a close they keep "--%" until
            // showFollowRates sets them again.
            if (tradable) {
                orderBgIv.setText(R.string.new_coupon_order);
                productPriceTv.setVisibility(View.VISIBLE);
                changRateTv.setVisibility(View.VISIBLE);
                riseLayout.setSelected(true);
                fallLayout.setSelected(false);
                riseLayout.setEnabled(true);
                fallLayout.setEnabled(true);
                riseTv.setSelected(true);
                fallTv.setSelected(false);
                riseUserTv.setSelected(true);
                fallUserTv.setSelected(false);
                marketClosedTv.setVisibility(View.GONE);
            } else {
                orderBgIv.setText(R.string.happy_acceptance);
                riseLayout.setSelected(false);
                riseLayout.setEnabled(false);
                fallLayout.setSelected(false);
                fallLayout.setEnabled(false);
                riseTv.setSelected(false);
                fallTv.setSelected(false);
                riseUserTv.setText("--%用户选择");
                fallUserTv.setText("--%用户选择");
                marketClosedTv.setVisibility(View.VISIBLE);
                productPriceTv.setVisibility(View.GONE);
                changRateTv.setVisibility(View.GONE);
            }
        }

        @OnClick({R.id.rise_layout, R.id.fall_layout})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.rise_layout:
                    selectSide(true);
                    break;
                case R.id.fall_layout:
                    selectSide(false);
                    break;
                default:
                    break;
            }
        }

        /**
         * Ignored while the market is closed. Changes the layouts and their labels; riseUserTv and
         * fallUserTv keep the selection set by updateMarketStatus.
         */
        void selectSide(boolean isRise) {
            if (!tradable) {
                return;
            }
            if (isRise) {
                riseLayout.setSelected(true);
                fallLayout.setSelected(false);
                riseTv.setSelected(true);
                fallTv.setSelected(false);
            } else {
                riseLayout.setSelected(false);
                fallLayout.setSelected(true);
                riseTv.setSelected(false);
                fallTv.setSelected(true);
            }
        }
    }

    /**
     * Third-coupon panel showing the coupon name and prepay amount. Tapping anywhere on its root
     * closes the dialog.
     */
    class ThirdCouponViewHolder {

        @BindView(R.id.tv_coupon_name)
        TextView tvCouponName;

        @BindView(R.id.tv_coupon_prepay)
        TextView tvCouponPrepay;

        ThirdCouponViewHolder(View view, CouponInfo couponInfo) {
            ButterKnife.bind(this, view);
            // A click on the root closes the dialog. Clicks on the bound child views go to
            // onViewClicked instead.
            view.setOnClickListener(vv -> onRootClick(vv));
        }

        private void onRootClick(View view) {
            finish();
        }

        public void bindCoupon(CouponInfo couponInfo) {
            tvCouponName.setText(couponInfo.getCouponName());
            // Prepay is shown without trailing zeros; for example, 10.00 becomes "10".
            tvCouponPrepay.setText(couponInfo.getPrepay().stripTrailingZeros().toPlainString());
        }

        @OnClick({R.id.close_image_view, R.id.image_view})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.close_image_view:
                    finish();
                    break;
                // The image opens recharge and reports the event, but leaves the dialog open.
                case R.id.image_view:
                    RechargeActivity.launch();
                    EventReporter.reportEvent("第三张券");
                    break;
                default:
                    break;
            }
        }
    }
}
