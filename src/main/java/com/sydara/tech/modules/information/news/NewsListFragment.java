package com.sydara.tech.modules.information.news;

import android.os.Bundle;

import com.sydara.tech.app.App;
import com.sydara.tech.modules.information.news.beans.NewsInfo;
import com.sydara.tech.modules.main.quotation.SymbolPageFragment;
import com.sydara.tech.net.beans.PageResult;
import com.sydara.tech.net.beans.Result;

import java.util.Map;

import io.reactivex.Observable;

/** The paged news list (app/news/bigNewsList) of the channel in the arguments, by title. */
public class NewsListFragment extends SymbolPageFragment<NewsInfo> {

    private static final String ARG_TYPE = "type";

    public static NewsListFragment newInstance(String type) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Observable<Result<PageResult<NewsInfo>>> request(Map<String, String> params) {
        String type = getArguments() == null ? null : getArguments().getString(ARG_TYPE);
        if (type != null) {
            params.put(ARG_TYPE, type);
        }
        return App.getAppComponent().getApiService().getBigNews(params);
    }

    @Override
    protected CharSequence rowText(NewsInfo item) {
        return item.getTitle();
    }
}
