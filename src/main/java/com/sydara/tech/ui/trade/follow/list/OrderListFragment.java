package com.sydara.tech.ui.trade.follow.list;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.app.App;
import com.sydara.tech.business.trade.order.CreateOrderListener;
import com.sydara.tech.business.trade.order.OrderPresenter;
import com.sydara.tech.modules.main.home.adapter.FollowOrderPageListAdapter;
import com.sydara.tech.modules.main.quotation.SymbolPageFragment;
import com.sydara.tech.modules.trade.beans.FollowOrderInfo;
import com.sydara.tech.net.beans.PageResult;
import com.sydara.tech.net.beans.Result;
import com.sydara.tech.trading.order.ui.follow.helper.FollowOrderListener;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The follow-order feed of the follow tab: the masters' orders to follow, one master a row, in the
 * sort the header chose and, when a product is picked, only that commodity's orders. A row's follow
 * action goes as the home tab's follow cards' goes: while the market is open, to the order sheet in
 * follow mode.
 */
public class OrderListFragment extends SymbolPageFragment<FollowOrderInfo>
        implements CreateOrderListener.CouponItemListener, CreateOrderListener.ActionCallback {

    private String sortType;
    private Integer size;
    /** When a page last came in (epoch ms), 0 before the first. */
    private long lastRefreshTime;
    private final OrderPresenter orderPresenter = new OrderPresenter(this);
    private FollowOrderListener followOrderHelper;

    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    /** The sort sent with the next load (a CattleSelectType value). */
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    /** The commodity the next load keeps; null or empty keeps all. */
    public void setFilter(String commodityId) {
        setSymbol(TextUtils.isEmpty(commodityId) ? null : commodityId);
    }

    /** Rows a page; null for the default. */
    public void setSize(Integer size) {
        this.size = size;
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    @Override
    public int getPageSize() {
        return size != null ? size : super.getPageSize();
    }

    @Override
    protected Observable<Result<PageResult<FollowOrderInfo>>> request(Map<String, String> params) {
        if (sortType != null) {
            params.put("cattleSelectEnum", sortType);
        }
        return App.getAppComponent().getApiService2().getFollowOrderList(params);
    }

    @Override
    public void onLoadSuccess(boolean hasNext, List<FollowOrderInfo> list) {
        lastRefreshTime = System.currentTimeMillis();
        super.onLoadSuccess(hasNext, list);
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<FollowOrderInfo> data) {
        followOrderHelper = new FollowOrderListener(getContext(), getChildFragmentManager(), this);
        FollowOrderPageListAdapter rows = new FollowOrderPageListAdapter(getContext());
        rows.setItems(data);
        rows.setActionListener(followOrderHelper::followOrder);
        return rows;
    }

    @Override
    public void dispatchEvent(String commodityId, CreateOrderListener.ActionEvent event, Object data) {
        orderPresenter.dispatchEvent(commodityId, event, data);
    }

    @Override
    public void handleAction(CreateOrderListener.ActionEvent event, Object data) {
        followOrderHelper.confirmFollowOrder((FollowOrderInfo) data);
    }
}
