package com.sydara.tech.modules.quotation.detail;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.R;
import com.sydara.tech.business.trade.order.CreateOrderListener;
import com.sydara.tech.business.trade.order.OrderPresenter;
import com.sydara.tech.modules.trade.beans.CreateOrderDefaultParams;
import com.sydara.tech.modules.trade.order.create.CreateOrderDialog;
import com.sydara.tech.modules.quotation.detail.base.BaseQuotationDetailActivity;
import com.sydara.tech.modules.quotation.detail.base.BaseQuotationFragment;
import com.sydara.tech.route.RoutePaths;

import javax.inject.Inject;

/**
 * The quotation detail of one contract, on route /quotation/detail: a commodity by its code, from
 * the SKU at a position, or a contract of a market channel.
 */
@Route(path = RoutePaths.QUOTATION_DETAIL)
public class QuotationDetailActivity extends BaseQuotationDetailActivity implements CreateOrderListener.CouponItemListener {

    /** Lets an order action go on while the market is open (the members injector writes it). */
    @Inject
    OrderPresenter presenter;

    public static void start(String contractCode) {
        ARouter.getInstance().build(RoutePaths.QUOTATION_DETAIL)
                .withString(EXTRA_CONTRACT_CODE, contractCode)
                .navigation();
    }

    /** Opens a commodity with its SKU at position picked. */
    public static void startWithPosition(String contractCode, int position) {
        ARouter.getInstance().build(RoutePaths.QUOTATION_DETAIL)
                .withString(EXTRA_CONTRACT_CODE, contractCode)
                .withInt(EXTRA_POSITION, position)
                .navigation();
    }

    public static void startWithChannel(String contractCode, String channel) {
        ARouter.getInstance().build(RoutePaths.QUOTATION_DETAIL)
                .withString(EXTRA_CONTRACT_CODE, contractCode)
                .withString(EXTRA_CHANNEL, channel)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quotation_detail;
    }

    @Override
    protected BaseQuotationFragment createFragment() {
        QuotationDetailFragment fragment = new QuotationDetailFragment();
        fragment.selectedSkuIndex = position;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.quotation_detail_container, fragment)
                .commitNow();
        return fragment;
    }

    /** An order action the presenter let go on: the order sheet with its params. */
    @Override
    public void handleAction(CreateOrderListener.ActionEvent event, Object data) {
        CreateOrderDialog.start(this, (CreateOrderDefaultParams) data);
    }
}
