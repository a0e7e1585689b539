/*
 * Narrows the inherited news list to one channel. It keeps the parent's adapter and row click
 * handling and only adds a type parameter to each page request before delegating to the parent's
 * request.
 */
package com.sydara.tech.modules.information.news;

import android.os.Bundle;

import com.sydara.tech.modules.information.InformationListFragment;
import com.sydara.tech.modules.information.news.beans.NewsInfo;
import com.sydara.tech.net.beans.PageResult;
import com.sydara.tech.net.beans.Result;

import java.util.Map;

import io.reactivex.Observable;

/** The paged news list (app/news/bigNewsList) of the channel in the arguments, by title; a row opens its article. */
public class NewsListFragment extends InformationListFragment {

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
        // With no arguments or a null type, no parameter is added, and the request equals the
        // unfiltered news list.
        String type = getArguments() == null ? null : getArguments().getString(ARG_TYPE);
        if (type != null) {
            // The argument key "type" also serves as the request parameter name. put replaces any
            // earlier value, so calling this again on the same map does not duplicate it.
            params.put(ARG_TYPE, type);
        }
        return super.request(params);
    }
}
