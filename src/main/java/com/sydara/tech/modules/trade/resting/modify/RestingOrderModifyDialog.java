/*
 * A dialog for changing a waiting resting order's price and range. show() stores the order as JSON
 * in the arguments, and initData parses it back, binds the contract's price step and decimals when
 * known, and prefills the edit view. On confirm the view is validated, the new values are sent
 * with the order's hungId to updateRestingOrder, and on success a parent list is reloaded and the
 * dialog closes.
 */
package com.sydara.tech.modules.trade.resting.modify;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.landavo.base.app.BaseListFragment;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.base.util.rx.SchedulerUtils;
import com.landavo.base.utils.json.JsonParser;
import com.sydara.tech.R;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.modules.base.BaseCommonDialog;
import com.sydara.tech.modules.trade.beans.RestingOrderInfo;
import com.sydara.tech.views.RestingOrderEditView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 修改挂单: a waiting resting order's price and range, on the resting-order entry the order sheet
 * uses, prefilled with the order's. Confirming saves them (hung/update) and loads the list that
 * opened the dialog again.
 */
public class RestingOrderModifyDialog extends BaseCommonDialog {

    /**
     * The argument key for the order's JSON string, written in show() and read in initData.
     */
    private static final String KEY_ORDER = "key_resting_order";

    @Inject
    ApiService2 api;

    private RestingOrderEditView editView;
    private RestingOrderInfo order;

    public static void show(FragmentManager fm, RestingOrderInfo order) {
        RestingOrderModifyDialog dialog = new RestingOrderModifyDialog();
        Bundle args = new Bundle();
        // Passed as a JSON string, so initData works on its own parsed copy of the order.
        args.putString(KEY_ORDER, JsonParser.getGson().toJson(order));
        dialog.setArguments(args);
        dialog.show(fm, "RestingOrderModifyDialog");
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.trade_modify_resting_title);
    }

    @Override
    protected View createContentView() {
        editView = new RestingOrderEditView(getContext());
        return editView;
    }

    @Override
    protected void initData() {
        order = JsonParser.get().fromJson(getArguments().getString(KEY_ORDER), RestingOrderInfo.class);
        ContractInfo contractInfo = ContractManager.getInstance().getContract(order.getCommodityId());
        // When the contract is unknown, the price step and decimal places are left unbound, but
        // the price and range are still filled in.
        if (contractInfo != null) {
            editView.bindRestingPrice(order.getCommodityId(), contractInfo.getMinPriceUnit(), contractInfo.getQuoteDecimalPlace());
        }
        editView.setRestingPrice(order.getHungPrice());
        editView.setRestingPriceOffset(order.getHungRange());
    }

    @Override
    protected void onPositiveClick() {
        // If validation fails, nothing is sent and the dialog stays open.
        if (!editView.validateOrder()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("hungId", order.getHungId());
        params.put("hungPrice", editView.getRestingPrice());
        params.put("hungRange", editView.getRestingPriceOffset());
        api.updateRestingOrder(params)
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.show(R.string.trade_modify_resting_success);
                        // The parent is this list when the dialog was opened from a fragment's
                        // child manager, as RestingOrderListFragment does. Otherwise no list is
                        // reloaded.
                        if (getParentFragment() instanceof BaseListFragment) {
                            ((BaseListFragment<?>) getParentFragment()).requestData(true);
                        }
                        // Closes only after a success. On failure the toast shows and the edits
                        // stay in place for another try.
                        dismiss();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        ToastUtils.show(errorMessage);
                    }
                });
    }
}
