/*
 * Shows a followed order as a card whose details sit in a two-column grid of six key/value rows
 * drawn by QuotationInfoAdapter, with an optional user header and a stack of follower avatars.
 * bind resolves the SKU and contract, rebuilds the rows in a fixed order and fills them from the
 * cached price. While the view is attached, PriceInfoHolder events from EventBus refresh the
 * latest-price and profit rows in place. Those updates write rows by position, so they depend on
 * bind having built all six rows first. Taps open the quotation tab or the owner's home page, or
 * go to the caller's follow action.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.beans.KeyValue;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.beans.User;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.modules.base.QuotationInfoAdapter;
import com.sydara.tech.modules.main.MainActivity;
import com.sydara.tech.modules.trade.beans.FollowOrderInfo;
import com.sydara.tech.modules.trade.follow.master.home.MasterHomeActivity;
import com.sydara.tech.modules.trade.follow.views.FollowOrderUserInfoView;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.sydara.tech.quotation.holder.PriceInfoHolder;
import com.sydara.tech.utils.PriceFormatter;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.utils.glide.BorderTransform;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.base.widgets.selection.decoration.GridSpacingItemDecoration;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowOrderView extends ConstraintLayout {
    @BindView(R.id.user_info_view)
    FollowOrderUserInfoView userInfoView;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.product_name_tv)
    TextView productNameTv;
    @BindView(R.id.side_tv)
    TextView sideTv;
    @BindView(R.id.sku_name_tv)
    TextView skuNameTv;
    @BindView(R.id.sku_price_tv)
    TextView skuPriceTv;
    @BindView(R.id.sku_vip_tag)
    TextView skuVipTag;
    @BindView(R.id.sku_info_layout)
    View skuInfoLayout;
    @BindView(R.id.info_rv)
    RecyclerView infoRv;
    @BindView(R.id.follow_user_pile_layout)
    PileLayout followUserPileLayout;
    @BindView(R.id.follow_user_tv)
    TextView followUserTv;
    @BindView(R.id.follow_user_layout)
    View followUserLayout;

    private OnActionListener actionListener;
    private FollowOrderInfo orderInfo;
    private QuotationInfoAdapter adapter;
    /**
     * Given to the adapter and refilled in place by bind. Positions are fixed: 0 lots, 1 profit, 2
     * stop-loss gap, 3 open price, 4 take-profit gap, 5 latest price.
     */
    private List<KeyValue> keyValues = new ArrayList<>();
    /**
     * Read by bind, which skips binding the user header while this is false.
     */
    private boolean showUserInfo = true;
    @Nullable
    private SkuInfo skuInfo;
    @Nullable
    private ContractInfo contractInfo;

    public interface OnActionListener {
        void onAction(FollowOrderInfo orderInfo);
    }

    public FollowOrderView(Context context) {
        this(context, null);
    }

    public FollowOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {

        inflate(getContext(), R.layout.view_follow_order, this);
        ButterKnife.bind(this);

        // Two columns with 4dp gaps lay the six rows out as three pairs.
        this.setBackgroundColor(Color.WHITE);
        infoRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        infoRv.addItemDecoration(new GridSpacingItemDecoration(2, DisplayUtils.dpToPx(4.0F), false));
        // No item animator, so the frequent notifyItemChanged calls from price updates redraw rows
        // without a change animation.
        infoRv.setItemAnimator(null);
        adapter = new QuotationInfoAdapter(getContext(), keyValues, R.layout.item_trade_record_info);
        infoRv.setAdapter(adapter);
    }

    /**
     * Rebuilds the avatar stack on each call, removing earlier avatars first so rebinding does not
     * add duplicates.
     */
    private void updateFollowUsers(List<User> list, int num, int total) {
        if (list != null && !list.isEmpty()) {
            followUserPileLayout.removeAllViews();
            for (User user : list) {
                ImageView imageView = new ImageView(getContext());
                // Each avatar is 24dp square, with a white border from BorderTransform.
                imageView.setLayoutParams(new RecyclerView.LayoutParams(DisplayUtils.dpToPx(24.0F), DisplayUtils.dpToPx(24.0F)));
                GlideCacheHelper.with(this)
                        .load(user.getProfilePhoto())
                        .placeholder(R.drawable.circle_placeholder)
                        .transform(new BorderTransform(4.0F, Color.WHITE))
                        .into(imageView);
                followUserPileLayout.addView(imageView);
            }
            // More than three followers switch to the longer string, so num 5 uses it and num 3
            // does not; both strings get num and total as format arguments.
            followUserTv.setText(getResources().getString(num > 3 ? R.string.follow_order_user_str_more : R.string.follow_order_user_str, num, total));
            followUserLayout.setVisibility(VISIBLE);
        } else {
            followUserLayout.setVisibility(GONE);
        }
    }

    /**
     * Writes by position: row 5 gets the displayed latest price, and row 1 gets the profit amount
     * when the SKU is known, computed from direction, open and latest price and scaled by lots and
     * SKU weight. Each write is followed by notifyItemChanged on that row alone. The orderInfo
     * check covers calls before bind, while the list is still empty.
     */
    private void updatePrice(@javax.annotation.Nullable IPriceInfo priceInfo) {
        if (priceInfo == null || orderInfo == null) {
            return;
        }

        keyValues.get(5).setValue(priceInfo.getLatestPriceDisplay());
        adapter.notifyItemChanged(5);

        BigDecimal profit;
        if (skuInfo != null) {
            profit = PriceFormatter.calcProfitLoss(orderInfo.getOpenDirector(), orderInfo.getOpenPrice(), priceInfo.getLatestPrice());
            BigDecimal amount = PriceFormatter.calcAmount(profit, orderInfo.getNum(), skuInfo.getWeight());
            keyValues.get(1).setValue(PriceFormatter.formatColoredPrice(getContext(), amount));
            adapter.notifyItemChanged(1);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Paired with the unregister on detach; EventBus throws if a subscriber registers twice,
        // so the pairing must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the UI thread in MAIN mode; only prices whose contract code equals the order's
     * commodity id are applied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceInfoHolder event) {
        if (orderInfo == null || event == null) {
            return;
        }
        if (orderInfo.getCommodityId().equals(event.getPriceInfo().getContractCode())) {
            updatePrice(event.getPriceInfo());
        }
    }

    @OnClick({R.id.product_name_tv, R.id.follow_btn, R.id.user_info_view})
    public void onViewClicked(View view) {
        if (orderInfo == null) {
            return;
        }

        // The product name opens the quotation tab, the header opens the owner's page, and
        // follow_btn goes to the listener if one is set.
        switch (view.getId()) {
            case R.id.product_name_tv:
                MainActivity.startTab("tab_quotation", orderInfo.getCommodityId());
                break;
            case R.id.user_info_view:
                MasterHomeActivity.launch(orderInfo.getUserId());
                break;
            case R.id.follow_btn:
                if (actionListener != null) {
                    actionListener.onAction(orderInfo);
                }
                break;
        }
    }

    /**
     * Rebinds the whole card. orderInfo, skuInfo and contractInfo are set before anything reads
     * them, and the rows are rebuilt before updatePrice writes into rows 1 and 5.
     */
    public void bind(FollowOrderInfo info) {
        orderInfo = info;
        skuInfo = SkuManager.getInstance().getSkuInfo(orderInfo.getSkuId());
        contractInfo = ContractManager.getInstance().getContract(orderInfo.getCommodityId());

        // While the header is hidden it is not bound at all.
        if (showUserInfo) {
            userInfoView.bindInfo(info);
        }
        productNameTv.setText(null != contractInfo ? contractInfo.getContractName() : null);
        // Open time as month/day and 24-hour time with seconds.
        timeTv.setText(DateFormat.format("MM/dd HH:mm:ss", info.getOpenDate()));
        sideTv.setText(PriceFormatter.getBuyDirectionColoredText(getContext(), info.getOpenDirector()));
        sideTv.getBackground().setLevel(PriceFormatter.getDirectionIndex(orderInfo.getOpenDirector()));
        skuNameTv.setText(null != skuInfo ? skuInfo.getName() : null);
        skuPriceTv.setText(null != skuInfo ? skuInfo.getPrePay().stripTrailingZeros().toPlainString() : null);
        skuVipTag.setVisibility(null != skuInfo && skuInfo.isVip() ? VISIBLE : GONE);
        // Background level 1 marks a VIP SKU; 0 covers every other case, including a missing SKU.
        skuInfoLayout.getBackground().setLevel(null != skuInfo && skuInfo.isVip() ? 1 : 0);

        // The order of these adds fixes each row's position, which updatePrice relies on.
        keyValues.clear();
        keyValues.add(new KeyValue("数　量", getResources().getString(R.string.order_lots_value, info.getNum())));
        // Profit starts empty and is filled by updatePrice once a price arrives and the SKU is
        // known.
        keyValues.add(new KeyValue("盈　亏", ""));
        // Gap between stop price and open price, measured with the contract's minimum unit; null
        // without a contract.
        keyValues.add(new KeyValue("止损点", contractInfo == null ? null :
                PriceFormatter.formatTickGap(getContext(), info.getSlPrice(), info.getOpenPrice(), contractInfo.getMinPriceUnit())));
        keyValues.add(new KeyValue("下单价", contractInfo == null ? info.getOpenPrice().toPlainString() :
                info.getOpenPrice().setScale(contractInfo.getQuoteDecimalPlace(), RoundingMode.DOWN).toPlainString()));
        keyValues.add(new KeyValue("止盈点", contractInfo == null ? null :
                PriceFormatter.formatTickGap(getContext(), info.getTpPrice(), info.getOpenPrice(), contractInfo.getMinPriceUnit())));
        // Filled by updatePrice; stays empty until a price is cached or arrives.
        keyValues.add(new KeyValue("最新价", ""));
        // A full refresh, since every row may have changed.
        adapter.notifyDataSetChanged();

        IPriceInfo priceInfo = PriceManager.getInstance().getPriceInfo(info.getCommodityId());
        updatePrice(priceInfo);
        // The follower count is shown as num; the list decides whether the section is visible.
        updateFollowUsers(info.getFollowList(), info.getFollowCount(), info.getPointBack());
    }

    public void setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * GONE removes the header's space entirely. Call this before bind: while it is false, bind
     * skips the header, so turning it back on later shows the header's earlier content until the
     * next bind.
     */
    public void setShowUserInfo(boolean showUserInfo) {
        this.showUserInfo = showUserInfo;
        userInfoView.setVisibility(showUserInfo ? VISIBLE : GONE);
    }
}
