/*
 * Shows the paged history of resting orders in a list backed by RestingRecordAdapter. The base
 * list fragment calls loadData with a page number; the request goes to the injected presenter,
 * which later calls onLoadSuccess or onLoadFailed. An empty page turns the loading view into a
 * no-data prompt that leads to the quotation tab, and a non-empty page hides it.
 */
package com.sydara.tech.modules.trade.resting.record;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sydara.tech.R;
import com.sydara.tech.modules.main.MainActivity;
import com.sydara.tech.modules.trade.beans.RestingOrderInfo;
import com.sydara.tech.utils.TaskCompleteUtils;
import com.sydara.tech.views.LoadingView;
import com.landavo.base.app.BaseListFragment;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.widgets.selection.decoration.divider.DividerDecorationBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class RestingRecordListFragment extends BaseListFragment<RestingOrderInfo> {

    @Inject
    RestingRecordPresenter presenter;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    public static RestingRecordListFragment newInstance() {
        return new RestingRecordListFragment();
    }

    @Override
    public void onLoadSuccess(boolean hasNext, List<RestingOrderInfo> productSpecInfos) {
        // The base class handles the list data before the empty-state view is adjusted.
        super.onLoadSuccess(hasNext, productSpecInfos);
        if (productSpecInfos == null || productSpecInfos.size() == 0) {

            // The field is null once view bindings are cleared, so a result arriving after that
            // returns early.
            if (mLoadingView == null) {
                return;
            }
            mLoadingView.getNoDataRefreshBtn().setText(TaskCompleteUtils.getTaskCompleteMallText(getContext()));
            // One listener is shared by the button, the text and the image, so tapping any of them
            // opens the same tab.
            View.OnClickListener listener = v -> {
                MainActivity.startTab("tab_quotation");
            };
            mLoadingView.setParams(0);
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
    protected int getLayoutResId() {
        return R.layout.fragment_trade_record_list;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<RestingOrderInfo> data) {
        return new RestingRecordAdapter(getContext(), data);
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);

        // Transparent dividers act only as vertical gaps between cards.
        recyclerView.addItemDecoration(new DividerDecorationBuilder(getContext()).colorResId(R.color.trans).sizeResId(R.dimen.content_vertical_margin).build());
        recyclerView.setBackgroundColor(getResources().getColor(R.color.color_F7F8FB));
        // The padding is 15dp on the sides, 14dp at the top and none at the bottom; with clipping
        // off, rows scroll through the padding instead of being cut at its edge.
        recyclerView.setPadding(DisplayUtils.dpToPx(15), DisplayUtils.dpToPx(14), DisplayUtils.dpToPx(15), DisplayUtils.dpToPx(0));
        recyclerView.setClipToPadding(false);
    }

    @Override
    protected void loadData(int pageNo) {
        Map<String, String> params = new HashMap<>();
        // The page size comes from the base class, so every page request uses the same size.
        params.put("pageSize", String.valueOf(getPageSize()));
        params.put("pageNo", String.valueOf(pageNo));
        presenter.loadData(params);
    }


}
