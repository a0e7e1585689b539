package com.sydara.tech.feature.order.follow.recommend;

import com.sydara.tech.app.App;
import com.sydara.tech.modules.main.quotation.SymbolPageFragment;
import com.sydara.tech.modules.trade.beans.FollowOrderInfo;
import com.sydara.tech.net.beans.PageResult;
import com.sydara.tech.net.beans.Result;

import java.util.Map;

import io.reactivex.Observable;

/**
 * "推荐跟买" page of a symbol's navigation pager: the masters' orders on the commodity to follow,
 * by master.
 */
public class RecommendFragment extends SymbolPageFragment<FollowOrderInfo> {

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    @Override
    protected Observable<Result<PageResult<FollowOrderInfo>>> request(Map<String, String> params) {
        return App.getAppComponent().getApiService2().getFollowOrderList(params);
    }

    @Override
    protected CharSequence rowText(FollowOrderInfo item) {
        return item.getNickname();
    }
}
