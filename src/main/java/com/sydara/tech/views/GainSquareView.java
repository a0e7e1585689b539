/*
 * Shows one profitable closed trade as a card and turns taps on it into navigation or an order.
 * The constructor inflates the layout and binds the views, so every view field is set before
 * setGainSquareInfo can run. setGainSquareInfo stores the info, then fills the avatar, the SKU,
 * the deposit, the lot count, the close time, the direction, the yield, the profit and the level.
 * onViewClicked reads that stored info to open the quotation tab, a master home page, or
 * placeOrder, which checks login and market hours before it opens the order dialog. Taps before
 * the first setGainSquareInfo are ignored.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.analytics.EventReporter;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.beans.GainSquareInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.manager.TradingStatusManager;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.login.LoginActivity;
import com.sydara.tech.modules.main.MainActivity;
import com.sydara.tech.modules.trade.beans.CreateOrderDefaultParams;
import com.sydara.tech.modules.trade.follow.master.home.MasterHomeActivity;
import com.sydara.tech.modules.trade.order.create.CreateOrderDialog;
import com.sydara.tech.utils.PriceFormatter;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.base.widgets.CommonDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

public class GainSquareView extends ConstraintLayout {
    /**
     * Kept from the constructor and used for string lookups, analytics and the closed-market
     * dialog.
     */
    private Context context;

    /**
     * Replaced on every setGainSquareInfo call; null when SkuManager has no entry for the info's
     * skuId.
     */
    @Nullable
    private SkuInfo skuInfo;

    @BindView(R.id.side_tv)
    TextView sideTv;
    @BindView(R.id.user_avatar_iv)
    ImageView userAvatarIv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.product_name_tv)
    TextView productNameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.prepay_tv)
    TextView prepayTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.yield_tv)
    TextView yieldTv;
    @BindView(R.id.profit_tv)
    TextView profitTv;
    @BindView(R.id.iv_sku_image)
    ImageView skuImageIv;
    @BindView(R.id.sku_name_tv)
    TextView skuNameTv;
    @BindView(R.id.user_leave_iv)
    TextView userLeaveIv;
    /**
     * Last non-null info that was passed in; while it is still null, onViewClicked and placeOrder
     * return at once.
     */
    private GainSquareInfo gainSquareInfo;

    public GainSquareView(Context context) {
        this(context, null);
    }

    public GainSquareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GainSquareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * The binding class attaches a debouncing listener to each of these ids and forwards it here;
     * to_buy_tv has a listener but no field.
     */
    @OnClick({R.id.product_name_tv, R.id.prepay_tv, R.id.num_tv, R.id.user_avatar_iv, R.id.user_name_tv, R.id.to_buy_tv})

    public void onViewClicked(View view) {
        // Guards taps that arrive before any data is set.
        if (gainSquareInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.to_buy_tv:
                placeOrder();
                // Both events are sent even when placeOrder returned early for a missing login or
                // a closed market.
                UmengEventReporter.reportEvent(context, "index_gain_square_order_click");
                EventReporter.reportEventWithParam("盈利广场", "user_id", gainSquareInfo.getUserId());
                break;
            case R.id.num_tv:
            case R.id.prepay_tv:
            case R.id.product_name_tv:
                // Commodity, deposit and lots taps all open the quotation tab on this card's
                // commodity.
                MainActivity.startTab("tab_quotation", gainSquareInfo.getCommodityId());
                EventReporter.reportEventWithParam("盈利广场", "commodity_name", gainSquareInfo.getCommodityName());
                break;
            case R.id.user_avatar_iv:
            case R.id.user_name_tv:
                // Users for whom isCattle is false get no navigation and no event.
                if (gainSquareInfo.isCattle()) {
                    MasterHomeActivity.launch(gainSquareInfo.getUserId());
                    EventReporter.reportEventWithParam("盈利广场", "user_id", gainSquareInfo.getUserId());
                }
                break;
        }
    }

    public void setGainSquareInfo(GainSquareInfo gainSquareInfo) {
        // A null argument leaves the previous info and the shown content unchanged.
        if (gainSquareInfo == null) {
            return;
        }
        this.gainSquareInfo = gainSquareInfo;
        // The sku is looked up from SkuManager's cache by id and may be null, in which case the
        // sku image and name below are cleared.
        skuInfo = SkuManager.getInstance().getSkuInfo(gainSquareInfo.getSkuId());

        // A null or failing photo URL leaves the circle placeholder in place.
        GlideCacheHelper.with(this)
                .load(gainSquareInfo.getProfilePhoto())
                .placeholder(R.drawable.circle_placeholder)
                .circleCrop()
                .into(userAvatarIv);
        if (skuInfo != null) {
            GlideCacheHelper.with(getContext())
                    .load(skuInfo.getIconUrl())
                    .placeholder(R.drawable.default_user)
                    .into(skuImageIv);
            skuNameTv.setText(skuInfo.getShopName());
        } else {
            // Clearing matters because the view can be reused, and an older SKU image would
            // otherwise remain.
            GlideCacheHelper.with(getContext()).clear(skuImageIv);
            skuNameTv.setText(null);
        }
        userNameTv.setText(gainSquareInfo.getNickname());
        productNameTv.setText(gainSquareInfo.getCommodityName());
        // stripTrailingZeros turns 200.00 into 2E+2 and toPlainString then gives "200", so no
        // exponent form reaches the text.
        prepayTv.setText(context.getString(R.string.deposit_yuan, gainSquareInfo.getPrepay().stripTrailingZeros().toPlainString()));
        numTv.setText(context.getString(R.string.order_num, gainSquareInfo.getNum()));
        timeTv.setText(DateFormat.format("MM-dd HH:mm", gainSquareInfo.getCloseDate()));

        // Only openDirector 1 picks the current-price label; every other value shows the
        // settlement-price label.
        sideTv.setText(gainSquareInfo.getOpenDirector() == 1 ? getContext().getString(R.string.current_price_order) : getContext().getString(R.string.settlement_price_order));
        // getBackground must be non-null, so side_tv needs a background in the layout; the level
        // changes its look only if that drawable uses levels.
        sideTv.getBackground().setLevel(PriceFormatter.getDirectionIndex(gainSquareInfo.getOpenDirector()));
        // Yield is the closing profit relative to the total deposit (prepay * lots)
        BigDecimal costFund = gainSquareInfo.getPrepay().multiply(new BigDecimal(gainSquareInfo.getNum()));
        // The ratio keeps four decimals, the two fraction digits of the percent: 251.2 / 2000 =
        // 0.1256 is shown as 12.56%.
        BigDecimal yieldValue = gainSquareInfo.getCloseGainAndLoss().divide(costFund, 4, BigDecimal.ROUND_HALF_UP).setScale(4, RoundingMode.HALF_DOWN);
        // The percent format uses the device locale for the sign and separators. Because the ratio
        // already has four decimals, two fraction digits show it exactly, with no more rounding.
        NumberFormat percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMaximumFractionDigits(2);
        yieldTv.setText(percentFormat.format(yieldValue));
        // With a closing profit of 251.20 this shows "+251.2".
        profitTv.setText("+" + gainSquareInfo.getCloseGainAndLoss().stripTrailingZeros().toPlainString());

        // userLeaveIv is a TextView; the level is put into the gain_square_level format string.
        userLeaveIv.setText(getResources().getString(R.string.gain_square_level,gainSquareInfo.getLevel()));

    }

    /**
     * Checks run in this order: login first, then data presence, then market hours. Only when all
     * pass does it open CreateOrderDialog, prefilled with this card's commodity, lot count and SKU
     * under the NORMAL option.
     */
    private void placeOrder() {
        if (!UserManager.getInstance().isLogin()) {
            // Sends a fixed source label to the login route and does not place the order after
            // login.
            LoginActivity.openLoginRoute("盈利广场-下单");
            return;
        }
        if (gainSquareInfo == null) {
            return;
        }
        if (!TradingStatusManager.getInstance().isMarketOpen(gainSquareInfo.getCommodityId())) {
            new CommonDialog
                    .Builder(context)
                    .setTitle("休市提示")
                    .setMessage("该商品已经休市，暂不能操作")
                    .setPositiveButton(R.string.i_know, (dialogInterface, which) -> dialogInterface.dismiss())
                    .setNegativeButton(R.string.market_time, (dialogInterface, which) -> {
                        // The negative button opens the market-hours page before it closes the
                        // dialog.
                        BrowserActivity.open(ApiConfig.AppLinks.MARKET_TIME_URL, null, true);
                        dialogInterface.dismiss();
                    })
                    .show();
            return;
        }
        CreateOrderDialog.start(context, CreateOrderDefaultParams.builder()
                .option(CreateOrderDefaultParams.Option.NORMAL)
                .commodityId(gainSquareInfo.getCommodityId())
                .lots(gainSquareInfo.getNum())
                .skuId(gainSquareInfo.getSkuId())
                .build());
    }

    private void initView() {
        // Passing this as the root attaches the inflated children directly to this layout. bind
        // must come after it because it looks the ids up among those children, and it throws if a
        // required id is missing.
        inflate(context, R.layout.view_gain_square, this);
        ButterKnife.bind(this);
    }
}
