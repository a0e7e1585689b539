/*
 * A dialog for changing one held position's stop-profit and stop-loss prices. show() packs the
 * position into the arguments. createContentView finds the two sliders, and initData then fills
 * them, so the views must exist before initData runs. initData looks up the contract and the SKU,
 * sets the lots and colours, and starts each slider at the current stop's distance from the open
 * price. On confirm, each unset slider falls back to the SKU default, the values are sent to
 * closeLimitTrade, and on success the dialog closes and the held positions are reloaded.
 */
package com.sydara.tech.modules.trade.profitloss;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.landavo.base.common.toast.ToastUtils;
import com.sydara.tech.R;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.beans.HoldPositionInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.manager.HoldPositionManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.modules.base.BaseCommonDialog;
import com.sydara.tech.views.StopProfitLossSeekBarView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改止盈止损: one position's stop-profit and stop-loss on two sliders, set out from its open
 * price as the order sheet sets them. Confirming saves them on the server (trade/limit/close, as
 * distances from the open price like an order's), then reloads the positions.
 */
public class StopProfitLossSettingDialog extends BaseCommonDialog {

    /**
     * The argument key under which show() stores the position parcelable and initData reads it
     * back.
     */
    private static final String KEY_POSITION = "key_hold_position";

    @Inject
    ApiService2 api;

    private StopProfitLossSeekBarView stopProfitView;
    private StopProfitLossSeekBarView stopLossView;
    private HoldPositionInfo position;
    private SkuInfo skuInfo;

    public static void show(FragmentManager fm, HoldPositionInfo info) {
        StopProfitLossSettingDialog dialog = new StopProfitLossSettingDialog();
        Bundle args = new Bundle();
        args.putParcelable(KEY_POSITION, info);
        dialog.setArguments(args);
        dialog.show(fm, "StopProfitLossSettingDialog");
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.stop_profit_loss_setting_title);
    }

    @Override
    protected View createContentView() {
        View content = getLayoutInflater().inflate(R.layout.dialog_stop_profit_loss_setting, null);
        stopProfitView = content.findViewById(R.id.stop_profit_view);
        stopLossView = content.findViewById(R.id.stop_loss_view);
        return content;
    }

    @Override
    protected void initData() {
        // Both lookups go by ids taken from the position. If the SKU is missing, the sliders still
        // get the contract and lots but no SKU and no starting value.
        position = getArguments().getParcelable(KEY_POSITION);
        ContractInfo contractInfo = ContractManager.getInstance().getContract(position.getCommodityId());
        skuInfo = SkuManager.getInstance().getSkuInfo(position.getSkuId());
        stopProfitView.setContractInfo(contractInfo);
        stopLossView.setContractInfo(contractInfo);
        // Stop-loss is drawn in green and stop-profit in red.
        stopLossView.useGreenProgress();
        stopProfitView.useRedProgress();
        stopProfitView.setLots(position.getNum());
        stopLossView.setLots(position.getNum());
        if (skuInfo == null) {
            return;
        }
        stopProfitView.setSkuInfo(skuInfo);
        stopLossView.setSkuInfo(skuInfo);
        // The sliders start where the position stands now (none set: at the start).
        stopProfitView.applyStopPrice(skuInfo.getProfitLimit(), distance(position.getTpPrice()));
        // For example, with an open price of 3500 and a stop-loss at 3470, the slider starts at a
        // distance of 30 within the SKU's loss limit.
        stopLossView.applyStopPrice(skuInfo.getLossLimit(), distance(position.getSlPrice()));
    }

    @Override
    protected void onPositiveClick() {
        // As the order sheet does: a slider left unset stands for the SKU's default.
        BigDecimal tpPrice = stopProfitView.getStopPrice() == null && skuInfo != null
                ? skuInfo.getDefaultProfit() : stopProfitView.getStopPrice();
        // With no SKU known, an unset slider stays null and its key is left out of the request.
        BigDecimal slPrice = stopLossView.getStopPrice() == null && skuInfo != null
                ? skuInfo.getDefaultLoss() : stopLossView.getStopPrice();
        // tradeId is always sent, while tpPrice and slPrice are added only when non-null, so a
        // side with no value is simply absent from the request.
        Map<String, Object> params = new HashMap<>();
        params.put("tradeId", position.getHoldPositionId());
        if (tpPrice != null) {
            params.put("tpPrice", tpPrice);
        }
        if (slPrice != null) {
            params.put("slPrice", slPrice);
        }
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // dismiss and toasts are allowed.
        api.closeLimitTrade(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        dismiss();
                        // Dismisses first, then reloads the shared position list so other screens
                        // show the new stops, with ToastUtils::show passed to reload.
                        HoldPositionManager.getInstance().reload(ToastUtils::show);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        // On failure only a toast is shown and the dialog stays open, so the user
                        // can adjust the values and confirm again.
                        ToastUtils.show(errorMessage);
                    }
                });
    }

    /** A stop price's distance from the open price, or null when none is set. */
    private BigDecimal distance(BigDecimal stopPrice) {
        // abs makes the result the same on either side of the open price. For example, open 3500
        // with a stop at 3550 gives 50, and a stop at 3450 also gives 50.
        return stopPrice == null ? null : stopPrice.subtract(position.getHoldPositionPrice()).abs();
    }
}
