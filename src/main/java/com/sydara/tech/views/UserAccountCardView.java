/*
 * Shows the user's total assets, floating profit of held positions and available trade margin on a
 * card, and lets the user mask those amounts or open the record, recharge and withdraw screens.
 * The constructor inflates the layout into this view and binds it with ButterKnife. While attached
 * to a window, the card listens on the default EventBus. Account, position and login events rerun
 * refreshFunds. Price ticks recompute only if setViewVisible(true) was called, the user is logged
 * in and the tick's contract matches a held commodity. The masked/unmasked choice lives in
 * PreferenceStore, so every card instance reads the same setting.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.ViewGroup;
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
import com.sydara.tech.beans.AccountInfo;
import com.sydara.tech.beans.HoldPositionInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.event.HoldPositionChangeEvent;
import com.sydara.tech.event.LoginStateChangeEvent;
import com.sydara.tech.event.UpdateAccountInfoEvent;
import com.sydara.tech.manager.HoldPositionManager;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.modules.account.capital.recharge.RechargeActivity;
import com.sydara.tech.modules.account.capital.record.CapitalRecordActivity;
import com.sydara.tech.modules.account.capital.withdraw.WithdrawActivity;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.sydara.tech.quotation.holder.PriceInfoHolder;
import com.sydara.tech.utils.MoneyFormatter;
import com.sydara.tech.utils.PriceFormatter;
import com.landavo.base.common.prefs.PreferenceStore;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserAccountCardView extends ConstraintLayout {
    /**
     * Preference key for the mask setting; it is read with a default of true, so amounts show
     * until the user hides them.
     */
    private static final String KEY_ASSETS_VISIBLE = "assets_show_or_hide";

    @BindView(R.id.total_funds_tv)
    TextView totalFundsTv;
    @BindView(R.id.holding_funds_tv)
    TextView holdFundsTv;
    @BindView(R.id.available_funds_tv)
    TextView availableFundsTv;
    @BindView(R.id.assets_show_hide)
    ImageView assetsShowHide;

    /**
     * Copy of the stored preference as of the last updateAssetsVisibility call; the toggle negates
     * it.
     */
    private boolean assetsVisible;
    /**
     * Starts false, so price ticks are ignored until the owner turns it on. The other events
     * refresh regardless of it.
     */
    private boolean viewVisible = false;

    public UserAccountCardView(Context context) {
        this(context, null);
    }

    public UserAccountCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserAccountCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so the bus drops its reference to a detached card and
        // events stop arriving.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    public void setViewVisible(boolean visible) {
        this.viewVisible = visible;
    }

    private void initViews() {
        // Must inflate into this view before bind, because bind searches this view's children.
        // updateAssetsVisibility in turn needs the bound fields.
        ViewGroup.inflate(getContext(), R.layout.view_trade_account, this);
        ButterKnife.bind(this);
        updateAssetsVisibility();
    }


    /**
     * Reloads the setting, picks the matching eye icon, and applies the transformation to all
     * three amounts. PasswordTransformationMethod masks each character, while
     * HideReturnsTransformationMethod leaves the digits readable.
     */
    private void updateAssetsVisibility() {
        assetsVisible = PreferenceStore.getBoolean(KEY_ASSETS_VISIBLE, true);
        Drawable drawable;
        if (assetsVisible){
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_password_show);
        }
        else{
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_password_hide);
        }
        assetsShowHide.setImageDrawable(drawable);
        if (assetsVisible) {
            totalFundsTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            availableFundsTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            holdFundsTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            totalFundsTv.setTransformationMethod(PasswordTransformationMethod.getInstance());
            availableFundsTv.setTransformationMethod(PasswordTransformationMethod.getInstance());
            holdFundsTv.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Placeholder text for all three amounts when there is no account or no login.
     */
    private void showDefaultFunds() {
        totalFundsTv.setText(R.string.funds_default_text);
        holdFundsTv.setText(R.string.funds_default_text);
        availableFundsTv.setText(R.string.funds_default_text);
    }

    /**
     * A null priceInfo means recompute unconditionally, as refreshFunds does. A tick recomputes
     * only when some held commodity id equals its contract code. With no positions, total is the
     * plain balance and the hold amount is the formatter's value for null. The available amount is
     * never touched here.
     */
    private void refreshFundsForPrice(@Nullable IPriceInfo priceInfo) {
        AccountInfo accountInfo = UserManager.getInstance().getAccountInfo();
        if (accountInfo == null) {
            showDefaultFunds();
            return;
        }

        List<HoldPositionInfo> holdPositionList = HoldPositionManager.getInstance().getHoldPositions();
        if (holdPositionList == null || holdPositionList.isEmpty()) {
            totalFundsTv.setText(MoneyFormatter.format(accountInfo.getAmount()));
            holdFundsTv.setText(MoneyFormatter.format(null));
            return;
        }
        if (priceInfo == null) {
            updateFundsDisplay(accountInfo, holdPositionList);
        } else {
            // Only recalculate when a held commodity's price changed
            for (HoldPositionInfo holdPositionInfo : holdPositionList) {
                // Each held position needs a non-null commodity id, since equals is called on it.
                // The break keeps several matching positions from recomputing the same totals more
                // than once.
                if (holdPositionInfo.getCommodityId().equals(priceInfo.getContractCode())) {
                    updateFundsDisplay(accountInfo, holdPositionList);
                    break;
                }
            }
        }
    }

    /**
     * Sums each position's floating profit with the latest cached price. Total assets are the
     * account amount plus that sum. Example: an amount of 1000 with positions contributing 12.50
     * and 0.00 gives a total of 1012.50, and the hold text shows 12.50 through
     * formatSignedColoredPrice.
     */
    private void updateFundsDisplay(AccountInfo accountInfo, @NonNull List<HoldPositionInfo> holdPositionList) {
        BigDecimal totalHoldFunds = BigDecimal.ZERO;

        for (HoldPositionInfo holdPositionInfo : holdPositionList) {
            IPriceInfo priceInfo = PriceManager.getInstance().getPriceInfo(holdPositionInfo.getCommodityId());
            SkuInfo skuInfo = SkuManager.getInstance().getSkuInfo(holdPositionInfo.getSkuId());

            // A position whose price or sku isn't cached yet adds nothing, rather than failing the
            // whole sum.
            if (priceInfo == null || skuInfo == null) continue;

            BigDecimal profit = PriceFormatter.calcProfitLoss(holdPositionInfo.getOpenDirector(), holdPositionInfo.getHoldPositionPrice(), priceInfo.getLatestPrice());
            BigDecimal actualProfit;
            // A coupon position never adds a loss. With a profit of -3 it counts as 0.00. A zero
            // or positive coupon profit still goes through calcAmount, like any other position.
            if (holdPositionInfo.isCoupon() && profit.signum() < 0) {
                actualProfit = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);
            } else {
                actualProfit = PriceFormatter.calcAmount(profit, holdPositionInfo.getNum(), skuInfo.getWeight());
            }

            totalHoldFunds = totalHoldFunds.add(actualProfit);
        }

        // The account amount must be non-null here.
        BigDecimal totalAssets = accountInfo.getAmount().add(totalHoldFunds);
        totalFundsTv.setText(MoneyFormatter.format(totalAssets));
        holdFundsTv.setText(PriceFormatter.formatSignedColoredPrice(getContext(), totalHoldFunds));
    }

    public void reloadAccount() {
        // Same as refreshFunds; login-state changes arrive through this name.
        refreshFunds();
    }

    /**
     * Needs both account info and a login. It first writes the plain balance, the margin and an
     * empty hold amount, then refreshFundsForPrice(null) overwrites total and hold with live-price
     * figures when positions exist. Available funds is set only here.
     */
    public void refreshFunds() {
        AccountInfo accountInfo = UserManager.getInstance().getAccountInfo();
        if (accountInfo != null && UserManager.getInstance().isLogin()) {
            totalFundsTv.setText(MoneyFormatter.format(accountInfo.getAmount()));
            availableFundsTv.setText(MoneyFormatter.format(accountInfo.getTradeMargin()));
            holdFundsTv.setText(MoneyFormatter.format(null));
            refreshFundsForPrice(null);
        } else {
            showDefaultFunds();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAccountInfoEvent(UpdateAccountInfoEvent event) {
        refreshFunds();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceInfoHolder event) {
        // Ticks are skipped while hidden and not stored, so the figures stay as they were until
        // the next matching tick or another event.
        if (!viewVisible) {
            return;
        }

        if (!UserManager.getInstance().isLogin()) {
            return;
        }

        refreshFundsForPrice(event.getPriceInfo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHoldPositionChangeEvent(HoldPositionChangeEvent event) {
        refreshFunds();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChangeEvent(LoginStateChangeEvent event) {
        reloadAccount();
    }

    @OnClick(R.id.assets_show_hide)
    public void onAssetsShowHideClicked() {
        // Saves the negated value and then rereads it, so the field, icon and masking all follow
        // what was stored.
        PreferenceStore.putBoolean(KEY_ASSETS_VISIBLE, !assetsVisible);
        updateAssetsVisibility();
    }

    @OnClick(R.id.capital_record_tv)
    public void onCapitalRecordClicked() {
        CapitalRecordActivity.start();
    }

    @OnClick(R.id.recharge_btn)
    public void onRechargeClicked() {
        RechargeActivity.launch();
    }

    @OnClick(R.id.withdraw_btn)
    public void onWithdrawClicked() {
        WithdrawActivity.start();
    }
}
