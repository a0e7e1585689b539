/*
 * Shows the paged list of trade records through TradeRecordAdapter, asking
 * TradeRecordListPresenter for data and getting results back through the View2 callbacks. loadData
 * sends either a first-page load or a load-more request, and it rebases page numbers once
 * onLoadMore has set loadingMore. Results reach the adapter together with the requested page and
 * the start time. Reloads happen on every resume after the first, on becoming visible when
 * needRefresh is set, and through refreshData. Going invisible resets a non-zero recordType and
 * notifies the parent TradeFragment.
 */
package com.sydara.tech.modules.trade.order.record;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sydara.tech.R;
import com.sydara.tech.modules.main.MainActivity;
import com.sydara.tech.modules.main.trade.TradeFragment;
import com.sydara.tech.modules.trade.beans.TradeRecordInfo;
import com.sydara.tech.utils.TaskCompleteUtils;
import com.sydara.tech.views.LoadingView;
import com.landavo.base.app.BaseListFragment;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.widgets.selection.decoration.divider.DividerDecorationBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TradeRecordListFragment extends BaseListFragment<TradeRecordInfo> implements TradeRecordContract.View2 {
    /**
     * Static flag that any code can set. The next onVisible requests fresh data and clears it.
     */
    public static boolean needRefresh;

    @Inject
    TradeRecordListPresenter presenter;

    public static TradeRecordListFragment newInstance() {
        return new TradeRecordListFragment();
    }

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    private TradeFragment parentFragment;
    private TradeRecordAdapter adapter;
    /**
     * 0 is the default mode. onInvisible acts only on non-zero values and sets the field back to
     * 0.
     */
    private Integer recordType = 0;
    private boolean loadingMore = false;
    private boolean resumed = false;
    /**
     * Page from which load-more started. It is subtracted from requested pages while loadingMore
     * is true and reset to 1 by a first-page load.
     */
    private int pageOffset = 1;
    /** The page last asked for (1 is the first). */
    private int currentPage;
    /**
     * Value passed to the adapter until setStartTime replaces it.
     */
    private long startTime = 1671638400;

    public void setParentFragment(TradeFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    public void setRecordType(Integer recordType) {
        this.recordType = recordType;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_trade_record_list;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<TradeRecordInfo> data) {
        adapter = new TradeRecordAdapter(getContext(), data);
        return adapter;
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        // Color 0 is fully transparent, so the dividers add only spacing of the dimension's size.
        recyclerView.addItemDecoration(new DividerDecorationBuilder(getContext()).setColor(0)
                .sizeResId(R.dimen.content_vertical_margin).build());
        recyclerView.setBackgroundColor(getResources().getColor(R.color.color_F7F8FB));
        recyclerView.setPadding(DisplayUtils.dpToPx(15f), DisplayUtils.dpToPx(14f),
                DisplayUtils.dpToPx(15f), DisplayUtils.dpToPx(0f));
        recyclerView.setLayoutParams(params);
        // With clipToPadding off, items scroll through the padding instead of being cut off at its
        // edge.
        recyclerView.setClipToPadding(false);
    }

    @Override
    protected void loadData(int pageOffset) {
        // Recorded before the request so that onLoadSuccess can tell the adapter which page the
        // result belongs to.
        currentPage = pageOffset;
        // Cancelling first stops an answer to an earlier request from arriving after this one.
        presenter.cancelRequests();

        // Page 1 always counts as a fresh load and ends any load-more run.
        if (pageOffset == 1) {
            loadingMore = false;
            this.pageOffset = 1;
        }
        // Example: onLoadMore at currentPage 3 sets pageOffset to 3, so a request for page 4 sends
        // pageNo 1 and page 5 sends 2. Without loadingMore, page 4 sends 4.
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(getPageSize()));
        // while loading more, page numbers are counted from the page where loading more started
        params.put("pageNo", String.valueOf(loadingMore ? pageOffset - this.pageOffset : pageOffset));

        // The same parameters go to a different presenter method, depending on whether this is a
        // fresh load or a load-more.
        if (!loadingMore) {
            presenter.loadData(params);
        } else {
            presenter.loadMoreRecords(params);
        }
    }

    @Override
    protected void onVisible() {
        if (needRefresh) {
            requestData(true);
            needRefresh = false;
        }
    }

    @Override
    protected void onInvisible() {
        // Nothing needs undoing while the default mode is active.
        if (recordType == 0) {
            return;
        }

        if (parentFragment == null) {
            return;
        }

        // The adapter goes back to display mode 0 and is redrawn. recordType is reset only when an
        // adapter exists.
        if (adapter != null) {
            adapter.setDisplayMode(0);
            adapter.notifyDataSetChanged();
            recordType = 0;
        }
        // The parent is told whenever recordType was non-zero and a parent is set, even if no
        // adapter exists yet.
        parentFragment.onPagerReady();
    }

    public void refreshData() {
        requestData(true);
    }

    @Override
    public void setStartTime(String startTime) {
        if (startTime != null && !TextUtils.isEmpty(startTime)) {
            // Long.valueOf throws NumberFormatException for text that is not a number. Null or
            // empty text keeps the current value.
            this.startTime = Long.valueOf(startTime);
        }
    }

    @Override
    public void onLoadSuccess(boolean hasNext, List<TradeRecordInfo> list) {
        // The adapter gets the records before super.onLoadSuccess, so it already knows the page
        // and start time when the base list updates.
        adapter.setRecords(list, currentPage, startTime);
        super.onLoadSuccess(hasNext, list);
        // An empty or null page turns the no-data button, text and image into links to the
        // quotation tab.
        if (list == null || list.size() == 0) {
            if (mLoadingView == null) return;
            mLoadingView.getNoDataRefreshBtn().setText(TaskCompleteUtils.getTaskCompleteMallText(getContext()));
            View.OnClickListener listener = v -> MainActivity.startTab("tab_quotation");
            mLoadingView.setParams(60);
            mLoadingView.getNoDataRefreshBtn().setOnClickListener(listener);
            mLoadingView.getNoDataTv().setOnClickListener(listener);
            mLoadingView.getNoDataIv().setOnClickListener(listener);
        } else if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * An empty list shows the no-data state of the loading view.
     */
    @Override
    public void showEmptyView() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMore() {
        // Set before requestData so that loadData sends this request through loadMoreRecords with
        // a rebased page number.
        loadingMore = true;
        // Stores the page loading more starts from (the last one shown), which is then subtracted
        // in `loadData`.
        pageOffset = currentPage;
        requestData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped; each later one, such as a return from another screen,
        // reloads from the first page.
        if (resumed) {
            requestData(true);
        }
        resumed = true;
    }
}
