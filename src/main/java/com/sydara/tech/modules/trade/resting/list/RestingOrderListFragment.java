/*
 * Lists the user's waiting resting orders page by page, each as a RestingOrderView card whose
 * actions call back into this fragment. loadData fetches one page from the API and hands the items
 * and the more-pages flag to the base list. Cancelling asks for confirmation, calls the cancel
 * API, then reloads the list and refreshes the account. Modifying opens RestingOrderModifyDialog
 * as a child, which reloads this list on success. The list also reloads each time it comes back
 * into view.
 */
package com.sydara.tech.modules.trade.resting.list;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landavo.base.app.BaseRefreshListFragment;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.base.util.rx.SchedulerUtils;
import com.landavo.base.widgets.CommonDialog;
import com.sydara.tech.R;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.app.App;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.modules.trade.beans.RestingOrderInfo;
import com.sydara.tech.modules.trade.resting.modify.RestingOrderModifyDialog;
import com.sydara.tech.net.beans.PageResult;
import com.sydara.tech.views.RestingOrderView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约订单: the user's resting orders still waiting (hung/list), one card each, page by page. A card
 * cancels its order (hung/cancel, after a confirm) or changes its price (RestingOrderModifyDialog);
 * the list loads again after either, and each time it comes into sight (orders fill meanwhile).
 */
public class RestingOrderListFragment extends BaseRefreshListFragment<RestingOrderInfo>
        implements RestingOrderView.OnOrderActionListener {

    /**
     * False until the page is first seen, and reset when the view is destroyed, so only later
     * appearances trigger a reload.
     */
    private boolean shown;

    public static RestingOrderListFragment newInstance() {
        return new RestingOrderListFragment();
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<RestingOrderInfo> data) {
        // The adapter reads the list the base class passes in and fills, so every count and bind
        // reflects its current contents.
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RestingOrderView card = new RestingOrderView(parent.getContext());
                card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // Every card reports its cancel and modify taps to this fragment, through onCancel
                // and onModify.
                card.setOnActionListener(RestingOrderListFragment.this);
                // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(card) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((RestingOrderView) holder.itemView).bindOrder(data.get(position));
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        };
    }

    @Override
    protected void loadData(int page) {
        // The API takes paging values as strings: pageSize from the base class and pageNo as
        // given.
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(getPageSize()));
        params.put("pageNo", String.valueOf(page));
        api().getRestingOrderList(params)
                .compose(bindToLifecycle())
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new ApiCallback<PageResult<RestingOrderInfo>>() {
                    @Override
                    public void onSuccess(PageResult<RestingOrderInfo> result) {
                        // Passes the items and whether another page exists to the base class,
                        // which appends them and decides whether more pages can load.
                        onLoadSuccess(result.isHaveNext(), result.getList());
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        onLoadFailed(errorMessage);
                    }
                });
    }

    /** Loaded when the view is made; loaded again each later time the page comes into sight. */
    @Override
    protected void onVisible() {
        super.onVisible();
        // For example, on the first onVisible shown is false, so nothing is requested and the
        // initial load stands. On the second, shown is true and the list refreshes from the first
        // page.
        if (shown) {
            requestData(true);
        }
        shown = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A rebuilt view then counts its first appearance as the initial one again.
        shown = false;
    }

    @Override
    public void onCancel(RestingOrderInfo orderInfo) {
        // Cancelling happens only after the user confirms. The negative button has no listener and
        // just closes the prompt.
        new CommonDialog.Builder(getContext())
                .setMessage(R.string.trade_cancel_resting_confirm)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> cancel(orderInfo))
                .show();
    }

    @Override
    public void onModify(RestingOrderInfo orderInfo) {
        // Uses the child fragment manager, so the dialog's parent fragment is this list, which the
        // dialog reloads after a successful change.
        RestingOrderModifyDialog.show(getChildFragmentManager(), orderInfo);
    }

    private void cancel(RestingOrderInfo orderInfo) {
        // The request is tied to the fragment's lifecycle, and its result is delivered on the main
        // thread.
        api().cancelRestingOrder(orderInfo.getHungId())
                .compose(bindToLifecycle())
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.show(R.string.trade_cancel_resting_success);
                        // After a cancel, the list reloads from the first page and the account
                        // info is refreshed as well.
                        requestData(true);
                        UserManager.getInstance().refreshAccountInfo();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        ToastUtils.show(errorMessage);
                    }
                });
    }

    /**
     * Fetches the API from the app component on each call instead of through injection, which lets
     * the static helpers use it.
     */
    private static ApiService2 api() {
        return App.getAppComponent().getApiService2();
    }
}
