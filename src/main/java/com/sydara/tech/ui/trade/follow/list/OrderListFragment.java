package com.sydara.tech.ui.trade.follow.list;

import android.text.TextUtils;

import com.sydara.tech.app.App;
import com.sydara.tech.modules.main.quotation.SymbolPageFragment;
import com.sydara.tech.modules.trade.beans.FollowOrderInfo;
import com.sydara.tech.net.beans.PageResult;
import com.sydara.tech.net.beans.Result;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The follow-order feed of the follow tab: the masters' orders to follow, one master a row, in the
 * sort the header chose and, when a product is picked, only that commodity's orders.
 */
public class OrderListFragment extends SymbolPageFragment<FollowOrderInfo> {

    private String sortType;
    private Integer size;
    /** When a page last came in (epoch ms), 0 before the first. */
    private long lastRefreshTime;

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
    protected CharSequence rowText(FollowOrderInfo item) {
        return item.getNickname();
    }
}
