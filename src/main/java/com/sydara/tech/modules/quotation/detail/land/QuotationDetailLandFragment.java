/*
 * Landscape detail page for one contract. It reads the contract from its arguments in onCreate,
 * shows the quote and the first SKU in the header and the time line in the chart, and lets the
 * user switch contract from a dialog opened by tapping the header. Loading runs through
 * BaseQuotationFragment: a contract given before the view exists is only stored, and initData
 * loads it once the view is ready. The presenter then calls back showPrice, showSkus and
 * showTimeLine.
 */
package com.sydara.tech.modules.quotation.detail.land;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.CombinedChart;
import com.landavo.chart.util.ChartStyler;
import com.sydara.tech.R;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.enums.LineType;
import com.sydara.tech.modules.quotation.beans.KLineInfo;
import com.sydara.tech.modules.quotation.beans.TLineInfo;
import com.sydara.tech.modules.quotation.contractlist.ContractListDialog;
import com.sydara.tech.modules.quotation.detail.base.BaseQuotationDetailActivity;
import com.sydara.tech.modules.quotation.detail.base.BaseQuotationFragment;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.sydara.tech.views.QuotationHeaderLandView;

import java.util.List;

/**
 * The landscape quotation detail of one contract (arguments contractCode and channel): the
 * landscape header (name, quote, first SKU, high/low/open/previous close) over the time-line
 * chart. Tapping the header picks another contract from ContractListDialog.
 */
public class QuotationDetailLandFragment extends BaseQuotationFragment implements ContractListDialog.OnContractSelectedListener {

    private QuotationHeaderLandView headerView;
    private CombinedChart timeLineChart;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments no contract is set, and nothing loads until one is picked in the
        // dialog.
        if (args != null) {
            String contractCode = args.getString(BaseQuotationDetailActivity.EXTRA_CONTRACT_CODE);
            String channel = args.getString(BaseQuotationDetailActivity.EXTRA_CHANNEL);
            // A null channel means a commodity. A null line type keeps the current one, the time
            // line by default. The view does not exist yet, so these calls only store the contract
            // for initData.
            if (channel == null) {
                loadContract(contractCode, null);
            } else {
                loadChannelContract(contractCode, channel, null);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.land_fragment_quotation_detail;
    }

    @Override
    protected void initView() {
        headerView = rootView.findViewById(R.id.header_view);
        timeLineChart = rootView.findViewById(R.id.time_line_chart);
        ChartStyler.setupChart(getContext(), timeLineChart, true, false);
        // The dialog is shown as a child fragment under the tag "contracts".
        headerView.setOnClickListener(v -> new ContractListDialog().show(getChildFragmentManager(), "contracts"));
    }

    /** A contract picked in ContractListDialog takes the page. */
    @Override
    public void onContractSelected(String contractCode) {
        // The pick is always loaded as a commodity, with no channel and the current line type
        // kept. The view exists by now, so the load starts at once.
        loadContract(contractCode, null);
    }

    @Override
    public void showPrice(IPriceInfo priceInfo) {
        // The name is read from the quote itself, so both commodity quotes and channel quotes
        // label the header.
        headerView.showWithName(priceInfo.getContractName(), priceInfo);
    }

    @Override
    public void showSkus(List<SkuInfo> skus) {
        // Only the first SKU is shown; an empty list keeps whatever SKU the header showed before.
        if (!skus.isEmpty()) {
            headerView.setSkuInfo(skus.get(0));
        }
    }

    @Override
    public void showTimeLine(List<TLineInfo> points) {
        // timeLineData makes one chart entry per point, each labelled with its time as HH:mm.
        timeLineChart.setData(timeLineData(getContext(), points));
    }

    /** The landscape page shows the time line only. */
    @Override
    public void showKLine(LineType lineType, List<KLineInfo> bars) {
    }
}
