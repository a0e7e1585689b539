/*
 * Asks whether to order at the market price or as a resting order before the order sheet opens.
 * show puts the params into the fragment arguments, which Android keeps when the fragment is
 * re-created. The positive button maps to NORMAL and the negative to RESTING_ORDER. Both go
 * through openSheet, which reads the params back, closes this dialog and starts CreateOrderDialog
 * with the chosen option.
 */
package com.sydara.tech.modules.trade.order.create;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.sydara.tech.R;
import com.sydara.tech.modules.base.BaseCommonDialog;
import com.sydara.tech.modules.trade.beans.CreateOrderDefaultParams;

/**
 * Asks how to order the commodity: at the market price or as a resting order; either opens the
 * order sheet with the given params in that mode.
 */
public class CreateOrderTypeDialog extends BaseCommonDialog {
    /**
     * Bundle key under which show stores the params and openSheet reads them back.
     */
    private static final String KEY_PARAMS = "key_params";

    public static void show(FragmentManager fm, CreateOrderDefaultParams params) {
        CreateOrderTypeDialog dialog = new CreateOrderTypeDialog();
        Bundle args = new Bundle();
        args.putParcelable(KEY_PARAMS, params);
        dialog.setArguments(args);
        // The tag names this dialog inside the fragment manager.
        dialog.show(fm, "CreateOrderTypeDialog");
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.create_order_type_title);
    }

    @Override
    protected CharSequence getPositiveText() {
        return getString(R.string.create_order_type_market);
    }

    @Override
    protected CharSequence getNegativeText() {
        return getString(R.string.create_order_type_resting);
    }

    @Override
    protected void onPositiveClick() {
        openSheet(CreateOrderDefaultParams.Option.NORMAL);
    }

    @Override
    protected void onNegativeClick() {
        openSheet(CreateOrderDefaultParams.Option.RESTING_ORDER);
    }

    private void openSheet(CreateOrderDefaultParams.Option option) {
        // Read from the arguments rather than from a field, so the params set in show are still
        // found after the dialog has been rebuilt.
        CreateOrderDefaultParams params = requireArguments().getParcelable(KEY_PARAMS);
        dismiss();
        // The new params copy commodity, SKU, side and lots from the stored ones and change only
        // the option.
        CreateOrderDialog.start(requireActivity(), CreateOrderDefaultParams.builder()
                .option(option)
                .commodityId(params.getCommodityId())
                .skuId(params.getSkuId())
                .side(params.getSide())
                .lots(params.getLots())
                .build());
    }
}
