package com.landavo.base.app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landavo.base.R;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.base.widgets.recycler.adapter.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list: asks the subclass for page 1 when its view is made and for the next page when
 * the last row scrolls into sight, while the presenter says another page exists. A spinner shows
 * while the empty list loads; an empty or failed list shows a message (a tap on it loads again).
 */
public abstract class BaseListFragment<T> extends BaseFragment {

    /** Rows shown, the list the adapter was built on. */
    protected List<T> dataList = new ArrayList<>();

    /** The adapter the list shows (with the header rows when there are any). */
    protected RecyclerView.Adapter adapter;

    protected RecyclerView recyclerView;

    private View loadingView;
    private TextView emptyView;

    /** Last page shown, 0 before the first one. */
    private int page;
    /** Page asked for and not answered yet, 0 when none. */
    private int pendingPage;
    /** Answers still to come: a refresh can be asked while a page is on its way. */
    private int requestsOnTheWay;
    private boolean hasNext;
    /** A refresh asked while a later page was on its way, to be asked when that page's answer comes. */
    private boolean refreshWhenAnswered;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_base_refresh_load_recycler_with_loading;
    }

    protected abstract RecyclerView.Adapter createAdapter(List<T> data);

    /** Requests the given page (1 is the first) from the presenter. */
    protected abstract void loadData(int page);

    public int getPageSize() {
        return 20;
    }

    protected boolean hasHeaderView() {
        return false;
    }

    protected void addHeaderViews(RecyclerAdapter adapter) {
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = findView(R.id.base_recycler_view);
        loadingView = findView(R.id.base_loading_view);
        emptyView = findView(R.id.base_empty_tv);
        emptyView.setOnClickListener(v -> requestData(true));

        adapter = createAdapter(dataList);
        if (hasHeaderView()) {
            RecyclerAdapter headerAdapter = new RecyclerAdapter(adapter);
            addHeaderViews(headerAdapter);
            adapter = headerAdapter;
        }
        initRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                RecyclerView.LayoutManager manager = view.getLayoutManager();
                if (dy > 0 && manager instanceof LinearLayoutManager
                        && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    requestData(false);
                }
            }
        });
    }

    /** The requests bound to the view end unanswered with it: none is on its way any more. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pendingPage = 0;
        requestsOnTheWay = 0;
    }

    /** Sets the layout manager; subclasses add their decorations after calling this. */
    protected void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initData() {
        super.initData();
        requestData(true);
    }

    /**
     * Loads page 1 again when refresh is true, else the next page if there is one. Nothing is
     * asked while another page is on its way, unless it is a refresh: then each answer is shown.
     * An answer does not say its page, so a refresh asked while a later page is on its way is
     * asked when that page's answer has come.
     */
    public void requestData(boolean refresh) {
        if (refresh && pendingPage > 1) {
            refreshWhenAnswered = true;
            return;
        }
        if (refresh) {
            pendingPage = 1;
            refreshWhenAnswered = false;
        } else if (pendingPage == 0 && hasNext) {
            pendingPage = page + 1;
        } else {
            return;
        }
        if (dataList.isEmpty() && loadingView != null) {
            emptyView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        }
        requestsOnTheWay++;
        loadData(pendingPage);
    }

    /** Shows the page asked for last: page 1 replaces the rows, a later page adds to them. */
    public void onLoadSuccess(boolean hasNext, List<T> list) {
        if (requestsOnTheWay == 0) {
            return;
        }
        if (pendingPage == 1) {
            dataList.clear();
        }
        if (list != null) {
            dataList.addAll(list);
        }
        page = pendingPage;
        this.hasNext = hasNext;
        adapter.notifyDataSetChanged();
        loadingView.setVisibility(View.GONE);
        if (dataList.isEmpty()) {
            showEmptyView();
        } else {
            emptyView.setVisibility(View.GONE);
        }
        countOffRequest();
    }

    /** An empty list shows the message with a tap to retry; a list with rows keeps them and toasts it. */
    public void onLoadFailed(String message) {
        loadingView.setVisibility(View.GONE);
        if (dataList.isEmpty()) {
            emptyView.setText(R.string.base_load_failed_retry);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.show(message);
        }
        countOffRequest();
    }

    /** Counts off a request whose answer came, also one that is not shown as the page no longer wants it. */
    protected void countOffRequest() {
        if (requestsOnTheWay > 0 && --requestsOnTheWay == 0) {
            pendingPage = 0;
            if (refreshWhenAnswered) {
                requestData(true);
            }
        }
    }

    /** Shows the empty-list message over the list. */
    public void showEmptyView() {
        loadingView.setVisibility(View.GONE);
        emptyView.setText(R.string.base_list_empty);
        emptyView.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V findView(int id) {
        return (V) rootView.findViewById(id);
    }
}
