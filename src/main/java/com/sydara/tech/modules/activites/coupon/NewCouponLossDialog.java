/*
 * Shows a bottom-anchored, full-width popup for a lost coupon order, started by start() with a
 * PopTypeInfo and a coupon type. onCreate reads both extras before the base setup, and initView
 * fills the price and commodity name from popInfo. The go-order button finishes, and finish tells
 * the injected presenter the coupon type. createOrder turns popInfo's profit and loss limits into
 * prices on the contract's price grid and hands a one-lot order to the presenter.
 */
package com.sydara.tech.modules.activites.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.beans.FollowRateInfo;
import com.sydara.tech.beans.OrderSuccessInfo;
import com.sydara.tech.beans.PopTypeInfo;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.manager.SubscriptionManager;
import com.sydara.tech.manager.TradingStatusManager;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.trade.beans.CreateOrderInfo;
import com.landavo.base.app.BaseActivity;
import com.landavo.base.common.span.SpanUtils;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.base.widgets.CommonDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

public class NewCouponLossDialog extends BaseActivity {

    private static final String couponLossKey = "key_coupon_loss";
    private static final String couponTypeKey = "key_coupon_type";

    /**
     * Null when the extra is absent; initView then leaves the views untouched and createOrder
     * returns at once.
     */
    @Nullable
    private PopTypeInfo popInfo;
    private String couponType;

    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.name_tv)
    TextView nameTv;

    /**
     * Receives the coupon type on finish and the built order from createOrder.
     */
    @Inject
    NewCouponLossPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_coupon_loss;
    }

    @Override
    protected void initView() {
        if (popInfo == null) return;
        // For example, a prepay of 50.00 becomes "50"; a null prepay gives an empty price.
        String priceStr = popInfo.getPrepay() != null ? popInfo.getPrepay().stripTrailingZeros().toPlainString() : "";
        String name = popInfo.getCommodityName();
        priceTv.setText("" + priceStr);
        // The name goes into the new_coupon_loss_name format string; a null name is passed as it
        // is.
        nameTv.setText(getString(R.string.new_coupon_loss_name, name));
    }

    /**
     * Closing here also notifies the presenter through finish.
     */
    public void onOrderSuccess(OrderSuccessInfo info) {
        ToastUtils.show("");
        finish();
    }

    public static void start(Context context, PopTypeInfo loss, String couponType) {
        Intent intent = new Intent(context, NewCouponLossDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(couponLossKey, loss);
        intent.putExtra(couponTypeKey, couponType);
        context.startActivity(intent);
    }

    private void loadArguments(Intent intent) {
        popInfo = intent.getParcelableExtra(couponLossKey);
        couponType = intent.getStringExtra(couponTypeKey);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish with the last loaded couponType.
        presenter.onDialogFinished(couponType);
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are read before super.onCreate so popInfo is set for any base setup inside that
        // call.
        loadArguments(getIntent());
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the fields change; the price and name keep their first values.
        loadArguments(intent);
    }

    @OnClick({R.id.go_order_tv})
    public void onViewClicked(View view) {
        // Only the go-order button is wired, and it only closes the dialog.
        switch (view.getId()) {
            case R.id.go_order_tv:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Compares the popup's commodity id with each rate's id as text, stopping at the first match;
     * for example, id 42 matches "42". An empty id returns before the loop. popInfo must be
     * non-null here, as it is read without a check.
     */
    public void checkFollowRate() {
        List<FollowRateInfo> infoList = SubscriptionManager.getInstance().getFollowRates();
        String commodityId = popInfo.getCommodityId();
        if (TextUtils.isEmpty(commodityId)) return;
        if (infoList != null && infoList.size() > 0) {
            for (FollowRateInfo followRateInfo : infoList) {
                if (commodityId.equals(String.valueOf(followRateInfo.commodityId))) {
                    break;
                }
            }
        }
    }

    private void createOrder(int openDirector) {
        if (popInfo == null) return;
        // When the market is closed, a dialog offers to dismiss or to open the market hours page,
        // and no order is built.
        if (!TradingStatusManager.getInstance().isMarketOpen(popInfo.getCommodityId())) {
            new CommonDialog.Builder(this)
                    .setTitle("")
                    .setMessage("该商品已经休市，暂不能操作")
                    .setPositiveButton(R.string.i_know, (dialog, which) -> dialog.dismiss())
                    .setNegativeButton(R.string.market_time, (dialog, which) -> {
                        BrowserActivity.start(ApiConfig.AppLinks.MARKET_TIME_URL, null, true);
                        dialog.dismiss();
                    })
                    .show();
            return;
        }
        ContractInfo contract = ContractManager.getInstance().getContract(popInfo.getCommodityId());
        // With no contract for the commodity there is no price unit, so nothing is ordered.
        if (contract == null) return;
        // Limits are cut down to whole price units. For example, a profit limit of 12.37 with a
        // unit of 0.05 gives 247 units and a price of 12.35. getProfitLimit and getLossLimit must
        // be non-null.
        int profitRate = popInfo.getProfitLimit().divide(contract.getMinPriceUnit(), 0, RoundingMode.DOWN).intValue();
        int lossRate = popInfo.getLossLimit().divide(contract.getMinPriceUnit(), 0, RoundingMode.DOWN).intValue();
        BigDecimal profitPrice = contract.getMinPriceUnit().multiply(BigDecimal.valueOf(profitRate));
        BigDecimal lossPrice = contract.getMinPriceUnit().multiply(BigDecimal.valueOf(lossRate));

        // One lot with the popup's SKU, the given direction, the rounded prices, and the popup's
        // coupon id and face amount.
        CreateOrderInfo.Builder builder = CreateOrderInfo.builder()
                .skuId(popInfo.getSkuId())
                .openDirector(openDirector)
                .quantity(1)
                .slPrice(lossPrice)
                .tpPrice(profitPrice)
                .type(2)
                .couponId(popInfo.getCouponId())
                .couponAmount(popInfo.getFaceAmount());

        presenter.createOrder(builder.build());
    }

    /**
     * Builds "(" plus the percent in the rise or fall color. For example, (true, 5) gives "(5%",
     * with "5%" colored by color_rise.
     */
    private SpannableStringBuilder buildPercentText(boolean rise, int percent) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("(");
        String percentStr = percent + "%";
        int color = rise ? R.color.color_rise : R.color.color_fall;
        SpanUtils.appendColored(this, spannableStringBuilder, percentStr, color);
        spannableStringBuilder.append("");
        return spannableStringBuilder;
    }
}
