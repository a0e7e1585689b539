/*
 * Renders one follow-order card. bindOrder takes a FollowOrderInfo, looks up its SkuInfo and
 * ContractInfo from the singleton managers, fills the header, product, direction and count texts,
 * and seeds the earnings and profit/loss bar from the cached quote. While the card is attached to
 * a window it is registered on the default EventBus, so each PriceInfoHolder posted for the same
 * contract code re-runs the earnings and tick calculation on the main thread. Clicks on the bound
 * children open the master's home page, the quotation tab, a quotation dialog or the caller's
 * action listener. Every click and quote is ignored until bindOrder has run.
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 跟单
 */

public class NewFollowOrderView extends ConstraintLayout {

    /**
     * Constructor context, kept for the Glide requests and for the coloured earnings text built by
     * PriceFormatter.
     */
    private Context context;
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
    /**
     * Receives the open price, stop-loss and take-profit points and prices in bindOrder, and the
     * current price with its tick offset on each quote.
     */
    @BindView(R.id.custom_progress)
    CustomProfitLossProgressView customProfitLossProgressView;
    @BindView(R.id.iv_sku_image)
    ImageView ivSkuImage;
    @BindView(R.id.user_leave_iv)
    ImageView userLevelIv;
    @BindView(R.id.sku_name_tv)
    TextView skuNameTv;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.follow_user_tv)
    TextView followUserTv;
    @BindView(R.id.tv_streak)
    TextView tvStreak;

    /**
     * Null until bindOrder is called, and while it is null onPriceChange and onViewClicked return
     * at once.
     */
    private FollowOrderInfo followOrder;
    /**
     * Called only for a click on to_buy_tv. If it is null, that click does nothing.
     */
    private FollowOrderView.OnActionListener actionListener;

    /**
     * Looked up by sku id in bindOrder. When it is null, the earnings amount is not computed and
     * the product image, name, deposit text and share count are cleared.
     */
    @Nullable
    private SkuInfo skuInfo;
    /**
     * Looked up by commodity id. When it is null, the tick offset stays 0 and the stop-loss and
     * take-profit points are not set.
     */
    @Nullable
    private ContractInfo contractInfo;

    public NewFollowOrderView(Context context) {
        this(context, null);
    }

    public NewFollowOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so the layout is inflated and the fields are bound before
     * any bindOrder call.
     */
    public NewFollowOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflates into this view itself, so ButterKnife.bind(this) finds the ids among this
        // card's own children.
        inflate(getContext(), R.layout.layout_new_home_follow_card_item, this);
        ButterKnife.bind(this);
    }

    /**
     * Hides the text for a null or empty list, and reads nothing else from the list. Otherwise it
     * formats followCount and pointBack into one of two strings and picks the "more" variant only
     * when followCount exceeds 3: 4 picks it, 3 does not.
     */
    private void updateFollowUsers(List<User> followUserList, int followCount, int pointBack) {
        if (followUserList == null || followUserList.isEmpty()) {
            followUserTv.setVisibility(GONE);
            return;
        }
        followUserTv.setVisibility(VISIBLE);
        followUserTv.setText(getResources().getString(followCount > 3 ? R.string.follow_order_user_str_more : R.string.follow_order_user_str, followCount, pointBack));

    }

    /**
     * Earnings come from PriceFormatter: profit points from the direction, open price and latest
     * price, then scaled by the order count and the sku weight. They are skipped without a
     * SkuInfo. The bar then gets the current price and the number of whole minimum price units
     * between it and the open price.
     */
    private void updateProfitLoss(@Nullable IPriceInfo priceInfo, TextView earnings) {
        if (priceInfo == null || followOrder == null) {
            return;
        }
        // BigDecimal's string constructor throws NumberFormatException if the display text is not
        // a plain decimal.
        BigDecimal currentPrice = new BigDecimal(priceInfo.getLatestPriceDisplay());
        BigDecimal orderPrice = followOrder == null ? BigDecimal.ZERO : followOrder.getOpenPrice();
        if (skuInfo != null) {
            BigDecimal pointOfProfitLoss = PriceFormatter.calcProfitLoss(followOrder.getOpenDirector(), followOrder.getOpenPrice(), priceInfo.getLatestPrice());
            BigDecimal amount = PriceFormatter.calcAmount(pointOfProfitLoss, followOrder.getNum(), skuInfo.getWeight());
            earnings.setText(PriceFormatter.formatColoredChange(context, amount));
        }

        // A raw signed difference that ignores the order direction, so a price below the open
        // price gives a negative value.
        BigDecimal priceDifferValue = currentPrice.subtract(orderPrice);
        BigDecimal priceTick = new BigDecimal(0);
        if (contractInfo != null) {
            // RoundingMode.DOWN truncates toward zero. For example, 2.7 / 0.5 = 5.4 gives 5, and
            // -2.7 / 0.5 gives -5.
            priceTick = priceDifferValue.divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN);
        }
        // With no ContractInfo the offset sent here stays 0.
        customProfitLossProgressView.updatePrice(currentPrice, priceTick.intValue());

    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so only attached cards receive price
        // events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it may touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceInfoHolder t) {
        if (followOrder == null) {
            return;
        }

        if (t == null) {
            return;
        }

        // Every registered card receives every posted quote, and this check keeps each card to its
        // own contract.
        if (!followOrder.getCommodityId().equals(t.getPriceInfo().getContractCode())) {
            return;
        }
        updateProfitLoss(t.getPriceInfo(), earnings);
    }

    /**
     * One handler for all the clickable children, wired by the binding class.
     */
    @OnClick({R.id.head_portrait_iv, R.id.user_name_tv, R.id.to_buy_tv, R.id.deal_tv, R.id.commodity_name_tv, R.id.price_num_tv, R.id.quotation_tv})
    public void onViewClicked(View v) {
        if (followOrder == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.head_portrait_iv:
            case R.id.user_name_tv:
                MasterHomeActivity.launch(followOrder.getUserId());
                break;
            case R.id.deal_tv:
            case R.id.commodity_name_tv:
            case R.id.price_num_tv:
                // Opens the quotation tab for this order's commodity.
                MainActivity.startTab("tab_quotation", followOrder.getCommodityId());
                break;
            case R.id.to_buy_tv:
                if (actionListener != null) {
                    actionListener.onAction(followOrder);
                }
                break;

            // quotation_tv has no field in this class and is wired only as a click target.
            case R.id.quotation_tv:
                OrderQuotationDialog.start(getContext(), followOrder.getCommodityId());
                //埋点
                UmengEventReporter.reportEvent(getContext(), "index_follow_quotation_click");
                break;
        }
    }

    /**
     * Each call replaces the order and re-reads the sku and the contract. The sku image and the
     * sku-dependent texts are cleared when no SkuInfo is found, so a reused card does not keep the
     * previous product.
     */
    public void bindOrder(FollowOrderInfo followOrder) {
        this.followOrder = followOrder;
        this.skuInfo = SkuManager.getInstance().getSkuInfo(followOrder.getSkuId());
        this.contractInfo = ContractManager.getInstance().getContract(followOrder.getCommodityId());

        GlideCacheHelper.with(context).load(followOrder.getProfilePhoto())
                .placeholder(R.drawable.circle_placeholder)
                .circleCrop()
                .into(headPortrait);

        if (skuInfo != null) {
            GlideCacheHelper.with(context).load(skuInfo.getIconUrl())
                    .placeholder(R.drawable.default_user)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.normal_corner_radius))))
                    .into(ivSkuImage);
            skuNameTv.setText(skuInfo.getShopName());
        } else {
            // Clearing the Glide target first stops a load started for an earlier order from
            // replacing the fallback image.
            GlideCacheHelper.with(context).clear(ivSkuImage);
            ivSkuImage.setImageResource(R.drawable.default_user);
            skuNameTv.setText(null);
        }

        userName.setText(followOrder.getNickname());
        commodityName.setText(contractInfo != null ? contractInfo.getContractName() : null);
        // Direction code 1 selects the first label and the rise colour. Any other value selects
        // the second label and the fall colour.
        deal.setText(followOrder.getOpenDirector() == 1 ? getContext().getString(R.string.current_price_order) : getContext().getString(R.string.settlement_price_order));
        deal.setTextColor(followOrder.getOpenDirector() == 1 ? getResources().getColor(R.color.color_rise) : getResources().getColor(R.color.color_fall));
        // The background's drawable level is set to the direction index from PriceFormatter.
        deal.getBackground().setLevel(PriceFormatter.getDirectionIndex(followOrder.getOpenDirector()));
        timeTv.setText(DateUtils.getFriendlyTime(followOrder.getOpenDate()));

        String priceNum = null;
        if (skuInfo != null) {
            // stripTrailingZeros with toPlainString prints 50.00 as 50 and 0.50 as 0.5, with no
            // exponent notation.
            priceNum = "定金" + skuInfo.getPrePay().stripTrailingZeros().toPlainString() + "元";
        }
        priceNumTv.setText(priceNum);

        String num = null;
        if (skuInfo != null) {
            // Shown only when a SkuInfo was found, even though the count comes from the order.
            num = "共" + followOrder.getNum() + "份";
        }
        tvNumber.setText(num);

        // May be null before any quote arrives. Earnings then keep their text until the first
        // PriceInfoHolder.
        IPriceInfo priceInfo = PriceManager.getInstance().getPriceInfo(followOrder.getCommodityId());

        // Runs before the bar receives the order price and the stop-loss and take-profit values,
        // so on the first bind updatePrice reaches the bar before setOrderPrice.
        updateProfitLoss(priceInfo, earnings);
        customProfitLossProgressView.setOrderPrice(followOrder.getOpenPrice());
        if (contractInfo != null) {
            // Stop-loss and take-profit are turned into tick counts from the open price using the
            // contract's minimum unit, the same unit as the offset from updateProfitLoss.
            customProfitLossProgressView.setSlPoint(
                    PriceFormatter.calcPriceTicks(followOrder.getSlPrice(), followOrder.getOpenPrice(), contractInfo.getMinPriceUnit()));
            customProfitLossProgressView.setTpPoint(
                    PriceFormatter.calcPriceTicks(followOrder.getTpPrice(), followOrder.getOpenPrice(), contractInfo.getMinPriceUnit()));
        }
        customProfitLossProgressView.setOpenDirector(followOrder.getOpenDirector());
        customProfitLossProgressView.setSlPrice(followOrder.getSlPrice());
        customProfitLossProgressView.setTpPrice(followOrder.getTpPrice());

        // The streak is shown only from 2 wins upward. A streak of 0 or 1 hides it.
        if (followOrder.getWinStreak() > 1) {
            tvStreak.setVisibility(View.VISIBLE);
            tvStreak.setText(getResources().getString(R.string.master_wins_value, followOrder.getWinStreak()));
        } else {
            tvStreak.setVisibility(View.GONE);
        }

        // Sets the icon drawable's level directly from the order's level value.
        userLevelIv.getDrawable().setLevel(followOrder.getLevel());
        updateFollowUsers(followOrder.getFollowList(), followOrder.getFollowCount(), followOrder.getPointBack());
    }

    /**
     * The new listener is used from the next to_buy_tv click.
     */
    public void setOnActionListener(FollowOrderView.OnActionListener onActionListener) {
        this.actionListener = onActionListener;
    }

}
