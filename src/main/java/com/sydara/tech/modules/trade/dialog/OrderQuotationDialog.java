/*
 * Bottom-anchored activity that works as a dialog: a horizontal strip of contract prices sits
 * above an embedded quotation detail fragment. onCreate reads the requested contract code before
 * base setup, initView builds the strip, and initData asks the injected presenter to load prices,
 * which come back through showContractPrices. That callback finds the requested contract, selects
 * it, and points the detail fragment and the market-closed notice at it; tapping a card repeats
 * those steps for that card. Coupons reach the adapter from the presenter or from coupon change
 * events, which arrive on the main thread while the activity is registered on the event bus.
 */
package com.sydara.tech.modules.trade.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sydara.tech.R;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.beans.CommodityPriceInfo;
import com.sydara.tech.beans.ContractPriceInfo;
import com.sydara.tech.beans.GuessCommodityInfo;
import com.sydara.tech.manager.CouponManager;
import com.sydara.tech.manager.TradingStatusManager;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.event.CouponChangeEvent;
import com.sydara.tech.business.trade.order.CreateOrderListener;
import com.sydara.tech.business.trade.order.OrderPresenter;
import com.sydara.tech.modules.login.LoginActivity;
import com.sydara.tech.modules.main.quotation.QuotationContract;
import com.sydara.tech.modules.main.quotation.list.ContractPriceAdapter;
import com.sydara.tech.modules.quotation.detail.QuotationDetailFragment;
import com.sydara.tech.modules.trade.beans.CouponInfo;
import com.sydara.tech.modules.trade.beans.CreateOrderDefaultParams;
import com.sydara.tech.modules.trade.order.create.CreateOrderDialog;
import com.landavo.base.app.BaseActivity;
import com.landavo.base.device.ScreenMetrics;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderQuotationDialog extends BaseActivity implements QuotationContract.View2, CreateOrderListener.CouponItemListener {
    /**
     * Intent extra key written by start and read back by readContractCodeExtra.
     */
    private static final String KEY_CONTRACT_CODE = "key_contract_code";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ContractPriceAdapter quotationAdapter;
    /**
     * Index in contractPriceInfos of the contract shown in the detail fragment; it stays 0, the
     * first card, when no requested code matches.
     */
    private int selectedIndex = 0;
    /**
     * Code asked for through the intent or setContractCode; a tapped card's code replaces it, so a
     * later price refresh keeps that card selected.
     */
    private String selectedContractCode;

    @Inject
    OrderQuotationPresenter quotationPresenter;
    @Inject
    OrderPresenter orderPresenter;

    /**
     * Last non-null list passed to showContractPrices; onContractSelected, updateOpenTimeRemind
     * and placeOrder index into it by position.
     */
    private List<? extends ContractPriceInfo> contractPriceInfos;
    private QuotationDetailFragment detailFragment;

    /**
     * NEW_TASK lets callers start this screen from a context that is not an activity.
     */
    public static void start(Context context, String contractCode) {
        Intent intent = new Intent(context, OrderQuotationDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_CONTRACT_CODE, contractCode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_quotation;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        quotationAdapter = new ContractPriceAdapter(this);
        // Each card is the screen width divided by 3.5, so three whole cards and half of a fourth
        // fit; a 1080-pixel-wide screen gives 308 pixels per card.
        quotationAdapter.setItemWidth((int) (ScreenMetrics.width / 3.5));
        recyclerView.setAdapter(quotationAdapter);
        // Highlights index 0 before any data arrives; showContractPrices moves the highlight once
        // the list is known.
        quotationAdapter.selectPosition(selectedIndex);
        quotationAdapter.setClickListener((view, position) -> {
            onContractSelected(view, position);
        });
        // The detail fragment is declared in this layout and found by id rather than added in
        // code.
        detailFragment = (QuotationDetailFragment) getSupportFragmentManager().findFragmentById(R.id.new_quotation_fragment);

        if (detailFragment != null) {
            // Hides the fragment's own bar while it is shown inside this dialog.
            detailFragment.getTopBar().setVisibility(View.GONE);
        }
    }


    @Override
    protected void initData() {
        quotationPresenter.loadData();
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void showContractPrices(List<? extends ContractPriceInfo> quotationItems) {
        // A null list is ignored and the previous list is kept; an empty list is stored, but
        // nothing is shown or loaded.
        if (quotationItems == null) return;

        contractPriceInfos = quotationItems;

        if (quotationItems.size() > 0) {
            quotationAdapter.setItems(quotationItems);
            // The coupons cached in CouponManager are applied again with every new price list.
            quotationAdapter.setCoupons(CouponManager.getInstance().getCoupons());
            quotationAdapter.notifyDataSetChanged();

            // This must come before selectPosition and the loads, because it is what moves
            // selectedIndex to the requested code; with codes [A, B, C] and C requested, the index
            // becomes 2.
            scrollToSelectedContract();
            quotationAdapter.selectPosition(selectedIndex);

            detailFragment.loadContract(quotationItems.get(selectedIndex).getContractCode(), null);
            updateOpenTimeRemind(quotationItems.get(selectedIndex).getContractCode());
        }
    }

    @Override
    public void finish() {
        super.finish();
        // A zero-zero pending transition closes the screen without an exit animation.
        overridePendingTransition(0, 0);
    }

    private void scrollToSelectedContract() {
        // Does nothing until prices are loaded and a code is known, so selectedIndex keeps its
        // current value.
        if (contractPriceInfos == null || selectedContractCode == null) return;

        // Linear search in which the first matching code wins; when nothing matches, both
        // selectedIndex and the scroll position stay as they were.
        for (int i = 0; i < contractPriceInfos.size(); i++) {
            if (contractPriceInfos.get(i).getContractCode().equals(selectedContractCode)) {
                selectedIndex = i;
                recyclerView.scrollToPosition(i);
                break;
            }
        }
    }

    @Override
    public void showCoupons(List<CouponInfo> couponInfoList) {
        quotationAdapter.setCoupons(couponInfoList);
        quotationAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGuessCommodities(List<GuessCommodityInfo> guessCommodityInfoList) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponChangeEvent(CouponChangeEvent event) {
        // Reads the coupons again from the manager instead of taking them from the event.
        showCoupons(CouponManager.getInstance().getCoupons());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The requested code is read from the intent before super.onCreate, so it is set before
        // any base-class creation work.
        readContractCodeExtra(getIntent());
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy; the activity receives coupon events only while
        // registered.
        EventBus.getDefault().register(this);

        // Anchors the window to the bottom at full screen width and 80% of screen height; a
        // 2000-pixel-tall screen gives 1600 pixels.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenMetrics.width;
        lp.height = (int) (ScreenMetrics.height * 0.8);
        getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void readContractCodeExtra(Intent intent) {
        selectedContractCode = intent.getStringExtra(KEY_CONTRACT_CODE);
    }

    private void onContractSelected(View view, int position) {
        // Tapping the card that is already selected does nothing: no reload and no analytics
        // event.
        if (position == quotationAdapter.getSelectedPosition()) return;

        quotationAdapter.selectPosition(position);
        selectedIndex = position;

        // Storing the tapped code keeps a later scrollToSelectedContract from jumping back to the
        // code the screen was opened with.
        selectedContractCode = contractPriceInfos.get(position).getContractCode();
        detailFragment.loadContract(selectedContractCode, null);
        updateOpenTimeRemind(selectedContractCode);

        // Records the tap with the contract's display name as the option parameter.
        UmengEventReporter.reportEventWithParam(OrderQuotationDialog.this, "quote_product_click", "option", contractPriceInfos.get(position).getContractName());

    }

    private void updateOpenTimeRemind(String contractCode) {
        // Skipped until both the fragment and the price list exist.
        if (detailFragment == null || contractPriceInfos == null) return;

        TextView openTimeRemindView = detailFragment.getOpenTimeRemindView();

        // An open market hides the notice. A closed one shows the next trade time of the item at
        // selectedIndex, so callers must update selectedIndex before calling, which both callers
        // do.
        boolean setOpenTimeRemind = TradingStatusManager.getInstance().isMarketOpen(contractCode);
        // Requires the list elements to be CommodityPriceInfo instances.
        CommodityPriceInfo selectedContractItem = (CommodityPriceInfo) contractPriceInfos.get(selectedIndex);

        if (!setOpenTimeRemind && selectedContractItem != null) {
            openTimeRemindView.setVisibility(View.VISIBLE);
            openTimeRemindView.setText(getString(R.string.open_time_remind, selectedContractItem.getNextTradeTime()));
        } else {
            openTimeRemindView.setVisibility(View.GONE);
        }
    }

    private void placeOrder(Integer type, CreateOrderDefaultParams.Option option) {
        // A user who is not logged in is sent to the login route with a source tag, and no order
        // is created.
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.openLoginRoute("行情-下单");
        } else {
            // The order uses the contract the adapter currently highlights, not
            // selectedContractCode.
            String code = contractPriceInfos.get(quotationAdapter.getSelectedPosition()).getContractCode();
            orderPresenter.dispatchEvent(code, CreateOrderListener.ActionEvent.CREATE_ORDER, CreateOrderDefaultParams
                    .builder()
                    .option(option)
                    .commodityId(code)
                    .side(type)
                    .build());
            // option must be non-null, because its enum name is reported.
            UmengEventReporter.reportEventWithParam(getContext(), "detail_order_click", "option", option.name());
        }
    }

    /**
     * Records the code and scrolls the strip to it, updating selectedIndex. It does not reload the
     * detail fragment or move the adapter highlight.
     */
    public void setContractCode(String contractCode) {
        selectedContractCode = contractCode;
        scrollToSelectedContract();
    }

    @Override
    public void handleAction(CreateOrderListener.ActionEvent event, Object data) {
        // Every action event opens the create-order dialog; data must be CreateOrderDefaultParams
        // or the cast throws.
        CreateOrderDefaultParams params = (CreateOrderDefaultParams) data;
        CreateOrderDialog.start(getContext(), params);
    }
}
