/*
 * Requests a list of items once and shows one tab per item, named by title(item), with
 * createFragment(item) as its page. The tabs are built by initTabs() only after the answer
 * arrives; a failed request shows the load error instead.
 */
package com.sydara.tech.modules.base;

import androidx.fragment.app.Fragment;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.net.beans.Result;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Tabs for the items a call answers: a tab each, titled and paged by the item.
 */
public abstract class ListTabsFragment<T> extends BaseTabFragment {

    private List<T> items = new ArrayList<>();

    /** The call that answers the tabs' items. */
    protected abstract Observable<Result<List<T>>> request();

    protected abstract String title(T item);

    protected abstract Fragment createFragment(T item);

    /**
     * True keeps initView from building tabs out of the still-empty list.
     */
    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        request()
                .compose(bindToLifecycle())
                .compose(ioScheduler())
                .subscribe(new ApiCallback<List<T>>() {
                    @Override
                    public void onSuccess(List<T> list) {
                        // Stored before initTabs(), which reads it through getTitles() and
                        // createFragment(position).
                        items = list;
                        initTabs();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        showLoadError();
                    }
                });
    }

    /**
     * Items [x, y] give titles [title(x), title(y)], in list order.
     */
    @Override
    public String[] getTitles() {
        String[] titles = new String[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = title(items.get(i));
        }
        return titles;
    }

    @Override
    public Fragment createFragment(int position) {
        return createFragment(items.get(position));
    }
}
