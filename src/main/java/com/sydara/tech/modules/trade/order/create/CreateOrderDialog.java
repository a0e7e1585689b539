/*
 * Presents a bottom-anchored order form for a single commodity, opened through start with
 * parcelable defaults that set the commodity, sku, side, lots, stop prices and order option.
 * initView pulls the contract, quote, account, user and sku list from the singleton managers,
 * builds the sku grid and the lots selector, and then runs the refresh methods. Those methods
 * share skuInfo, selectedCoupon, couponCount and pointCost, so after any change of sku, lots,
 * payment radio or coupon data they run again in a fixed order. The create button sends one of
 * three request builders to the presenter, chosen by option. Its callbacks show result dialogs,
 * cache the stop prices per commodity as prepay-relative rates, and refresh account and coupon
 * data.
 */
package com.sydara.tech.modules.trade.order.create;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.analytics.EventReporter;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.beans.AccountInfo;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.beans.CreateOrderFlagInfo;
import com.sydara.tech.beans.FollowRateInfo;
import com.sydara.tech.beans.OrderSuccessInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.beans.ThreeRechargeAwardsBean;
import com.sydara.tech.beans.User;
import com.sydara.tech.beans.UserExperienceInfo;
import com.sydara.tech.data.ConfigManager;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.manager.CouponManager;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.data.UserManager2;
import com.sydara.tech.event.CouponChangeEvent;
import com.sydara.tech.event.TabSwitchEvent;
import com.sydara.tech.event.UpdateAccountInfoEvent;
import com.sydara.tech.modules.account.capital.recharge.RechargeActivity;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.main.MainActivity;
import com.sydara.tech.modules.trade.beans.CouponInfo;
import com.sydara.tech.modules.trade.beans.CreateFollowOrderInfo;
import com.sydara.tech.modules.trade.beans.CreateOrderDefaultParams;
import com.sydara.tech.modules.trade.beans.CreateOrderInfo;
import com.sydara.tech.modules.trade.beans.CreateRestingOrderInfo;
import com.sydara.tech.modules.trade.beans.LotsSelectorItem;
import com.sydara.tech.modules.trade.dialog.OrderSuccessDialog;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.sydara.tech.route.RouteNavigator;
import com.sydara.tech.utils.MoneyFormatter;
import com.sydara.tech.views.OrderDialogProductQuoteView;
import com.sydara.tech.views.RestingOrderEditView;
import com.sydara.tech.views.StopProfitLossSeekBarView;
import com.landavo.base.app.BaseActivity;
import com.landavo.base.cache.FastClickChecker;
import com.landavo.base.device.ScreenMetrics;
import com.landavo.base.common.prefs.PreferenceStore;
import com.landavo.base.common.phone.PhoneMasker;
import com.landavo.base.common.span.SpanUtils;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.base.widgets.CommonDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateOrderDialog extends BaseActivity implements CreateOrderContract.CreateOrderView, OrderDialogProductQuoteView.FinishListener {
    /**
     * Intent extra that start writes and initView reads back with getParcelableExtra.
     */
    private static final String KEY_DEFAULT_PARAMS = "key_default_params";
    // Order type codes sent with CreateOrderInfo.type
    private static final int ORDER_TYPE_BALANCE = 1;
    private static final int ORDER_TYPE_COUPON = 2;
    private static final int ORDER_TYPE_POINT = 3;
    // Stored instead of a rate when the user cleared the stop price
    private static final String CACHE_DEFAULT_VALUE = "default";
    /**
     * Injected presenter that runs every load and submit, and reports back through the
     * CreateOrderView callbacks below.
     */
    @Inject
    CreateOrderPresenter presenter;

    /**
     * Measured once by the global layout listener to cap the dialog height.
     */
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.order_dialog_product_quote_iew)
    OrderDialogProductQuoteView orderDialogProductQuoteView;
    @BindView(R.id.order_content_scroll)
    NestedScrollView orderContentScroll;
    @BindView(R.id.resting_order_mark_iv)
    ImageView restingOrderMarkIv;
    @BindView(R.id.user_rise_rate_tv)
    TextView userRiseRateTv;
    @BindView(R.id.user_fall_rate_tv)
    TextView userFallRateTv;
    @BindView(R.id.rise_layout)
    ConstraintLayout riseLayout;
    @BindView(R.id.buy_rise_tv)
    TextView buyRiseTv;
    @BindView(R.id.fall_layout)
    ConstraintLayout fallLayout;
    @BindView(R.id.buy_fall_tv)
    TextView buyFallTv;
    @BindView(R.id.order_type_rv)
    RecyclerView orderTypeRv;
    /**
     * Inflated only for resting orders; restingOrderEditView is set only when this stub is
     * inflated.
     */
    @BindView(R.id.resting_order_edit_view_stub)
    ViewStub restingOrderEditViewStub;
    @BindView(R.id.stop_profit_view)
    StopProfitLossSeekBarView stopProfitView;
    @BindView(R.id.stop_loss_view)
    StopProfitLossSeekBarView stopLossView;
    @BindView(R.id.order_num_rv)
    RecyclerView orderNumRv;
    @BindView(R.id.double_iv)
    ImageView doubleIv;
    @BindView(R.id.compensation_iv)
    ImageView compensationIv;
    @BindView(R.id.follow_integral)
    TextView followIntegral;
    @BindView(R.id.follow_order_hint_layout)
    ConstraintLayout followOrderHintLayout;
    @BindView(R.id.flag_hint_tv)
    TextView flagHintTv;
    @BindView(R.id.price_unit)
    TextView priceUnit;
    @BindView(R.id.fee_tv)
    TextView feeTv;
    @BindView(R.id.award_layout)
    LinearLayout awardLayout;
    @BindView(R.id.order_integral)
    TextView orderIntegral;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.create_order_btn)
    TextView createOrderBtn;
    @BindView(R.id.resting_order_hint_tv)
    TextView restingOrderHintTv;
    @BindView(R.id.agreement_tv)
    TextView agreementTv;
    @BindView(R.id.no_enough_monkey)
    TextView mNoEnoughMonkeyTv;
    @BindView(R.id.tv_account_balance)
    TextView mAccountBalanceTv;
    /**
     * Balance and coupon radios work as a pair; the coupon side pays by coupon or, with no usable
     * coupon, by points.
     */
    @BindView(R.id.balance_rb)
    RadioButton balanceRb;
    @BindView(R.id.coupon_rb)
    RadioButton couponRb;
    @BindView(R.id.recharge_btn)
    TextView rechargeBtn;
    @BindView(R.id.coupon_rb_layout)
    ConstraintLayout couponRbLayout;
    @BindView(R.id.make_integral)
    TextView makeIntegral;
    @BindView(R.id.current_integral)
    TextView currentIntegral;

    private AccountInfo accountInfo;
    /**
     * Coupons for the commodity, from the presenter or the CouponManager cache;
     * refreshCouponSelection filters them per sku.
     */
    private List<CouponInfo> coupons;
    /**
     * Coupon matching the selected sku's weight and prepay; null when none match, and cleared by
     * createOrder for balance and point-fallback orders.
     */
    private CouponInfo selectedCoupon;
    /**
     * Count of coupons matching the selected sku; a coupon order needs at least as many as the
     * lots, e.g. 3 coupons cover 3 lots but not 5.
     */
    private int couponCount;
    /**
     * Opening parameters read throughout: commodity id, sku, side, lots, option, coupon id and
     * stop prices.
     */
    private CreateOrderDefaultParams defaultParams;
    private ContractInfo contractInfo;
    private SkuInfo skuInfo;
    private IPriceInfo priceInfo;
    /**
     * True for direction 1 (rise); each request sends it back as openDirector 1 or 2.
     */
    private boolean isBuy;

    private LotsAdapter lotsAdapter;
    private OrderTypeAdapter orderTypeAdapter;
    private UserExperienceInfo experienceInfo;
    private User user;
    private boolean couponEnabled;
    private RestingOrderEditView restingOrderEditView;
    /**
     * Reused builder for the growth and points text, cleared before each rebuild.
     */
    private SpannableStringBuilder integralText = new SpannableStringBuilder();
    /**
     * Points needed to pay for the current order, set by refreshOrderCost; shown as the total in
     * points mode and checked against the balance in createOrder.
     */
    private int pointCost;
    // The type of the last order placed, so its result shows what paid for it
    private int placedType;

    /**
     * defaultParams must be non-null because initView dereferences it without a check.
     */
    public static void start(Context context, @NonNull CreateOrderDefaultParams defaultParams) {
        Intent intent = new Intent(context, CreateOrderDialog.class);
        intent.putExtra(KEY_DEFAULT_PARAMS, defaultParams);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bottom gravity plus a screen-wide window make the activity sit like a bottom sheet.
        getWindow().setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ScreenMetrics.width;
        getWindow().setAttributes(layoutParams);

        // Registered before the first layout pass; the listener removes itself after one run.
        setupGlobalLayoutListener();

        // Receives balance and coupon events until onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBalance(UpdateAccountInfoEvent event) {
        AccountInfo accountInfo = UserManager.getInstance().getAccountInfo();
        if (accountInfo != null) {
            mAccountBalanceTv.setText(getResources().getString(R.string.unit_yuan, accountInfo.getTradeMargin().toPlainString()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponChangeEvent(CouponChangeEvent event) {
        coupons = CouponManager.getInstance().getCoupons(defaultParams.getCommodityId());
        refreshCouponSelection();

        SkuManager.getInstance().getSkus(defaultParams.getCommodityId(), null, null);
        if (couponRb.isChecked()) {
            refreshFeeAndTotal();
        }
        refreshStopPrices();
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void initView() {
        // Every lookup keys on the commodity id from the defaults; if the contract, sku list or
        // account is missing, a toast reports that loading failed and the dialog closes before any
        // view is set up.
        defaultParams = getIntent().getParcelableExtra(KEY_DEFAULT_PARAMS);
        contractInfo = ContractManager.getInstance().getContract(defaultParams.getCommodityId());
        priceInfo = PriceManager.getInstance().getPriceInfo(defaultParams.getCommodityId());
        accountInfo = UserManager.getInstance().getAccountInfo();
        user = UserManager.getInstance().getUser();
        List<SkuInfo> skuInfos = SkuManager.getInstance().getSkus(defaultParams.getCommodityId(), null, null);
        if (contractInfo == null || skuInfos == null || skuInfos.isEmpty() || accountInfo == null) {
            ToastUtils.show("信息获取失败，请稍后重试");
            finish();
            return;
        }
        // The loop has no break, so if several skus share the requested id the last one wins; with
        // no match the first sku is used.
        for (SkuInfo temp : skuInfos) {
            if (temp.getSkuId().equals(defaultParams.getSkuId())) {
                skuInfo = temp;
            }
        }
        if (skuInfo == null) {
            skuInfo = skuInfos.get(0);
        }
        // Only resting orders inflate the price editor and show the marker icon.
        if (defaultParams.getOption() == CreateOrderDefaultParams.Option.RESTING_ORDER) {
            initRestingOrderView();
            restingOrderMarkIv.setVisibility(View.VISIBLE);
        }
        if (defaultParams.getOption() == CreateOrderDefaultParams.Option.FOLLOW_ORDER) {
            // The follow hint shows only on the first follow order, because the preference flag is
            // written as soon as it is read false.
            boolean showed = PreferenceStore.getBoolean("follow_order_hint_show", false);
            if (!showed) {
                PreferenceStore.putBoolean("follow_order_hint_show", true);
                followOrderHintLayout.setVisibility(View.VISIBLE);
            } else {
                followOrderHintLayout.setVisibility(View.GONE);
            }
            followIntegral.setVisibility(View.VISIBLE);
        } else {
            followIntegral.setVisibility(View.GONE);
        }
        // Coupons and points apply only to plain orders; for resting and follow orders the coupon
        // row is hidden and refreshCouponSelection returns without touching the radios.
        couponEnabled = defaultParams.getOption() != CreateOrderDefaultParams.Option.RESTING_ORDER
                && defaultParams.getOption() != CreateOrderDefaultParams.Option.FOLLOW_ORDER;
        if (!couponEnabled) {
            couponRbLayout.setVisibility(View.GONE);
        }

        // The profit view is flagged as the profit side so the two stop views behave differently.
        stopLossView.setContractInfo(contractInfo);
        stopProfitView.setContractInfo(contractInfo);
        stopProfitView.setStopProfit(true);

        // The adapters are built before the refreshes because getLotsCount and
        // refreshCouponSelection read them, and setBuyDirection calls into both adapters.
        initOrderTypeList(skuInfos);
        initLotsSelector();
        refreshProductQuote();
        orderDialogProductQuoteView.setFragmentManager(getSupportFragmentManager());
        orderDialogProductQuoteView.setFinishListener(this);
        // A null side means rise (1).
        setBuyDirection(defaultParams.getSide() == null ? 1 : defaultParams.getSide());

        // The side is locked only when isSideEditable is explicitly false; null leaves both sides
        // enabled.
        if (defaultParams.isSideEditable() != null && !defaultParams.isSideEditable()) {
            riseLayout.setEnabled(false);
            fallLayout.setEnabled(false);
        }

        mAccountBalanceTv.setText(getResources().getString(R.string.unit_yuan, accountInfo.getTradeMargin().toPlainString()));
        refreshRechargeButton();

        // Coupon selection runs first because the stop prices, cost and total all read
        // selectedCoupon and the radio state it may change.
        refreshCouponSelection();
        refreshStopPrices();
        refreshOrderCost();
        refreshFeeAndTotal();

        stopLossView.useGreenProgress();
        stopProfitView.useRedProgress();

        // The agreement link shows only when the config enables it.
        boolean agreementEnabled = ConfigManager.getInstance().isAgreementEnabled();
        agreementTv.setVisibility(agreementEnabled ? View.VISIBLE : View.GONE);
    }

    // Caps the dialog at 90% of the screen height and lets the content scroll
    private void setupGlobalLayoutListener() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: on a 2000 px tall screen the target is 1800; if the root measures 1900,
                // the scroll view gets height 0 and weight 1 so it fills what is left, and the
                // root is fixed at 1800.
                int targetHeight = (int) (ScreenMetrics.height * 0.9);
                if (rootView.getHeight() > targetHeight) {
                    LinearLayout.LayoutParams scrollLayoutParams
                            = (LinearLayout.LayoutParams) orderContentScroll.getLayoutParams();
                    scrollLayoutParams.height = 0;
                    scrollLayoutParams.weight = 1;
                    orderContentScroll.setLayoutParams(scrollLayoutParams);
                    rootView.setLayoutParams(new FrameLayout.LayoutParams(ScreenMetrics.width, targetHeight));
                }
                // Removed after the first pass whether or not the height was capped, so later
                // content growth is not rechecked.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void initRestingOrderView() {
        if (contractInfo != null) {
            // Inflating replaces the stub in the layout; the editor gets the contract code,
            // minimum price unit and quote decimals for price entry.
            restingOrderEditView = (RestingOrderEditView) restingOrderEditViewStub.inflate();
            restingOrderEditView.bindRestingPrice(
                    contractInfo.getContractCode(),
                    contractInfo.getMinPriceUnit(),
                    contractInfo.getQuoteDecimalPlace()
            );
        }
    }

    private void initOrderTypeList(@NonNull List<SkuInfo> infoList) {
        // Three-column grid with snapping to the start edge.
        orderTypeRv.setLayoutManager(new GridLayoutManager(this, 3));
        com.github.rubensousa.gravitysnaphelper.GravitySnapHelper snapHelper = new com.github.rubensousa.gravitysnaphelper.GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(orderTypeRv);
        orderTypeAdapter = new OrderTypeAdapter(this, contractInfo);
        orderTypeAdapter.setSelectListener(this::onSkuSelected);
        orderTypeRv.setAdapter(orderTypeAdapter);
        orderTypeAdapter.setItems(infoList);
        // The adapter's colour type follows the same direction rule as setBuyDirection, with null
        // meaning 1.
        orderTypeAdapter.setType(defaultParams.getSide() == null ? 1 : defaultParams.getSide());
        // Uses the first matching sku index, or 0 when there is no requested or matching sku.
        int selectedPosition = 0;
        if (defaultParams.getSkuId() != null) {
            for (int i = 0; i < infoList.size(); i++) {
                SkuInfo temp = infoList.get(i);
                if (temp.getSkuId().equals(defaultParams.getSkuId())) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        orderTypeAdapter.selectPosition(selectedPosition);
        orderTypeRv.scrollToPosition(selectedPosition);
    }

    private void onSkuSelected(int index) {
        // Reads the sku from the adapter, hands it to both stop views, then reruns the refreshes
        // in the same order as initView.
        skuInfo = orderTypeAdapter.getItem(index);
        stopLossView.setSkuInfo(skuInfo);
        stopProfitView.setSkuInfo(skuInfo);
        refreshProductQuote();
        refreshCouponSelection();
        refreshStopPrices();
        refreshOrderCost();
        refreshFeeAndTotal();
    }

    private void initLotsSelector() {
        // The main list has four fixed counts plus the "其他" entry, which carries value 10; the
        // extra list covers 1 to 10.
        List<LotsSelectorItem> lotsItems = Arrays.asList(new LotsSelectorItem[]{
                new LotsSelectorItem(1, "1"),
                new LotsSelectorItem(3, "3"),
                new LotsSelectorItem(5, "5"),
                new LotsSelectorItem(10, "10"),
                new LotsSelectorItem(10, "其他")
        });
        List<LotsSelectorItem> extraItems = Arrays.asList(new LotsSelectorItem[]{
                new LotsSelectorItem(1, "1"),
                new LotsSelectorItem(2, "2"),
                new LotsSelectorItem(3, "3"),
                new LotsSelectorItem(4, "4"),
                new LotsSelectorItem(5, "5"),
                new LotsSelectorItem(6, "6"),
                new LotsSelectorItem(7, "7"),
                new LotsSelectorItem(8, "8"),
                new LotsSelectorItem(9, "9"),
                new LotsSelectorItem(10, "10")
        });
        lotsAdapter = new LotsAdapter(this);
        orderNumRv.setLayoutManager(new GridLayoutManager(this, 5));
        // The listener captures extraItems so the "其他" entry can swap lists.
        lotsAdapter.setSelectListener(position -> onLotsSelected(extraItems, position));

        lotsAdapter.setItems(lotsItems);

        Integer defaultLots = defaultParams.getLots();
        int selectedPosition = 0;
        if (defaultLots != null) {
            // Defaults above 10 are clamped, e.g. 25 becomes 10 and selects main index 3. Values
            // 1, 3, 5 and 10 select in the main list. Any other value, such as 4, switches to the
            // extra list at index 3. Zero or a negative value matches nothing, leaving position 0
            // of the extra list (value 1).
            defaultLots = defaultLots > 10 ? 10 : defaultLots;
            if (defaultLots == 1 || defaultLots == 3 || defaultLots == 5 || defaultLots == 10) {
                for (int i = 0; i < lotsItems.size(); i++) {
                    LotsSelectorItem lotsSelectorItem = lotsItems.get(i);
                    if (lotsSelectorItem.getValue() == defaultLots) {
                        selectedPosition = i;
                        break;
                    }
                }
                lotsAdapter.setItems(lotsItems);
            } else {
                for (int i = 0; i < extraItems.size(); i++) {
                    LotsSelectorItem lotsSelectorItem = extraItems.get(i);
                    if (lotsSelectorItem.getValue() == defaultLots) {
                        selectedPosition = i;
                        break;
                    }
                }
                lotsAdapter.setItems(extraItems);
            }
        } else {
            lotsAdapter.setItems(lotsItems);
        }

        // The selection is set before the adapter is attached to the RecyclerView.
        lotsAdapter.selectPosition(selectedPosition);
        orderNumRv.setAdapter(lotsAdapter);
    }

    private void onLotsSelected(List<LotsSelectorItem> extraItems, int position) {
        // The position refers to whichever list the adapter currently holds.
        LotsSelectorItem lotsSelectorItem = lotsAdapter.getItem(position);
        String lots = lotsSelectorItem.getText();
        // Picking "其他" swaps the list and selects position 4, which has value 5; the stop views and
        // costs then follow that value.
        if (!TextUtils.isEmpty(lots) && lots.equals("其他")) {
            lotsAdapter.setItems(extraItems);
            lotsAdapter.notifyDataSetChanged();
            lotsAdapter.selectPosition(4);
            lotsSelectorItem = lotsAdapter.getItem(4);
        }
        // Both stop views get the lots before the cost and stop refreshes read them.
        stopLossView.setLots(lotsSelectorItem.getValue());
        stopProfitView.setLots(lotsSelectorItem.getValue());
        refreshOrderCost();
        refreshStopPrices();
        refreshCouponSelection();
        refreshFeeAndTotal();
    }

    private void refreshOrderCost() {
        // Re-reads the experience info on every call. For example, with 3 lots, prepay 10,
        // discount 0.9, advantage 0.5 and point rate 0.1: paid = 27, amount = 15, points = 27 x
        // tradeNum, growth = 27 x speed, and pointCost = 0.1 x 15 x 1000 = 1500, with any fraction
        // truncated by intValue.
        experienceInfo = UserManager.getInstance().getExperienceInfo();
        BigDecimal lot = BigDecimal.valueOf(getLotsCount());
        BigDecimal prepay = skuInfo.getPrePay();
        BigDecimal discount = skuInfo.getDiscount();
        BigDecimal pointRate = skuInfo.getPointCouponRate();
        BigDecimal advantage = BigDecimal.valueOf(Double.valueOf(experienceInfo.getAdvantage()));
        BigDecimal paid = lot.multiply(prepay).multiply(discount);
        BigDecimal amount = lot.multiply(prepay).multiply(advantage);
        BigDecimal points = paid.multiply(skuInfo.getTradeNum());
        BigDecimal growth = paid.multiply(experienceInfo.getSpeed());
        pointCost = pointRate.multiply(amount).multiply(new BigDecimal(Integer.valueOf(1000))).intValue();
        // With no matching coupon, or fewer coupons than lots (e.g. 2 coupons for 3 lots), the row
        // shows the current points; otherwise the coupon radio shows the coupon prepay and count.
        if (couponRb.getVisibility() == View.VISIBLE) {
            if (selectedCoupon == null || !(couponCount >= getLotsCount())) {
                currentIntegral.setText(getString(R.string.account_current_point, MoneyFormatter.formatPoint(experienceInfo.getPoint())));
            } else {
                couponRb.setText(getString(R.string.account_coupon_order, selectedCoupon.getPrepay().toPlainString(), couponCount));
            }
        }
        if (followIntegral.getVisibility() == View.VISIBLE) {
            // Follow bonus = per-trade points x count, trailing zeros stripped, e.g. 5.00 x 2
            // shows "10".
            BigDecimal followPointBack = skuInfo.getFollowPointBack().multiply(skuInfo.getFollowActNum());
            followIntegral.setText(getString(R.string.follow_order_integral, followPointBack.stripTrailingZeros().toPlainString()));
        }
        // Only balance payment earns rewards: growth and points are rounded half-up to whole
        // numbers, e.g. 2.5 shows 3. Other payment shows "无" (none).
        if (balanceRb.isChecked()) {
            integralText.clear();
            SpanUtils.appendColored(this, integralText, growth.setScale(0, RoundingMode.HALF_UP).intValue() + "", R.color.tab_text);
            integralText.append("个成长值 · ");
            SpanUtils.appendColored(this, integralText, points.setScale(0, RoundingMode.HALF_UP).intValue() + "", R.color.tab_text);
            integralText.append("个积分");
            orderIntegral.setText(integralText);
        } else {
            orderIntegral.setText("无");
        }
    }

    private void refreshProductQuote() {
        orderDialogProductQuoteView.updateQuote(priceInfo, contractInfo.getName());
        orderDialogProductQuoteView.setVipShow(skuInfo != null && skuInfo.isVip());
    }

    private void setBuyDirection(int direction) {
        // Any direction other than 1 counts as fall; the selected state drives the rise/fall
        // styling of every view listed, including the create button.
        isBuy = direction == 1;
        buyRiseTv.setSelected(isBuy);
        buyFallTv.setSelected(!isBuy);
        riseLayout.setSelected(isBuy);
        fallLayout.setSelected(!isBuy);
        userRiseRateTv.setSelected(isBuy);
        userFallRateTv.setSelected(!isBuy);
        createOrderBtn.setSelected(isBuy);

        // Both adapters redraw fully so their item colours follow the new direction.
        orderTypeAdapter.setType(direction);
        lotsAdapter.setType(direction);
        orderTypeAdapter.notifyDataSetChanged();
        lotsAdapter.notifyDataSetChanged();
    }

    private void refreshStopPrices() {
        // In coupon mode the stop views are locked. With no coupon (point payment), prices come
        // from the configured coupon rates, falling back to "0.8" for loss and "1" for profit.
        // With a coupon, its limits fill both arguments.
        boolean couponChecked = couponRb.isChecked();
        if (couponChecked) {
            stopLossView.setEditable(false);
            stopProfitView.setEditable(false);
            if (selectedCoupon == null) {
                BigDecimal lossPrice = computeCachedPrice(ConfigManager.getInstance().getCouponStopLossRate(), "0.8");
                BigDecimal profitPrice = computeCachedPrice(ConfigManager.getInstance().getCouponStopProfitRate(), "1");
                stopLossView.applyStopPrice(lossPrice, lossPrice);
                stopProfitView.applyStopPrice(profitPrice, profitPrice);
            } else {
                stopLossView.applyStopPrice(selectedCoupon.getLossLimit(), selectedCoupon.getLossLimit());
                stopProfitView.applyStopPrice(selectedCoupon.getProfitLimit(), selectedCoupon.getProfitLimit());
            }
            return;
        }
        stopLossView.setEditable(true);
        stopProfitView.setEditable(true);

        // In balance mode the views are editable, and their defaults come from the configured
        // rates, converted to prices.
        BigDecimal defaultLossPrice = parseStopPrice(ConfigManager.getInstance().getStopLossRate());
        BigDecimal defaultProfitPrice = parseStopPrice(ConfigManager.getInstance().getStopProfitRate());

        // Opening stop prices apply only when the dialog was opened for this same sku; after a sku
        // change the cached rates are used.
        boolean isSameSku = defaultParams.getSkuId() != null && defaultParams.getSkuId().equals(skuInfo.getSkuId());
        if (isSameSku && defaultParams.getSlPrice() != null && skuInfo != null) {
            // A loss equal to the exchange default but not to the sku default counts as a server
            // default and passes null as the chosen value.
            boolean onlyServerDefault = defaultParams.getSlPrice().compareTo(skuInfo.getExchangeDefaultLoss()) == 0
                    && defaultParams.getSlPrice().compareTo(skuInfo.getDefaultLoss()) != 0;
            if (onlyServerDefault) {
                stopLossView.applyStopRange(skuInfo.getLossLimit(), defaultLossPrice, null);
            } else {
                stopLossView.applyStopRange(skuInfo.getLossLimit(), defaultLossPrice, defaultParams.getSlPrice());
            }
        } else {
            // Otherwise the cached rate for this commodity is used, or the sku default loss when
            // nothing is cached.
            BigDecimal cachedLossPrice = loadCachedStopPrice("create_order_stop_loss_rate", skuInfo.getDefaultLoss());
            stopLossView.applyStopRange(skuInfo.getLossLimit(), defaultLossPrice, cachedLossPrice);
        }

        if (isSameSku && defaultParams.getTpPrice() != null && skuInfo != null) {
            // For profit, the only test is equality with the exchange default profit.
            boolean onlyServerDefault = defaultParams.getTpPrice().compareTo(skuInfo.getExchangeDefaultProfit()) == 0;
            if (onlyServerDefault) {
                stopProfitView.applyStopRange(skuInfo.getProfitLimit(), defaultProfitPrice, null);
            } else {
                stopProfitView.applyStopRange(skuInfo.getProfitLimit(), defaultProfitPrice, defaultParams.getTpPrice());
            }
        } else {
            BigDecimal cachedProfitPrice = loadCachedStopPrice("create_order_stop_profit_rate", skuInfo.getDefaultProfit());
            stopProfitView.applyStopRange(skuInfo.getProfitLimit(), defaultProfitPrice, cachedProfitPrice);
        }
    }

    private void refreshRechargeButton() {
        // Users who are not first-payers see the plain recharge label; first-payers see the
        // first-recharge label, with the award gift when the awards data has one.
        if (!user.isFirstPay()) {
            rechargeBtn.setText(R.string.go_recharge);
        } else {
            ThreeRechargeAwardsBean awardsBean = UserManager2.getInstance().getRechargeAwards();
            ThreeRechargeAwardsBean.AwardBean awardBean = awardsBean == null ? null : awardsBean.getFirstAward();
            String award = awardBean == null ? null : awardBean.getGift();
            rechargeBtn.setText(TextUtils.isEmpty(award) ? getString(R.string.first_recharge) : getString(R.string.first_recharge_amount, award));
        }
    }

    /**
     * Converts a rate to a price as prepay x rate / weight at 4 places rounding up, e.g. prepay
     * 100, rate 0.8, weight 3 gives 26.6667. Negative rates clamp to 0; empty or unparsable text,
     * a missing sku field or zero weight give 0.
     */
    private BigDecimal parseStopPrice(String rateText) {
        if (TextUtils.isEmpty(rateText) || skuInfo == null || skuInfo.getPrePay() == null
                || skuInfo.getWeight() == null || BigDecimal.ZERO.compareTo(skuInfo.getWeight()) == 0) {
            return BigDecimal.ZERO;
        }
        try {
            BigDecimal rate = new BigDecimal(rateText).max(BigDecimal.ZERO);
            return skuInfo.getPrePay().multiply(rate).divide(skuInfo.getWeight(), 4, RoundingMode.UP).setScale(4, RoundingMode.UP);
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Same formula, but the empty-rate fallback is defaultRate and the rounding is down, e.g. 100
     * x 0.8 / 3 gives 26.6666; the later setScale leaves the 4-place result unchanged.
     */
    private BigDecimal computeCachedPrice(String cachedLossRate, String defaultRate) {
        if (skuInfo == null || skuInfo.getPrePay() == null || skuInfo.getWeight() == null
                || BigDecimal.ZERO.compareTo(skuInfo.getWeight()) == 0) {
            return BigDecimal.ZERO;
        }
        try {
            String temp = TextUtils.isEmpty(cachedLossRate) ? defaultRate : cachedLossRate;
            BigDecimal rate = new BigDecimal(temp).max(BigDecimal.ZERO);
            return skuInfo.getPrePay().multiply(rate).divide(skuInfo.getWeight(), 4, RoundingMode.DOWN).setScale(4, RoundingMode.HALF_DOWN);
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    // Cached values are rates relative to the prepay; null means the user chose no stop price
    @Nullable
    private BigDecimal loadCachedStopPrice(String key, @Nullable BigDecimal defaultValue) {
        // Falls back to defaultValue when there is no commodity id, no cached text, zero or
        // missing sku data, or unparsable text. The "default" marker returns null. Otherwise the
        // rate becomes a price at 8 places rounding up, e.g. rate 0.25, prepay 100, weight 2 gives
        // 12.5.
        String commodityId = getCommodityId();
        if (TextUtils.isEmpty(commodityId)) {
            return defaultValue;
        }
        String cachedValue = PreferenceStore.getString(buildCacheKey(key, commodityId), "");
        if (TextUtils.isEmpty(cachedValue)) {
            return defaultValue;
        }
        if (CACHE_DEFAULT_VALUE.equals(cachedValue)) {
            return null;
        }
        if (skuInfo == null || skuInfo.getPrePay() == null || skuInfo.getWeight() == null
                || BigDecimal.ZERO.compareTo(skuInfo.getWeight()) == 0) {
            return defaultValue;
        }
        try {
            BigDecimal rate = new BigDecimal(cachedValue).max(BigDecimal.ZERO);
            return skuInfo.getPrePay().multiply(rate).divide(skuInfo.getWeight(), 8, RoundingMode.UP);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private void saveStopPrices() {
        // Coupon-mode stops come from the coupon or config, so they are not cached. Zero prepay is
        // excluded because saveStopPrice divides by it.
        if (couponRb.isChecked()) {
            return;
        }
        if (skuInfo == null || skuInfo.getPrePay() == null || skuInfo.getWeight() == null
                || BigDecimal.ZERO.compareTo(skuInfo.getPrePay()) == 0) {
            return;
        }
        saveStopPrice("create_order_stop_loss_rate", stopLossView.getStopPrice());
        saveStopPrice("create_order_stop_profit_rate", stopProfitView.getStopPrice());
    }

    private void saveStopPrice(String key, @Nullable BigDecimal stopPrice) {
        String commodityId = getCommodityId();
        if (TextUtils.isEmpty(commodityId)) {
            return;
        }
        String cacheKey = buildCacheKey(key, commodityId);
        // A cleared stop is stored as the marker, so loadCachedStopPrice later returns null
        // instead of the sku default.
        if (stopPrice == null) {
            PreferenceStore.putString(cacheKey, CACHE_DEFAULT_VALUE);
            return;
        }
        // The inverse of loadCachedStopPrice: price x weight / prepay, e.g. 12.5 x 2 / 100 = 0.25,
        // kept at 16 places with trailing zeros stripped.
        BigDecimal rate = stopPrice.multiply(skuInfo.getWeight())
                .divide(skuInfo.getPrePay(), 16, RoundingMode.UP)
                .stripTrailingZeros();
        PreferenceStore.putString(cacheKey, rate.toPlainString());
    }

    /**
     * Returns 1 before the lots adapter exists (calls made during setup), otherwise the value of
     * the selected item in the current list.
     */
    private int getLotsCount() {
        return lotsAdapter == null
                ? 1
                : lotsAdapter.getItem(lotsAdapter.getSelectedPosition()).getValue();
    }

    private void createOrder() {
        int lots = getLotsCount();
        if (lots <= 0) {
            ToastUtils.show("请选择下单数量");
            return;
        }
        // Coupon mode: with no coupon, pay by points if the balance covers pointCost; if coupons
        // cover the lots, pay by coupon; otherwise drop the coupon and fall back to points. A
        // checked balance radio overrides all of this and clears the coupon. With neither radio
        // checked, type stays 0.
        int type = 0;
        if (couponRb.isChecked()) {
            if (selectedCoupon == null) {
                // Points short of pointCost block the order with a toast suggesting balance
                // payment.
                if (BigDecimal.valueOf(pointCost).compareTo(experienceInfo.getPoint()) > 0) {
                    ToastUtils.show("积分不足，请使用余额下单");
                    return;
                }
                type = ORDER_TYPE_POINT;
            } else {
                if (couponCount >= getLotsCount()) {
                    type = ORDER_TYPE_COUPON;
                } else {
                    if (BigDecimal.valueOf(pointCost).compareTo(experienceInfo.getPoint()) > 0) {
                        ToastUtils.show("积分不足，请使用余额下单");
                        return;
                    }
                    selectedCoupon = null;
                    type = ORDER_TYPE_POINT;
                }
            }
        }
        if (balanceRb.isChecked()) {
            selectedCoupon = null;
            type = ORDER_TYPE_BALANCE;
        }
        BigDecimal profitPrice;
        BigDecimal lossPrice;
        if (selectedCoupon != null && couponRb.isChecked()) {
            // Coupon limits are rounded down to whole price units
            int profit = selectedCoupon.getProfitLimit().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN).intValue();
            int loss = selectedCoupon.getLossLimit().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN).intValue();
            profitPrice = contractInfo.getMinPriceUnit().multiply(BigDecimal.valueOf(profit));
            lossPrice = contractInfo.getMinPriceUnit().multiply(BigDecimal.valueOf(loss));
        } else {
            // Balance and point orders send the view values, or the sku defaults when no stop is
            // set.
            profitPrice = stopProfitView.getStopPrice() == null ? skuInfo.getDefaultProfit() : stopProfitView.getStopPrice();
            lossPrice = stopLossView.getStopPrice() == null ? skuInfo.getDefaultLoss() : stopLossView.getStopPrice();
        }
        if (contractInfo != null && skuInfo != null) {
            // Remembers the last sku per commodity under the commodity id plus "sku".
            PreferenceStore.putString(contractInfo.getCommodityId()+"sku", skuInfo.getSkuId());
        }
        CreateOrderInfo info = CreateOrderInfo.builder()
                .skuId(skuInfo.getSkuId())
                .openDirector(isBuy ? 1 : 2)
                .quantity(lots)
                .commodityId(skuInfo.getCommodityId())
                .slPrice(lossPrice)
                .tpPrice(profitPrice)
                .type(type)
                .couponId(selectedCoupon != null ? selectedCoupon.getCouponId() : null)
                .couponAmount(selectedCoupon != null ? selectedCoupon.getFaceAmount() : null)
                .build();
        // Recorded before submitting so showOrderSuccess can pick the dialog matching the payment.
        placedType = type;
        presenter.createOrder(info);
    }

    private void refreshFeeAndTotal() {
        int lots = getLotsCount();
        // The coupon radio switches the total to points (pointCost) and hides the fee and award
        // rows, even when a coupon covers the order.
        boolean isPoint = couponRb.isChecked();
        priceUnit.setText(isPoint ? R.string.point : R.string.yuan);
        feeTv.setVisibility(isPoint ? View.GONE : View.VISIBLE);
        awardLayout.setVisibility(isPoint ? View.GONE : View.VISIBLE);
        if (isPoint) {
            totalPriceTv.setText(getString(R.string.order_total_price, MoneyFormatter.formatPoint(BigDecimal.valueOf(pointCost))));
        } else {
            // Balance total = prepay x lots + commission x lots, e.g. prepay 10, commission 0.5, 3
            // lots gives fee 1.5 and total 31.5; with no sku or no lots, placeholders are shown.
            if (skuInfo != null && lots > 0) {
                BigDecimal commission = skuInfo.getCommission().multiply(BigDecimal.valueOf(lots));
                BigDecimal price = skuInfo.getPrePay().multiply(BigDecimal.valueOf(lots)).add(commission);
                feeTv.setText(getString(R.string.order_fee, MoneyFormatter.format(commission)));
                totalPriceTv.setText(getString(R.string.order_total_price, MoneyFormatter.format(price)));
            } else {
                feeTv.setText(getString(R.string.order_fee, MoneyFormatter.format(null)));
                totalPriceTv.setText(getString(R.string.order_total_price, MoneyFormatter.format(null)));
            }
        }
    }

    // Counts coupons matching the selected sku and picks the requested one, else the first match
    private void refreshCouponSelection() {
        if (!couponEnabled) {
            return;
        }
        // Reset on every call, so a sku or lots change never keeps a coupon for a different sku.
        selectedCoupon = null;
        couponCount = 0;
        if (coupons != null && !coupons.isEmpty()) {
            // Reads the sku from the adapter's selection, not the skuInfo field.
            SkuInfo skuInfo = orderTypeAdapter.getItem(orderTypeAdapter.getSelectedPosition());
            for (CouponInfo info : coupons) {
                // compareTo ignores scale, so a weight of 10 matches 10.00.
                if (info.getWeight().compareTo(skuInfo.getWeight()) != 0 || info.getPrepay().compareTo(skuInfo.getPrePay()) != 0) {
                    continue;
                }
                couponCount++;
                if (selectedCoupon == null) {
                    selectedCoupon = info;
                }
                // A coupon matching the requested id overrides the first match; every match is
                // still counted.
                if (defaultParams.getCouponId() != null && defaultParams.getCouponId().equals(info.getCouponId())) {
                    selectedCoupon = info;
                }
            }
        }
        // Auto-selects only from the unchecked state. When the matching coupons cover the lots,
        // the coupon radio is checked; once it is checked, this code does not switch back to
        // balance.
        if (!couponRb.isChecked() && getLotsCount() <= couponCount) {
            if (selectedCoupon == null) {
                balanceRb.setChecked(true);
                couponRb.setChecked(false);
            } else {
                couponRb.setChecked(true);
                balanceRb.setChecked(false);
            }
        }
    }

    /**
     * Fires for each radio whose state changes, so one tap that flips both runs the refreshes
     * twice.
     */
    @OnCheckedChanged({R.id.balance_rb, R.id.coupon_rb})
    public void onRadioCheck(CompoundButton radioButton, boolean isChecked) {
        refreshStopPrices();
        refreshOrderCost();
        refreshFeeAndTotal();
    }

    private void createRestingOrder() {
        // Resting orders carry no payment type or coupon; the edit view's validateOrder decides
        // whether the entered price can be sent.
        int lots = getLotsCount();
        if (lots <= 0) {
            ToastUtils.show("请输入下单数量");
            return;
        }
        if (!restingOrderEditView.validateOrder()) {
            return;
        }
        CreateRestingOrderInfo info = CreateRestingOrderInfo.builder()
                .commodityId(contractInfo.getCommodityId())
                .hungPrice(restingOrderEditView.getRestingPrice())
                .hungRange(restingOrderEditView.getRestingPriceOffset())
                .skuId(skuInfo.getSkuId())
                .openDirector(isBuy ? 1 : 2)
                .quantity(lots)
                .slPrice(stopLossView.getStopPrice() == null ? skuInfo.getDefaultLoss() : stopLossView.getStopPrice())
                .tpPrice(stopProfitView.getStopPrice() == null ? skuInfo.getDefaultProfit() : stopProfitView.getStopPrice())
                .build();
        presenter.createRestingOrder(info);
    }

    private void createFollowOrder() {
        // Same as a resting order, but it carries the followed trade id instead of a price.
        int lots = getLotsCount();
        if (lots <= 0) {
            ToastUtils.show("请输入下单数量");
            return;
        }
        CreateFollowOrderInfo info = CreateFollowOrderInfo.builder()
                .commodityId(contractInfo.getCommodityId())
                .followTradeId(defaultParams.getFollowTradeId())
                .skuId(skuInfo.getSkuId())
                .openDirector(isBuy ? 1 : 2)
                .quantity(lots)
                .slPrice(stopLossView.getStopPrice() == null ? skuInfo.getDefaultLoss() : stopLossView.getStopPrice())
                .tpPrice(stopProfitView.getStopPrice() == null ? skuInfo.getDefaultProfit() : stopProfitView.getStopPrice())
                .build();
        presenter.createFollowOrder(info);
    }

    @OnClick({R.id.recharge_btn, R.id.make_integral, R.id.coupon_rb,
            R.id.rise_layout, R.id.fall_layout, R.id.create_order_btn, R.id.balance_rb,
            R.id.double_iv, R.id.compensation_iv, R.id.agreement_tv, R.id.flag_hint_tv
            , R.id.resting_order_mark_iv, R.id.resting_order_hint_tv, R.id.tv_account_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.resting_order_mark_iv:
                restingOrderHintTv.setVisibility(restingOrderHintTv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.flag_hint_tv:
                flagHintTv.setVisibility(View.GONE);
                break;
            case R.id.agreement_tv:
                // Fills the agreement URL template with the masked phone, name, sku, lots,
                // direction, total, commodity and prepay, in that order; the total is the text
                // currently shown.
                if (UserManager.getInstance().isLogin()) {
                    String formatPhone = PhoneMasker.mask(UserManager.getInstance().getUser().getMobile());
                    String name = contractInfo.getName();
                    String productId = skuInfo.getCommodityId();
                    String skuId = skuInfo.getSkuId();
                    String prePay = skuInfo.getPrePay().toPlainString();
                    int lots = getLotsCount();
                    int direction = isBuy ? 1 : 2;
                    String totalPrice = totalPriceTv.getText().toString();
                    BrowserActivity.start(String.format(ApiConfig.AppLinks.CONTRACT_AGREEMENT_URL,
                                    formatPhone, name, skuId, lots, direction, totalPrice, productId, prePay),
                            getString(R.string.contract_agreement), true);
                } else {
                    ToastUtils.show("请先登录!");
                }
                break;
            case R.id.compensation_iv:
                // Toggles the shared hint; users who are not first-payers get the locked wording.
                if (flagHintTv.getVisibility() == View.VISIBLE) {
                    flagHintTv.setVisibility(View.GONE);
                } else {
                    flagHintTv.setVisibility(View.VISIBLE);
                    if (user != null && !user.isFirstPay()) {
                        flagHintTv.setText(R.string.create_order_compensation_lock_hint);
                    } else {
                        flagHintTv.setText(R.string.create_order_compensation_hint);
                    }
                }
                break;
            case R.id.double_iv:
                if (flagHintTv.getVisibility() == View.VISIBLE) {
                    flagHintTv.setVisibility(View.GONE);
                } else {
                    flagHintTv.setText(R.string.create_order_double_hint);
                    flagHintTv.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rise_layout:
                setBuyDirection(1);
                break;
            case R.id.fall_layout:
                setBuyDirection(2);
                break;
            // The balance text and the recharge button both open recharge; only the button reports
            // an event.
            case R.id.tv_account_balance:
                RechargeActivity.launch();
                break;
            case R.id.recharge_btn:
                RechargeActivity.launch();
                UmengEventReporter.reportEvent(this, "create_order_recharge_click");
                break;
            case R.id.coupon_rb:
                // Forcing both states keeps the pair exclusive; each setChecked change triggers
                // onRadioCheck.
                balanceRb.setChecked(false);
                couponRb.setChecked(true);
                break;
            case R.id.balance_rb:
                balanceRb.setChecked(true);
                couponRb.setChecked(false);
                break;
            case R.id.make_integral:
                RouteNavigator.navigatePath(ApiConfig.AppLinks.MAKE_INTEGRAL_URL);
                UmengEventReporter.reportEvent(this, "create_order_integral_click");
                break;
            case R.id.create_order_btn:
                // Drops rapid repeat taps so one tap submits one order.
                if (FastClickChecker.isFastClick()) {
                    return;
                }
                switch (defaultParams.getOption()) {
                    case RESTING_ORDER:
                        createRestingOrder();
                        break;
                    case FOLLOW_ORDER:
                        createFollowOrder();
                        break;
                    default:
                        createOrder();
                        break;
                }
                break;
            case R.id.resting_order_hint_tv:
                restingOrderHintTv.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onInsufficientBalance() {
        // Users who are not first-payers get NotEnoughBalanceDialog; others get a recharge prompt,
        // and cancelling it reloads the coupon state.
        User user = UserManager.getInstance().getUser();
        if (user != null && !user.isFirstPay()) {
            NotEnoughBalanceDialog.show(getSupportFragmentManager());
        } else {
            new CommonDialog.Builder(this)
                    .setTitle("余额不足")
                    .setMessage("您当前可用余额不足\n请充值后继续下单")
                    .setPositiveButton(R.string.recharge, (dialog, which) -> {
                        dialog.dismiss();
                        RechargeActivity.launch();
                    })
                    .setNegativeButton(R.string.cancel, this::onInsufficientBalanceCancel)
                    .show();
        }
    }

    @Override
    public void onEmptyResult() {
    }

    @Override
    public void setDefaultRestingOffset() {
        // The default offset is 20 minimum price units, e.g. unit 0.01 gives 0.2.
        restingOrderEditView.setRestingPriceOffset(contractInfo.getMinPriceUnit().multiply(BigDecimal.valueOf(20)));
    }

    @Override
    public void onRestingOrderSuccess() {
        // Caches the stop prices before the dialog. "查看挂单" jumps to the order list; "继续挂单" only
        // dismisses, leaving the form open for another order.
        saveStopPrices();
        new CommonDialog.Builder(this)
                .setTitle("恭喜您挂单成功")
                .setMessage("挂单可在「交易-挂单」中查看\n请实时关注挂单情况")
                .setPositiveButton("查看挂单", (dialog, which) -> onViewOrders(dialog, which))
                .setNegativeButton("继续挂单", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
        UserManager.getInstance().refreshAccountInfo();
    }

    @Override
    public void onFollowRateLoaded(List<FollowRateInfo> followRateInfos) {
        // The first entry whose commodity id, as text, equals the dialog's sets the rise and fall
        // percentages; an empty id or list changes nothing.
        String commodityId = defaultParams.getCommodityId();
        if (TextUtils.isEmpty(commodityId)) {
            return;
        }
        if (followRateInfos == null || followRateInfos.size() <= 0) {
            return;
        }
        for (FollowRateInfo followRateInfo : followRateInfos) {
            String currCommodityId = String.valueOf(followRateInfo.commodityId);
            if (commodityId.equals(currCommodityId)) {
                userRiseRateTv.setText(getString(R.string.buy_rise_select, followRateInfo.upPercent));
                userFallRateTv.setText(getString(R.string.buy_fall_select, followRateInfo.downPercent));
                break;
            }
        }
    }

    @Override
    public void onOrderFlagInfo(CreateOrderFlagInfo info) {
        if (info != null) {
            // When both buffs are active, only the compensation icon is shown; the double icon
            // appears only when doubling is the sole buff.
            if (info.isDoublingBuff() && info.isIndemnityBuff()) {
                refreshCompensationIcon();
            } else if (info.isDoublingBuff()) {
                doubleIv.setVisibility(View.VISIBLE);
            } else if (info.isIndemnityBuff()) {
                refreshCompensationIcon();
            }
        }
    }

    private void refreshCompensationIcon() {
        compensationIv.setVisibility(View.VISIBLE);
        User user = UserManager.getInstance().getUser();
        // With no user or a first-payer the unlocked image loads; otherwise the locked one.
        if (user == null || user.isFirstPay()) {
            GlideCacheHelper.with(this).load(R.drawable.img_order_compensation).into(compensationIv);
        } else {
            GlideCacheHelper.with(this).load(R.drawable.img_order_compensation_lock).into(compensationIv);
        }
    }

    @Nullable
    private String getCommodityId() {
        // Prefers the contract's commodity id, then the defaults'; null makes the stop-price cache
        // calls do nothing.
        if (contractInfo != null && !TextUtils.isEmpty(contractInfo.getCommodityId())) {
            return contractInfo.getCommodityId();
        }
        if (defaultParams != null && !TextUtils.isEmpty(defaultParams.getCommodityId())) {
            return defaultParams.getCommodityId();
        }
        return null;
    }

    private String buildCacheKey(String key, String commodityId) {
        // Stop-price cache keys are per commodity, e.g. the loss key plus "_" plus the commodity
        // id.
        return key + "_" + commodityId;
    }

    @Override
    public void onOrderSuccess(OrderSuccessInfo orderSuccessInfo) {
        showOrderSuccess(orderSuccessInfo);

    }

    @Override
    public void onFinish() {
        // Called by the quote view; closes the dialog, then refreshes the user info.
        finish();
        presenter.refreshUserInfo();
    }

    @Override
    public void showOrderSuccess(OrderSuccessInfo orderSuccessInfo) {
        // Stop prices are cached before the result dialog. For the coupon profit text, e.g. weight
        // 2, unit 0.01 and 3 lots gives "0.06".
        saveStopPrices();
        // A points order shows its cost and the points left, a coupon order what one point of the
        // market earns (weight x price unit x lots); start alone gives neither.
        if (placedType == ORDER_TYPE_POINT) {
            OrderSuccessDialog.startWithIntegral(this, orderSuccessInfo, ORDER_TYPE_POINT, pointCost, experienceInfo.getPoint().longValue());
        } else if (placedType == ORDER_TYPE_COUPON) {
            OrderSuccessDialog.startWithProfit(this, orderSuccessInfo, skuInfo.getWeight().multiply(contractInfo.getMinPriceUnit())
                    .multiply(BigDecimal.valueOf(getLotsCount())).stripTrailingZeros().toPlainString());
        } else {
            OrderSuccessDialog.start(this, orderSuccessInfo);
        }
        // Then the user, account and coupon caches refresh, and the trade result is queried; a
        // still-selected coupon posts a change event so other screens reload their coupons.
        UserManager.getInstance().refreshInfo();
        UserManager.getInstance().refreshAccountInfo();
        CouponManager.getInstance().refresh();
        presenter.queryOrderResult(orderSuccessInfo.getTradeId());
        if (selectedCoupon != null) {
            EventBus.getDefault().post(new CouponChangeEvent());
        }
        EventReporter.reportEventWithParam("下单", "trade_id", String.valueOf(orderSuccessInfo.getTradeId()));
    }

    @Override
    public void finish() {
        super.finish();
        // Every close, including the ones inside this class, uses the bottom-sheet exit animation.
        overridePendingTransition(R.anim.anim_bottom_dialog_in, R.anim.anim_bottom_dialog_out);
    }

    @Override
    public void setRestingPriceOffset(BigDecimal offset) {
        restingOrderEditView.setRestingPriceOffset(offset);
    }

    private void onViewOrders(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The sticky event keeps tab index 1 for whoever registers after MainActivity starts.
        MainActivity.startTab("tab_transaction");
        EventBus.getDefault().postSticky(new TabSwitchEvent(1));
        finish();
    }

    @Override
    protected void initData() {
        // Flags and user info always load; coupons only when coupons apply, and the resting config
        // only for resting orders.
        presenter.loadOrderFlags();
        presenter.refreshUserInfo();
        if (couponEnabled) {
            presenter.loadCoupons(defaultParams.getCommodityId());
        }
        if (defaultParams.getOption() == CreateOrderDefaultParams.Option.RESTING_ORDER) {
            presenter.loadRestingOrderConfig(defaultParams.getCommodityId());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_create_order;
    }

    @Override
    public void onCouponsLoaded(List<CouponInfo> coupons) {
        this.coupons = coupons;
        // Recomputes the selection and totals with the new coupons. If the cached sku count
        // differs from the grid's, the grid is rebuilt, which resets the selection to the
        // requested sku.
        refreshCouponSelection();
        refreshStopPrices();
        refreshOrderCost();
        refreshFeeAndTotal();

        List<SkuInfo> skuInfos = SkuManager.getInstance().getSkus(defaultParams.getCommodityId(), null, null);
        if (skuInfos.size() != orderTypeAdapter.getItems().size()) {
            initOrderTypeList(skuInfos);
        }
        orderTypeAdapter.setCoupons(coupons);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the cached coupons on each resume, such as after returning from recharge, and
        // refreshes the total only in coupon mode.
        if (couponEnabled) {
            coupons = CouponManager.getInstance().getCoupons(defaultParams.getCommodityId());
            refreshCouponSelection();
            if (couponRb.isChecked()) {
                refreshFeeAndTotal();
            }
            refreshStopPrices();
        }
    }

    private void onInsufficientBalanceCancel(DialogInterface dialog, int which) {
        // Same coupon reload as onResume, after the insufficient-balance prompt is cancelled.
        dialog.dismiss();
        if (couponEnabled) {
            coupons = CouponManager.getInstance().getCoupons(defaultParams.getCommodityId());
            refreshCouponSelection();
            if (couponRb.isChecked()) {
                refreshFeeAndTotal();
            }
            refreshStopPrices();
        }
    }
}
