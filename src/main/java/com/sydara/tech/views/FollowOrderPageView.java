/*
 * Shows one followed trade order as a card. bind looks up the order's SKU and contract, then fills
 * the avatar, names, side, time, deposit, lot count, streak and level, and gives a profit/loss
 * progress view the open, stop-loss and take-profit data. Profit then follows live prices: bind
 * starts from the price cached in PriceManager, and while attached the view gets PriceInfoHolder
 * events from EventBus and refreshes on matching contracts. Taps open the owner's home page, the
 * quotation dialog or the quotation tab, or go to the caller's OnActionListener. Price events and
 * taps return early until bind has set an order.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.sydara.tech.R;
import com.sydara.tech.analytics.EventReporter;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.beans.User;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.modules.main.MainActivity;
import com.sydara.tech.modules.trade.beans.FollowOrderInfo;
import com.sydara.tech.modules.trade.dialog.OrderQuotationDialog;
import com.sydara.tech.modules.trade.follow.master.home.MasterHomeActivity;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.sydara.tech.quotation.holder.PriceInfoHolder;
import com.sydara.tech.utils.PriceFormatter;
import com.landavo.base.date.DateUtils;
import com.landavo.base.utils.glide.GlideCacheHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowOrderPageView extends ConstraintLayout {

    @BindView(R.id.head_portrait_iv)
    ImageView headPortrait;
    @BindView(R.id.user_name_tv)
    TextView userName;
    @BindView(R.id.deal_tv)
    TextView deal;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.commodity_name_tv)
    TextView commodityName;
    @BindView(R.id.price_num_tv)
    TextView priceNumTv;
    @BindView(R.id.to_buy_tv)
    TextView toBuy;
    @BindView(R.id.earnings_tv)
    TextView earnings;
    @BindView(R.id.custom_progress)
    CustomProfitLossProgressView customProfitLossProgressView;
    @BindView(R.id.iv_sku_image)
    ImageView ivSkuImage;
    @BindView(R.id.sku_name_tv)
    TextView skuNameTv;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.follow_user_tv)
    TextView followUserTv;
    @BindView(R.id.tv_streak)
    TextView
            tvStreak;
    @BindView(R.id.user_leave_tv)
    TextView
            userLevelIv;

    /**
     * Gets the bound order when the buy text is tapped; while null, that tap does nothing.
     */
    private OnActionListener actionListener;
    /**
     * Order from the last bind; null until then, which turns price events and taps into no-ops.
     */
    private FollowOrderInfo orderInfo;
    private boolean showUserInfo = true;
    /**
     * Resolved from SkuManager on each bind; null when the SKU is unknown, which blanks the
     * deposit and lot count and skips the earnings text.
     */
    @Nullable
    private SkuInfo skuInfo;
    /**
     * Resolved from ContractManager on each bind; supplies the name and minimum price unit, and
     * without it no tick counts are computed.
     */
    @Nullable
    private ContractInfo contractInfo;

    /**
     * Callback for the buy action, handed the order bound at the time of the tap.
     */
    public interface OnActionListener {
        void onAction(FollowOrderInfo orderInfo);
    }

    public FollowOrderPageView(Context context) {
        this(context, null);
    }

    public FollowOrderPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so inflation and binding happen whether the view is built in
     * code or from XML.
     */
    public FollowOrderPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {

        // Inflates into this view itself, so the ButterKnife.bind(this) that follows can find the
        // layout's ids; binding before inflating would miss the required views.
        inflate(getContext(), R.layout.view_new_follow_order, this);
        ButterKnife.bind(this);
    }

    /**
     * The label shows num, but the list decides visibility: a null or empty list hides it even
     * when num is positive.
     */
    private void updateFollowUsers(List<User> list, int num, int total) {
        if (list != null && !list.isEmpty()) {
            followUserTv.setVisibility(View.VISIBLE);
            followUserTv.setText(getResources().getString(R.string.follow_order_user_str_only_num, num));
        } else {
            // 8 is View.GONE, so the hidden label takes no space.
            followUserTv.setVisibility(8);
        }
    }

    /**
     * Recomputes the money figure and the progress marker from one price. For earnings,
     * PriceFormatter turns open direction, open price and latest price into a per-unit change,
     * then scales it by lot count and SKU weight; with no SKU the earnings text keeps its earlier
     * value. The progress view is updated whenever a price is given.
     */
    private void updateProfit(@Nullable IPriceInfo priceInfo, TextView tvEarnings) {
        if (priceInfo == null || orderInfo == null) {
            return;
        }
        // Uses the display value of the latest price, while the earnings calculation below uses
        // getLatestPrice.
        BigDecimal decimal = new BigDecimal(priceInfo.getLatestPriceDisplay());
        BigDecimal open = orderInfo != null ? orderInfo.getOpenPrice() : BigDecimal.ZERO;
        BigDecimal profit;
        if (skuInfo != null) {
            profit = PriceFormatter.calcProfitLoss(orderInfo.getOpenDirector(), orderInfo.getOpenPrice(), priceInfo.getLatestPrice());
            BigDecimal amount = PriceFormatter.calcAmount(profit, orderInfo.getNum(), skuInfo.getWeight());
            tvEarnings.setText(PriceFormatter.formatColoredChange(getContext(), amount));
        }

        // price movement counted in minimum price units
        BigDecimal decimalSubtract = decimal.subtract(open);
        BigDecimal priceTicks = new BigDecimal(0);
        if (contractInfo != null) {
            // Whole ticks from open, truncated toward zero: latest 1850.7, open 1850.0 and unit
            // 0.2 give 0.7 / 0.2 = 3.5, so 3; a drop of 0.7 gives -3. A zero unit makes divide
            // throw ArithmeticException.
            priceTicks = decimalSubtract.divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN);
        }

        // Without a contract the tick offset passed here is 0.
        customProfitLossProgressView.updatePrice(decimal, priceTicks.intValue());
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Paired with the unregister on detach, so there is one EventBus subscription while
        // attached; EventBus throws if the same subscriber registers twice, so the two calls must
        // stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers on the UI thread, so views can be updated directly. Prices for other
     * contracts are ignored by comparing the order's commodity id with the event's contract code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceInfoHolder event) {
        if (orderInfo == null || event == null) {
            return;
        }
        if (orderInfo.getCommodityId().equals(event.getPriceInfo().getContractCode())) {
            updateProfit(event.getPriceInfo(), earnings);
        }
    }

    @OnClick({R.id.commodity_name_tv, R.id.quotation_tv, R.id.head_portrait_iv, R.id.to_buy_tv, R.id.user_name_tv})
    public void onViewClicked(View view) {
        if (orderInfo == null) {
            return;
        }

        Map<String, String> reportEvent = new HashMap<String, String>() {
        };
        switch (view.getId()) {
            case R.id.user_name_tv:
            case R.id.head_portrait_iv:
                // Name and avatar share this branch: both open the order owner's home page and
                // report the nickname.
                MasterHomeActivity.launch(orderInfo.getUserId());
                reportEvent.put("nickname", orderInfo.getNickname());
                UmengEventReporter.reportEventWithParams(getContext(), "follow_order_userinfo_click", reportEvent);
                break;
            case R.id.to_buy_tv:
                if (actionListener != null) {
                    // The view does nothing else on this tap; the listener decides what happens.
                    actionListener.onAction(orderInfo);
                }
                break;
            case R.id.quotation_tv:
                OrderQuotationDialog.start(getContext(), orderInfo.getCommodityId());
                // The product name is added only when the contract is known; the event is reported
                // either way.
                if (contractInfo != null) {
                    reportEvent.put("product", contractInfo.getContractName());
                }
                UmengEventReporter.reportEventWithParams(getContext(), "follow_order_quotation_click", reportEvent);
                // A second analytics call, through EventReporter, carries the commodity id.
                EventReporter.reportEventWithParam("行情", "commodity_id", orderInfo.getCommodityId());
                break;
            case R.id.commodity_name_tv:
                MainActivity.startTab("tab_quotation", orderInfo.getCommodityId());
                break;
        }
    }

    /**
     * Fills the card for one order and may be called again to rebind. It sets orderInfo and
     * resolves skuInfo and contractInfo first, because updateProfit at the end reads all three.
     * info must not be null, since its getters run at once.
     */
    public void bind(FollowOrderInfo info) {
        orderInfo = info;
        skuInfo = SkuManager.getInstance().getSkuInfo(orderInfo.getSkuId());
        contractInfo = ContractManager.getInstance().getContract(orderInfo.getCommodityId());
        GlideCacheHelper.with(getContext()).load(orderInfo.getProfilePhoto()).placeholder(R.drawable.default_user).circleCrop().into(headPortrait);

        if (null != skuInfo) {
            // MultiTransformation applies its transformations in order, so the corners are rounded
            // after CenterCrop runs.
            GlideCacheHelper.with(getContext()).load(skuInfo.getIconUrl()).placeholder(R.drawable.default_user).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.normal_corner_radius)))).into(ivSkuImage);
            skuNameTv.setText(skuInfo.getShopName());
        } else {
            // Clearing the Glide target cancels any load still pending for an earlier SKU, so that
            // load cannot replace the placeholder set next.
            GlideCacheHelper.with(getContext()).clear(ivSkuImage);
            ivSkuImage.setImageResource(R.drawable.default_user);
            skuNameTv.setText(null);
        }
        userName.setText(orderInfo.getNickname());
        commodityName.setText(null != contractInfo ? contractInfo.getContractName() : null);
        // Open direction 1 picks one order label; every other value picks the other.
        deal.setText(info.getOpenDirector() == 1 ?
                getContext().getString(R.string.current_price_order) : getContext().getString(R.string.settlement_price_order));
        timeTv.setText(DateUtils.getFriendlyTime(info.getOpenDate()));
        // The badge background is switched by drawable level, using the index PriceFormatter gives
        // for the direction.
        deal.getBackground().setLevel(PriceFormatter.getDirectionIndex(orderInfo.getOpenDirector()));
        // Trailing zeros are stripped and toPlainString avoids exponent form, so 50.00 prints as
        // 50 rather than 5E+1.
        priceNumTv.setText(null != skuInfo ? "定金" + skuInfo.getPrePay().stripTrailingZeros().toPlainString() + "元" : null);
        tvNumber.setText(null != skuInfo?  "共" + info.getNum() + "份" : null);

        customProfitLossProgressView.setOrderPrice(info.getOpenPrice());
        if (null != contractInfo) {
            // Stop and target distances are turned into tick counts with the contract's minimum
            // unit; without a contract both setters are skipped and the progress view keeps its
            // earlier points.
            customProfitLossProgressView.setSlPoint(PriceFormatter.calcPriceTicks(info.getSlPrice(), info.getOpenPrice(), contractInfo.getMinPriceUnit()));
            customProfitLossProgressView.setTpPoint(PriceFormatter.calcPriceTicks(info.getTpPrice(), info.getOpenPrice(), contractInfo.getMinPriceUnit()));
        }
        customProfitLossProgressView.setOpenDirector(info.getOpenDirector());
        customProfitLossProgressView.setSlPrice(info.getSlPrice());
        customProfitLossProgressView.setTpPrice(info.getTpPrice());

        // The streak badge shows only from two wins in a row; 0 or 1 hides it.
        if (info.getWinStreak() > 1) {
            tvStreak.setVisibility(View.VISIBLE);
            String winValue = getResources().getString(R.string.master_wins_value, info.getWinStreak());
            tvStreak.setText(winValue);
        } else {
            tvStreak.setVisibility(View.GONE);
        }
        userLevelIv.setText(getResources().getString(R.string.order_level, info.getLevel()));

        // The cached price lets profit show at once. If nothing is cached yet, the figures wait
        // for the next PriceInfoHolder.
        IPriceInfo priceInfo = PriceManager.getInstance().getPriceInfo(info.getCommodityId());
        updateProfit(priceInfo, earnings);
        // The follow count is the number shown; the list controls only whether the label appears.
        updateFollowUsers(info.getFollowList(), info.getFollowCount(), info.getPointBack());
    }

    public void setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * INVISIBLE rather than GONE keeps name, avatar and level in the layout, so the card keeps its
     * shape when user info is hidden.
     */
    public void setShowUserInfo(boolean showUserInfo) {
        this.showUserInfo = showUserInfo;
        userName.setVisibility(showUserInfo ? View.VISIBLE : View.INVISIBLE);
        headPortrait.setVisibility(showUserInfo ? View.VISIBLE : View.INVISIBLE);
        userLevelIv.setVisibility(!showUserInfo ? View.INVISIBLE : View.VISIBLE);
    }
}
