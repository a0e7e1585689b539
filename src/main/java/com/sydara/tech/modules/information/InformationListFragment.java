package com.sydara.tech.modules.information;

import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.app.App;
import com.sydara.tech.modules.information.news.NewsAdapter;
import com.sydara.tech.modules.information.news.beans.NewsInfo;
import com.sydara.tech.modules.main.home.adapter.viewholder.NewsViewHolder;
import com.sydara.tech.modules.main.quotation.SymbolPageFragment;
import com.sydara.tech.net.beans.PageResult;
import com.sydara.tech.net.beans.Result;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * "资讯" tab of the chance tab: the news, newest first, by title; a row opens its article.
 */
public class InformationListFragment extends SymbolPageFragment<NewsInfo> {

    /**
     * The hosts pass false (a page of a pager); nothing in the tree shows what true would change,
     * so the list is the same either way.
     */
    public static InformationListFragment newInstance(boolean flag) {
        return new InformationListFragment();
    }

    @Override
    protected Observable<Result<PageResult<NewsInfo>>> request(Map<String, String> params) {
        return App.getAppComponent().getApiService().getBigNews(params);
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<NewsInfo> data) {
        NewsAdapter rows = new NewsAdapter(getContext());
        rows.setItems(data);
        rows.setClickListener((view, position) -> NewsViewHolder.open(getContext(), data.get(position)));
        return rows;
    }
}
