/*
 * Shows the user's account card: total, available and holding funds, coupon total, points, and a
 * first-recharge tip. An eye toggle masks or shows these values. The view listens on EventBus only
 * while attached to a window, and refreshes on price, position, account, profit and login events.
 * Holding funds are the sum of each open position's profit or loss at current prices. Total funds
 * are the account amount plus those holdings. Taps on the card's controls first require login.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.beans.AccountInfo;
import com.sydara.tech.beans.HoldPositionInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.beans.ThreeRechargeAwardsBean;
import com.sydara.tech.beans.UserExperienceInfo;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.data.UserManager2;
import com.sydara.tech.event.HoldPositionChangeEvent;
import com.sydara.tech.event.LoginStateChangeEvent;
import com.sydara.tech.event.UpdateAccountInfoEvent;
import com.sydara.tech.event.UpdateProfitInfoEvent;
import com.sydara.tech.manager.CouponManager;
import com.sydara.tech.manager.HoldPositionManager;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.modules.account.capital.recharge.RechargeActivity;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.login.LoginActivity;
import com.sydara.tech.modules.trade.beans.CouponInfo;
import com.sydara.tech.modules.trade.coupon.CouponActivity;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.sydara.tech.quotation.holder.PriceInfoHolder;
import com.sydara.tech.utils.MoneyFormatter;
import com.sydara.tech.utils.PasswordMaskUtils;
import com.sydara.tech.utils.PriceFormatter;
import com.landavo.base.common.prefs.PreferenceStore;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeAccountCardView extends ConstraintLayout {

    @BindView(R.id.total_funds_tv)
    TextView totalFundsTv;
    @BindView(R.id.available_funds_tv)
    TextView availableFundsTv;
    @BindView(R.id.holding_funds_tv)
    TextView holdFundsTv;
    @BindView(R.id.coupon_tv)
    TextView couponTv;
    @BindView(R.id.coupon_tag)
    TextView couponTag;
    @BindView(R.id.integral_tv)
    TextView integralTv;
    @BindView(R.id.assets_show_hide)
    ImageView assetsShowHide;
    @BindView(R.id.iv_recharge_tips)
    TextView mRechargeTipsIv;

    /**
     * Gates live price updates. It starts false, so price events are ignored until
     * setViewVisible(true) is called.
     */
    private boolean viewVisible = false;
    /**
     * Cached copy of the stored show/hide preference, refreshed on each updateAssetsVisibility.
     */
    private boolean assetsVisible;

    public TradeAccountCardView(Context context) {
        this(context, null);
    }

    public TradeAccountCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TradeAccountCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_trade_account, this);
        ButterKnife.bind(this);
        // Applies the stored mask state before any values are filled in.
        updateAssetsVisibility();
    }

    public void setCaption(String caption) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with the unregister in onDetachedFromWindow, so subscriber
        // methods only run while attached.
        EventBus.getDefault().register(this);
    }

    private void updateRechargeTips() {
        final ThreeRechargeAwardsBean threeRechargeAwardsBean = UserManager2.getInstance().getRechargeAwards();
        // The tip text is left unchanged when there is no first award, or when its pay or gift
        // value is empty.
        if (threeRechargeAwardsBean == null
                || threeRechargeAwardsBean.getFirstAward() == null) {
            return;
        }
        ThreeRechargeAwardsBean.AwardBean awardBean = threeRechargeAwardsBean.getFirstAward();
        if (TextUtils.isEmpty(awardBean.getPay())
                || TextUtils.isEmpty(awardBean.getGift())) {
            return;
        }
        // Inserts the first award's pay and gift values into the tip text.
        mRechargeTipsIv.setText(String.format("首充%s送%s元", awardBean.getPay(), awardBean.getGift()));
    }

    private void updateIntegralTips() {
        // When logged in, points are written only if points are enabled; otherwise integralTv
        // keeps its earlier text. The recharge tip is hidden once the user has made a first
        // payment.
        if (UserManager.getInstance().isLogin()) {
            final UserExperienceInfo info = UserManager.getInstance().getExperienceInfo();
            if (info == null) {
                integralTv.setText("--");
            } else {
                if (UserManager2.getInstance().isPointsEnabled()) {
                    integralTv.setText(MoneyFormatter.formatPoint(info.getPoint()));
                }
            }
            //判断用户是否首充
            if (UserManager.getInstance().getUser().isFirstPay()) {
                mRechargeTipsIv.setVisibility(View.GONE);
            } else {
                mRechargeTipsIv.setVisibility(View.VISIBLE);
                updateRechargeTips();
            }
        } else {
            // Logged-out users always see the recharge tip.
            mRechargeTipsIv.setVisibility(View.VISIBLE);
            updateRechargeTips();
        }
    }

    public void setIntegralText(String text) {
        integralTv.setText(text);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.integral_tag, R.id.integral_tv, R.id.coupon_tag, R.id.coupon_tv,
            R.id.refresh_iv, R.id.assets_show_hide})
    public void onViewClick(View v) {
        // Every click target here needs login; logged-out taps open the login route and do nothing
        // else.
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.openLoginRoute("我的-钱包卡片");
            return;
        }
        switch (v.getId()) {
            case R.id.refresh_iv:
                refreshAll();
                break;
            case R.id.assets_show_hide:
                UmengEventReporter.reportEvent(getContext(), "mine_head_moneyeye_click");
                // The preference is flipped and then read back by updateAssetsVisibility, so the
                // stored value is the one source of the state.
                PreferenceStore.putBoolean("assets_show_or_hide", !assetsVisible);
                updateAssetsVisibility();
                break;
            case R.id.integral_tag:
            case R.id.integral_tv:
                BrowserActivity.launch(ApiConfig.AppLinks.INTEGRAL_CONVERSION_URL, null, true);
                UmengEventReporter.reportEvent(getContext(), "mine_head_interral_click");
                break;
            case R.id.coupon_tag:
            case R.id.coupon_tv:
                CouponActivity.openCouponPage();
                UmengEventReporter.reportEvent(getContext(), "mine_head_coupon_click");
                break;
            default:
                break;
        }
    }
    
    private void updateAssetsVisibility() {
        // Defaults to true, so values are shown until the user first toggles them.
        assetsVisible = PreferenceStore.getBoolean("assets_show_or_hide", true);
        final Drawable drawable = assetsVisible ?
                ContextCompat.getDrawable(getContext(), R.drawable.icon_password_show) :
                ContextCompat.getDrawable(getContext(), R.drawable.icon_password_hide);
        assetsShowHide.setImageDrawable(drawable);
        // HideReturnsTransformationMethod shows plain text, and the else branch masks all five
        // values.
        if (assetsVisible) { // 可见
            totalFundsTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            availableFundsTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            holdFundsTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            couponTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            integralTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            totalFundsTv.setTransformationMethod(PasswordMaskUtils.getInstance());
            availableFundsTv.setTransformationMethod(PasswordMaskUtils.getInstance());
            holdFundsTv.setTransformationMethod(PasswordMaskUtils.getInstance());
            couponTv.setTransformationMethod(PasswordMaskUtils.getInstance());
            integralTv.setTransformationMethod(PasswordMaskUtils.getInstance());
        }
    }

    public void setViewVisible(boolean viewVisible) {
        this.viewVisible = viewVisible;
    }

    public void refreshAll() {
        // Funds first, then coupons, then points and the tip.
        updateAccountFunds();
        updateCouponTotal();
        updateIntegralTips();
    }

    public void updateAccountFunds() {
        final AccountInfo accountInfo = UserManager.getInstance().getAccountInfo();
        // With no account info or no login, every value shows the placeholder text.
        if (accountInfo == null
                || !UserManager.getInstance().isLogin()) {
            showDefaultFunds();
            return;
        }
        totalFundsTv.setText(MoneyFormatter.format(accountInfo.getAmount()));
        availableFundsTv.setText(MoneyFormatter.format(accountInfo.getTradeMargin()));
        // A null price skips the commodity filter in updateHoldingsForPrice, so totals are rebuilt
        // from all positions.
        holdFundsTv.setText(MoneyFormatter.format(null));
        updateHoldingsForPrice(null);
    }

    public void updateCouponTotal() {
        // When logged out the coupon text is left as is; showDefaultFunds sets the placeholder
        // elsewhere.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        final List<CouponInfo> couponInfoList = CouponManager.getInstance().getCoupons();
        if (couponInfoList == null || couponInfoList.size() == 0) {
            couponTv.setText("0");
            return;
        }
        // Sums the prepay of every coupon. For example, coupons of 10 and 5 show "15".
        BigDecimal totalPre = new BigDecimal(0);
        for (CouponInfo info : couponInfoList) {
            totalPre = totalPre.add(info.getPrepay());
        }
        couponTv.setText(totalPre.toPlainString());
    }

    private void showDefaultFunds() {
        // Used for both the logged-out and the no-account cases.
        totalFundsTv.setText(R.string.funds_default_text);
        holdFundsTv.setText(R.string.funds_default_text);
        availableFundsTv.setText(R.string.funds_default_text);
        couponTv.setText(R.string.funds_default_text);
        integralTv.setText(R.string.funds_default_text);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceInfoHolder priceInfoHolder) {
        // Price ticks are applied only while the card is marked visible and the user is logged in.
        if (!viewVisible) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        updateHoldingsForPrice(priceInfoHolder.getPriceInfo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHoldPositionChangeEvent(HoldPositionChangeEvent event) {
        // Position and login changes refresh everything. Account updates refresh only funds, and
        // profit updates refresh only the coupon total.
        refreshAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAccountInfoEvent(UpdateAccountInfoEvent event) {
        updateAccountFunds();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProgitInfoEvent(UpdateProfitInfoEvent event) {
        updateCouponTotal();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChangeEvent(LoginStateChangeEvent event) {
        refreshAll();
    }

    @OnClick(R.id.iv_recharge)
    public void onRechargeClicked() {
        RechargeActivity.launch();
        UmengEventReporter.reportEvent(getContext(), "mine_head_recharge_click");
    }

    private void updateHoldingsForPrice(@Nullable IPriceInfo priceInfo) {
        final AccountInfo accountInfo = UserManager.getInstance().getAccountInfo();
        if (accountInfo == null) {
            showDefaultFunds();
            return;
        }
        final List<HoldPositionInfo> positionList = HoldPositionManager.getInstance().getHoldPositions();
        // With no positions, total funds equal the account amount.
        if (positionList == null || positionList.isEmpty()) {
            totalFundsTv.setText(MoneyFormatter.format(accountInfo.getAmount()));
            holdFundsTv.setText(MoneyFormatter.format(null));
            return;
        }

        // 避免无效的 refreshing，只有当当前持仓列表中存在对应
        // 商品编码的时候才刷新
        if (priceInfo != null) {
            boolean inList = false;
            for (HoldPositionInfo info : positionList) {
                if (info.getCommodityId().equals(priceInfo.getContractCode())) {
                    inList = true;
                    break;
                }
            }
            if (!inList) {
                return;
            }
        }

        // Recomputes every position, not only the one whose price changed.
        updateTotalsWithHoldings(accountInfo, positionList);
    }

    private void updateTotalsWithHoldings(AccountInfo accountInfo, @NonNull List<HoldPositionInfo> positionList) {
        BigDecimal holdings = BigDecimal.ZERO;
        for (HoldPositionInfo positionInfo : positionList) {
            final IPriceInfo priceInfo = PriceManager.getInstance()
                    .getPriceInfo(positionInfo.getCommodityId());
            final SkuInfo skuInfo = SkuManager.getInstance()
                    .getSkuInfo(positionInfo.getSkuId());
            // Positions missing a price or a sku add nothing to holdings.
            if (priceInfo == null || skuInfo == null) {
                continue;
            }

            // 算出亏赚
            BigDecimal profitLoss = PriceFormatter.calcProfitLoss(positionInfo.getOpenDirector(),
                    positionInfo.getHoldPositionPrice(), priceInfo.getLatestPrice());
            // 代金券亏损时按 0 计算
            BigDecimal money;
            // Coupon positions with a negative profit count as 0.00. For example, a coupon
            // position at -3 adds nothing, while other positions add calcAmount(profitLoss, num,
            // weight).
            money = positionInfo.isCoupon() && profitLoss.signum() <0 ? BigDecimal.ZERO.setScale(2,
                    RoundingMode.HALF_UP) : PriceFormatter.calcAmount(
                    profitLoss, positionInfo.getNum(), skuInfo.getWeight());
            holdings = holdings.add(money);
        }
        // For example, amount 1000 and holdings -25.50 give a total of 974.50 before formatting.
        // The holdings text uses toPlainString, not MoneyFormatter.
        totalFundsTv.setText(MoneyFormatter.format(accountInfo.getAmount()
                .add(holdings)));
        holdFundsTv.setText(holdings.toPlainString());
    }
}
